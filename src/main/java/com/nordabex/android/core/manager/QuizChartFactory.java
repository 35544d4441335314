/*
 * Builds a line chart of quiz scores against times with a fixed score axis of 0 to 110. Circles
 * are drawn at each point with the score written inside. createChartView fills the renderer and a
 * single-series dataset and wraps them in a view. QuizChart replaces the line chart's point
 * drawing with QuizPointsChart, which fills each circle with the background color, outlines it,
 * and highlights two positions.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.View;

import chart.LineChart;
import chart.PointStyle;
import chart.ScatterChart;
import model.XYMultipleSeriesDataset;
import model.XYSeries;
import renderer.XYMultipleSeriesRenderer;
import renderer.XYSeriesRenderer;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.util.Logger;

import org.achartengine.GraphicalView;

import java.util.ArrayList;
import java.util.List;

public class QuizChartFactory {

	/**
	 * Expects times and scores of equal length. An empty times array makes findMax throw.
	 */
	public View createChartView(Context context, double[] times, double[] scores) {

		// The x axis runs from 0 to one past the largest time. For example, times
		// {7,1,8,9,10,11,12} give 13.
		int rightOffset = (int) findMax(times) + 1;

		// set some properties
		String[] titles = new String[] { "quiz" };
		// List of values for x
		List<double[]> x = new ArrayList<double[]>();
		for (int i = 0; i < titles.length; i++) {
			x.add(times);
		}
		// List of values for y
		List<double[]> values = new ArrayList<double[]>();
		values.add(scores);

		int itemCount = 1;
		int[] colors = new int[itemCount];
		PointStyle[] styles = new PointStyle[itemCount];
		colors[0] = AppContext.get().getResources()
				.getColor(ResourceIds.ColorIds.text_color_blue);
		styles[0] = PointStyle.CIRCLE;

		XYMultipleSeriesRenderer renderer = createRenderer(colors, styles);
		int count = renderer.getSeriesRendererCount();
		for (int i = 0; i < count; i++) {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i)).setFillPoints(false);
		}

		// The title strings are passed in but not applied by setChartSettings. Only the axis
		// ranges and colors are set.
		setChartSettings(renderer, "title", "x", "y", 0, rightOffset, 0, 110,
				Color.GRAY, Color.GRAY);

		// One x label per point. Ten y labels across the 0 to 110 range.
		renderer.setXLabels(times.length);
		renderer.setXLabelsAlign(Align.CENTER);
		renderer.setYLabels(10);
		renderer.setYLabelsAlign(Align.RIGHT);
		renderer.setYLabelsPadding(10);
		renderer.setShowGrid(true);
		renderer.setZoomButtonsVisible(false);
		renderer.setApplyBackgroundColor(true);

		int color = context.getResources().getColor(
				ResourceIds.ColorIds.dialog_body);
		renderer.setBackgroundColor(color);
		renderer.setMarginsColor(color);

		// Pan and zoom limits match the axis ranges, and both gestures are turned off, so the view
		// stays fixed.
		double[] limits = new double[] { 0, rightOffset, 0, 110 };
		renderer.setPanLimits(limits);
		renderer.setZoomLimits(limits);
		renderer.setZoomEnabled(false);
		renderer.setPanEnabled(false);

		XYMultipleSeriesDataset dataset = createDataset(titles, x, values);
		QuizChart quiz = new QuizChart(dataset, renderer);

		return new GraphicalView(context, quiz);
	}

	protected XYMultipleSeriesRenderer createRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		configureRenderer(renderer, colors, styles);
		return renderer;
	}

	protected void configureRenderer(XYMultipleSeriesRenderer renderer, int[] colors,
			PointStyle[] styles) {
		renderer.setAxisTitleTextSize(16);
		renderer.setChartTitleTextSize(20);
		renderer.setLabelsTextSize(Logger.dpToPx(12, AppContext.get()
				.getResources()));
		renderer.setLegendTextSize(15);
		renderer.setShowLegend(false);
		renderer.setPointSize(10f);

		renderer.setMargins(new int[] { 40, 60, 10, 20 });
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
			seriesRenderer.setColor(colors[i]);
			seriesRenderer.setPointStyle(styles[i]);
			seriesRenderer.setLineWidth(2f);
			renderer.addSeriesRenderer(seriesRenderer);
		}
	}

	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title,
			String xTitle, String yTitle, double xMin, double xMax,
			double yMin, double yMax, int axesColor, int labelsColor) {
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}

	protected XYMultipleSeriesDataset createDataset(String[] titles,
			List<double[]> x, List<double[]> values) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		fillDataset(dataset, titles, x, values, 0);
		return dataset;
	}

	/**
	 * Pairs x and y by index, using the length of the x array. Every series gets the same scale
	 * number c.
	 */
	public void fillDataset(XYMultipleSeriesDataset dataset,
			String[] titles, List<double[]> x, List<double[]> values, int c) {
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries(titles[i],
					c);
			double[] xV = x.get(i);
			double[] yV = values.get(i);
			int seriesLength = xV.length;
			for (int k = 0; k < seriesLength; k++) {
				series.add(xV[k], yV[k]);
			}
			dataset.addSeries(series);
		}
	}

	/**
	 * Returns the largest value, starting from the first element. The array must have at least one
	 * element.
	 */
	private double findMax(double[] x) {
		double max = x[0];
		for (int i = 0; i < x.length - 1; i++) {
			if (max < x[i + 1]) {
				max = x[i + 1];
			}
		}
		return max;
	}

	@SuppressWarnings("serial")
	static class QuizPointsChart extends ScatterChart {

		private Paint mPaint;
		private float size;

		public QuizPointsChart(XYMultipleSeriesDataset dataset,
				XYMultipleSeriesRenderer renderer) {
			super(dataset, renderer);

			// The circle radius is 12dp. mPaint uses the chart background color, so each circle
			// first blanks out the grid behind it.
			size = Logger.dpToPx(12, AppContext.get().getResources());
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setStyle(Style.FILL);
			mPaint.setColor(renderer.getBackgroundColor());

		}

		/**
		 * Draws a series.
		 * 
		 * @param canvas
		 *            the canvas
		 * @param paint
		 *            the paint
		 * @param points
		 *            the points
		 * @param seriesRenderer
		 *            the series renderer
		 * @param yAxisValue
		 *            the minimum value of the y axis
		 * @param seriesIndex
		 *            the series index
		 * @param startIndex
		 *            the start index of the rendering points
		 */
		@Override
		public void drawSeries(Canvas canvas, Paint paint, List<Float> points,
				XYSeriesRenderer seriesRenderer, float yAxisValue,
				int seriesIndex, int startIndex) {
			paint.setColor(seriesRenderer.getColor());
			int length = points.size();

			// The caller's stroke width is saved and put back at the end, because this method
			// changes it for outline points.
			float stroke = paint.getStrokeWidth();
			if (seriesRenderer.isFillPoints()) {
				paint.setStyle(Style.FILL);
			} else {
				paint.setStrokeWidth(seriesRenderer.getPointStrokeWidth());
				paint.setStyle(Style.STROKE);
			}

			XYMultipleSeriesDataset dataset = getDataset();
			XYSeries series = dataset
					.getSeriesAt(0);

			paint.setTextSize(Logger.dpToPx(12, AppContext.get()
					.getResources()));
			switch (seriesRenderer.getPointStyle()) {
			case CIRCLE:
				// The points list holds flat x,y pairs, so i/2 is the data index used to read the
				// score.
				for (int i = 0; i < length; i += 2) {
					float x = points.get(i);
					float y = points.get(i + 1);

					drawCircle(canvas, paint, x, y, i / 2, length / 2,
							(int) series.getY(i / 2));

				}
				break;

			default:
				break;

			}
			paint.setStrokeWidth(stroke);

		}

		private void drawCircle(Canvas canvas, Paint paint, float x, float y,
				int i, int size, int grade) {

			// The filled background circle comes first, then the outline and text on top of it.
			canvas.drawCircle(x, y, this.size, mPaint);

			String text = "" + grade;
			Rect rect = new Rect();
			paint.getTextBounds(text, 0, text.length(), rect);

			// Three-digit 100 gets extra width, which moves its text further left to stay
			// centered.
			if (grade == 100) {
				rect.right = (int) (rect.right + this.size / 4);
			}

			paint.setTextAlign(Align.LEFT);

			// the last point and the one at the middle are highlighted
			if ((i == size - 1) || (i == size / 2 - 1)) {

				int oldColor = paint.getColor();
				paint.setColor(AppContext
						.get()
						.getResources()
						.getColor(
								ResourceIds.ColorIds.text_color_blue));

				canvas.drawCircle(x, y, this.size, paint);

				canvas.drawText(text, x - rect.width() / 2, this.size / 3 + y,
						paint);

				paint.setColor(oldColor);
			} else {
				canvas.drawCircle(x, y, this.size, paint);

				canvas.drawText(text, x - rect.width() / 2, this.size / 3 + y,
						paint);
			}

		}

	}

	@SuppressWarnings("serial")
	static class QuizChart extends LineChart {

		/**
		 * Built once per chart and reused for every draw.
		 */
		private ScatterChart pointsChart;

		public QuizChart(XYMultipleSeriesDataset dataset,
				XYMultipleSeriesRenderer renderer) {
			super(dataset, renderer);

			pointsChart = new QuizPointsChart(dataset, renderer);

		}

		/**
		 * Returns the chart points that will represent the data.
		 * 
		 * @return the chart points
		 */
		@Override
		public ScatterChart getPointsChart() {
			return pointsChart;
		}

		@Override
		public String getChartType() {
			return "Quiz";
		}
	}

}
