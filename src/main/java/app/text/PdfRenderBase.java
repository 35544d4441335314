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
    private PageGeometry box(int pageNum) throws InvalidPageNumberException {
        PageResource page = page(pageNum);
        PageGeometry g = page != null ? page.getCropBox() : null;
        return g != null ? g : new PageGeometry(0, 0, 61200, 79200);
    }

    private PageResource page(int pageNum) throws InvalidPageNumberException {
        if (document == null || pageNum < 1 || pageNum > document.getNumPages()) throw new InvalidPageNumberException();
        return document.getPageTree().getPage(pageNum);
    }

    /** Width of the page box in hundredths of a point, before /Rotate. */
    public int getPageWidth(int pageNum) throws InvalidPageNumberException {
        PageGeometry g = box(pageNum);
        return g.right - g.left;
    }

    public int getPageHeight(int pageNum) throws InvalidPageNumberException {
        PageGeometry g = box(pageNum);
        return g.top - g.bottom;
    }

    /** The page's /Rotate: 0, 90, 180 or 270. */
    public int getRotation(int pageNum) throws InvalidPageNumberException {
        PageResource page = page(pageNum);
        return page != null ? page.getRotation() : 0;
    }

    public int getPageOrder(int pageNum) throws InvalidPageNumberException {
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
