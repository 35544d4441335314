/*
 * Offers a fixed palette as a 5 by 8 grid of swatches in a scrolling dialog, plus an optional wide
 * swatch for transparent. Touching a swatch or pressing the trackball on it stores its colour in
 * selectedColor, which each swatch compares against when drawing, and calls onColorSelected, which
 * notifies the listener only if the choice differs from the initial colour and then dismisses.
 * Swatches are square, one tenth of the smaller screen side.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

public class ColorPickerDialog extends AlertDialog
{
	public interface OnColorPickedListener
	{
		void onColorPicked(int color);
	}

	/**
	 * Exactly 40 entries, consumed in order by the 5 by 8 loop below; a different count needs new
	 * loop bounds or the indexing will fail.
	 */
	private static int[] colors = { -16777216, -5619712, -12566528, -16760832,
			-16760747, -16777088, -12566358, -12566464, -8388608,
			-43776, -8355840, -16733696, -16744320, -16776961,
			-11184726, -8355712, -65536, -22016, -5587200,
			-12539307, -12533825, -12560897, -8388480, -5592406,
			-65281, -16640, -256, -16711936, -16711681,
			-16728065, -5619627, -4210753, -21825, -16470,
			-86, -4194369, -4194305, -5586945, -4216065,
			-1 };

	private int selectedColor;
	private int initialColor;
	private OnColorPickedListener listener;
	private int colorSize;
	private TableLayout tableLayout;

	protected ColorPickerDialog(Context context, String title, int initialColor, boolean allowNoColor, OnColorPickedListener listener)
	{
		super(context);
		this.selectedColor = initialColor;
		this.initialColor = initialColor;
		this.listener = listener;

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// A 1080 by 1920 screen gives 108px swatches, 864px across a row.
		colorSize = Math.min(metrics.widthPixels, metrics.heightPixels) / 10;

		setTitle(title);
		tableLayout = new TableLayout(context);
		tableLayout.setGravity(Gravity.CENTER);
		tableLayout.setPadding(0, 0, 0, 0);

		int colorNo = 0;
		for (int row = 1; row <= 5; ++row)
		{
			new TableRow(context);

			TableRow tableRow = new TableRow(context);
			tableRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tableRow.setPadding(0, 0, 0, 0);
			
			for (int col = 1; col <= 8; ++col)
			{
				ColorSwatch cs = new ColorSwatch(context, colors[colorNo]);
				tableRow.addView(cs);
				++colorNo;
			}

			tableLayout.addView(tableRow);
		}

		// The transparent choice gets its own row, one swatch spanning eight widths.
		if (allowNoColor)
		{
			TableRow tableRow = new TableRow(context);
			tableRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tableRow.setPadding(0, 0, 0, 0);
			
			NoColorSwatch ncs = new NoColorSwatch(context);
			tableRow.addView(ncs);
			tableLayout.addView(tableRow);
		}

		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(tableLayout);
		
		this.setView(scrollView);

		this.setCanceledOnTouchOutside(true);
	}

	void onColorSelected()
	{
		// Picking the colour already in effect closes the dialog without a callback, including the
		// no-colour swatch when the initial colour is transparent.
		if (listener != null && selectedColor != initialColor)
			listener.onColorPicked(selectedColor);
		dismiss();
	}

	/**
	 * Square swatch of colorSize, focusable even in touch mode so it can take focus on selection
	 * and draw the focus outline.
	 */
	private class ColorSwatch extends View
	{
		protected int color;

		public ColorSwatch(Context context, int color)
		{
			super(context);
			this.color = color;
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		private void select()
		{
			selectedColor = color;
			requestFocus();
			tableLayout.invalidate();
			onColorSelected();
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			final float radius = 5.0f;
			
			// slightly inset the actual view rect to leave space for the highlight
			int inset = 6;
			
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
			rectF.inset(inset, inset);

			// A stroke is centred on the rect edge, so this 8px highlight reaches 4px outside,
			// within the 6px inset; the fill drawn next covers its inner half.
			if (color == selectedColor)
			{
				paint.setColor(0xFFFF9900);
				paint.setStrokeWidth(8.0f);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(rectF, radius, radius, paint);
			}
			
			paint.setColor(color);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(rectF, radius, radius, paint);
			
			paint.setColor(0xFFFFFFFF);
			paint.setStrokeWidth(2.0f);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(rectF, radius, radius, paint);
			
			if (hasFocus())
			{
				paint.setColor(0xFFFFCC00);
				paint.setStrokeWidth(2.0f);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(rectF, radius, radius, paint);
			}
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec)
		{
			// Ignores the parent's specs and always takes a colorSize square.
			setMeasuredDimension(colorSize, colorSize);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			boolean result = true;
			
			// ACTION_DOWN is consumed so the view keeps receiving the gesture and sees the UP that
			// selects.
			if (event.getAction() == MotionEvent.ACTION_UP)
				select();
			else if (event.getAction() != MotionEvent.ACTION_DOWN)
				result = super.onTouchEvent(event);
			
			return result;
		}

		@Override
		public boolean onTrackballEvent(MotionEvent event)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				select();
			
			// Trackball events still reach the base view after a press selects.
			return super.onTrackballEvent(event);
		}
	}

	/**
	 * Stands for transparent: a black panel with centred text and, at its right end, a white box
	 * crossed by a red diagonal.
	 */
	private class NoColorSwatch extends ColorSwatch
	{
		NoColorSwatch(Context context)
		{
			super(context, Color.TRANSPARENT);
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			final float radius = 5.0f;
			
			// slightly inset the actual view rect to leave space for the highlight
			int inset = 6;

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
			rectF.inset(inset, inset);

			paint.setColor(0xFF000000);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(rectF, radius, radius, paint);
			
			if (color == selectedColor)
			{
				paint.setColor(0xFFFF9900);
				paint.setStrokeWidth(8.0f);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRoundRect(rectF, radius, radius, paint);
			}
			
			paint.setColor(0xFFCCCCCC);
			paint.setStrokeWidth(2.0f);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(rectF, radius, radius, paint);
			
			paint.setColor(0xFFFFFFFF);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(colorSize / 2);
			// ascent is negative, so half of (-ascent - descent) moves the baseline to centre the
			// glyphs: ascent -40 and descent 10 give 15, plus 1 makes 16.
			int verticalOffset = Math.round((-paint.ascent() - paint.descent()) / 2.0f) + 1;
			canvas.drawText("No Color", rectF.centerX(), verticalOffset + rectF.centerY(), paint);

			float border = getWidth() - inset;
			// The box is colorSize wide against the right inset edge, then inset by 6 at the sides
			// and 12 at top and bottom.
			RectF boxRectF = new RectF(border - colorSize, 0, border, getHeight());
			boxRectF.inset(inset, 2 * inset);

			paint.setColor(0xFFFFFFFF);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRoundRect(boxRectF, radius, radius, paint);
			
			paint.setColor(0xFFFF0000);
			paint.setStrokeWidth(3.0f);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(1.5f + boxRectF.left, boxRectF.bottom - 1.5f, boxRectF.right - 1.5f, 1.5f + boxRectF.top, paint);
			
			if (hasFocus())
			{
				paint.setColor(0xFFFFCC00);
				paint.setStrokeWidth(2.0f);
				canvas.drawRoundRect(rectF, radius, radius, paint);
			}
		}

		@Override
		protected void onMeasure(int widthSpec, int heightSpec)
		{
			// Spans eight swatches and is 12px taller than one.
			setMeasuredDimension(8 * colorSize, colorSize + 12);
		}
	}
}
