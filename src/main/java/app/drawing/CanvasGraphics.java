/*
 * Wraps an Android Canvas and one shared Paint, multiplying every drawing coordinate by a tracked
 * scaleX/scaleY pair before it reaches the canvas. save() pushes the canvas state and returns the
 * current scale; restore(Scale) pops that state and brings the scale back, so the calls must be
 * paired in order. The Paint stays in FILL style except inside drawShape, which strokes the
 * outline and then returns to FILL.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import app.drawing.shapes.RectShape;
import app.drawing.shapes.Scale;
import render.graphics.core.api.Graphics;

/**
 * Android specific implementation for Graphics via Canvas.
 */
public final class CanvasGraphics extends Graphics {
    private Canvas canvas;
    private Paint paint;
    
    private Color2 color;
    private Units font;
    /**
     * Cumulative scale factors that start at 1. scale() multiplies them and restore() replaces
     * them, and the text size and alignment follow scaleX.
     */
    private float scaleX;
    private float scaleY;
    
    public CanvasGraphics(Canvas canvas) {
        scaleX = 1.0f;
        scaleY = 1.0f;
        this.canvas = canvas;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public Scale save() {
        canvas.save();
        return new Scale(scaleX, scaleY);
    }

    public Color2 getColor() {
        return color;
    }

    @Override
    public Units getFont() {
        return font;
    }

    /**
     * Rotates the canvas by a quarter circle; the argument is not used.
     */
    public void rotateQuarter(double quaterCircles) {
        canvas.rotate(90);
    }

    public void translate(double x, double y) {
        translate((float)x, (float)y);
    }

    public void rotate(double theta, double x, double y) {
        // Converts theta from radians to degrees (pi becomes 180) and scales the pivot point the
        // same way as drawn coordinates.
        canvas.rotate((float)(180 * theta / Math.PI), (float)x * scaleX, (float)y * scaleY);
    }

    public void translate(float x, float y) {
        canvas.translate(x * scaleX, y * scaleY);
    }

    public void restore(Scale scale) {
        canvas.restore();
        scaleX = scale.getScaleX();
        scaleY = scale.getScaleY();
        paint.setTextSize(scaleX);
        paint.setTextAlign(scaleX > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
    }

    public void drawRect(RectShape rect) {
        float left = rect.x * scaleX;
        float top = rect.y * scaleY;
        float right = left + rect.width * scaleX;
        float bottom = top + rect.height * scaleY;
        canvas.drawRect(new RectF(left, top, right, bottom), paint);
    }

    public void setColor(Color2 color) {
        // A null color is ignored, so the previous color and paint color stay in effect.
        if (color != null) {
            this.color = color;
            paint.setColor(color.value);
        }
    }

    public void setFont(Units font) {
        this.font = font;
        paint.setTypeface(font.getTypeface());
    }

    public void drawShape(Shape shape) {
        // Shapes are drawn as outlines, and FILL is put back afterwards so later drawRect and
        // drawText calls still fill.
        paint.setStyle(Paint.Style.STROKE);
        shape.draw(canvas, paint, scaleX, scaleY);
        paint.setStyle(Paint.Style.FILL);
    }

    public void drawText(char[] chars, int start, int length, int x, int y) {
        canvas.drawText(chars, start, length, x * scaleX, y * scaleY, paint);
    }

    public void scale(double scaleX, double scaleY) {
        scale((float)scaleX, (float)scaleY);
    }

    public void scale(float scaleX, float scaleY) {
        // Factors multiply rather than replace: scale(2,3) then scale(0.5,1) leaves 1 and 3.
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        // A negative scaleX mirrors the text, so the alignment flips to RIGHT and the text size is
        // left unchanged.
        if (this.scaleX > 0) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(this.scaleX);
        } else {
            paint.setTextAlign(Paint.Align.RIGHT);
        }
    }

}
