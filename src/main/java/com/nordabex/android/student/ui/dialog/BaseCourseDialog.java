/*
 * Base dialog for person detail screens, dismissible by touching outside. Its constructor calls
 * the overridable setContentView() hook. It then looks up a shared set of header, star, title and
 * content views by id and stores them in protected fields for subclasses to fill. The layout
 * supplied by the hook must contain these ids. Its head image must hold a bitmap drawable, which
 * is replaced with a rounded copy.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.core.ui.dialog.BaseAppDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.ImageLoader;

public class BaseCourseDialog extends BaseAppDialog {

    protected ImageLoader mImageLoader;

    protected ImageView head_img;
    protected TextView nick_txt;
    protected TextView title_txt;
    protected LinearLayout starll;
    protected LinearLayout ll2;
    protected LinearLayout ll3;
    protected TextView work_year_txt;
    protected TextView advantage_txt;
    protected TextView rate_txt;
    protected TextView title_txt1;
    protected TextView title_txt2;
    protected TextView title_txt3;
    protected TextView content_txt1;
    protected TextView content_txt2;
    protected TextView content_txt3;
    protected TextView level_txt;

    public BaseCourseDialog(Context context){
        super(context);
        setCanceledOnTouchOutside(true);
        // The hook runs before the lookups below; without a layout every findViewById returns
        // null.
        setContentView();

        mImageLoader = new ImageLoader(context);
        head_img = (ImageView) findViewById(R.id.head_img);
        nick_txt = (TextView) findViewById(R.id.nick_txt);
        title_txt = (TextView) findViewById(R.id.title_txt);
        starll = (LinearLayout) findViewById(R.id.starll);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        work_year_txt = (TextView) findViewById(R.id.work_year_txt);
        advantage_txt = (TextView) findViewById(R.id.advantage_txt);
        rate_txt = (TextView) findViewById(R.id.rate_txt);
        title_txt1 = (TextView) findViewById(R.id.title_txt1);
        title_txt2 = (TextView) findViewById(R.id.title_txt2);
        title_txt3 = (TextView) findViewById(R.id.title_txt3);
        content_txt1 = (TextView) findViewById(R.id.content_txt1);
        content_txt2 = (TextView) findViewById(R.id.content_txt2);
        content_txt3 = (TextView) findViewById(R.id.content_txt3);

        // The cast requires head_img's initial drawable to be a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) head_img.getDrawable();
        head_img.setImageBitmap(mImageLoader.toRoundBitmap(bitmapDrawable.getBitmap()));
    }

    /**
     * Empty by default; subclasses override it to set their layout. It runs inside this
     * constructor, before subclass field initializers.
     */
    protected void setContentView(){

    }
}
