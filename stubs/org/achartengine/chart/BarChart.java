// Stand-in for AChartEngine's BarChart: one bar per point, as wide as the bar spacing leaves.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.List;

public class BarChart extends XYChart {
    public enum Type {
        DEFAULT, STACKED
    }

    protected final Type mType;

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        super(dataset, renderer);
        mType = type;
    }

    @Override
    public void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer, float yAxisValue,
                           int seriesIndex, int startIndex) {
        paint.setColor(seriesRenderer.getColor());
        paint.setStyle(Paint.Style.FILL);
        float halfDiffX = getHalfDiffX(points, points.size(), mDataset.getSeriesCount());
        for (int i = 0; i < points.size(); i += 2) {
            drawBar(canvas, points.get(i), yAxisValue, points.get(i), points.get(i + 1), halfDiffX, mDataset.getSeriesCount(), seriesIndex, paint);
        }
    }

    /** Half the width of a bar: the distance between bars, shrunk by the bar spacing. */
    protected float getHalfDiffX(List<Float> points, int length, int seriesCount) {
        float diff = length > 2 ? (points.get(length - 2) - points.get(0)) / (length / 2 - 1) : 20;
        if (mType != Type.STACKED) {
            diff /= seriesCount;
        }
        return diff / (2 * (1 + Math.max(0, mRenderer.barSpacing)));
    }

    protected void drawBar(Canvas canvas, float xMin, float yMin, float xMax, float yMax, float halfDiffX, int seriesCount,
                           int seriesIndex, Paint paint) {
        float shift = mType == Type.STACKED ? 0 : halfDiffX * 2 * (seriesIndex - (seriesCount - 1) / 2f);
        canvas.drawRect(xMin - halfDiffX + shift, Math.min(yMin, yMax), xMax + halfDiffX + shift, Math.max(yMin, yMax), paint);
    }
}
