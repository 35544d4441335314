/*
 * Base for a drawing toolbar that inflates its own button row and two drop-down popups, one for
 * shapes and one for pen sizes, and routes every button click through onClick. Each popup item
 * carries its position as a tag, so picking one stores an index that later reopenings and
 * refreshPenSize reuse; subclasses react through onShapeSelected, onPenSizeSelected,
 * onShapePopupReady and togglePenColor. It also runs a per-second countdown through a
 * java.util.Timer and a Handler, a hand-up timer with a badge count, and an external panel shown
 * or hidden from buttons or callers.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordabex.android.common.res.Colors;
import com.nordabex.android.core.ViewIds;
import com.nordabex.android.core.ViewResources;
import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public abstract class ToolbarBase extends FrameLayout implements View.OnClickListener {
	protected static final float[] penWidths = { 2.0f, 3.0f, 4.0f, 6.0f,
			8.0f, 10.0f };

	public static final int[] colors = { 0xFF70DA65, 0xFFFF0000 };

	private View undoButton;
	private View redoButton;
	private View clearButton;
	ToolbarListener listener;
	protected Object attachedObject;
	protected TextView countdownView;
	private View penColorButton;
	private ImageView shapeSelectImage;
	private ImageView penSizeImage;
	private ViewGroup toolbarContainer;
	private CountdownTimer countdownHelper;
	private ExternalPanel externalPanel;
	int countdownSeconds;
	Timer timer;
	private BadgeView handUpBadge;
	private View handUpShadowView;
	private boolean suppressSound;

	private int selectedShapeIndex = 0;
	/**
	 * Index into the pen-size popup's children; the default picks the third item until another is
	 * chosen.
	 */
	private int selectedPenSizeIndex = 2;

	/**
	 * Current task, replaced for each new Timer instance and scheduled at most once on it.
	 */
	private TimerTask tickTask = new CountdownTickTask(this);
	/**
	 * Receives message 0 for the immediate first tick; stopCountdown removes any that are still
	 * queued.
	 */
	Handler tickHandler = new CountdownTickHandler(this);

	public ToolbarBase(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(ViewResources.toolbar_top, this);

		View shapePopupView = LayoutInflater.from(getContext()).inflate(ViewResources.toolbar_popup_shapes, null);
		// shapeClickListener is declared further down, but field initializers run before the
		// constructor body, so it is already set here.
		shapePopupContent = setupPopupItems(shapePopupView, shapeClickListener);
		shapePopup = createPopup(shapePopupView);

        // Called from the constructor, so a subclass override runs before the subclass's own
        // fields are initialized.
        onShapePopupReady(shapePopupContent);

		View penSizePopupView = LayoutInflater.from(getContext()).inflate(ViewResources.toolbar_popup_pen_sizes, null);
		penSizePopupContent = setupPopupItems(penSizePopupView, penSizeClickListener);
		penSizePopup = createPopup(penSizePopupView);
	}

    protected void onShapePopupReady(ViewGroup shapePopupContent) {

    }

	public void setAttachedObject(Object attachedObject) {
		this.attachedObject = attachedObject;
	}

	public final void setListener(final ToolbarListener listener) {
		this.listener = listener;
	}

	protected final void setUndoRedoEnabled(boolean canUndo, boolean canRedo) {
		undoButton.setEnabled(canUndo);
		redoButton.setEnabled(canRedo);
		// Clear is enabled on the same condition as undo.
		clearButton.setEnabled(canUndo);
	}

	public void refreshSelection() {
		refreshPenSize();
	}

	protected final void refreshPenSize() {
		View penSizeButton = penSizePopupContent.getChildAt(selectedPenSizeIndex);
		onPenSizeSelected(penSizeButton);
	}

	protected final void clickSilently(final int buttonId) {
		// The flag is true only while this synchronous onClick runs, so playSoundEffect stays
		// quiet for exactly this click.
		suppressSound = true;
		onClick(findViewById(buttonId));
		suppressSound = false;
	}

    @Override
	public void playSoundEffect(final int soundConstant) {
		if (!suppressSound) {
            super.playSoundEffect(soundConstant);
		}
	}

	public final void startCountdown(final int countdownSeconds) {
		countdownView.setVisibility(View.VISIBLE);
		this.countdownSeconds = countdownSeconds;

		// While a timer exists, a repeated call only updates the remaining seconds. Otherwise a
		// fresh Timer gets a fresh task, the handler message gives an immediate first tick, and
		// scheduled ticks follow every 1000 ms after a one-second delay.
		if (timer == null) {
			timer = new Timer();
			tickTask = new CountdownTickTask(this);
			tickHandler.sendEmptyMessage(0);
			timer.schedule(tickTask, 1000, 1000);
		}
	}

	public final int getCountdownSeconds() {
		return countdownSeconds;
	}

	public final void stopCountdown() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot schedule again, so it is dropped and the next
			// startCountdown creates a new one.
			timer = null;
		}

		tickHandler.removeMessages(0);

		stopHandUpTimer();
	}

	public final void hideEditTools() {
		// Starts at 1, leaving the first child visible; INVISIBLE keeps the other buttons' space
		// in the layout.
		for (int i = 1; i < toolbarContainer.getChildCount(); i++) {
			toolbarContainer.getChildAt(i).setVisibility(View.INVISIBLE);
		}
		findViewById(ViewIds.tb_show).setVisibility(View.GONE);
	}

	public final void showHandUpMode() {
		// Keeps the first four children and removes the rest from the layout with GONE.
		for (int i = 4; i < toolbarContainer.getChildCount(); i++) {
			toolbarContainer.getChildAt(i).setVisibility(View.GONE);
		}
		findViewById(ViewIds.like_container).setVisibility(View.GONE);
		findViewById(ViewIds.tb_hide).setVisibility(View.VISIBLE);
	}

	public final void setTitle(String title) {
		TextView titleView = (TextView) findViewById(ViewIds.title);
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public final void setToolbarBackground() {
		toolbarContainer.setBackgroundResource(Colors.toolbar_background);
	}

	public final void showHandUpButton() {
		toolbarContainer.findViewById(ViewIds.like_container).setVisibility(View.GONE);
		toolbarContainer.findViewById(ViewIds.tb_handup).setVisibility(View.VISIBLE);

		handUpShadowView = toolbarContainer.findViewById(ViewIds.tb_handup_image_shadow);
	}

	public final void startHandUpTimer() {
		if (countdownHelper == null) {
			TextView handUpTimeText = (TextView) toolbarContainer.findViewById(ViewIds.tb_handup_time);
			countdownHelper = new CountdownTimer(handUpTimeText);
		}
		countdownHelper.start();
	}

	public final void stopHandUpTimer() {
		if (countdownHelper != null) {
			countdownHelper.stop();
		}
	}

	public final void setHandUpBadgeCount(int count) {
		if (handUpBadge == null) {
			handUpBadge = new BadgeView(getContext());
			handUpBadge.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
			int h = Logger.dip2px(getContext(), 5.0f);
			int v = Logger.dip2px(getContext(), 2.0f);
			handUpBadge.setPadding(h, v, h, v);
			handUpBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
		}

		// Zero or a negative count clears the target. handUpShadowView stays null until
		// showHandUpButton runs, so a positive count before that also gets a null target.
		if (count <= 0) {
			handUpBadge.setTargetView(null);
		} else {
			handUpBadge.setBadgeCount(count);
			handUpBadge.setTargetView(handUpShadowView);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		undoButton = findViewById(ViewIds.tb_undo);
		redoButton = findViewById(ViewIds.tb_redo);
		clearButton = findViewById(ViewIds.tb_clear);
		countdownView = (TextView) findViewById(ViewIds.tb_countdown);
		penColorButton = findViewById(ViewIds.tb_pen_color);
		penColorButton.setVisibility(View.GONE);
		shapeSelectImage = (ImageView) findViewById(ViewIds.tb_shape_select);
		penSizeImage = (ImageView) findViewById(ViewIds.tb_pen_size);
		toolbarContainer = (ViewGroup) findViewById(ViewIds.toolbar_container);

		// Every direct child of the container shares this view's onClick, which tells them apart
		// by id.
		for (int i = 0; i < toolbarContainer.getChildCount(); i++) {
			View child = toolbarContainer.getChildAt(i);
			child.setOnClickListener(this);
		}

		findViewById(ViewIds.tb_show).setOnClickListener(this);

		externalPanel = new ExternalPanel(getContext(), findViewById(ViewIds.external_container),
				com.tencent.bugly.crashreport.a_2.e_3, com.tencent.bugly.crashreport.a_2.g_3);
	}

	public final void setToolsEnabled(boolean enabled) {
		// Skips the first two children, the last two and the light button; e.g. with 10 children
		// only indices 2 to 7 change. The result depends on the layout's child order.
		for (int i = 2; i < toolbarContainer.getChildCount() - 2; i++) {
			View child = toolbarContainer.getChildAt(i);
			if (child.getId() != ViewIds.tb_light) {
				child.setEnabled(enabled);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.tb_countdown
				|| id == ViewIds.like_container
				|| id == ViewIds.tb_submit
				|| id == ViewIds.tb_undo
				|| id == ViewIds.tb_redo
				|| id == ViewIds.tb_clear
				|| id == ViewIds.tb_light) {
			// ignore
		} else if (id == ViewIds.tb_hide) {
			externalPanel.hide();
		} else if (id == ViewIds.tb_show) {
			externalPanel.show();
		} else if (id == ViewIds.tb_pen_color) {
			v.setSelected(!v.isSelected());
			togglePenColor();
		} else if (id == ViewIds.tb_shape_select) {
			// Shows the popup 200 px to the left of the button, highlights the stored index and
			// re-applies it, then marks the shape button as the current tool.
			shapePopup.showAsDropDown(v, -200, 0);
			selectPopupItem(shapePopup, selectedShapeIndex);

            View child = shapePopupContent.getChildAt(selectedShapeIndex);
            onShapeSelected(child);

			selectTool(v);
		} else if (id == ViewIds.tb_pen_size) {
			// Unlike the shape button, opening the pen-size popup does not change the selected
			// tool.
			penSizePopup.showAsDropDown(v, -200, 0);
			selectPopupItem(penSizePopup, selectedPenSizeIndex);

			View selectedButton = penSizePopupContent.getChildAt(selectedPenSizeIndex);
            onPenSizeSelected(selectedButton);
		} else {
			selectTool(v);
		}
	}

	public final void showExternalPanel() {
		externalPanel.show();
	}

	public final void hideExternalPanel() {
		externalPanel.hide();
	}

	protected abstract void togglePenColor();

    protected void onShapeSelected(View v) {
        ImageView iv = (ImageView) v;
        shapeSelectImage.setImageDrawable(iv.getDrawable());

        // The tag is the Integer position set by setupPopupItems; a view without that tag would
        // fail this cast.
        selectedShapeIndex = (Integer) v.getTag();
    }

    protected void onPenSizeSelected(View v) {
        ImageView iv = (ImageView) v;
        penSizeImage.setImageDrawable(iv.getDrawable());

        selectedPenSizeIndex = (Integer) v.getTag();
    }

	private static void selectPopupItem(PopupWindow popup, int index) {
		ViewGroup container = (ViewGroup) popup.getContentView().findViewById(ViewIds.container);
		for (int i = 0; i < container.getChildCount(); i++) {
			container.getChildAt(i).setSelected(false);
		}

		// The index must be below the popup's child count.
		container.getChildAt(index).setSelected(true);
	}

	private void selectTool(View v) {
		// Saved and restored around the reset loop, so choosing a tool leaves the pen color toggle
		// as it was.
		boolean penColorSelected = penColorButton.isSelected();

		for (int i = 0; i < toolbarContainer.getChildCount(); i++) {
			toolbarContainer.getChildAt(i).setSelected(false);
		}

		v.setSelected(true);
		penColorButton.setSelected(penColorSelected);
	}

	private static PopupWindow createPopup(View v) {
		// -2 is WRAP_CONTENT for both sizes; the last argument makes the popup focusable.
		PopupWindow popup = new PopupWindow(v, -2, -2, true);
		popup.setTouchable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is needed for outside touches to dismiss the popup on some
		// platform versions.
		popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		return popup;
	}

	/** 设置 PopupWindow 标签和事件处理程序。 */
	private static ViewGroup setupPopupItems(View v, OnClickListener listener) {
		ViewGroup container = (ViewGroup) v.findViewById(ViewIds.container);
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			// This position tag is what onShapeSelected and onPenSizeSelected read back as the
			// selected index.
			child.setTag(i);
			child.setOnClickListener(listener);
		}
		return container;
	}

	PopupWindow shapePopup;
	private ViewGroup shapePopupContent;
	PopupWindow penSizePopup;
	private ViewGroup penSizePopupContent;

    private OnClickListener shapeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onShapeSelected(v);

            // Dismissing after the callback means the popup closes only once the choice is stored.
            shapePopup.dismiss();
        }
    };

	private OnClickListener penSizeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
            onPenSizeSelected(v);

			penSizePopup.dismiss();
		}
	};
}
