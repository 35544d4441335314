package app.text;

/**
 * Reports recoverable errors found while reading a document; pos is the file offset or -1.
 */
public class Logger {

    public static void error(int pos, String msg) {
        android.util.Log.w("PdfEngine", pos >= 0 ? msg + " (at " + pos + ")" : msg);
    }
}
