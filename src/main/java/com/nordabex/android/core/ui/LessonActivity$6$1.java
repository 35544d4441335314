/*
 * Whiteboard parse callback whose onStart does nothing. onEnd empties the owning handler's XML
 * buffer and posts message 2 to the activity's local draw handler after 500 ms.
 */
package com.nordabex.android.core.ui;

import com.nordabex.android.draw.SvgWhiteboard;

final class LessonActivity$6$1 implements SvgWhiteboard.LessonCallback {
    private LessonActivity$6 handler;

    LessonActivity$6$1(LessonActivity$6 argHandler) {
        handler = argHandler;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {
        handler.xmlBuffer.setLength(0);
        handler.activity.mLocalDrawHandler.sendEmptyMessageDelayed(2, 500);
    }
}
