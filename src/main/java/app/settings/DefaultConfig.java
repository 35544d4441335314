/*
 * Subclass of CompressedStringData whose no-argument constructor always passes the same fixed
 * arguments to its parent.
 */
package app.settings;

public class DefaultConfig extends CompressedStringData {


    public DefaultConfig() {
        super("",
                45088);
    }

}
