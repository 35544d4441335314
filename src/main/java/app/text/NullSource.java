package app.text;

/**
 * Image sources without data. No decoder of this kind is part of this build.
 */
abstract class NullSource extends PdfStreamObject {
}
