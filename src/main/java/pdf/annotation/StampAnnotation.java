package pdf.annotation;

import app.text.CMapId;
import app.text.PdfDictionary;

/**
 * A rubber stamp (or caret) annotation read from a page. It is shown and written back through
 * the appearance stream it already has.
 */
class StampAnnotation extends MarkupAnnotation {

    protected StampAnnotation(int type, PdfDictionary dict, CMapId ref, int pageOrder, int pageNum,
                              AnnotationContext holder) throws Exception {
        super(type, dict, ref, pageOrder, pageNum, holder);
    }
}
