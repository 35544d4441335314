package app.text;

/**
 * Image sources of uncompressed frames. No decoder of this kind is part of this build.
 */
abstract class RawFrameSource extends PdfStreamObject {
}
