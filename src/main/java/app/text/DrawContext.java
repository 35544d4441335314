package app.text;

/**
 * CCITT-style run-length sources, which report each row as pairs of run edges. No decoder of this kind is part of this build.
 */
abstract class DrawContext extends PdfStreamObject {

    abstract boolean isFlipped();

    abstract int fillRuns(short[] runs);
}
