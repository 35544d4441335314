package app.text;

/**
 * Image sources stored as tiles. No decoder of this kind is part of this build.
 */
abstract class TiledSource extends PdfStreamObject {
}
