/*
 * Drawing board on top of a page scroll view that keeps a pen color index, a base pen size and a
 * line type, where type 1 is the highlighter (marker) mode and 0 is every other tool. Each tool
 * selector first sets the line type, then reapplies the base size and pen color before calling the
 * parent, so the overridden setPenSize scales the width for the mode just chosen.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;

import app.draw.BackgroundColorPref;
import app.draw.PageScrollView;

public class DrawBoardView extends PageScrollView {

    private int penColorIndex = 0;

    private float penSize = 4f;

    private int presetColorIndex;

    private int lineType;

    public DrawBoardView(Context context, String path) {
        super(context, path);
        init();
    }

    public void init() {
        setOnKeyListener(null);
        // Background and stroke start at the preferred background color at full opacity;
        // setPenColor then replaces the stroke with the preset pen color.
        setBackgroundColorOpaque(BackgroundColorPref.get());
        setBackgroundOpacity(100);
        setPenStrokeColor(BackgroundColorPref.get());
        setStrokeOpacity(100);

        setPenColor(penColorIndex);

        selectPenTool();

        enableDrawing();
    }

    public void setPenColor(int index) {
        presetColorIndex = -1;
        setPenStrokeColor(ToolbarCommonBase.PEN_COLORS[index]);
    }

    public void nextPenColor() {
        // The index cycles through the preset colors modulo their count: with five presets, index
        // 4 becomes 0.
        penColorIndex = ++penColorIndex % ToolbarCommonBase.PEN_COLORS.length;

        // In highlighter mode a color change returns to the pen tool, which applies the new color.
        if (lineType == 1) {
            selectPenTool();
        } else {
            setPenColor(penColorIndex);
        }
    }

    // highlighter draws with the background color in marker mode
    public void selectHighlighter() {
        setPenStrokeColor(BackgroundColorPref.get());

        lineType = 1;
        setPenSize(penSize);

        super.selectPenTool();
    }

    @Override
    public void selectPenTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.selectPenTool();
    }

    @Override
    public void enableDrawing() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.enableDrawing();
    }

    @Override
    public void selectLineTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.selectLineTool();
    }

    public void selectTextTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);
    }

    @Override
    public void selectRectangleTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.selectRectangleTool();
    }

    @Override
    public void selectOvalTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.selectOvalTool();
    }

    @Override
    public void selectArrowTool() {
        lineType = 0;
        setPenSize(penSize);
        setPenColor(penColorIndex);

        super.selectArrowTool();
    }

    public void setBasePenSize(float mBasePenSize) {
        // The stored value is the unscaled width, so each mode switch reapplies it: base 4 gives 4
        // for the pen and 40 for the highlighter.
        this.penSize = mBasePenSize;

        setPenSize(this.penSize);
    }

    // marker strokes are ten times wider than the pen
    @Override
    protected void setPenSize(float size) {
        if (lineType == 1) {
            size *= 10;
        }

        super.setPenSize(size);
    }

}
