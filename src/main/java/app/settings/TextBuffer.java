package app.settings;

public class TextBuffer extends CompressedStringData
{
    /**
     * Takes no arguments and delegates all setup to CompressedStringData.
     */
    public TextBuffer()
    {
        super("",27104);
    }
}
