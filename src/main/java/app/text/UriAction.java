package app.text;

/**
 * Open a URI.
 */
public class UriAction extends ObjectInfo {

    private final String uri;

    UriAction(String uri) {
        super(4);
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
