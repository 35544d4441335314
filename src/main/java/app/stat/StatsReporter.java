/*
 * Listens for event type 65536 and uploads each Map payload, serialized by BaseListener.deliver,
 * through StatsUploader with "3". Non-map data and null or empty serializations are skipped, and
 * exceptions are printed, not thrown.
 */
package app.stat;

import app.event.EventListener;
import app.listener.BaseListener;
import app.upload.StatsUploader;

import java.util.Map;

/**
 * 流水日志
 */
public class StatsReporter extends EventListener {

    @Override
    public int[] getEventTypes() {
        return new int[]{65536};
    }

    @Override
    public void onEvent(int event, Object data) {
        if (event != 65536 || !(data instanceof Map)) {
            return;
        }
        try {
            String serialMessage = BaseListener.deliver((Map) data);
            if (serialMessage != null && serialMessage.length() > 0) {
                StatsUploader.getInstance().upload(serialMessage, "3");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
