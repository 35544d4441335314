package app.text;

import java.util.Vector;

/**
 * An outline item: title, action and child items, read when first asked for.
 */
public class Bookmark {

    private final PdfDictionary dict;
    private final String title;
    private final ObjectInfo action;
    private Vector<Bookmark> children;
    private boolean open;

    Bookmark(PdfDictionary dict) {
        this.dict = dict;
        Object t = dict.lookup("/Title");
        title = t instanceof PdfString ? PdfDocEncoding.decode(((PdfString) t).getString()) : "";
        Object a = dict.lookup("/A");
        action = ObjectInfo.parse(a != null ? a : dict.lookup("/Dest"));
        Object count = dict.lookup("/Count");
        open = count instanceof Integer && (Integer) count > 0;
    }

    /** The items of the chain starting at first; stops on a loop. */
    static Vector<Bookmark> readList(Object first) {
        Vector<Bookmark> list = new Vector<>();
        java.util.HashSet<Object> seen = new java.util.HashSet<>();
        while (first instanceof PdfDictionary && seen.add(first) && list.size() < 10000) {
            list.add(new Bookmark((PdfDictionary) first));
            first = ((PdfDictionary) first).lookup("/Next");
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public ObjectInfo getAction() {
        return action;
    }

    public boolean hasChildren() {
        return dict.lookupNF("/First") != null;
    }

    public Vector<Bookmark> getChildren() {
        if (children == null) children = readList(dict.lookup("/First"));
        return children;
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
