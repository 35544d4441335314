package app.text2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.text.BaseFont;
import app.text.EncodedFont;
import app.text.PdfRenderer;

import java.util.Enumeration;

/**
 *  TextRun - represents a series of characters in a font style
 *  and knows how to draw itself.
 */

public class TextRun extends VectorNode {
    //buffers used to store characters, glyph chars and positions
    public char[] chars = new char[INITIAL_CAPACITY];
    public char[] glyphs = new char[INITIAL_CAPACITY];
    public int[] positions = new int[INITIAL_CAPACITY * 2];

    public int charCount = 0, glyphCount = 0, capacity = INITIAL_CAPACITY;

    private static final char CJK_START = 0x3040;
    private static final int INITIAL_CAPACITY = 16;

    public char alignment;

    //font style
    public FontKey textStyle;

    public char defaultGlyph;

    /**
     * create shape for painting
     */
    public TextRun(Rect2 rect, int rgb, boolean stroke, boolean fill, int style, float strokeWidth,
                   int sub, int sup, int left, int right, int rotation, int index,
                   char align, BaseFont font, PdfRenderer decode_pdf) {

        super(rect, rgb, null, null, null);    // save color

        alignment = align;
        defaultGlyph = (char) font.getWritingMode();

        //reuse the style already stored under the same key if there is one
        int key = FontKey.computeKeyHash(sub, rgb, stroke, fill, style, strokeWidth,
                sup, left, right, rotation, index, font);

        FontKey test = decode_pdf.getPageView(key);

        if (test != null)
            textStyle = test;

        else {

            //create style with all settings and store it
            textStyle = new FontKey(sub, rgb, stroke, fill, style, strokeWidth,
                    sup, left, right, rotation, index, font, key);

            decode_pdf.addPageView(key, textStyle);
        }
    }

    public TextRun(Rect2 rect, FontKey myStyle) {
        super(rect, myStyle.color, null, null, null);    // save color

        textStyle = myStyle;
    }

    public void addGlyph(char charInt, char glyphInt, int x, int y) {

        int pPos = glyphCount * 2;

        //double buffers when full
        if (charCount == capacity || glyphCount == capacity) {

            capacity = capacity * 2;

            char[] newBuffer = new char[capacity];
            System.arraycopy(chars, 0, newBuffer, 0, charCount);
            chars = newBuffer;

            newBuffer = new char[capacity];
            System.arraycopy(glyphs, 0, newBuffer, 0, glyphCount);
            glyphs = newBuffer;

            int[] newPos = new int[capacity * 2];
            System.arraycopy(positions, 0, newPos, 0, pPos);
            positions = newPos;
        }

        chars[charCount++] = charInt;
        glyphs[glyphCount] = glyphInt;
        positions[pPos] = x;
        positions[pPos + 1] = y;

        glyphCount++;
    }

    public void addGlyphs(char[] charBuffer, char[] glyphBuffer, int[] positionBuffer, int count) {

        int pPos = glyphCount * 2;

        if (charCount + count > capacity || glyphCount + count > capacity) {

            if (charCount >= glyphCount)
                capacity = charCount + count;
            else
                capacity = glyphCount + count;

            char[] newBuffer = new char[capacity];
            System.arraycopy(chars, 0, newBuffer, 0, charCount);
            chars = newBuffer;

            newBuffer = new char[capacity];
            System.arraycopy(glyphs, 0, newBuffer, 0, glyphCount);
            glyphs = newBuffer;

            int[] newPos = new int[capacity * 2];
            System.arraycopy(positions, 0, newPos, 0, glyphCount * 2);
            positions = newPos;
        }

        System.arraycopy(charBuffer, 0, chars, charCount, count);
        charCount = charCount + count;

        System.arraycopy(glyphBuffer, 0, glyphs, glyphCount, count);

        System.arraycopy(positionBuffer, 0, positions, pPos, count * 2);
        glyphCount = glyphCount + count;
    }

