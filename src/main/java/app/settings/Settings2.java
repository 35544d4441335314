/*
 * Gives CompressedStringData a no-argument constructor that always passes the same two fixed
 * arguments.
 */
package app.settings;

public class Settings2 extends CompressedStringData {

    public Settings2() {
        super("",
                25208);

    }
}
