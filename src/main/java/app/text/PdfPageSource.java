package app.text;

/**
 * Something that leads to a page: an explicit destination or a named one.
 */
public interface PdfPageSource {

    PdfPageObject getPage();

    String getDestName();
}
