package app.text;

import java.util.Vector;

/**
 * The annotations of a page, in /Annots order.
 */
public class AnnotationList {

    private final Vector<AnnotationEntry> entries = new Vector<>();

    AnnotationList(Object annots) {
        if (!(annots instanceof PdfArray)) return;
        PdfArray a = (PdfArray) annots;
        for (int i = 0; i < a.getLength(); i++) {
            Object ref = a.getOrNull(i), d = a.get(i);
            if (d instanceof PdfDictionary) {
                entries.add(new AnnotationEntry((PdfDictionary) d, ref instanceof CMapId ? (CMapId) ref : null));
            }
        }
    }

    public int getCount() {
        return entries.size();
    }

    public AnnotationEntry get(int i) {
        return entries.elementAt(i);
    }

    public AnnotationEntry getEntry(int i) {
        return entries.elementAt(i);
    }
}
