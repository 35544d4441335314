/*
 * A panel row with an icon and one or two text lines. Its child views are looked up in
 * onFinishInflate, so the bind methods work only after inflation.
 */
package com.nordabex.android.student.ui.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.util.ImageLoader;

public class PanelItemView extends LinearLayout {
    
    private ImageView mImageView;
    
    private TextView mTextView1;
    
    private TextView mTextView2;
    
    private Context mContext;
    
    public PanelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImageView = (ImageView) findViewById(R.id.icon);
        mTextView1 = (TextView) findViewById(R.id.text1);
        mTextView2 = (TextView) findViewById(R.id.text2);
    }
    
    /**
     * The caller supplies the loader, so one loader can be shared across rows.
     */
    public void bindImage(ImageLoader imageLoader, String imgUrl) {
        imageLoader.display(imgUrl, mImageView);
    }
    
    /**
     * 仅当 sex 为 2 时加载头像
     */
    public void bindImage(ImageLoader imageLoader, String imgUrl, int sex) {
        // For any other sex value the ImageView keeps whatever it showed before.
        if (sex == 2) {
            imageLoader.displayRound(imgUrl, mImageView);
        }
    }
    
    public void bindText(String text1, String text2) {
        mTextView1.setText(text1);
        mTextView2.setText(text2);
    }
    
    /**
     * 只显示一行文字
     */
    public void bindText(String text1) {
        // The two-argument bindText sets text but not visibility, so the second line stays hidden
        // after this call.
        mTextView1.setText(text1);
        mTextView2.setVisibility(View.GONE);
    }
}
