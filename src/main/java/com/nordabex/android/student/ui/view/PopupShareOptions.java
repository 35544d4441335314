/*
 * A layout that, once inflated, registers itself as the click listener of its count_down_img
 * child. A click on that child gets the Sina Weibo platform from ShareSDK, builds share parameters
 * with fixed text, attaches a ShareActionListener wrapping this view, and starts the share.
 */
package com.nordabex.android.student.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.nordabex.android.student.R;

public class PopupShareOptions extends LinearLayout implements View.OnClickListener {

    public PopupShareOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Runs after the children are inflated, so findViewById can find the child here but not in
        // the constructor.
        findViewById(R.id.count_down_img).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.count_down_img:
            Log.e("tag", "tag");
            final Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            final SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
            shareParams.setText("teat");
            // The listener is attached before share() is called so it is in place when the share
            // outcome is reported.
            sina.setPlatformActionListener(new ShareActionListener(this));
            sina.share(shareParams);
            break;
        default:
            break;
        }
    }
}
