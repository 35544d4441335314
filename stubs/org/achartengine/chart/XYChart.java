// Stand-in for AChartEngine's XYChart: maps the dataset's points into the view (x and y ranges of the renderer, margins for labels), draws the axes, the y and x text labels, and hands each series' points to drawSeries.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class XYChart {
    protected XYMultipleSeriesDataset mDataset;
    protected XYMultipleSeriesRenderer mRenderer;

    protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return mDataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return mRenderer;
    }

    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        XYMultipleSeriesRenderer r = mRenderer;
        float margin = r.labelsTextSize * 3;
        float left = x + margin, right = x + width - margin / 2, top = y + margin / 2, bottom = y + height - margin;
        double xRange = r.xMax - r.xMin == 0 ? 1 : r.xMax - r.xMin, yRange = r.yMax - r.yMin == 0 ? 1 : r.yMax - r.yMin;
        canvas.drawColor(r.marginsColor);
        paint.setTextSize(r.labelsTextSize);
        paint.setColor(r.axesColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setColor(r.labelsColor);
        paint.setTextAlign(r.yLabelsAlign);
        for (int i = 0; r.yLabels > 1 && i < r.yLabels; i++) {
            double v = r.yMin + yRange * i / (r.yLabels - 1);
            canvas.drawText(String.valueOf(Math.round(v)), left - r.yLabelsPadding, (float) (bottom - (v - r.yMin) / yRange * (bottom - top)), paint);
        }
        paint.setTextAlign(r.xLabelsAlign);
        for (Map.Entry<Double, String> e : r.xTextLabels.entrySet()) {
            canvas.drawText(e.getValue(), (float) (left + (e.getKey() - r.xMin) / xRange * (right - left)), bottom + r.labelsTextSize + r.xLabelsPadding, paint);
        }
        float yAxisValue = (float) (bottom - (0 - r.yMin) / yRange * (bottom - top));
        for (int s = 0; s < mDataset.getSeriesCount() && s < r.getSeriesRendererCount(); s++) {
            XYSeries series = mDataset.getSeriesAt(s);
            List<Float> points = new ArrayList<Float>();
            for (int i = 0; i < series.getItemCount(); i++) {
                points.add((float) (left + (series.getX(i) - r.xMin) / xRange * (right - left)));
                points.add((float) (bottom - (series.getY(i) - r.yMin) / yRange * (bottom - top)));
            }
            drawSeries(canvas, paint, points, r.getSeriesRendererAt(s), Math.min(yAxisValue, bottom), s, 0);
        }
    }

    public abstract void drawSeries(Canvas canvas, Paint paint, List<Float> points, XYSeriesRenderer seriesRenderer,
                                    float yAxisValue, int seriesIndex, int startIndex);
}
