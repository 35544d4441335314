/*
 * Splash screen that either plays a short fade-out or first fetches a pre-request ad config and,
 * when that config has an activity URL, shows a web page instead. normalSplash is the entry point.
 * Users who are not remembered and have network go through the HTTP task, whose end posts to
 * mHandler to choose the page or the fade. The others go straight to doAnim. Both paths end on
 * mStartMainHandler, which calls hide. curHandleWhat is written by doAnim and read by
 * FadeEndListener, and mSplashLayout is set by whichever path runs.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.json.mapper.AdParser;
import app.lesson.model.PreRequestConfig;
import http.ModelProviderTask;

public class SplashView extends SplashViewBase {

    private LinearLayout mSplashLayout;
    private Animation mFadeAnimation;

    /**
     * Message codes for mHandler: one starts the fade and the other runs the decision after the
     * pre-request.
     */
    private final int HANDLE_WHAT_IMG1 = 1;
    private final int HANDLE_WHAT_AFTER_PRE_REQUEST = 3;
    /**
     * Records the current splash step. FadeEndListener only moves on to the main screen when this
     * is HANDLE_WHAT_IMG1.
     */
    private int curHandleWhat;

    /**
     * Fetches the pre-request config over HTTP, parses it with AdParser into a PreRequestConfig
     * and saves it.
     */
    private TaskRunner.TaskCallback mPreRequestTask = new ModelProviderTask(new AdParser()) {

        @Override
        protected void onModelParsed(Object model) {
            PreRequestConfig mPreConfig = (PreRequestConfig) model;
            handlePreRequest(mPreConfig);
        }

        protected void handlePreRequest(PreRequestConfig mPreConfig) {
            // The parsed config is saved before the URL check, so the handler's later decision
            // sees whatever save stored.
            mPreConfig.save();

            if (!TextUtils.isEmpty(mPreConfig.getActivityUrl())) {
                // 移除默认的跳转
                mHandler.removeMessages(0);
                mStartMainHandler.removeMessages(0);
            }
        }

        @Override
        public void onEnd() {
            // The branch decision is posted to mHandler rather than made here, so it runs in that
            // handler's message loop once the task has ended.
            mHandler.sendEmptyMessage(HANDLE_WHAT_AFTER_PRE_REQUEST);
        }

        @Override
        protected String doHttpWork() {
            return httpGet("common/get_pre_ad");
        }
    };

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Delayed from doAnim by 50 ms, this starts the fade. FadeEndListener picks up at its
            // end.
            if (msg.what == HANDLE_WHAT_IMG1) {
                mSplashLayout.startAnimation(mFadeAnimation);
            } else if (msg.what == HANDLE_WHAT_AFTER_PRE_REQUEST) {
                // A new PreRequestConfig instance is read here instead of the parsed model. The
                // branch depends on what that instance's getActivityUrl returns.
                PreRequestConfig mPreConfig = new PreRequestConfig();
                if (!TextUtils.isEmpty(mPreConfig.getActivityUrl())) {
                    showActivityPage(mPreConfig.getActivityUrl(), mPreConfig.getActivityTime());
                } else {
                    doAnim();
                }
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void showActivityPage(String url, int time) {
        // mSplashLayout is looked up here too, since this path may run before doAnim has set it.
        mSplashLayout = (LinearLayout) findViewById(ResourceIds.Id.ll);
        // Hides the normal splash content and shows the activity page container in its place.
        mSplashLayout.setVisibility(View.GONE);
        findViewById(ResourceIds.Id.activity_page).setVisibility(View.VISIBLE);
        WebView wv = (WebView) findViewById(ResourceIds.Id.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(url);

        findViewById(ResourceIds.Id.skip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any pending timed dismissal before sending one now, so skipping does not
                // leave a second dismissal queued.
                mStartMainHandler.removeMessages(0);
                mStartMainHandler.sendEmptyMessage(0);
            }
        });
        // The time is in seconds, so 5 schedules dismissal after 5000 ms. Zero or a negative value
        // means the page stays until the skip button is pressed.
        if (time > 0) {
            mStartMainHandler.sendEmptyMessageDelayed(0, time * 1000L);
        }
    }

    public SplashView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void normalSplash() {
        Context context = getContext();
        // Only a user who is not remembered and has a network connection triggers the request.
        // Everyone else gets the plain fade.
        if (!new AccountManager(context).isRemembered() && Logger.isNetworkAvailable(context)) {
            TaskRunner.runTaskWithoutDialog(context, mPreRequestTask);
        } else {
            doAnim();
        }
    }

    private void doAnim() {
        Context context = getContext();
        mSplashLayout = (LinearLayout) findViewById(ResourceIds.Id.ll);
        // The listener is attached before the delayed message starts the animation, so the end
        // callback is always in place.
        mFadeAnimation = AnimationUtils.loadAnimation(context, ResourceIds.AnimIds.fade_out);
        mFadeAnimation.setAnimationListener(new FadeEndListener());
        mHandler.sendEmptyMessageDelayed(HANDLE_WHAT_IMG1, 50);
        // Setting this after posting is still in time, because the message is handled later on the
        // same handler's thread.
        curHandleWhat = HANDLE_WHAT_IMG1;
    }

    /**
     * Any message sent here leads to hide, whatever its what value.
     */
    private Handler mStartMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startMain();
        }
    };

    private void startMain() {
        hide();
    }

    private class FadeEndListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Only the HANDLE_WHAT_IMG1 step leads on to the main screen. Any other value ends the
            // animation without moving on.
            switch (curHandleWhat) {
                case HANDLE_WHAT_IMG1:
                    mStartMainHandler.sendEmptyMessage(0);
                    break;
                default:
                    break;
            }
        }

    }
}
