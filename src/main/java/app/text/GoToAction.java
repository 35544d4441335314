package app.text;

/**
 * Go to a destination, given explicitly or by name.
 */
public class GoToAction extends ObjectInfo implements PdfPageSource {

    private PdfPageObject dest;
    private String destName;

    GoToAction(Object d) {
        super(1);
        if (d instanceof PdfArray) {
            try {
                dest = new PdfPageObject((PdfArray) d);
            } catch (EncodingException e) {
                Logger.error(-1, e.getMessage());
            }
        } else if (d instanceof String) {
            destName = ((String) d).substring(1);
        } else if (d instanceof PdfString) {
            destName = ((PdfString) d).getString();
        }
    }

    @Override
    public PdfPageObject getPage() {
        return dest;
    }

    @Override
    public String getDestName() {
        return destName;
    }
}
