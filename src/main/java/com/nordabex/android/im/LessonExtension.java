/*
 * Packet extension holding a lesson id and state; e() renders them as a self-closing lesson
 * element in the urn:xmpp:lesson namespace, c() gives its name and d() its namespace.
 */
package com.nordabex.android.im;

public final class LessonExtension implements org.jivesoftware.a.c.g {
    private String lessonId;
    private String lessonState;

    public LessonExtension(String id, String state) {
        this.lessonId = id;
        this.lessonState = state;
    }

    @Override
    public String c() {
        return "lesson";
    }

    @Override
    public String d() {
        return "urn:xmpp:lesson";
    }

    @Override
    public String e() {
        return "<lesson xmlns='urn:xmpp:lesson' id='" + lessonId + "' state='" + lessonState + "'/>";
    }
}
