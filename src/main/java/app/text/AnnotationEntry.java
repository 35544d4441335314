package app.text;

/**
 * One entry of a page's /Annots: the annotation dictionary and its reference.
 */
public class AnnotationEntry {

    private final PdfDictionary dict;
    private final CMapId ref;

    AnnotationEntry(PdfDictionary dict, CMapId ref) {
        this.dict = dict;
        this.ref = ref;
    }

    public PdfDictionary getDictionary() {
        return dict;
    }

    public CMapId getRef() {
        return ref;
    }
}
