/*
 * Base for stream objects that keep their own dictionary; it returns itself from both conversion
 * methods and passes back whatever flag acceptFlag receives, leaving slicing, the start offset and
 * advancing to subclasses.
 */
package app.text;

abstract class LimitedByteStream extends PdfStreamObject {

    private PdfDictionary dictionary;

    abstract PdfStreamObject slice(int offset, boolean flag, int length, PdfDictionary dictionary);

    abstract int getStart();

    abstract void advance(int count);

    LimitedByteStream(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    /**
     * No file name is associated at this level.
     */
    String getFileName() {
        return null;
    }

    @Override
    PdfStreamObject asByteStream() {
        return this;
    }

    @Override
    LimitedByteStream asLimitedStream() {
        return this;
    }

    @Override
    boolean acceptFlag(boolean flag) {
        return flag;
    }

    @Override
    public PdfDictionary getDict() {
        return dictionary;
    }
}
