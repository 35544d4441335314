/*
 * Supplies CompressedStringData with fixed constructor arguments and adds no behaviour of its own.
 */
package app.settings;

public class DefaultTextOptions extends CompressedStringData {

    private final static int LD = 23592;
    private static final String string = "";

    public DefaultTextOptions() {
        super("",23592);
    }

}
