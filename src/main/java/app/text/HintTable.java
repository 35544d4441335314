package app.text;

import java.util.Vector;

/**
 * The document outline (/Outlines of the catalog).
 */
class HintTable {

    private final Vector<Bookmark> items;

    HintTable(PdfDictionary outlines, PdfAction xref) {
        items = outlines != null ? Bookmark.readList(outlines.lookup("/First")) : new Vector<Bookmark>();
    }

    Vector<Bookmark> getBookmarks() {
        return items;
    }
}
