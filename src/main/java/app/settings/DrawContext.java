/*
 * Gives its CompressedStringData parent fixed constructor arguments.
 */
package app.settings;

public class DrawContext extends CompressedStringData {
    private static final int LD = 0x5360;
    private static final String string = "";

    public DrawContext(){
        // 21344 is the decimal value of LD, 0x5360.
        super("",
                21344);
    }
}
