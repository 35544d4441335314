/*
 * Base for dispatcher targets that declare the types they accept and receive matching events.
 */
package app.event;

/**
 * 事件接收器
 */
public abstract class EventListener {

    /**
     * 关注的事件类型
     */
    public abstract int[] getEventTypes();

    /**
     * 事件回调
     */
    public abstract void onEvent(int eventType, Object eventObject);

    /**
     * 分发事件
     */
    public final void deliver(int eventType, Object eventObject) {
        // Broadcasts through the shared dispatcher to every registered listener matching
        // eventType, not only to this one.
        EventDispatcher.getInstance().dispatch(eventType, eventObject);
    }

}
