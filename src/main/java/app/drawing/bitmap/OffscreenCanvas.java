package app.drawing.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.drawing.CanvasGraphics;
import app.drawing.DefaultAppearance;

/**
 * Some applications require drawing of a figure to be done off screen before it is shown.  This
 * can be used to ensure that a drawing routine executes instantaneously and shows the final
 * figure.
 */
public final class OffscreenCanvas extends DefaultAppearance {

    private int width;
    private int height;
    private int color;
    private Bitmap bitmap;
    private CanvasGraphics graphics;

    public OffscreenCanvas(int width, int height, int color) {
        super();
        this.width = width;
        this.height = height;
        this.color = color;
    }

    /**
     * Retrieve a handle to the graphics object of this canvas to allow drawing onto it.
     * NOTE: In order to see the changes done to the canvas it is necessary to call the {@code getBitmap}
     * method to obtain a bitmap containing the current canvas as an image.
     */
    public CanvasGraphics getGraphics() {
        // The bitmap is created only on first call; until then getBitmap returns null.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
        }
        // One CanvasGraphics is created and reused, drawing straight into the bitmap.
        if(graphics == null) {
            Canvas imageGraphics = new Canvas(bitmap);
            graphics = new CanvasGraphics(imageGraphics);
        }
        return graphics;
    }

    /**
     * Obtain the bitmap (image) representing the current state of the "drawn" content on this
     * canvas.
     */
    public Bitmap getBitmap() {
        // Returns the bitmap itself, so later drawing through getGraphics changes it.
        return bitmap;
    }
}
