package com.nordabex.android.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderView extends View {
    public RenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
