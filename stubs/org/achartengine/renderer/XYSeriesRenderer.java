// Stand-in for AChartEngine's XYSeriesRenderer: how one series is drawn.
package org.achartengine.renderer;

public class XYSeriesRenderer {
    private int color = 0xff0000ff;
    boolean displayChartValues;
    float chartValuesSpacing;
    float chartValuesTextSize = 10;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public void setChartValuesSpacing(float spacing) {
        chartValuesSpacing = spacing;
    }

    public void setChartValuesTextSize(float size) {
        chartValuesTextSize = size;
    }
}
