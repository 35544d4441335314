/*
 * Singleton front that forwards records and flushes to TrackerCore and registers listeners with
 * the shared dispatcher.
 */
package app.track;

import app.event.EventDispatcher;
import app.engine.TrackerCore;

import java.util.Map;

public class Tracker {

    public static final String DEBUG_API_URL_KEY = "debug_api_url";
    public static final String DEBUG_KEY_NAME = "debug_key";

    private static Tracker instance = null;

    /**
     * 获取Tracker对象
     */
    public synchronized static Tracker getInstance() {
        // Synchronized lazy creation keeps concurrent first calls on one instance.
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void init() {

    }

    public void track(Map<String, String> record) {
        TrackerCore.getInstance().track(record);
    }

    public void flush() {
        TrackerCore.getInstance().flush();
    }

    public void addListener(EventConfig listener) {
        // Always registers as asynchronous, so non-page events reach the listener on the
        // dispatcher thread while TYPE_PAGE events still run on the caller's thread.
        EventDispatcher.getInstance().register(listener, true);
    }

    public void removeListener(EventConfig listener) {
        EventDispatcher.getInstance().unregister(listener);
    }

}
