package app.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes JPEG data to pixels: readByte gives the red, green and blue bytes of each pixel in
 * turn, readRow a row of RGB values, reduced by a factor.
 */
class PdfFormatter {

    private final PdfStreamObject data;
    private int[] pixels;
    private int width, height, pos, row;

    PdfFormatter(PdfStreamObject data, int colorTransform) {
        this.data = data;
    }

    void reset() {
        if (pixels == null) {
            data.reset();
            byte[] b = PdfAction.readAll(data);
            Bitmap bm = BitmapFactory.decodeByteArray(b, 0, b.length);
            if (bm != null) {
                width = bm.getWidth();
                height = bm.getHeight();
                pixels = new int[width * height];
                bm.getPixels(pixels, 0, width, 0, 0, width, height);
                bm.recycle();
            } else {
                pixels = new int[0];
            }
        }
        pos = 0;
        row = 0;
    }

    int readByte() {
        int p = pos / 3;
        if (p >= pixels.length) return 0;
        int shift = 16 - 8 * (pos++ % 3);
        return (pixels[p] >> shift) & 0xff;
    }

    /** Fills rowPixels with every scale-th pixel of the next scale rows' first row. */
    void readRow(int[] rowPixels, boolean inverted, int scale) {
        int y = row * scale;
        row++;
        for (int x = 0; x * scale < width && x < rowPixels.length && y < height; x++) {
            int c = pixels[y * width + x * scale] & 0xffffff;
            rowPixels[x] = 0xff000000 | (inverted ? ~c & 0xffffff : c);
        }
    }

    void close() {
        pixels = null;
    }
}
