/*
 * Base type for drawable page elements: each holds page-unit bounds, an RGB colour, an optional
 * clip rectangle and clip paths, plus an Attributes2 record for rarely used extras such as
 * children, alpha, blend mode, dashes, shadow and flag bits. attrs starts null and setters create
 * it on demand, several skipping creation when given the default value. At render time a subclass
 * calls applyPaint to turn those extras into Paint settings, and estimateSize gives an approximate
 * memory footprint that subclasses extend.
 */
package com.nordabex.android.reader.render;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Vector;

public abstract class Shape {
    public Rect2 bounds;
    public int color;
    public Rect2 clip;
    protected Path[] clipPaths;
    /**
     * Null until a setter needs it, so every reader must check for null first, as the getters here
     * do.
     */
    protected Attributes2 attrs;

    /**
     * alpha and strokeAlpha run 0 to 255, defaulting to 255 (opaque); blendMode 0 means no blend.
     */
    public final class Attributes2 {
        public char blendMode;
        protected char alpha;
        protected char strokeAlpha;
        protected Vector<Shape> children;
        public PageSize shadow;
        /**
         * Bit 1 turns anti-aliasing off, 0x10/0x20 choose round/square caps, 0x40/0x80 choose
         * round/bevel joins.
         */
        public char flags;
        public int paintType;

        public float[] dashArray;
        public float dashOffset;

        public Attributes2() {
            blendMode = 0;
            alpha = 255;
            strokeAlpha = 255;
        }
    }

    public Shape(Rect2 bounds, int color, Rect2 clip, Path[] clipPaths,
            Vector<Shape> children) {
        this.bounds = bounds;
        this.color = color;
        this.clip = clip;
        this.clipPaths = clipPaths;
        if (children != null) {
            setChildren(children);
        }
    }

    /**
     * Applies scale then offset to both corners. Example: zoom 3/2, offsetX 10, left 4, width 2
     * gives left 4*1.5+10 = 16 and right 6*1.5+10 = 19.
     */
    public static RectF toScreenRect(Rect2 rect, RenderState context) {
        float s = (float) context.zoomNum / context.zoomDenom;
        return new RectF(rect.left * s + context.offsetX,
                rect.top * s + context.offsetY,
                (rect.left + rect.width) * s + context.offsetX,
                (rect.top + rect.height) * s + context.offsetY);

    }

    /**
     * Rough byte count: 20 base, 24 per rectangle present, 12 for attrs, 16 plus 4 per dash entry,
     * 16 for children and 24 for a shadow.
     */
    public int estimateSize() {
        int size = 20;
        size += (bounds != null) ? 4 * 6 : 0;
        size += (clip != null) ? 4 * 6 : 0;

        if (attrs != null) {
            size += 12;

            if (attrs.dashArray != null) {
                int len = 16 + 4 * attrs.dashArray.length;
                size += len;
            }
            if (attrs.children != null) {
                size += 16;
            }
            if (attrs.shadow != null) {
                size += 24;
            }
        }

        return size;
    }

    /**
     * Draws nothing; subclasses provide the drawing.
     */
    public void render(RenderState context) {
    }

    public final ImageElement getFirstImage() {
        ImageElement output = null;

        if (attrs != null && attrs.children != null && !attrs.children.isEmpty()) {
            // Only the first child is checked.
            Shape child = attrs.children.elementAt(0);
            if (child instanceof ImageElement) {
                output = (ImageElement) child;
            }
        }
        return output;
    }

    public final PageSize getShadow() {
        PageSize output = null;

        if (attrs != null) {
            output = attrs.shadow;
        }
        return output;
    }

    public final Vector<Shape> getChildren() {
        Vector<Shape> output = null;

        if (attrs != null) {
            output = attrs.children;
        }
        return output;
    }

