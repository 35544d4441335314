package app.text;

/**
 * A named action such as NextPage, or JavaScript.
 */
public class NamedAction extends ObjectInfo {

    private final String name;

    NamedAction(String name) {
        super(7);
        this.name = name;
    }

    public String getAction() {
        return name;
    }
}
