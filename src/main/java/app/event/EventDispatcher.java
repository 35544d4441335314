/*
 * Routes each dispatched event to every registered listener whose getEventTypes array contains
 * that type. Each matching listener is either called inline on the caller's thread or queued to a
 * background HandlerThread that starts lazily. allListeners holds every registration, and
 * listeners holds the subset registered as synchronous. A listener runs inline when it is in that
 * subset or the type is TYPE_PAGE; otherwise it is queued. register, unregister and dispatch share
 * one lock on the singleton, and the worker thread and its Handler are created on the first
 * dispatch.
 */
package app.event;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.LinkedList;
import java.util.List;

/**
 * 事件分发器
 */
public class EventDispatcher {

    /**
     * 单例
     */
    private static EventDispatcher instance = new EventDispatcher();
    /**
     * 监听事件的线程
     */
    private HandlerThread handlerThread = null;
    /**
     * 事件下发处理对象
     */
    private Handler handler = null;

    /**
     * 在调用线程中同步处理事件的侦听器
     */
    private List<EventListener> listeners = new LinkedList<EventListener>();

    /**
     * 所有已注册的侦听器
     */
    private List<EventListener> allListeners = new LinkedList<EventListener>();

    /**
     * Private, so the eagerly built instance field is the only dispatcher.
     */
    private EventDispatcher() {
    }

    /**
     * 获取事件下发对象
     */
    public static EventDispatcher getInstance() {
        return instance;
    }

    /**
     * 初始化事件处理线程
     */
    private void initHandler() {
        // Called only from dispatch while it holds the lock and handler is still null, so at most
        // one worker thread is started.
        handlerThread = new HandlerThread(
                "UT-PLUGIN-ASYNC");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // what 1 is the only code dispatch sends, so any other message is dropped;
                // exceptions from onEvent are swallowed so that one failing listener cannot stop
                // the looper from handling later messages.
                if (msg.what == 1 && msg.obj instanceof EventMessage) {
                    EventMessage eventMessage = (EventMessage) msg.obj;
                    EventListener eventListener = eventMessage.getListener();
                    int eventType = eventMessage.getType();
                    Object eventObject = eventMessage.getPayload();
                    try {
                        if (null != eventListener) {
                            eventListener.onEvent(eventType, eventObject);
                        }
                    } catch (Throwable ex) {
                        // ignore
                    }
                }
            }
        };
    }

    /**
     * 注册事件侦听器
     *
     * @param async 是否在后台线程异步处理事件
     */
    public synchronized void register(EventListener eventListener, boolean async) {
        // A listener that is already present is ignored, so a second call cannot switch it between
        // async and sync; unregister it first to change that.
        if (null != eventListener && !allListeners.contains(eventListener)) {
            allListeners.add(eventListener);
            if (!async) {
                listeners.add(eventListener);
            }
        }
    }

    /**
     * 反向注册事件侦听器
     */
    public synchronized void unregister(EventListener eventListener) {
        // Each list is checked on its own, so a null or unknown listener leaves both unchanged.
        if (null != eventListener && allListeners.contains(eventListener)) {
            allListeners.remove(eventListener);
        }
        if (null != listeners && listeners.contains(eventListener)) {
            listeners.remove(eventListener);
        }
    }

    /**
     * 是否存在
     */
    private boolean containsType(int evt, int evts[]) {
        // Linear scan that keeps going after a match; a null array yields false.
        boolean res = false;
        if (null != evts) {
            for (int e : evts) {
                if (e == evt) {
                    res = true;
                }
            }
        }
        return res;
    }

    /**
     * 事件下发
     */
    public synchronized boolean dispatch(int type, Object event) {
        if (null == handler) {
            initHandler();
        }

        // Becomes true once any matching listener is queued or runs inline without throwing; a
        // listener that throws inline does not count.
        boolean hasListener = false;

        if (allListeners.size() > 0) {
            for (EventListener listener : allListeners) {
                int ets[] = listener.getEventTypes();
                if (null != ets && containsType(type, ets)) {
                    // Example: a listener registered async with types {2} receives TYPE_EVENT 2 on
                    // the worker thread, but if its types were {1}, a TYPE_PAGE event would run on
                    // the caller's thread inside this lock.
                    if (type != EventCodes.TYPE_PAGE && (null == listeners || !listeners.contains(listener))) {
                        EventMessage eventMessage = new EventMessage();
                        eventMessage.setType(type);
                        eventMessage.setPayload(event);
                        eventMessage.setListener(listener);

                        // Message.obtain takes a Message from the platform pool; what 1 is the
                        // code handleMessage checks for.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = eventMessage;

                        handler.sendMessage(msg);

                        hasListener = true;
                    } else {
                        try {
                            // Runs while the dispatcher lock is held, so a slow listener delays
                            // other threads' register, unregister and dispatch calls.
                            listener.onEvent(type, event);
                            hasListener = true;
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

        return hasListener;
    }

    /**
     * 事件信息
     */
    private static class EventMessage {

        /**
         * Carries one event's type, payload and target listener from dispatch to the worker
         * thread.
         */
        private int type = 0;
        private Object payload = null;
        private EventListener listener = null;

        /**
         * 获取事件类型
         */
        public int getType() {
            return type;
        }

        /**
         * 设置事件类型
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * 获取事件下发的对象
         */
        public Object getPayload() {
            return payload;
        }

        /**
         * 设置事件下发的对象
         */
        public void setPayload(Object payload) {
            this.payload = payload;
        }

        /**
         * 获取事件侦听者
         */
        public EventListener getListener() {
            return listener;
        }

        /**
         * 设置事件侦听者
         */
        public void setListener(EventListener listener) {
            this.listener = listener;
        }
    }
}