    /**
     * Creates attrs even when only clearing a bit.
     */
    public final void clearFlag(char flag) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        attrs.flags &= (~flag);
    }

    public final void setFlag(char flag) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        attrs.flags |= flag;
    }

    public final boolean hasFlag(char flag) {
        return attrs != null && (attrs.flags & flag) != 0;
    }

    public final void setChildren(Vector<Shape> children) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        attrs.children = children;
    }

    // flag 0x10: round cap, flag 0x20: square cap
    public final void setLineCap(int lineCap) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        if (lineCap == 0) {
            clearFlag((char) 0x10);
            clearFlag((char) 0x20);
        } else if (lineCap == 1) {
            setFlag((char) 0x10);
            clearFlag((char) 0x20);
        } else if (lineCap == 2) {
            clearFlag((char) 0x10);
            setFlag((char) 0x20);
        }
    }

    /**
     * Passing false with no attrs does nothing, so no record is allocated just to record the
     * default.
     */
    public final void setAntiAliasOff(boolean b) {
        if (b || attrs != null) {
            if (b) {
                setFlag((char) 1);
            } else {
                clearFlag((char) 1);
            }
        }
    }

    // flag 0x40: round join, flag 0x80: bevel join
    public final void setLineJoin(int lineJoin) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        if (lineJoin == 0) {
            clearFlag((char) 0x40);
            clearFlag((char) 0x80);
        } else if (lineJoin == 1) {
            setFlag((char) 0x40);
            clearFlag((char) 0x80);
        } else if (lineJoin == 2) {
            clearFlag((char) 0x40);
            setFlag((char) 0x80);
        }
    }

    public final void setShadow(int width, int height) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        attrs.shadow = new PageSize(width, height);
    }

    /**
     * Expects 0 to 1; the product is truncated, so 0.5 becomes 127. A value of 1 with no attrs
     * skips allocation.
     */
    public final void setAlpha(double alpha) {
        if (alpha != 1 || attrs != null) {
            if (attrs == null) {
                attrs = new Attributes2();
            }
            attrs.alpha = (char) (alpha * 255);
        }
    }

    public final void setStrokeAlpha(double alpha) {
        if (alpha != 1 || attrs != null) {
            if (attrs == null) {
                attrs = new Attributes2();
            }
            attrs.strokeAlpha = (char) (alpha * 255);
        }
    }

    /**
     * Copies the array so later changes to the caller's array do not alter the stored dash
     * pattern.
     */
    public final void setDash(float[] dashes, float offset) {
        if (attrs == null) {
            attrs = new Attributes2();
        }

        int len = dashes.length;
        attrs.dashArray = new float[len];
        System.arraycopy(dashes, 0, attrs.dashArray, 0, len);
        attrs.dashOffset = offset;
    }

    public final void setBlendMode(int blendMode) {
        if (blendMode != 0 || attrs != null) {
            if (attrs == null) {
                attrs = new Attributes2();
            }
            attrs.blendMode = (char) blendMode;
        }
    }

    /**
     * True if either the fill or the stroke alpha is below opaque; PathShape then applies the
     * matching alpha to each draw.
     */
    public final boolean hasAlpha() {
        return attrs != null
                && (attrs.alpha < 255 || attrs.strokeAlpha < 255);
    }

    public final int getBlendMode() {
        return (attrs == null) ? 0 : attrs.blendMode;
    }

    public final void setType(int type) {
        if (attrs == null) {
            attrs = new Attributes2();
        }
        attrs.paintType = type;
    }

    public final int getType() {
        int p = 0;
        if (attrs != null) {
            p = attrs.paintType;
        }
        return p;
    }

    /**
     * Only direct ImageElement children are recycled; nested shapes are not visited.
     */
    public void recycleBitmaps() {

        if (attrs != null && attrs.children != null) {
            int len = attrs.children.size();

            for (int ii = 0; ii < len; ii++) {
                Shape shape = attrs.children.elementAt(ii);
                if (shape instanceof ImageElement) {
                    ImageElement img = (ImageElement) shape;

                    if (img.image != null) {
                        img.image.recycle();
                        img.image.setPage(null);
                    }
                }
            }
        }
    }

    public final void setClipPaths(Path[] clipPaths) {
        this.clipPaths = clipPaths;
    }

    public final Path[] getClipPaths() {
        return clipPaths;
    }

    /**
     * Requires attrs to be non-null, since it reads attrs.flags directly; PathShape only calls it
     * after that check.
     */
    protected final void applyPaint(Paint paint, RenderState state) {
        if ((attrs.flags & 1) != 0) {
            paint.setAntiAlias(false);
        }

        // If both cap bits are set, round wins; the same holds for joins below.
        if ((attrs.flags & 0x30) != 0) {
            if (hasFlag((char) 0x10)) {
                paint.setStrokeCap(Paint.Cap.ROUND);
            } else if (hasFlag((char) 0x20)) {
                paint.setStrokeCap(Paint.Cap.SQUARE);
            }
        }

        if ((attrs.flags & 0xC0) != 0) {
            if (hasFlag((char) 0x40)) {
                paint.setStrokeJoin(Paint.Join.ROUND);
            } else if (hasFlag((char) 0x80)) {
                paint.setStrokeJoin(Paint.Join.BEVEL);
            }
        }

        // Blending is used only when both alphas are opaque. Any other non-zero code falls back to
        // DST, which leaves the destination unchanged. Code 10 draws the inverted colour instead:
        // 0x336699 becomes 0xFFCC9966.
        if (attrs.blendMode != 0 && attrs.alpha == 255
                && attrs.strokeAlpha == 255) {
            PorterDuff.Mode mode = PorterDuff.Mode.DST;

            if (attrs.blendMode == 1) {
                mode = PorterDuff.Mode.MULTIPLY;
            } else if (attrs.blendMode == 2) {
                mode = PorterDuff.Mode.SCREEN;
            } else if (attrs.blendMode == 4) {
                mode = PorterDuff.Mode.DARKEN;
            } else if (attrs.blendMode == 5) {
                mode = PorterDuff.Mode.LIGHTEN;
            } else if (attrs.blendMode == 10) {
                mode = PorterDuff.Mode.SRC_OVER;
                int r = 255 - ((color >> 16) & 0xFF);
                int g = 255 - ((color >> 8) & 0xFF);
                int b = 255 - (color & 0xFF);

                paint.setColor(0xFF << 24 | r << 16 | g << 8 | b);
            } else if (attrs.blendMode == 15) {
                mode = PorterDuff.Mode.MULTIPLY;
            }

            paint.setXfermode(new PorterDuffXfermode(mode));
        }

        // Dash lengths are in page units and are scaled by the zoom. A single entry is repeated so
        // dash and gap are equal, because DashPathEffect needs at least two intervals: [3] at zoom
        // 2 becomes [6, 6]. An empty array yields two zero intervals.
        if (attrs.dashArray != null) {
            int len = attrs.dashArray.length;
            float[] intervals = new float[Math.max(len, 2)];
            float scale = (float) state.zoomNum / state.zoomDenom;

            for (int ii = 0; ii < len; ii++) {
                intervals[ii] = scale * attrs.dashArray[ii];
            }

            if (len == 1) {
                intervals[1] = intervals[0];
            }

            paint.setPathEffect(new DashPathEffect(intervals,
                    attrs.dashOffset * scale));
        }
    }
}
