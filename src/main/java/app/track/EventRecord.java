/*
 * Builds a property bag for one monitored event from fixed fields plus caller properties.
 */
package app.track;

import app.config.UTConfig;
import app.util.StringUtil;

import java.util.Map;

/**
 * 监控事件参数
 */
public class EventRecord extends UTConfig.PropertyBag {

    /**
     * 构造监控对象
     */
    public EventRecord(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> propertyBag) {
        super();

        if (!StringUtil.isEmpty(page)) {
            super.setProperty("_field_page", page);
        }

        // The page and args are skipped when null or empty, but the event id is always stored as a
        // decimal string; for example, 2101 becomes "2101".
        super.setProperty("_field_event_id", eventId+"");

        if (!StringUtil.isEmpty(arg1)) {
            super.setProperty("_field_arg1", arg1);
        }

        if (!StringUtil.isEmpty(arg2)) {
            super.setProperty("_field_arg2", arg2);
        }

        if (!StringUtil.isEmpty(arg3)) {
            super.setProperty("_field_arg3", arg3);
        }

        // Caller properties are applied after the fixed fields.
        super.setProperties(propertyBag);
    }

}
