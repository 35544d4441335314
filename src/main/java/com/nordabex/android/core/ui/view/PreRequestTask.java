/*
 * Loads pre-request settings from common/get_pre_ad through the ModelTask base, saves them, and
 * steers the splash view's message queues from the result.
 */
package com.nordabex.android.core.ui.view;

import android.text.TextUtils;

import com.nordabex.android.core.json.JsonParser;
import com.nordabex.android.core.http.ModelTask;
import com.nordabex.android.core.lesson.PreRequestPrefs;

final class PreRequestTask extends ModelTask {
    private SplashView splashView;

    PreRequestTask(SplashView splashView, JsonParser parser) {
        super(parser);
        this.splashView = splashView;
    }

    @Override
    protected void onModelParsed(Object model) {
        // The parser must yield a PreRequestPrefs here, or the cast throws.
        PreRequestPrefs prePrefs = (PreRequestPrefs) model;
        prePrefs.save();
        // Only a non-empty URL drops pending message 0 from both handlers; a null or empty URL
        // leaves them queued.
        if (!TextUtils.isEmpty(prePrefs.getActivityUrl())) {
            // 广告页显示，先通通消息队列
            splashView.mHandler.removeMessages(0);
            splashView.mStartMainHandler.removeMessages(0);
        }
    }

    @Override
    public void onEnd() {
        splashView.mHandler.sendEmptyMessage(3);
    }

    @Override
    protected String doHttpWork() {
        return httpGet("common/get_pre_ad");
    }

}
