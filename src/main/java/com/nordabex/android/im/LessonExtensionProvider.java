/*
 * Builds a LessonExtension from a parsed field map, reading its "id" and "state" entries.
 */
package com.nordabex.android.im;

import java.util.Map;

public final class LessonExtensionProvider extends org.jivesoftware.a.d.a_2 {
    @Override
    protected org.jivesoftware.a.c.g a(Map<String, String> fields) {
        return new LessonExtension(fields.get("id"), fields.get("state"));
    }
}
