/*
 * Shows a bar chart of how many students picked each option of a question, together with the local
 * student's result. updateOptionItems must come first: it sizes the count array and sets labels
 * and optional bar colors, and on first use it runs init(), which builds the chart from that data.
 * Later calls rebuild the chart when the option count changes, or otherwise just refresh its data.
 * updateSelections parses comma-separated counts and posts a delayed handler message that redraws.
 * A BarChart subclass paints each bar in its option's own color, green for the correct answer, or
 * orange.
 */
package com.nordabex.android.core.ui.dialog.lesson;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.draw.QuestionType;

import app.resource.ResourceIds.ColorIds;
import app.resource.ResourceIds.DimenIds;
import app.resource.ResourceIds.Drawable2;
import app.resource.ResourceIds.Id;
import app.resource.ResourceIds.Layout2;
import app.resource.ResourceIds.StringIds2;

import com.nordabex.android.core.ui.widget.ShiftSpan;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.Logger;

import org.achartengine.chart.BarChart;
import org.achartengine.chart.XYChart;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;

import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

public class QuestionChartDialog extends QuestionBaseDialog {

	private org.achartengine.GraphicalView mGraphicalView;
	private XYChart mChart;
	/**
	 * One count per option, where index 0 is option 1; mMax is the largest count and sets the
	 * y-axis scale.
	 */
	private double[] mValues;
	private double mMax;
	private String mTitle;

	private List<Pair<String, String>> mOptionItems;
	/**
	 * Likes granted and reported when the choice is correct.
	 */
	private int mNormalPraiseCount;
	
	public QuestionChartDialog(Context context, int normalPraiseCount, LikeListener callback) {
		super(context, callback);
		// A zero or negative count falls back to 3.
		mNormalPraiseCount = normalPraiseCount <= 0 ? 3 : normalPraiseCount;
	}

	@Override
	protected int getLayoutId() {
		return Layout2.dialog_question_chart;
	}

	@Override
	protected int getQuestType() {
		// Sent as quest_type with the student's choice.
		return 1;
	}

	@Override
	protected void init() {
		super.init();

		// Runs from updateOptionItems after mValues and mOptionItems are set, because getChart
		// reads both.
		ViewGroup chartContainer = (ViewGroup) findViewById(Id.chart_container);
		mChart = getChart(mContext);
		mGraphicalView = new org.achartengine.GraphicalView(mContext, mChart);
		chartContainer.addView(mGraphicalView);

		addAttrView("choice", Id.choice);
		addAttrView("answer", Id.answer);
		addAttrView("winnerTime", Id.winnerTime);

		mOkButton.setOnClickListener(this);
		// The back button also goes through onClick, so it dismisses the dialog.
		findViewById(Id.nav_back).setOnClickListener(this);
	}

	/**
	 * Used when the bar count is unchanged: recomputes mMax, swaps the dataset series for the
	 * current counts and rescales the y axis.
	 */
	private void updateChart() {
		updateValues();

		CategorySeries series = new CategorySeries("xx");
		for (double value : mValues) {
			series.add(value);
		}
		
		mChart.getDataset().clear();
		mChart.getDataset().addSeries(series.toXYSeries());
		mChart.getRenderer().setYAxisMax(getYAxisMax());
		
		// Below 5, one label per whole count: a max of 3 gives 4 labels (0 to 3); otherwise 5
		// labels.
		if (mMax < 5) {
			mChart.getRenderer().setYLabels((int)mMax + 1);
		} else {
			mChart.getRenderer().setYLabels(5);
		}
	}
	
	/**
	 * A new chart is built when the bar count changes, because the x range, text labels and bar
	 * spacing all depend on it.
	 */
	private void resetChart() {
		updateValues();
		mChart = getChart(mContext);
		mGraphicalView.setChart(mChart);
	}
	
	public void updateOptionItems(List<Pair<String, String>> items) {
		// Dismissing first also drops any pending redraw from the previous question.
		dismiss();
		
		int oldLength = mValues == null ? 0 : mValues.length; 
		// The new array starts at all zeros, so the previous counts are discarded.
		mValues = new double[items.size()];
		mOptionItems = items;
		
		if (mChart == null) {
			init();
			
		} else if (oldLength != items.size()) {
			resetChart();
			
		}else {
			updateChart();
		}
		
		// Choice, answer and question id are cleared last, so updateQuestionId must be called
		// after this method.
		reset();
	}

	public void updateOptionItems(int size) {
		List<Pair<String, String>> items = new ArrayList<Pair<String, String>>();
		// Labels come from option numbers 1 to size, and the empty color string leaves bars to the
		// default coloring.
		for (int i = 1; i <= size; i++) {
			items.add(new Pair<String, String>(QuestionType.toOptionLabel(i), ""));
		}
		 
		updateOptionItems(items);
	}

	public void setTitleText(String title) {
		// A non-empty title also keeps the OK button enabled in updateWait.
		hideTopStatus();
		mTitle = title;

		findViewById(Id.title).setVisibility(View.VISIBLE);
		TextView txt = (TextView) findViewById(Id.title_txt);
		txt.setVisibility(View.VISIBLE);
		txt.setText(title);
	}

