package app.drawing;

/**
 * Provides a single shared instance of this class.
 */
public final class SharedInstance {

    /**
     * Created once during class initialization, so every call returns this same object.
     */
    private static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }

}
