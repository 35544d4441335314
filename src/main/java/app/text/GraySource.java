package app.text;

import app.text2.CommandSink;

/**
 * Sources that deliver their image already reduced to gray coverage. No decoder of this kind is part of this build.
 */
abstract class GraySource extends PdfStreamObject {

    abstract int readScaled(byte[] out, int offset, int width, int height, int factor, CommandSink sink, int alignA, int alignB);
}
