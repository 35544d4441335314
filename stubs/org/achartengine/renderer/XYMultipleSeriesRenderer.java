// Stand-in for AChartEngine's XYMultipleSeriesRenderer: axes, labels and colours of an XY chart.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    public final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
    public double xMin, xMax, yMin, yMax;
    public int axesColor, labelsColor, backgroundColor, marginsColor, xLabels, yLabels;
    public float labelsTextSize = 10, xLabelsPadding, yLabelsPadding, barSpacing, zoomRate = 1;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.RIGHT;
    public boolean showLegend = true, panX = true, panY = true;

    public void addSeriesRenderer(XYSeriesRenderer r) { renderers.add(r); }
    public int getSeriesRendererCount() { return renderers.size(); }
    public XYSeriesRenderer getSeriesRendererAt(int index) { return renderers.get(index); }
    public void setAxisTitleTextSize(float size) { }
    public void setChartTitleTextSize(float size) { }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    public void setLegendTextSize(float size) { }
    public void setShowLegend(boolean show) { showLegend = show; }
    public void setXAxisMin(double v) { xMin = v; }
    public void setXAxisMax(double v) { xMax = v; }
    public void setYAxisMin(double v) { yMin = v; }
    public void setYAxisMax(double v) { yMax = v; }
    public void setAxesColor(int c) { axesColor = c; }
    public void setLabelsColor(int c) { labelsColor = c; }
    public void setXLabels(int n) { xLabels = n; }
    public void setYLabels(int n) { yLabels = n; }
    public void setXLabelsAlign(Paint.Align a) { xLabelsAlign = a; }
    public void setYLabelsAlign(Paint.Align a) { yLabelsAlign = a; }
    public void setXLabelsPadding(float p) { xLabelsPadding = p; }
    public void setYLabelsPadding(float p) { yLabelsPadding = p; }
    public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }
    public void removeXTextLabel(double x) { xTextLabels.remove(x); }
    public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; }
    public void setZoomRate(float rate) { zoomRate = rate; }
    public void setBarSpacing(double spacing) { barSpacing = (float) spacing; }
    public void setBackgroundColor(int c) { backgroundColor = c; }
    public void setMarginsColor(int c) { marginsColor = c; }
}
