package com.nordabex.android.core.ui.view.image;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 桶视窗口持有者
 */
class BucketViewHolder {

	/** 图片 */
	ImageView image;

	/** 标题 */
	TextView title;

	/** 帧 */
	FrameLayout frame;
}
