/*
 * Collects draw items into one whiteboard XML document and parses them in a single batch. Message
 * -1 writes the header, 0 appends a bitem for each id and content pair, and 1 closes the document
 * and starts an SvgWhiteboard parser with batch loading on. If nothing was buffered, message 1
 * connects at once instead. Message 2 turns batch loading off and connects. The buffer persists
 * across messages, so -1 must precede the 0 items and 1 must follow them; LessonActivity$6$1
 * clears the buffer when parsing ends.
 */
package com.nordabex.android.core.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.nordabex.android.draw.SvgWhiteboard;
import com.nordabex.android.download.Logger;

final class LessonActivity$6 extends Handler {
    StringBuilder xmlBuffer = new StringBuilder();
    final LessonActivity activity;
    LessonActivity$6(LessonActivity arg0) {
        super();
        activity = arg0;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            xmlBuffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><whiteboard>");
        } else if (msg.what == 0) {
            // Both pair fields are cast to String, and the content is appended as-is, so it must
            // already be valid XML.
            Pair object = (Pair) msg.obj;
            try {
                xmlBuffer.append("<bitem id=\"").append((String) object.first).append("\">")
                        .append((String) object.second).append("</bitem>");
            } catch (OutOfMemoryError e) {
                Logger.info("mLocalDrawHandler OutOfMemoryError");
            }
        } else if (msg.what == 1) {
            // Parses all buffered draw items in one batch before connecting
            if (xmlBuffer.length() > 0) {
                xmlBuffer.append("</whiteboard>");
                Logger.debug("batchparser " + xmlBuffer.toString());
                activity.mDrawDataReceptor.setBatchLoading(true);
                activity.mBatchParser = new SvgWhiteboard(xmlBuffer,
                        activity.mDrawDataReceptor.getDrawTarget(), new LessonActivity$6$1(this));
                activity.mBatchParser.start();
            } else {
                activity.startConnect();
            }
        } else if (msg.what == 2) {
            activity.mDrawDataReceptor.setBatchLoading(false);
            activity.startConnect();
        }
    }
}
