/*
 * Shows reading display controls in a popup: a radio group for the render view's read mode, three
 * toggles choosing white, sepia or night colours, and a brightness seek bar with a checkbox. The
 * colour toggles behave like a radio group. updateToggleButtons reads the background colour from
 * ReaderPrefs, checks one button and makes it unclickable so it cannot be unchecked. Brightness is
 * stored as seek progress plus 25, negated while the checkbox is checked, so the sign carries the
 * checkbox state. show places the popup under an action bar button, and updateLayout moves it
 * there again.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

public class ViewPopup extends ActionBarPopup {
	
	private ToggleButton normalButton;
	private ToggleButton nightButton;
	private ToggleButton sepiaButton;

	public ViewPopup(Activity activity, RenderView aRenderView) {
		super(activity, aRenderView);

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View layoutView = layoutInflater.inflate(R.attr.eventTextSize,
				null);
		setContentView(layoutView);

		final RadioGroup layoutGroup = (RadioGroup) layoutView
				.findViewById(R.id.audio_tv);
		layoutGroup
				.check(renderView.isReadMode() ? R.id.avatar
						: R.id.audio_unread);
		layoutGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any checked id other than audio_unread turns read mode on.
						if (checkedId == R.id.audio_unread) {
							renderView.setReadMode(false);
						} else {
							renderView.setReadMode(true);
						}
					}
				});

		normalButton = (ToggleButton) layoutView
				.findViewById(R.id.avatar_bottom);
		sepiaButton = (ToggleButton) layoutView
				.findViewById(R.id.avater_img);
		nightButton = (ToggleButton) layoutView
				.findViewById(R.id.avater_item);
		// Runs before the listeners are attached, so its setChecked calls start no colour change.
		updateToggleButtons();
		normalButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only checking acts; the unchecks made by updateToggleButtons are
						// ignored.
						if (isChecked) {
							renderView.setColors(Color.WHITE, Color.BLACK);
							updateToggleButtons();
						}
					}
				});
		sepiaButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							renderView.setColors(Color.rgb(233, 216, 186),
									Color.rgb(90, 65, 41));
							updateToggleButtons();
						}
					}
				});
		nightButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							renderView.setColors(Color.BLACK, Color.LTGRAY);
							updateToggleButtons();
						}
					}
				});

		final CheckBox customButton = (CheckBox) layoutView
				.findViewById(R.id.b_ll);
		final SeekBar brightnessBar = (SeekBar) layoutView
				.findViewById(R.id.b_rtx);
		customButton
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						brightnessBar.setEnabled(!isChecked);

						// With progress 100 the value is 125, stored as -125 when checked and 125
						// when unchecked.
						int percent = brightnessBar.getProgress();
						percent += 25;
						if (isChecked) {
							percent = -percent;
						}

						ReaderPrefs.setBrightness(activity, percent);
						UiHandler.setScreenBrightness(activity, percent);
					}
				});

		// Restores the state: a stored -125 gives progress 100, checks the box and disables the
		// bar. Progress is set first, so the checkbox listener fired by setChecked re-stores the
		// same -125. The bar's maximum of 230 keeps values between 25 and 255.
		int autoPercent = ReaderPrefs.getBrightness(activity);
		brightnessBar.setMax(255 - 25);
		brightnessBar.setProgress(Math.abs(autoPercent) - 25);
		if (autoPercent < 0) {
			customButton.setChecked(true);
			brightnessBar.setEnabled(false);
		}

		brightnessBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
						// Previews brightness while dragging; the value is saved only when the
						// touch ends.
						UiHandler.setScreenBrightness(activity, progress + 25);
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
						// Dragging switches the checkbox off and stores the saved value as
						// positive before the drag changes it.
						customButton.setChecked(false);
						int percent = ReaderPrefs.getBrightness(activity);
						percent = Math.abs(percent);
						ReaderPrefs.setBrightness(activity, percent);
						UiHandler.setScreenBrightness(activity, percent);
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						int percent = seekBar.getProgress();
						percent += 25;
						ReaderPrefs.setBrightness(activity, percent);
					}
				});

		// A disabled seek bar gets no touches. A press inside its screen rectangle therefore
		// unchecks the box and re-enables the bar. Returning false lets the event carry on.
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (!brightnessBar.isEnabled()
						&& event.getAction() == MotionEvent.ACTION_DOWN) {
					int[] viewLoc = new int[2];
					view.getLocationOnScreen(viewLoc);
					int[] seekBarLoc = new int[2];
					brightnessBar.getLocationOnScreen(seekBarLoc);
					float x = viewLoc[0] + event.getX();
					float y = viewLoc[1] + event.getY();

					RectF rect = new RectF(seekBarLoc[0], seekBarLoc[1],
							seekBarLoc[0] + brightnessBar.getWidth(),
							seekBarLoc[1] + brightnessBar.getHeight());
					if (rect.contains(x, y)) {
						customButton.setChecked(false);
						brightnessBar.setEnabled(true);
					}
				}
				return false;
			}
		});
	}

	/**
	 * Any colour other than white or sepia is shown as night.
	 */
	private void updateToggleButtons() {
		int backColor = ReaderPrefs.getBackColor(activity);

		if (backColor == Color.WHITE) {
			normalButton.setChecked(true);
			normalButton.setClickable(false);
			sepiaButton.setChecked(false);
			sepiaButton.setClickable(true);
			nightButton.setChecked(false);
			nightButton.setClickable(true);
		} else if (backColor == Color.rgb(233, 216, 186)) {
			normalButton.setChecked(false);
			normalButton.setClickable(true);
			sepiaButton.setChecked(true);
			sepiaButton.setClickable(false);
			nightButton.setChecked(false);
			nightButton.setClickable(true);
		} else {
			normalButton.setChecked(false);
			normalButton.setClickable(true);
			sepiaButton.setChecked(false);
			sepiaButton.setClickable(true);
			nightButton.setChecked(true);
			nightButton.setClickable(false);
		}
	}

	public void show(ActionBarMenu actionMenu, int buttonId) {
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

		// The popup's left edge lines up with the button's screen x; its top comes from
		// getTopPosition.
		View view = actionMenu.findButtonById(buttonId);
		int[] location = new int[2];
		view.getLocationOnScreen(location);

		showAtLocation(renderView, Gravity.TOP | Gravity.LEFT, location[0],
				getTopPosition());
	}

	public void updateLayout(final ActionBarMenu actionMenu, final int buttonId, boolean aDelay) {
		// Reads the button's position after an optional 500 ms delay; the -1 sizes keep the
		// popup's current width and height.
		renderView.postDelayed(new Runnable() {
			@Override
			public void run() {
				View view = actionMenu.findButtonById(buttonId);
				int[] location = new int[2];
				view.getLocationOnScreen(location);

				update(location[0], getTopPosition(), -1, -1);
			}
		}, aDelay ? 500 : 0);
	}
}
