package settings;

/**
 * Adds no members of its own; only its constructor's fixed arguments differ from
 * CompressedStringData.
 */
public class BitmapItem extends CompressedStringData {
    public BitmapItem() {
        super("", 36580);
    }

}