    public void extendBounds(int x, int y) {

        //treat 180 degree text as unrotated if positions run left to right
        if (alignment == '´' && positions[(charCount - 1) * 2] > positions[0])
            alignment = '\0';

        if (alignment == '\0') {
            if (x <= bounds.x + bounds.width)
                bounds.width = bounds.width + textStyle.index;
            else
                bounds.width = x - bounds.x + 1;

            if (bounds.height == 0)
                bounds.height = textStyle.index;

        } else if (alignment == 'Z') {
            bounds.height = y - bounds.y + 1;

            if (bounds.width == 0)
                bounds.width = textStyle.index;

        } else if (alignment == '´') {
            bounds.width = bounds.x + bounds.width - x + 1;
            bounds.x = x;

        } else if (alignment == 'Ď') {

            bounds.height = bounds.y + bounds.height - y + 1;
            bounds.y = y;
        } else {
            if (x > bounds.x)
                bounds.width = x - bounds.x + 10;
            else {

                int reset = bounds.x;
                bounds.x = x - bounds.width - 10;
                bounds.width = reset + bounds.width - (x - bounds.width) + 20;
            }
            if (y > bounds.y + bounds.height)
                bounds.height = y - bounds.y + 10;
            else {

                int reset = bounds.y;
                bounds.y = y - bounds.height - 10;
                bounds.height = reset + bounds.height - (y - bounds.height) + 20;
            }
        }
    }

    public char[] getGlyphs() { 
        char[] returnGlyphs = new char[glyphCount];
        System.arraycopy(glyphs, 0, returnGlyphs, 0, glyphCount);
        return returnGlyphs;
    }

    public char[] getText() { 

        char[] returnText = new char[charCount];
        System.arraycopy(chars, 0, returnText, 0, charCount);
        return returnText;
    }

    public int getColor() {
        return color;
    }

    public int getPositionLength() {
        return glyphCount * 2;
    }

    public int[] getPositions() {
        int count = glyphCount * 2;
        int[] copy = new int[count];
        System.arraycopy(positions, 0, copy, 0, count);

        return copy;
    }

    public int getFontSize() {
        return textStyle.index;
    }

    @Override
    public int estimateSize() {
        return super.estimateSize() + 36 + (chars.length * 2 + 16) + (glyphs.length * 2 + 16) + (positions.length * 4 + 16);
    }

    @Override
    public String toString() {
        return new String(chars, 0, charCount);
    }

    /**
     * draw the text run
     */
    @Override
    public void draw(RenderContext current) {

        if (Rect2.intersects(bounds, current.scaledBox)) {

            int[] scale = new int[6];
            scale[0] = (current.scaleNumerator * 10000) / current.scaleDenominator;
            scale[1] = 0;
            scale[2] = 0;
            scale[3] = scale[0];
            scale[4] = 0;
            scale[5] = 0;

            int mode = textStyle.font.getLoadState();

            //CJK characters are drawn as text
            if (textStyle.font.symbolicEncoding) {
                for (int i = 0; i < charCount; i++) {
                    if (chars[i] >= CJK_START) {
                        mode = 4;
                        break;
                    }
                }
            }

            Paint paint = current.paint;
            Canvas canvas = current.canvas;
            paint.setAntiAlias(true);
            paint.setXfermode(null);
            paint.setPathEffect(null);
            paint.setAlpha(255);

            boolean stroke = (textStyle.style & 0x20) != 0;
            boolean fill = (textStyle.style & 0x10) != 0;

            if (style != null) {
                applyStyle(paint, current);

                if (hasFlag('\u0002'))
                    return; //ok - nothing visible

                if ((!fill || hasFlag('\u0004')) &&
                        (!stroke || hasFlag('\b')))
                    return; //colour set to unpainted
            }

            paint.setStyle(Paint.Style.FILL);
            canvas.save();

            int fillColor, strokeColor;

            if (current.style.overrideMode == -1) {
                if (mode == 3) {
                    strokeColor = textStyle.color;
                    fillColor = strokeColor;
                } else {
                    fillColor = color;
                    strokeColor = textStyle.strokeColor;
                }
            } else {
                strokeColor = current.style.overrideColor & 0xffffff;
                fillColor = strokeColor;
            }

            float scaling = current.scaleNumerator / (float) current.scaleDenominator;

            //set stroke width (ex clip)
            float strokeWidth = textStyle.strokeWidth * scaling;

            if (!fill && strokeWidth < 1)
                strokeWidth = 1;

            //apply clipping 
            if ((clipBounds != null) || (clipPaths != null)) {

                Matrix matrix = new Matrix();
                matrix.setScale(scaling, scaling);

                matrix.postTranslate(current.translateX, current.translateY);

                if (clipBounds != null) {
                    RectF clip = clipBounds.toRectF();
                    clip.left = (clip.left * scaling) + current.translateX;
                    clip.top = (clip.top * scaling) + current.translateY;
                    clip.right = (clip.right * scaling) + current.translateX;
                    clip.bottom = (clip.bottom * scaling) + current.translateY;
                    canvas.clipRect(clip);
                }

                if (clipPaths != null) {
                    Path clip = new Path();
                    int clips = clipPaths.length;
                    for (int jj = 0; jj < clips; jj++) {
                        clipPaths[jj].transform(matrix, clip);

                        canvas.clipPath(clip);
                    }
                }
            }

            if (mode == 4 || textStyle.needsLayout)
                drawTextGlyphs(paint, canvas, current, scale, fill, stroke, fillColor, strokeColor, strokeWidth);
            else if (mode == 1 || mode == 2)
                drawOutlineGlyphs(paint, canvas, current, scale, fill, stroke, fillColor, strokeColor, strokeWidth);
            else if (mode == 3)
                drawEmbeddedGlyphs(paint, canvas, current, scale, fillColor);

            canvas.restore();
        }
    }

