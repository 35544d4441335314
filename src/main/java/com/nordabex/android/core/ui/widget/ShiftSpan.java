/*
 * Builds a two-part label where the first part is raised off the baseline and the second is bold,
 * 1.4 times larger and tinted.
 */
package com.nordabex.android.core.ui.widget;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.nordabex.android.common.util.AppContext;

public class ShiftSpan extends RelativeSizeSpan {
    public ShiftSpan(float proportion) {
        super(proportion);
    }
    
    /**
     * color is a color resource id, resolved through the application context when the text is
     * built, not a packed color value.
     */
    public static CharSequence buildText(String text1, String text2, int color) {
        SpannableStringBuilder cs = new SpannableStringBuilder(text1);
        cs.append(text2);
        // An empty range cannot hold an exclusive-exclusive span, so text1's span is skipped when
        // it is empty, and text2's spans are skipped when text2 is empty.
        if (text1.length() > 0) {
            cs.setSpan(new ShiftSpan(1.4f), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (text2.length() > 0) {
            cs.setSpan(new StyleSpan(Typeface.BOLD), text1.length(), cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cs.setSpan(new RelativeSizeSpan(1.4f), text1.length(), cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            cs.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(color)), text1.length(), cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return cs;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        // ascent() is negative, so the text moves up by half the extra height a 1.4 size would
        // add; an ascent of -20 gives about -4, truncated toward zero. Neither override calls
        // super, so the text size stays unchanged.
        tp.baselineShift = tp.baselineShift + (int) (tp.ascent() * (getSizeChange() - 1) / 2);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.baselineShift = ds.baselineShift + (int) (ds.ascent() * (getSizeChange() - 1) / 2);
    }
    
}
