package app.text;

/**
 * The open document of a renderer and the geometry of its pages.
 */
public abstract class PdfRenderBase {

    PdfDocument document;

    PdfRenderBase(PdfDocument document) {
        this.document = document;
    }

    /** Crop box of a page (hundredths of a point), or a Letter page when it has none. */
    private PageGeometry box(int pageNum) {
        PageResource page = document != null ? document.getPageTree().getPage(pageNum) : null;
        PageGeometry g = page != null ? page.getCropBox() : null;
        return g != null ? g : new PageGeometry(0, 0, 61200, 79200);
    }

    /** Page width in hundredths of a point, as displayed (after /Rotate). */
    public int getPageWidth(int pageNum) {
        PageGeometry g = box(pageNum);
        return getRotation(pageNum) % 180 == 0 ? g.right - g.left : g.top - g.bottom;
    }

    public int getPageHeight(int pageNum) {
        PageGeometry g = box(pageNum);
        return getRotation(pageNum) % 180 == 0 ? g.top - g.bottom : g.right - g.left;
    }

    /** The page's /Rotate: 0, 90, 180 or 270. */
    public int getRotation(int pageNum) {
        PageResource page = document != null ? document.getPageTree().getPage(pageNum) : null;
        return page != null ? page.getRotation() : 0;
    }

    public int getPageOrder(int pageNum) {
        return getRotation(pageNum);
    }

    /** Closes the document. */
    public void close() {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
