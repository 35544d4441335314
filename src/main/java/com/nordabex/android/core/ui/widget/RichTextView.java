/*
 * Shows text in which $...$ runs are formulas and ![](uri) runs are images, replacing each marker
 * with an image span once its bitmap is available. Formula images come from a remote renderer and
 * are cached as files named by the request URL's hash; other images come through ImageLoader. Each
 * marker whose image is missing gets one background task. When a task finishes with a bitmap, it
 * cancels the rest, clears the task map and runs setRichText again on the saved source, which now
 * finds the cached image and posts tasks for whatever is still missing. Touches reach the link
 * handling only when clickable image spans exist.
 */
package com.nordabex.android.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.common.util.ThreadPools;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.dialog.ImageViewerDialog;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.ImageLoader;
import com.nordabex.android.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RichTextView extends TextView {
    /**
     * Image spans from the last setRichText that carry a click handler; empty when no image had a
     * bitmap, which makes onTouchEvent decline every touch.
     */
    private ImageClickableSpan[] mClickableSpans;
    /**
     * Raw marked-up text, kept so a finished image task can rebuild all spans from it.
     */
    private String mSource;
    /**
     * Pending tasks keyed by formula URL or image URI, so a marker seen again in a rebuild does
     * not start a second download.
     */
    private Map<String, ImageTask> mTaskMap = new HashMap<String, ImageTask>();
    private ImageLoader mImageLoader;

    /**
     * Static, so every RichTextView shares one pool created with a count of three.
     */
    private static ExecutorService mExecutorService = ThreadPools.newFixedThreadPool(3);

    static final boolean REMOTE = true;

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Without a movement method, taps would not trigger ClickableSpan.onClick.
        setMovementMethod(LinkMovementMethod.getInstance());

        mImageLoader = new ImageLoader(context);
    }

    public void setRichText(String text) {
        Logger.debug("richtextview setRichText: " + text);
        mSource = text;

        // Spans cover the marker characters themselves; an image span draws in place of the text
        // it covers.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        /*
         * FORMULA MATCH
         */
        Pattern formulaPattern = Pattern.compile("\\$[^\\$]*?\\$");
        // Non-greedy match between two dollar signs with no dollar inside: in "a $x^2$ and $y$" it
        // yields "$x^2$" and "$y$", which are stripped to x^2 and y below.
        Matcher formulaMatcher = formulaPattern.matcher(text);

        // Rounds the float text size to whole pixels, e.g. 14.6 becomes 15, and sends it as the
        // formula's font size.
        int fontSizePx = (int) (getTextSize() + 0.5f);
        while (formulaMatcher.find()) {
            String mathExp = formulaMatcher.group();
            mathExp = mathExp.substring(1, mathExp.length() - 1);
            Logger.debug("richtextview match: " + mathExp);

            String url = String.format("http://tex.formula.example/tex2pic.php?math=%s&fontsize=%d&bgcolor=FFFFFF&density=100", URLEncoder.encode(mathExp), fontSizePx);

            // The cache name is the hash of the whole URL, so the same formula at another font
            // size gets another file; TexImageTask derives the name the same way, and the two must
            // stay in step.
            String fileName = String.valueOf(url.hashCode());

            File outputFile = new File(AppConstants.getQuestionDir("test"), fileName);

            if (AppConstants.DEBUG)
                ssb.setSpan(new ForegroundColorSpan(Color.RED), formulaMatcher.start(), formulaMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold is set even when no image is cached yet, so the raw formula stands out until
            // its picture arrives.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), formulaMatcher.start(), formulaMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A cached file means no network work: the image span goes on now and the loop moves
            // to the next match.
            if (outputFile.exists()) {
                ssb.setSpan(new RichImageSpan(getContext(), Uri.fromFile(outputFile)), formulaMatcher.start(), formulaMatcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                continue;
            }

            postImageTask(url, true);
        }

        /*
         * IMAGE MATCH
         */
        Pattern imagePattern = Pattern.compile("\\!\\[\\]\\(.*?\\)");
        // Matches "![](" up to the first ")"; substring(4, length - 1) then strips both ends, e.g.
        // "![](a/b.png)" gives "a/b.png".
        Matcher imageMatcher = imagePattern.matcher(text);

        while (imageMatcher.find()) {
            String uri = imageMatcher.group();
            uri = uri.substring(4, uri.length() - 1);

            if (AppConstants.DEBUG)
                ssb.setSpan(new ForegroundColorSpan(Color.RED), imageMatcher.start(), imageMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Logger.debug("richtextview image " + uri);


            // A non-null bitmap is shown at once; null leads to a background fetch whose success
            // triggers a rebuild.
            Bitmap bitmap = mImageLoader.getBitmap(uri);
            if (bitmap != null) {
                // The click span and the image span share one range, so tapping the image opens it
                // in the viewer dialog.
                ssb.setSpan(new ImageClickableSpan(uri), imageMatcher.start(), imageMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RichImageSpan(getContext(), bitmap), imageMatcher.start(), imageMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                continue;
            }

            postImageTask(uri, false);
        }

        setText(ssb);

        // Collected after setText so onTouchEvent can tell whether any tappable image is shown.
        mClickableSpans = ssb.getSpans(0, ssb.length(), ImageClickableSpan.class);
    }

    /**
     * Starts at most one task per key until refreshRichText clears the map. The remote flag picks
     * the formula renderer over ImageLoader, and Logger.executorAvailable picks the shared pool
     * over AsyncTask's default execute().
     */
    private void postImageTask(String uri, boolean remote) {
        if (!mTaskMap.containsKey(uri)) {
            ImageTask imageTask;
            if (remote) {
                imageTask = new TexImageTask(this, uri);
            } else {
                imageTask = new ImageLoaderTask(this, uri);
            }
            mTaskMap.put(uri, imageTask);
            if (Logger.executorAvailable) {
                imageTask.executeOnExecutor(mExecutorService);
            } else {
                imageTask.execute();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no tappable image, touches return false and go to the parent instead.
        if (mClickableSpans != null && mClickableSpans.length != 0) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public String getSource() {
        return mSource;
    }

    /**
     * Non-static inner class, so it reaches the outer mTaskMap and mImageLoader; subclasses only
     * supply getBitmap, which runs on the background thread.
     */
    abstract class ImageTask extends AsyncTask<Void, Void, Bitmap> {
        protected final RichTextView richTextView;
        protected final String mUrl;

        public ImageTask(RichTextView richTextView, String url) {
            this.richTextView = richTextView;
            mUrl = url;
        }

        protected abstract Bitmap getBitmap();

        @Override
        protected Bitmap doInBackground(Void... params) {
            return loadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap leaves this task in mTaskMap, so its key is not retried until another
            // task's refresh clears the map.
            if (!isCancelled() && bitmap != null) {
                refreshRichText();
            }
        }

        protected Bitmap loadBitmap(Void[] params) {
            // A task cancelled before its background work begins skips the fetch.
            if (isCancelled()) {
                return null;
            } else {
                return getBitmap();
            }
        }

        /**
         * Drops every pending task and rebuilds from the saved source; the rebuild posts fresh
         * tasks for images still missing, so cancelled work is redone. AsyncTask does not call
         * onPostExecute for cancelled tasks, so they cannot start a second rebuild.
         */
        private void refreshRichText() {
            Logger.debug(this + " postWork onPostExecute: " + richTextView.getSource());

            mTaskMap.remove(mUrl);
            for (Map.Entry<String, ImageTask> entry : mTaskMap.entrySet()) {
                entry.getValue().cancel(true);
            }
            mTaskMap.clear();

            richTextView.setRichText(richTextView.getSource());
        }
    }

    class ImageLoaderTask extends ImageTask {

        public ImageLoaderTask(RichTextView richTextView, String url) {
            super(richTextView, url);
        }

        @Override
        protected Bitmap getBitmap() {
            return mImageLoader.fetchBitmap(mUrl);
        }
    }

    class TexImageTask extends ImageTask {

        public TexImageTask(RichTextView richTextView, String url) {
            super(richTextView, url);
        }

        @Override
        protected Bitmap getBitmap() {
            // The renderer answers with JSON: ret 0 marks success and png_data holds a Base64
            // image.
            String response = HttpClient2.get(mUrl, null);
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.optInt("ret");
                    if (ret == 0) {
                        String data = jsonObject.getString("png_data");
                        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null)  {
                            // Same naming rule as setRichText, so the rebuild finds this file and
                            // uses it instead of posting another task.
                            String fileName = String.valueOf(mUrl.hashCode());

                            File outputFile = new File(AppConstants.getQuestionDir("test"), fileName);

                            OutputStream os = new FileOutputStream(outputFile);
                            // PNG is lossless, so the quality argument of 100 has no effect.
                            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                                os.flush();
                                os.close();
                            }
                            // Returning the bitmap triggers the rebuild, which takes the image
                            // from the saved file, not from this object.
                            return bitmap;
                        }
                    }
                } catch (JSONException e) {
                    Logger.error("TexAsyncTask", e);
                } catch (FileNotFoundException e) {
                    Logger.error("TexAsyncTask", e);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Null covers an empty response, a nonzero ret, undecodable data and any caught
            // exception; no rebuild follows.
            return null;
        }
    }

    /**
     * Custom ImageSpan
     * 
     */
    private static class RichImageSpan extends ImageSpan {

        public RichImageSpan(Context context, Uri uri) {
            super(context, uri);
        }

        public RichImageSpan(Context context, Bitmap b) {
            super(context, b);
        }

        public RichImageSpan(Drawable d) {
            super(d);
        }

        /**
         * Reports the drawable width and stretches the line metrics so the image sits centred on
         * the text: with a 40 px drawable and a 20 px font, top = 20 - 5 = 15 and bottom = 20 + 5
         * = 25, giving ascent -25 and descent 15, a 40 px line.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Rect rect = getDrawable().getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }

            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();

            canvas.save();

            // Centres the drawable in the line: in a 50 px line a 40 px image is drawn 5 px below
            // the line top.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Custom ClickableSpan
     * 
     */
    class ImageClickableSpan extends ClickableSpan {
        public String mUrl;

        public ImageClickableSpan(String url) {
            this.mUrl = url;
        }

        @Override
        public void onClick(View v) {
            Logger.debug("richtextview ImageClickableSpan onClick " + mUrl);

            // Opens the viewer with the URI exactly as it appeared in the marker.
            new ImageViewerDialog(getContext(), mUrl).show();
        }
    }
}
