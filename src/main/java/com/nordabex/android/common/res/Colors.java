package com.nordabex.android.common.res;

import com.nordabex.android.core.R;

/**
 * Colours of the common progress and toolbar views.
 */
public final class Colors {
    public static final int active = R.color.text_color_blue;
    public static final int in_progress = R.color.text_color_red;
    public static final int inactive = R.color.bg_color_gray;
    public static final int toolbar_background = R.color.toolbar_work;
}