    /**
     * draw the characters as text with the default typeface
     */
    private void drawTextGlyphs(Paint paint, Canvas canvas, RenderContext current, int[] scale, boolean fill, boolean stroke,
                                int fillColor, int strokeColor, float strokeWidth) {

        int rotation = textStyle.rotation, size;

        if (scale[3] != 0)
            size = (scale[3] * textStyle.index + 5000) / 10000;
        else
            size = (scale[1] * textStyle.index + 5000) / 10000;

        if (size < 1) {
            if (size < 0)
                size = -size;
            else
                size = 1;
        }

        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(size);

        boolean isItalic = ((textStyle.style & 2) != 0);
        if (isItalic)
            paint.setTextSkewX(-0.25f);

        char extra = 0xffff, efix;

        efix = 0;
        for (int i = 0; i < charCount; i++) {
            if ((chars[i] < extra) && (chars[i] > 32))
                extra = chars[i];

            if (chars[i] > efix)
                efix = chars[i];
        }

        float oldSize[] = null, newSize[] = null;

        if (extra <= 255) {
            oldSize = new float[charCount];
            newSize = new float[charCount];
            paint.getTextWidths(chars, 0, charCount, oldSize); // ttf size
            textStyle.font.layoutChars(glyphs, 0, charCount, size, newSize); // expected size
        }

        if ((textStyle.font instanceof EncodedFont) || (efix < 0x100)) {
            if (!textStyle.font.isSymbolic()) {
                if (textStyle.font.isSerif())
                    paint.setTypeface(Typeface.SERIF);
            }
        }

        Path out = null;
        char[] c = null;
        if (rotation != 0) {
            out = new Path();
            c = new char[1];
        }

        boolean hasAlpha = hasAlpha();
        boolean mergeTextRender = stroke && fillColor == strokeColor;
        if (mergeTextRender && hasAlpha && style.fillAlpha != style.strokeAlpha)
            mergeTextRender = false;

        if (fill) {
            paint.setColor(0xFF000000 | fillColor);
            if (hasAlpha)
                paint.setAlpha(style.fillAlpha);

            if (mergeTextRender) {
                paint.setStrokeWidth(strokeWidth);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
            } else {
                paint.setStyle(Paint.Style.FILL);
            }

            float scaleX = 1;
            for (int i = 0, pos2 = 0; i < charCount; i++, pos2 = pos2 + 2) {

                int x = (positions[pos2] * current.scaleNumerator / current.scaleDenominator) + current.translateX;
                int y = (positions[pos2 + 1] * current.scaleNumerator / current.scaleDenominator) + current.translateY;

                scaleX = 1;
                if (chars[i] > 32) {
                    if (chars[i] <= 255) {

                        float diff = newSize[i] - oldSize[i];

                        if (diff < -0.5)
                            scaleX = newSize[i] / oldSize[i];
                        else if (diff >= 2) {
                            int shift = (int) (diff / 2);
                            if (rotation == 0)
                                x = x + shift;
                            else if (rotation == 90)
                                y = y + shift;
                            else if (rotation == 180)
                                x = x - shift;
                            else if (rotation == 270)
                                y = y - shift;
                        }
                    }

                    //set x scale
                    paint.setTextScaleX(scaleX);

                    if (rotation == 0)
                        canvas.drawText(chars, i, 1, x, y, paint);
                    else {
                        out.rewind();
                        out.moveTo(x, y);
                        out.lineTo(x + (100 * textStyle.padding[0]), y + (100 * textStyle.padding[1]));
                        c[0] = chars[i];
                        canvas.drawTextOnPath(c, 0, c.length, out, 0, 0, paint);
                    }
                }
            }
        }
        if (stroke && !mergeTextRender) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(0xFF000000 | strokeColor);
            if (hasAlpha())
                paint.setAlpha(style.strokeAlpha);

            paint.setStyle(Paint.Style.STROKE);


            float scaleX = 1;
            for (int i = 0, pos2 = 0; i < charCount; i++, pos2 = pos2 + 2) {

                int x = (positions[pos2] * current.scaleNumerator / current.scaleDenominator) + current.translateX;
                int y = (positions[pos2 + 1] * current.scaleNumerator / current.scaleDenominator) + current.translateY;

                scaleX = 1;
                if ((chars[i] <= 255) && (chars[i] > 32)) {
                    float diff = newSize[i] - oldSize[i];

                    if (diff < -0.5)
                        scaleX = newSize[i] / oldSize[i];
                    else if (diff >= 2) {
                        int shift = (int) (diff / 2);
                        if (rotation == 0)
                            x = x + shift;
                        else if (rotation == 90)
                            y = y + shift;
                        else if (rotation == 180)
                            x = x - shift;
                        else if (rotation == 270)
                            y = y - shift;
                    }
                }

                //set x scale
                paint.setTextScaleX(scaleX);

                if (rotation == 0)
                    canvas.drawText(chars, i, 1, x, y, paint);
                else {
                    out.rewind();
                    out.moveTo(x, y);
                    out.lineTo(x + (100 * textStyle.padding[0]), y + (100 * textStyle.padding[1]));
                    c[0] = chars[i];
                    canvas.drawTextOnPath(c, 0, c.length, out, 0, 0, paint);
                }
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextScaleX(1);

        if (isItalic)
            paint.setTextSkewX(0);
    }

    /**
     * FOR OUTLINE FONTS ONLY
     */
    private void drawOutlineGlyphs(Paint paint, Canvas canvas, RenderContext current, int[] scale, boolean fill, boolean stroke,
                                   int fillColor, int strokeColor, float strokeWidth) {
        Path outline;
        int size;

        if (scale[3] != 0)
            size = (scale[3] * textStyle.index + 5000) / 10000;
        else
            size = (scale[1] * textStyle.index + 5000) / 10000;

        if (size < 1) {
            if (size < 0)
                size = -size;
            else
                size = 1;
        }

        int minX = current.viewBox.x, maxX = current.viewBox.x + current.viewBox.width;
        int threshold = size * 3;

        int pos2 = 0;

        paint.setColor(0xFF000000 | fillColor);
        boolean hasAlpha = hasAlpha();

        BaseFont font = textStyle.font;
        Path[] glyphPaths = font.glyphPaths;
        int[] charCodeToGlyph = font.charCodeToGlyph;

        Matrix matrix = null;
        Path currentPath = null;
        int x, y;

        for (int j = 0; j < glyphCount; j++) {

            //get details
            char index = glyphs[j];

            x = (positions[pos2] * current.scaleNumerator / current.scaleDenominator) + current.translateX;
            y = (positions[pos2 + 1] * current.scaleNumerator / current.scaleDenominator) + current.translateY;
            pos2 = pos2 + 2;

            if (x + threshold > minX && x - size < maxX) {

                if (index >= charCodeToGlyph.length) {
                    //flag as outline fonts unusable
                    textStyle.font.setLoadState(4);

                    //try to draw as text - may work!
                    drawTextGlyphs(paint, canvas, current, scale, fill, stroke, fillColor, strokeColor, strokeWidth);
                    return;
                }

                int glyph = charCodeToGlyph[index];

                synchronized (font.glyphUsed) {
                    //load the glyph if not yet done
                    if (!font.glyphUsed[glyph])
                        font.applyProgramSetting(glyph);
                }

                outline = glyphPaths[glyph];
                if (outline != null) {

                    //apply scaling and any padding offsets
                    int[] padding = textStyle.padding;

                    if (matrix == null) {
                        matrix = new Matrix();
                        float[] values = new float[9];
                        float factor = size / font.scale;
                        values[0] = (factor * padding[0] / 100f);
                        values[1] = (factor * padding[2] / -100f);
                        values[3] = (factor * padding[1] / 100f);
                        values[4] = (factor * padding[3] / -100f);
                        values[8] = 1.0f;
                        matrix.setValues(values);
                    }

                    if (currentPath == null)
                        currentPath = new Path();

                    outline.transform(matrix, currentPath);
                    currentPath.offset(x, y);

                    if (fill) {
                        if (hasAlpha)
                            paint.setAlpha(style.fillAlpha);

                        canvas.drawPath(currentPath, paint);
                    }
                    if (stroke) {
                        paint.setStrokeWidth(strokeWidth);
                        paint.setColor(0xFF000000 | strokeColor);
                        if (hasAlpha)
                            paint.setAlpha(style.strokeAlpha);

                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawPath(currentPath, paint);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(0xFF000000 | fillColor);
                    }
                }
            }
        }
    }

    private void drawEmbeddedGlyphs(Paint paint, Canvas canvas, RenderContext current, int[] scale, int fillColor) {
        int size;
        EncodedFont font = (EncodedFont) textStyle.font;

        //check no-one else flushing buffers at same time
        synchronized (font.glyphCache) {

            if (scale[3] != 0)
                size = (scale[3] * textStyle.index + 5000) / 10000;
            else
                size = (scale[1] * textStyle.index + 5000) / 10000;

            if (size < 1) {
                if (size < 0)
                    size = -size;
                else
                    size = 1;
            }

            font.loadGlyphs(glyphs, glyphCount, fillColor);

            int[] padding = textStyle.padding;

            Matrix matrix = new Matrix();
            float[] values = new float[9];
            float factor = size / textStyle.font.scale;
            values[0] = factor * padding[0] / 100f;
            values[1] = factor * padding[2] / -100f;
            values[3] = factor * padding[1] / 100f;
            values[4] = factor * padding[3] / -100f;
            values[8] = 1.0f;

            paint.setAntiAlias(true);
            if (hasAlpha())
                paint.setAlpha(style.fillAlpha);

            int pos2 = 0, x, y;
            for (int j = 0; j < glyphCount; j++) {

                char index = glyphs[j];

                x = (positions[pos2] * current.scaleNumerator / current.scaleDenominator) + current.translateX;
                y = (positions[pos2 + 1] * current.scaleNumerator / current.scaleDenominator) + current.translateY;
                pos2 = pos2 + 2;

                if (index < 256 && font.glyphIndexCache[index] == 2) {
                    Enumeration<VectorNode> e = font.glyphCache[index].elements.elements();
                    while (e.hasMoreElements()) {
                        VectorNode node = e.nextElement();
                        if (node instanceof BitmapWidget) {

                            BitmapWidget img = (BitmapWidget) node;

                            paint.setColor(0xFF000000 | img.color);

                            Bitmap bufferedImage = img.imageSource.getBitmap();

                            matrix.setValues(values);
                            matrix.preScale((img.transform[0] / bufferedImage.getWidth()) / 100f, (img.transform[3] / bufferedImage.getHeight()) / 100f);

                            matrix.postTranslate(x + (img.offsetX * factor * padding[0] / 100f),
                                    y - (img.offsetY * factor * padding[3] / 100f));

                            canvas.drawBitmap(bufferedImage, matrix, paint);

                        } else if (node instanceof MaskedPath) {

                            MaskedPath t3 = (MaskedPath) node;

                            if (t3.path != null) {

                                boolean fill = (t3.flags & 1) != 0,
                                        stroke = (t3.flags & 2) != 0;

                                paint.setColor(0xFF000000 | t3.color);

                                if (!stroke)
                                    paint.setStyle(Paint.Style.FILL);
                                else {
                                    float strokeWidth = t3.strokeScale * factor;
                                    if (strokeWidth < 1)
                                        strokeWidth = 1;
                                    paint.setStrokeWidth(strokeWidth);
                                    if (!fill)
                                        paint.setStyle(Paint.Style.STROKE);
                                    else
                                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                                }

                                matrix.setValues(values);

                                Path currentPath = new Path();
                                t3.path.transform(matrix, currentPath);
                                currentPath.offset(x, y);
                                canvas.drawPath(currentPath, paint);
                            }
                        }
                    }
                }
            }
        }
    }

}
