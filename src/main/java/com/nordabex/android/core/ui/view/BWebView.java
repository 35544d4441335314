/*
 * Hosts an HTML slide player read from a local directory and links it to Java in both directions.
 * load reads the page file, rewrites its script tags when data/player.js exists and copies
 * replacement scripts from assets into the directory, then loads the HTML with the directory as
 * base URL. The page reports registration and step changes through the object exposed as client;
 * registration is posted to a handler while step changes go straight to the WebCallback.
 * Navigation methods call page functions through javascript: URLs, and touches are ignored unless
 * enabled.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

public class BWebView extends WebView {

    private static final String mimeType = "text/html";
    private static final String encoding = "UTF-8";

    private static final String webJs = "web.js";
    private static final String webiJs = "webi.js";

    private WebCallback mCallback;
    private File mDir;
    private boolean mTouchEnabled = false;

    /**
     * Long.MAX_VALUE until the first load, which makes the elapsed time in gotoStep2 negative so
     * it does nothing.
     */
    private long mLoadStartTime = Long.MAX_VALUE;

    public BWebView(Context context) {
        super(context);
        init();
    }

    public BWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setCallback(WebCallback callback) {
        mCallback = callback;
    }

    public interface WebCallback {
        public void onStepChanged(int slide, int step, String animation, boolean fade);
        public void onRegistered(int slideCount, int allStepCount);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    if (mCallback != null) {
                        mCallback.onRegistered(msg.arg1, msg.arg2);
                    }
                    break;
            }
        }
    };

    private void init() {
        Logger.debug("bwebview init start");
        // The tag starts as an Integer so getTagInt can cast it.
        setTag(Integer.valueOf(0));
        clearCache(true);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName(encoding);
        settings.setAllowFileAccess(true);
        setWebChromeClient(new WebChromeClient());
        // The page reaches JsBridge as window.client; only methods marked with JavascriptInterface
        // are callable from it.
        addJavascriptInterface(new JsBridge(), "client");
        Logger.debug("bwebview init end");
    }

    public void load(File dir, String file) {
        Logger.debugFormat("bweb load %s", dir);
        // The presence of data/player.js decides whether the page is rewritten to use the bundled
        // web.js and webi.js.
        boolean needUpdate = (new File(dir,"data/player.js")).exists();
        try {
            FileReader fr = new FileReader(new File(dir, file));
            StringWriter sw = new StringWriter();
            Logger.copy(fr, sw);
            // Relative script paths in the page resolve against this directory, which needs a
            // trailing slash.
            String baseURL = Uri.fromFile(dir).toString();
            if (!baseURL.endsWith("/")) {
                baseURL = baseURL + "/";
            }
            String data = sw.toString();
            if (needUpdate) {
                data = updatePlayer(data);
                // The asset scripts are copied next to the page so the rewritten script tags find
                // them; debug builds also save the rewritten HTML as debug.html.
                InputStreamReader w = new InputStreamReader(getContext().getAssets().open(webJs));
                Logger.copy(w, new FileWriter(new File(dir, webJs)));
                InputStreamReader wi = new InputStreamReader(getContext().getAssets().open(webiJs));
                Logger.copy(wi, new FileWriter(new File(dir, webiJs)));
                if (AppConstants.DEBUG) {
                    FileWriter fw = new FileWriter(new File(dir, "debug.html"));
                    Logger.copy(new StringReader(data), fw);
                }
            }
            final String html = data;
            final String url = baseURL;
            // Loading is posted to the view's queue, while mDir and the start time are set right
            // away, before the page actually loads.
            post(new Runnable() {
                @Override
                public void run() {
                    loadDataWithBaseURL(url, html, mimeType, encoding, "");
                }
            });
            mDir = dir;
            mLoadStartTime = System.currentTimeMillis();
        } catch (FileNotFoundException e) {
            Logger.error("bweb" , e);
        } catch (IOException e) {
            Logger.error("bweb" , e);
        }
    }

    /**
     * The WebView calls these on its own bridge thread; onRegistered is posted to mHandler, while
     * onStepChanged calls the callback on the calling thread.
     */
    private class JsBridge {

        @JavascriptInterface
        public void onRegistered(int slideCount, int allStepCount) {
            mHandler.obtainMessage(0, slideCount, allStepCount).sendToTarget();
        }

        @JavascriptInterface
        public void onSlideChanged(int slideIdx) {

        }

        @JavascriptInterface
        public void onStepChanged(int slideIdx, int stepIdx, String animation, boolean fade) {
            if (AppConstants.DEBUG) {
                Logger.debug("bwebview onStepChanged " + slideIdx + "/" + stepIdx);
            }
            if (mCallback != null) {
                mCallback.onStepChanged(slideIdx, stepIdx, animation, fade);
            }
        }

        @JavascriptInterface
        public void onMediaStateChanged(int slideIdx, int stepIdx, String id, String action) {

        }

        @JavascriptInterface
        public void onTick(int slideIdx, int stepIdx) {
            if (AppConstants.DEBUG) {
                Log.d("JavascriptInterface", "bwebview onTick " + slideIdx + " " + stepIdx);
            }
        }

        @JavascriptInterface
        public void debug(String msg) {
            if (AppConstants.DEBUG) {
                Logger.debug("bwebview debug:" + msg);
            }
        }
    }

    public void loadEmpty() {
        loadData("<center><h1>Loading...</h1></center>", mimeType, encoding);
    }

    public int getTagInt() {
        // Assumes the tag is an Integer, as init sets it; any other tag fails the cast.
        return (int)getTag();
    }

    public int getTagInt(int key) {
        return (int)getTag(key);
    }

    /**
     * True when no page has loaded yet or another directory is asked for, compared with
     * File.equals.
     */
    public boolean needLoad(File dir) {
        return !dir.equals(mDir);
    }

    /**
     * Plain text substitution on every occurrence: the call form (player); becomes the web/init
     * asset, the controller asset goes in front of the startup function, and the player script tag
     * is redirected. An empty asset skips its replacement.
     */
    private String updatePlayer(String data) {
        String init = Logger.readAssets("web/init");
        if (!TextUtils.isEmpty(init)) {
            data = data.replace("(player);", init);
        }
        String controller = Logger.readAssets("web/controller.js");
        if (!TextUtils.isEmpty(controller)) {
            data = data.replace("(function(startup)", controller + " (function(startup)");
        }
        // Only the start of the tag is replaced, so the original ending now closes the web.js tag:
        // script src data/player.js becomes a webi.js tag followed by a web.js tag.
        data = data.replace("<script src=\"data/player.js", "<script src=\"webi.js\"></script>" +
                "<script src=\"web.js");
        return data;
    }

    public static final String MEDIA_STATE_VIDEO_PLAYING = "videoPlaying";
    public static final String MEDIA_STATE_VIDEO_PAUSE = "videoPause";
    public static final String MEDIA_STATE_AUDIO_PLAYING = "audioPlaying";
    public static final String MEDIA_STATE_AUDIO_PAUSE = "audioPause";

    public void gotoPreviousStep() {
        loadUrl("javascript: gotoPreviousStep();");
    }

    public void gotoNextStep() {
        loadUrl("javascript: gotoNextStep();");
    }

    public void gotoStep(int slideIdx, int stepIdx) {
        loadUrl(String.format("javascript: gotoSliderStep(%d, %d);", slideIdx, stepIdx));
    }

    public void gotoStep2(int slideIdx, int stepIdx, String animation, boolean flipMode) {
        Logger.debugFormat("bwebview gotoStep2 %d %d %s %s", slideIdx, stepIdx, animation, flipMode);
        // Steps requested within 3 seconds of a load are dropped, as are all steps before the
        // first load.
        if (System.currentTimeMillis() - mLoadStartTime > 3 * 1000) {
            // animation is put in quotes, while flipMode becomes a bare true or false literal.
            loadUrl(String.format("javascript: gotoStep(%d, %d, '%s', %s);", slideIdx, stepIdx, animation, flipMode));
        }
    }

    public void changeMediaState(int slideIdx, int stepIdx, String action) {
        loadUrl(String.format("javascript: changeMediaState(%d, %d, '%s');", slideIdx, stepIdx, action));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With touch disabled every event is reported unhandled and never reaches the WebView.
        if (mTouchEnabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
