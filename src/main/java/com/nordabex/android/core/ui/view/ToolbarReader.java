/*
 * Adapts the common toolbar to a ReaderController. It hides the tools this mode does not offer,
 * turns tool and shape clicks into numeric draw modes and pen-size entries into line widths. It
 * also binds undo, redo and clear to the controller's UndoStack, whose change listener keeps those
 * buttons' enabled state current. setRenderView must run before any tool is tapped, since the
 * handlers use both the controller and its stack.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources2.AppResources;
import com.nordabex.android.core.manager.ReaderController;
import com.nordabex.android.core.manager.UndoStack;

public class ToolbarReader extends ToolbarCommonBase<ReaderController> {

    private UndoStack<?> mUndoManager;

    public ToolbarReader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViewById(AppResources.IdRes.tb_light).setVisibility(GONE);
        findViewById(AppResources.IdRes.tb_file).setVisibility(GONE);
        findViewById(AppResources.IdRes.tb_image).setVisibility(GONE);
        findViewById(AppResources.IdRes.tb_eraser).setVisibility(GONE);
        findViewById(AppResources.IdRes.like_container).setVisibility(GONE);
        findViewById(AppResources.IdRes.tb_pen_size).setVisibility(GONE);
    }

    @Override
    protected void onShapeContainerCreated(ViewGroup container) {
        super.onShapeContainerCreated(container);

        container.findViewById(AppResources.IdRes.shape_triangle).setVisibility(GONE);
        container.findViewById(AppResources.IdRes.shape_dotted_line).setVisibility(GONE);
    }

    private UndoStack.RefreshListener mUndoManagerCallback = new UndoStack.RefreshListener() {
        @Override
        public void onRefresh() {
            // The argument order matches updateUndo(canUndo, canRedo).
            updateUndo(mUndoManager.canUndo(), mUndoManager.canRedo());
        }
    };

    @Override
    public void setRenderView(ReaderController view) {
        super.setRenderView(view);

        // Syncs the buttons once to the stack's current state, then subscribes so later changes
        // refresh them.
        mUndoManager = view.getUndoManager();
        updateUndo(mUndoManager.canUndo(), mUndoManager.canRedo());

        mUndoManager.setChangeListener(mUndoManagerCallback);
    }

    @Override
    public void clickDefault() {
        // Selects the pan tool without a click sound, then reapplies the remembered pen width.
        clickView(AppResources.IdRes.tb_pan);
        doDefault();
    }

    @Override
    public void onClick(View view) {
        // The base call runs first, so highlighting and popups are handled before the draw mode
        // changes.
        super.onClick(view);

        final int id = view.getId();
        if (id == AppResources.IdRes.tb_free_hand) {
            mRenderView.setDrawMode(2);
        } else if (id == AppResources.IdRes.tb_eraser || id == AppResources.IdRes.tb_pen_size) {
        } else if (id == AppResources.IdRes.tb_pan) {
            mRenderView.setDrawMode(0);
        } else if (id == AppResources.IdRes.tb_redo) {
            mUndoManager.redo();
        } else if (id == AppResources.IdRes.tb_undo) {
            mUndoManager.undo();
        } else if (id == AppResources.IdRes.tb_clear) {
            mUndoManager.clear();
        }
    }

    @Override
    protected void onShapeSelected(View view) {
        super.onShapeSelected(view);

        // An id not listed here leaves the draw mode unchanged.
        int id = view.getId();
        if (id == AppResources.IdRes.shape_rectange) {
            mRenderView.setDrawMode(3);
        } else if (id == AppResources.IdRes.shape_circle) {
            mRenderView.setDrawMode(4);
        } else if (id == AppResources.IdRes.shape_triangle) {
            mRenderView.setDrawMode(3);
        } else if (id == AppResources.IdRes.shape_line) {
            mRenderView.setDrawMode(5);
        } else if (id == AppResources.IdRes.shape_dotted_line) {
            mRenderView.setDrawMode(5);
        } else if (id == AppResources.IdRes.shape_arrow) {
            mRenderView.setDrawMode(6);
        }
    }

    @Override
    protected void onPenSizeSelected(View view) {
        super.onPenSizeSelected(view);

        // The tag is the entry's position; for example, 2 gives sPenSizes[2] = 4.0f.
        int size = (Integer) view.getTag();

        mRenderView.setToolLineWidth(sPenSizes[size]);
    }

    @Override
    protected void onSwitchPenColor() {
    }

    public void asReader() {
        // The loop starts at 1, so the first tool stays visible; INVISIBLE keeps the other tools'
        // space in the layout.
        for (int i = 1; i < mToolConatiner.getChildCount(); i++) {
            mToolConatiner.getChildAt(i).setVisibility(INVISIBLE);
        }

        findViewById(AppResources.IdRes.tb_show).setVisibility(GONE);
    }

    @Override
    public void setTitle(String title) {
        TextView textView = (TextView) findViewById(AppResources.IdRes.title);
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
    }
}
