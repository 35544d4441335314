package app.text;

/**
 * An action of a link or outline item. getKind: 1 go to a destination, 2 go to another file,
 * 3 launch, 4 URI, 7 named action, 0 any other.
 */
public class ObjectInfo {

    private final int kind;

    protected ObjectInfo(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    /** Reads an action dictionary; a bare destination counts as a go-to action. */
    static ObjectInfo parse(Object action) {
        if (action instanceof PdfArray || action instanceof String || action instanceof PdfString) {
            return new GoToAction(action);
        }
        if (!(action instanceof PdfDictionary)) return null;
        PdfDictionary d = (PdfDictionary) action;
        Object s = d.lookup("/S");
        if (s == "/GoTo") return new GoToAction(d.lookup("/D"));
        if (s == "/URI") {
            Object uri = d.lookup("/URI");
            return new UriAction(uri instanceof PdfString ? ((PdfString) uri).getString() : null);
        }
        if (s == "/Named") {
            Object n = d.lookup("/N");
            return new NamedAction(n instanceof String ? ((String) n).substring(1) : "");
        }
        if (s == "/JavaScript") return new NamedAction("JavaScript");
        return new ObjectInfo(s == "/GoToR" ? 2 : s == "/Launch" ? 3 : 0);
    }
}
