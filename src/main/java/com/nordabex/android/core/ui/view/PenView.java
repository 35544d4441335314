/*
 * Drawing view with a pen whose colour comes from a fixed palette, plus an eraser. It keeps a
 * palette index and an unscaled stroke width of its own. Every drawing-mode setter resets the pen
 * type to 0 and reapplies the width and current palette colour before handing off to the
 * superclass. The eraser instead paints in the background colour, and the overridden
 * setStrokeWidth widens its stroke. The constructor ends with the rectangle-shape mode, so that
 * mode is active first.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;

import com.nordabex.android.draw.BackgroundColor;
import com.nordabex.android.draw.PagedScrollView;

public final class PenView extends PagedScrollView {
    private int penColorIndex = 0;
    private float strokeWidth = (float) 4.0f;

    public PenView(Context context, String encodedShapeData) {
        super(context, encodedShapeData);
        setOnKeyListener(null);

        setPenColorAndRedraw(BackgroundColor.get());
        setAlphaOpaque(100);

        setShapeColor(BackgroundColor.get());
        setShapeAlpha(100);

        applyPenColor(penColorIndex);
        setModeFreehand();
        setModeNewShapeRect();
    }

    private void applyPenColor(int which) {
        selectedIndex = -1;
        setShapeFillColor(ToolbarCommonBase.PEN_COLORS[which]);
    }

    public final void switchPenColor() {
        // The index wraps around the palette: with N colours, index N-1 advances to 0.
        penColorIndex = (++penColorIndex)
                % ToolbarCommonBase.PEN_COLORS.length;
        // Pen type 1 is the eraser.
        if (penType == 1) {
            // Choosing a colour while erasing leaves the eraser. setModeFreehand resets the pen
            // type to 0 and applies the new colour.
            setModeFreehand();
        } else {
            applyPenColor(penColorIndex);
        }
    }

    public final void setEraserMode() {
        setShapeFillColor(BackgroundColor.get());
        // The pen type must be set before setStrokeWidth so that the override scales the width,
        // for example 4 becomes 40.
        penType = 1;
        setStrokeWidth(strokeWidth);
        super.setModeFreehand();
    }

    @Override
    public final void setModeFreehand() {
        // The pen type is reset before setStrokeWidth so that a width left over from eraser mode
        // is not multiplied again.
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeFreehand();
    }

    @Override
    public final void setModeNewShapeRect() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewShapeRect();
    }

    @Override
    public final void setModeNewShape() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewShape();
    }

    @Override
    public final void setModeNewShapeOval() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewShapeOval();
    }

    @Override
    public final void setModeNewLine() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewLine();
    }

    @Override
    public final void setModeNewLineDashed() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewLineDashed();
    }

    @Override
    public final void setModeNewLineGrid() {
        penType = 0;
        setStrokeWidth(strokeWidth);
        applyPenColor(penColorIndex);
        super.setModeNewLineGrid();
    }

    public final void setPenWidth(float width) {
        // The field keeps the unscaled width. In eraser mode, 5 is stored but 50 is applied.
        strokeWidth = width;
        setStrokeWidth(strokeWidth);
    }

    // The eraser draws ten times wider than the pen.
    @Override
    protected final void setStrokeWidth(float strokeWidth) {
        if (penType == 1) {
            // Only the parameter is scaled, because it shadows the field, so the stored base width
            // never grows.
            strokeWidth *= 10;
        }
        super.setStrokeWidth(strokeWidth);
    }
}