	public void updateSelections(String value) {
		if (TextUtils.isEmpty(value)) {
			return;
		}
		
		
		String[] values = value.split(",");
		// The number of counts must match the option count; a mismatch is logged and ignored, and
		// a non-integer entry makes parseInt throw.
		if (mValues.length != values.length) {
			Logger.debug("questionchart error length: " + value);
			return;
		}
		
		for (int i = 0; i < mValues.length; i++) {
			mValues[i] = Integer.parseInt(values[i]);
		}
		
		// Each call queues another redraw 100 ms later; dismiss() removes any that are still
		// pending.
		mHandler.sendEmptyMessageDelayed(0, 100);
	}

	public void hideTopStatus() {
		mImageView.setVisibility(View.GONE);
		findViewById(Id.status_container).setVisibility(View.GONE);

		mOkButton.setText(StringIds2.confirm_ok);
		mOkButton.setEnabled(true);

		ViewGroup chartContainer = (ViewGroup) findViewById(Id.chart_container);
		ViewGroup.LayoutParams params = chartContainer.getLayoutParams();
		// The chart takes twice the grid height to fill the space left by the hidden status area.
		params.height = mContext.getResources().getDimensionPixelSize(DimenIds.ygrid_view_height) * 2;
		chartContainer.setLayoutParams(params);
		chartContainer.requestLayout();
	}

	@Override
	protected void updateWait() {
		mImageView.setImageResource(Drawable2.ic_lesson_small_choice_status_wait);
		mStatusTextView.setText(StringIds2.lesson_small_choice_wait);

		// The button is disabled while waiting only when no title has been set.
		if (TextUtils.isEmpty(mTitle)) {
			mOkButton.setEnabled(false);
			mOkButton.setText(StringIds2.wait);
		}
	}

	@Override
	protected void updateUI() {
		// A correct choice shows the praise count and reports it to the listener; the chart is
		// invalidated so the answer bar is repainted green.
		if (mChoice == mAnswer) {
			mImageView.setImageResource(Drawable2.ic_lesson_small_choice_status_correct);
			mStatusTextView.setText(StringIds2.lesson_small_choice_correct);
			
			updateLike(mNormalPraiseCount);
			notifyLikeUpdate(mNormalPraiseCount);
			mGraphicalView.invalidate();

		} else {
			mImageView.setImageResource(Drawable2.ic_lesson_small_choice_status_error);
			mStatusTextView.setText(ShiftSpan.buildText(getString(StringIds2.lesson_small_choice_error), "  " + QuestionType.toOptionLabel(mAnswer), ColorIds.text_color_green));
			updateLike(0);
			
			// A choice of zero or less means none was made (reset gives -1), so time is shown as
			// zero along with the label for mChoice.
			if (mChoice <= 0) {
				updateAttr("time", getString(StringIds2.exam_attr_time, " "), CountdownTimer.formatSeconds(0));
				updateAttr("choice", getString(StringIds2.exam_attr_choice, " "), QuestionType.toOptionLabel(mChoice));
			}
		}

		mOkButton.setText(StringIds2.lesson_small_choice_ok);
		mOkButton.setEnabled(true);
	}
	
	public void updateLike(int likes) {
		// The like value is gray at zero and orange above.
		updateAttr("like", getString(StringIds2.exam_attr_like, "  "), getString(StringIds2.exam_attr_like_value, likes, likes > 0 ? ColorIds.text_color_orange : ColorIds.text_color_gray));
	}

	private void updateValues() {
		double[] values = mValues;

		// mMax never goes below 0, even when all counts are empty.
		double max = 0;
		int remain = 100;
		for (int i = 0; i < values.length; i++) {
			double next = values[i];
			max = Math.max(max, next);
			remain -= next;
		}
		
		mMax = max;
	}

	private double getYAxisMax() {
		// Leaves headroom above the tallest bar: a max of 20 gives 20 + 1 + 2 = 23, and a max of 0
		// gives 1.
		return mMax + 1 + mMax / 10;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		dismiss();
	}

