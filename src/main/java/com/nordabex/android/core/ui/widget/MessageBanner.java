package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The strip of short notices over the lesson board, one line each, newest last. A notice goes
 * after 3 s; one with a tag stays until removed, and adding with the same tag replaces its text.
 * Warnings show on red.
 */
public class MessageBanner extends LinearLayout {
    private static final long SHOW_MILLIS = 3000;

    public MessageBanner(Context context) {
        this(context, null);
    }

    public MessageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addMessage(String text, boolean warn) {
        addMessage(text, warn, null);
    }

    public void addMessage(String text, boolean warn, String tag) {
        TextView line = tag == null ? null : (TextView) findViewWithTag(tag);
        if (line == null) {
            line = new TextView(getContext());
            line.setTag(tag);
            line.setPadding(16, 8, 16, 8);
            line.setTextColor(Color.WHITE);
            addView(line);
        }
        line.setText(text);
        line.setBackgroundColor(warn ? 0xccd0021b : 0xcc333333);
        if (tag == null) {
            final View shown = line;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeView(shown);
                }
            }, SHOW_MILLIS);
        }
    }

    public void removeMessage(String tag) {
        View line = findViewWithTag(tag);
        if (line != null) {
            removeView(line);
        }
    }
}
