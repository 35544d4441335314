/*
 * A view group that draws its single child through an offscreen bitmap, can add a mirrored, fading
 * reflection below it, and paints the result with a saturation filter. The setters store the
 * reflection settings and re-measure the child. updateChildMeasure derives heightScale, the share
 * of the height the child may use, which onMeasure uses to narrow the wrapper and dispatchDraw
 * uses to place the reflection. onLayout sizes the bitmap to the measured size, and dispatchDraw
 * fills and draws it, so nothing appears until a bitmap exists.
 */
package com.nordabex.android.core.ui.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.nordabex.android.download.Logger;

class FlowItemWrapper extends ViewGroup {

    private ColorMatrix colorMatrix;
    private Paint paint;
    private Bitmap reflectionBitmap;
    private Canvas bitmapCanvas;
    /**
     * Fraction of the wrapper height given to the child; 1 without reflection.
     */
    private float heightScale;
    private boolean reflectionEnabled = false;
    private int reflectionGap;
    private float reflectionRatio;
    private float saturation;

    public FlowItemWrapper(Context context) {
        super(context);
        init();
    }

    public FlowItemWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowItemWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.paint = new Paint();
        this.colorMatrix = new ColorMatrix();
        // The saturation field starts at 0, so this call passes the change check and installs the
        // color filter on paint.
        setSaturation(1.0f);
    }

    @SuppressLint("NewApi")
    final void setReflectionEnabled(boolean reflectionEnabled) {
        if (reflectionEnabled != this.reflectionEnabled) {
            this.reflectionEnabled = reflectionEnabled;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Uses a software layer while reflection is on and a hardware layer otherwise, on
                // API 11 and later.
                setLayerType(reflectionEnabled ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_HARDWARE, null);
            }
            updateChildMeasure();
        }
    }

    final void setReflectionRatio(float ratio) {
        if (ratio != this.reflectionRatio) {
            this.reflectionRatio = ratio;
            updateChildMeasure();
        }
    }

    final void setReflectionGap(int gap) {
        if (gap != this.reflectionGap) {
            this.reflectionGap = gap;
            updateChildMeasure();
        }
    }

    public final void setSaturation(float saturation) {
        if (saturation != this.saturation) {
            this.saturation = saturation;
            this.colorMatrix.setSaturation(saturation);
            paint.setColorFilter(new ColorMatrixColorFilter(this.colorMatrix));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateChildMeasure();
        if (reflectionEnabled) {
            // With reflection on, the width is scaled by the same factor as the child height.
            setMeasuredDimension((int) (getMeasuredWidth() * heightScale), getMeasuredHeight());
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bitmap is reallocated only when the laid-out size changes; if allocation fails, the
        // old bitmap, or none, stays in place and the failure is reported as an analytics event.
        if (changed) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (reflectionBitmap == null || reflectionBitmap.getWidth() != width ||
                    reflectionBitmap.getHeight() != height) {
                try {
                    reflectionBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmapCanvas = new Canvas(reflectionBitmap);
                    Logger.log("flowitem wrapper create bitmap");
                } catch (OutOfMemoryError e) {
                    System.gc();
                    System.gc();
                    MobclickAgent.onEvent(getContext(),
                            "UIError", "FlowItemWrapper: " + e.getMessage());
                }
            }
            View child = getChildAt(0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The child is laid out to its own measured size, not to the full wrapper size.
            child.layout(0, 0, childWidth, childHeight);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void dispatchDraw(Canvas canvas) {
        View child = getChildAt(0);
        if (reflectionBitmap != null && bitmapCanvas != null) {
            if (child != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The bitmap is redrawn only while the child is dirty; otherwise the cached
                    // image is reused.
                    if (child.isDirty()) {
                        child.draw(bitmapCanvas);
                        if (reflectionEnabled) {
                            int width = reflectionBitmap.getWidth();
                            int height = reflectionBitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(1f, -1f);
                            // Example: height 400, heightScale 0.725 and gap 10 give playHeight
                            // 290 and reflectionHeight 100, so rows 190 to 290 are flipped and
                            // drawn from y 300 down.
                            int playHeight = (int) (height * heightScale);
                            int reflectionHeight = height - playHeight - reflectionGap;
                            Bitmap flippedBitmap = Bitmap.createBitmap(reflectionBitmap, 0, playHeight - reflectionHeight,
                                    width, reflectionHeight, matrix, true);
                            bitmapCanvas.drawBitmap(flippedBitmap, 0, playHeight + reflectionGap, null);
                            Paint shinePaint = new Paint();
                            LinearGradient shader = new LinearGradient(0,
                                    height * reflectionRatio + reflectionGap, 0, height, 0x70ffffff,
                                    0x00ffffff, Shader.TileMode.CLAMP);
                            shinePaint.setShader(shader);
                            // DST_IN multiplies the existing pixels' alpha by the gradient's
                            // alpha, so the reflection fades from 0x70 toward transparent at the
                            // bottom.
                            shinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            bitmapCanvas.drawRect(0, (1 - reflectionRatio) * height,
                                    width, height, shinePaint);
                        }
                    }
                } else {
                    child.draw(bitmapCanvas);
                }
            }
            // Drawn with the saturation paint, centred horizontally on the child's width.
            canvas.drawBitmap(reflectionBitmap,
                    (getWidth() - child.getWidth()) / 2, 0, this.paint);
        }
    }

    /**
     * Computes heightScale and measures the child with AT_MOST limits. Example: height 400, ratio
     * 0.25 and gap 10 give (0.75 * 400 - 10) / 400 = 0.725, so the child gets at most 290 pixels
     * of height and 0.725 of the width.
     */
    private void updateChildMeasure() {
        if (getChildAt(0) != null) {
            int height = getMeasuredHeight();
            float scale = 1.0f;
            if (reflectionEnabled) {
                scale = ((1 - reflectionRatio) * height - reflectionGap) / height;
            }
            this.heightScale = scale;
            int childHeight = (int) (height * heightScale);
            int childWidth = (int) (heightScale * getMeasuredWidth());
            int hms = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            int wms = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
            getChildAt(0).measure(wms, hms);
        }
    }

}
