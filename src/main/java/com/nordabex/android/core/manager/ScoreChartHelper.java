/*
 * Shows a score chart for quiz tasks inside a container view. onDataLoaded keeps tasks from the
 * current list with status 3 or higher and sorts them by elapsed time. It then either hides the
 * container or adds a chart built by QuizChartFactory. Debug builds without data show sample
 * points.
 */
package com.nordabex.android.core.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.lesson.model.QuizTask;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreChartHelper {

	private List<QuizTask> dataPoints;
	private View view;
	private Context mContext;

	public ScoreChartHelper(Context context, View view) {
		mContext = context;
		this.view = view;
		dataPoints = new ArrayList<QuizTask>();
	}

	/**
	 * The history list is not read. A null current list leaves the view untouched after clearing
	 * the points.
	 */
	public void onDataLoaded(List<QuizTask> history, List<QuizTask> current) {

		dataPoints.clear();
		if (current == null) {

			Logger.debug("chart helper current null !!!");

		} else {
			for (QuizTask task : current) {
				if (task.getStatus() >= 3) {
					dataPoints.add(task);
				}
			}
			updateChart();
		}

	}

	private void updateChart() {
		// Non-debug builds with no qualifying tasks hide the view. Debug builds continue to draw
		// sample data.
		if (dataPoints.size() <= 0 && !AppConstants.DEBUG) {
			view.setVisibility(View.GONE);
		} else {
			ValueComparator vc = new ValueComparator();
			Collections.sort(dataPoints, vc);
			populateChart();
			view.setVisibility(View.VISIBLE);
		}
	}

	private void populateChart() {
		double[] times = null;
		double[] scores = null;

		// The view must be a ViewGroup. Each call inserts a chart at index 0.
		ViewGroup parent = (ViewGroup) view;
		QuizChartFactory builder = new QuizChartFactory();
		if (dataPoints.size() == 0) {
			// sample data shown in debug builds
			if (AppConstants.DEBUG) {
				times = new double[] { 7, 1, 8, 9, 10, 11, 12 };
				scores = new double[] { 62, 77, 83, 87, 83, 87, 92 };
			}

		} else {
			int size = dataPoints.size();
			times = new double[size];
			scores = new double[size];
			for (int i = 0; i < size; i++) {
				times[i] = dataPoints.get(i).getElapsed();
				scores[i] = dataPoints.get(i).getScore();
			}

		}

		if (times != null) {
			View chartView = builder.createChartView(mContext, times, scores);
			parent.addView(chartView, 0);
		} else {
			parent.setVisibility(View.GONE);
		}

	}

	/**
	 * Sorts by elapsed time from smallest to largest, by subtracting the two values.
	 */
	private static class ValueComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {

			QuizTask l = (QuizTask) lhs;
			QuizTask r = (QuizTask) rhs;

			return l.getElapsed() - r.getElapsed();
		}

	}

}
