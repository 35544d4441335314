package app.text;

import java.util.Vector;

/**
 * The link annotations of a page.
 */
public class PageInfo {

    private final Vector<TextObject> links = new Vector<>();

    PageInfo(Object annots) {
        if (!(annots instanceof PdfArray)) return;
        PdfArray a = (PdfArray) annots;
        for (int i = 0; i < a.getLength(); i++) {
            Object o = a.get(i);
            if (!(o instanceof PdfDictionary) || ((PdfDictionary) o).lookup("/Subtype") != "/Link") continue;
            PdfDictionary d = (PdfDictionary) o;
            PageGeometry r = PageGeometry.from(d.lookup("/Rect"));
            Object act = d.lookup("/A");
            ObjectInfo info = ObjectInfo.parse(act != null ? act : d.lookup("/Dest"));
            if (r != null && info != null) {
                links.add(new TextObject(r.left / 100f, r.top / 100f, r.right / 100f, r.bottom / 100f, info));
            }
        }
    }

    public int getItemCount() {
        return links.size();
    }

    public TextObject getItem(int i) {
        return links.elementAt(i);
    }
}
