package app.settings;

public class DefaultMessage extends CompressedStringData {

    public DefaultMessage() {
        super("", 42988);
    }

}
