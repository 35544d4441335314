package app.text;

/**
 * Image sources that carry a codestream header (level and bit depth) and decode parameters. No
 * decoder of this kind is part of this build.
 */
abstract class ExtendedFrameSource extends PdfStreamObject {

    /** Header values; getHdpi is the horizontal resolution of the decode parameters. */
    static class Info {
        int level, bits, hdpi;

        int getLevel() { return level; }

        int getBits() { return bits; }

        int getHdpi() { return hdpi; }
    }

    Info header, decodeParams;
}
