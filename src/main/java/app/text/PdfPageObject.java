package app.text;

/**
 * An explicit destination [page /XYZ left top zoom] (or /Fit...): the page, given by reference
 * or by number, and the point shown at the top left.
 */
public class PdfPageObject {

    private CMapId pageRef;
    private int pageNum;
    private float left, top;
    private boolean hasLeft, hasTop;

    PdfPageObject(PdfArray a) throws EncodingException {
        if (a.getLength() < 2) throw new EncodingException("Bad destination");
        Object p = a.getOrNull(0);
        if (p instanceof CMapId) pageRef = (CMapId) p;
        else if (p instanceof Integer) pageNum = (Integer) p + 1;
        else throw new EncodingException("Bad page in destination");
        Object kind = a.get(1);
        int x = kind == "/XYZ" ? 2 : kind == "/FitH" || kind == "/FitBH" ? -1 : kind == "/FitR" ? 2 : -2;
        if (x >= 0 && a.get(x) instanceof Number) {
            left = ((Number) a.get(x)).floatValue();
            hasLeft = true;
        }
        int y = kind == "/XYZ" ? 3 : kind == "/FitH" || kind == "/FitBH" ? 2 : kind == "/FitR" ? 5 : -1;
        if (y >= 0 && a.get(y) instanceof Number) {
            top = ((Number) a.get(y)).floatValue();
            hasTop = true;
        }
    }

    public boolean hasPageRef() {
        return pageRef != null;
    }

    public CMapId getPageRef() {
        return pageRef;
    }

    public int getPageNum() {
        return pageNum;
    }

    /** Left edge shown, in points (0 when the destination keeps it). */
    public float getWidth() {
        return hasLeft ? left : 0;
    }

    /** Top edge shown, in points (0 when the destination keeps it). */
    public float getHeight() {
        return hasTop ? top : 0;
    }

    public boolean hasHeight() {
        return hasTop;
    }
}
