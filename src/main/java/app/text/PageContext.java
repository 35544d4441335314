package app.text;

/**
 * Page attributes inherited down the page tree: boxes, rotation and resources.
 */
class PageContext {

    PageGeometry mediaBox, cropBox;
    int rotate;
    Object resources;

    PageContext(PageContext parent, PdfDictionary dict) {
        if (parent != null) {
            mediaBox = parent.mediaBox;
            cropBox = parent.cropBox;
            rotate = parent.rotate;
            resources = parent.resources;
        }
        PageGeometry g = PageGeometry.from(dict.lookup("/MediaBox"));
        if (g != null) mediaBox = g;
        g = PageGeometry.from(dict.lookup("/CropBox"));
        if (g != null) cropBox = g;
        Object r = dict.lookup("/Rotate");
        if (r instanceof Number) rotate = ((((Number) r).intValue() % 360) + 360) % 360;
        if (dict.lookupNF("/Resources") != null) resources = dict.lookupNF("/Resources");
    }
}
