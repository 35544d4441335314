/*
 * Integer event kinds shared by the dispatcher and its listeners, which match them by exact
 * equality.
 */
package app.event;

/**
 * 事件类型
 */
public class EventCodes {

    /**
     * 页面跳转记录
     */
    public final static int TYPE_PAGE = 1;
    /**
     * 默认的控件事件记录
     */
    public final static int TYPE_EVENT = 2;
    /**
     * 异常记录
     */
    public final static int TYPE_EXCEPTION = 3;
    /**
     * 测量数据
     */
    public final static int TYPE_TIMING = 4;

    /**
     * Type for caller-defined events; dispatch treats it like every other non-page type.
     */
    public final static int TYPE_CUSTOM = 5;

    /**
     * 所有类型
     */
    public final static int FLAG_ALL = 65536;

}
