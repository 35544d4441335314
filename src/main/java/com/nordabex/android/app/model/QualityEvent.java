/*
 * Holds one mutable integer quality value, set at construction or through the setter, and prints
 * it in toString for logging.
 */
package com.nordabex.android.app.model;

public class QualityEvent {
    private int quality;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public QualityEvent(int quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "quality=" + quality +
                '}';
    }
}
