package app.text;

/**
 * Sources that hold all their decoded bytes in memory. No decoder of this kind is part of this build.
 */
abstract class BufferedByteSource extends PdfStreamObject {

    abstract byte[] readFully();
}