	// redraws the chart shortly after new selection counts arrive
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs through the handler, so the redraw happens 100 ms after updateSelections rather
			// than inside that call.
			updateChart();
			mGraphicalView.invalidate();
		}
	};
	
	@Override
	public void dismiss() {
		// Pending redraws are removed so none runs after the dialog closes.
		mHandler.removeMessages(0);
		super.dismiss();
	}
	
	/**
	 * Builds a gray single-series renderer with one text label per option, no panning and a white
	 * background, fills the dataset from mValues, and wraps them in the custom stacked bar chart.
	 */
	private XYChart getChart(Context context) {
		String[] titles = new String[] { "2008" };
		List<double[]> values = new ArrayList<double[]>();
		values.add(mValues);
		XYMultipleSeriesRenderer renderer = buildBarRenderer(new int[] { mContext.getResources().getColor(ColorIds.text_color_gray) });

		// The x range is 0 to n + 1, so bars sit at 1..n with a margin on each side: 4 options
		// give 0 to 5.
		setChartSettings(renderer, "title", "Month", "Units sold", 0, 1 + mValues.length, 0, getYAxisMax(), -7829368, -3355444);
		// Numeric x labels are turned off, so only the option text labels show.
		renderer.setXLabels(0);
		renderer.setYLabels(5);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setXLabelsPadding(10);
		renderer.setYLabelsPadding(10);

		for (int i = 1; i <= mOptionItems.size(); i++) {
			renderer.removeXTextLabel(i);
			renderer.addXTextLabel(i, mOptionItems.get(i-1).first);
		}

		renderer.setPanEnabled(false, false);
		renderer.setZoomRate(1.1f);
		// For 3 options the spacing is 1 + 1/2 = 1.5.
		renderer.setBarSpacing(1 + 1 / ((float)mValues.length - 1));
		
		int transparent = context.getResources().getColor(ColorIds.white);
		renderer.setBackgroundColor(transparent);
		renderer.setMarginsColor(transparent);
		
		XYMultipleSeriesDataset dataset = buildBarDataset(titles, values);
		// Exactly one title and one series renderer are used here, so the counts match.
		checkParameters(dataset, renderer);
		return new BarChartView(dataset, renderer, BarChart.Type.STACKED);
	}

	protected XYMultipleSeriesRenderer buildBarRenderer(int[] colors) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		// The same 15dp size in pixels is used for axis titles, the chart title, labels and bar
		// values.
		int titleSize = Logger.dpToPx(15, mContext.getResources());
		renderer.setAxisTitleTextSize(titleSize);
		renderer.setChartTitleTextSize(titleSize);
		renderer.setLabelsTextSize(titleSize);
		renderer.setLegendTextSize(15);
		renderer.setShowLegend(false);

		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setDisplayChartValues(true);
			r.setChartValuesSpacing(10f);
			r.setChartValuesTextSize(titleSize);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax,
			int axesColor, int labelsColor) {
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}

	/**
	 * Makes one series per title, taking values at the same index in the list.
	 */
	protected XYMultipleSeriesDataset buildBarDataset(String[] titles, List<double[]> values) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			CategorySeries series = new CategorySeries(titles[i]);
			double[] v = values.get(i);
			int seriesLength = v.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(v[k]);
			}
			dataset.addSeries(series.toXYSeries());
		}
		return dataset;
	}

	private static void checkParameters(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		// Throws IllegalArgumentException if either is null or their series counts differ.
		if (dataset == null || renderer == null || dataset.getSeriesCount() != renderer.getSeriesRendererCount()) {
			throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
		}
	}

	/**
	 * Rounds to a whole number and appends a percent sign, so 42.6 becomes "43%"; parse drops the
	 * last character before reading a double.
	 */
	private static final class PercentNumberFormat extends NumberFormat {

		@Override
		public StringBuffer format(double value, StringBuffer buffer, FieldPosition position) {
			return buffer.append(Math.round(value)).append("%");
		}

		@Override
		public StringBuffer format(long value, StringBuffer buffer, FieldPosition position) {
			return buffer.append(value).append("%");
		}

		@Override
		public Number parse(String string, ParsePosition position) {
			return Double.parseDouble(string.substring(0, string.length() - 1));
		}
	}

	/**
	 * Non-static so it can read mOptionItems and mAnswer when painting.
	 */
	private class BarChartView extends BarChart {
		public BarChartView(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, BarChart.Type type) {
			super(dataset, renderer, type);
		}

		@Override
		public void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer, float yAxisValue, int seriesIndex, int startIndex) {
			// points holds flattened x,y pairs, so bar index is i / 2: i = 4 is the third bar,
			// option 3.
			int seriesCount = mDataset.getSeriesCount();
			int length = points.size();
			paint.setColor(seriesRenderer.getColor());
			paint.setStyle(Paint.Style.FILL);
			float halfDiffX = getHalfDiffX(points, length, seriesCount);
			for (int i = 0; i < length; i += 2) {
				float x = points.get(i);
				float y = points.get(i + 1);
				// an option's own color wins; otherwise the correct answer is green and the rest orange
				String color = mOptionItems.get(i / 2).second;
				if (!TextUtils.isEmpty(color)) {
					// The color is hex without '#'; Color.parseColor throws
					// IllegalArgumentException on a malformed value.
					paint.setColor(Color.parseColor("#" + color));
					
				} else if (mAnswer > 0 && mAnswer == (i / 2 + 1)) {
					paint.setColor(getContext().getResources().getColor(ColorIds.text_color_green));
					
				} else {
					paint.setColor(getContext().getResources().getColor(ColorIds.text_color_orange));
				}
				drawBar(canvas, x, yAxisValue, x, y, halfDiffX, seriesCount, seriesIndex, paint);
			}

			// Restores the series color after the per-bar colors.
			paint.setColor(seriesRenderer.getColor());
		}
	}
}
