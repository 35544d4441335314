/*
 * Runs a three-page welcome pager, sized to the screen height, with indicator dots and a start
 * button that ends the guide. onCreate derives a scale from the background drawable and a margin
 * from the first text image. instantiateItem applies both to each page through setPicLayout. The
 * page listener changes dot brightness and swaps the dots for the button on the last page. Tapping
 * the button records that the first load is done and opens MainActivity without its splash.
 */
package com.nordabex.android.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.student.R;

/**
 * 应用引导页
 */

public class GuidePageActivity extends Activity {

    /**
     * This is the ratio of screen height to the guide_bk intrinsic height; every image height on
     * the pages is multiplied by it.
     */
    private float mScale;
    /**
     * This is half the scaled height of guide_text_1. It is the dots' bottom margin, and also the
     * text images' negative top margin and positive bottom margin.
     */
    private int mMargin;
    private ImageView dot_1;
    private ImageView dot_2;
    private ImageView dot_3;
    private ImageView guide_btn;
    private LinearLayout indicator_dot_ll;

    private AccountPref mAccountPref;
    // 屏幕高度
    private float mScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountPref = new AccountPref(this);
        setContentView(R.layout.activity_guide_page);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        dot_1 = (ImageView) findViewById(R.id.dot_1);
        dot_2 = (ImageView) findViewById(R.id.dot_2);
        dot_3 = (ImageView) findViewById(R.id.dot_3);
        guide_btn = (ImageView) findViewById(R.id.guide_btn);
        indicator_dot_ll = (LinearLayout) findViewById(R.id.indicator_dot_ll);
        guide_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startExperience();
            }
        });

        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // mScreenHeight is a float, so this division keeps the fraction. For a 1920 px screen and
        // a 1280 px guide_bk, mScale is 1.5; a 200 px guide_text_1 then gives mMargin = (int)(0.5
        // * 1.5 * 200) = 150.
        mScale = mScreenHeight / getResources().getDrawable(R.drawable.guide_bk).getIntrinsicHeight();
        mMargin = (int) (0.5f * mScale * getResources().getDrawable(R.drawable.guide_text_1).getIntrinsicHeight());
        // The cast requires indicator_dot_ll to sit directly inside a FrameLayout in
        // activity_guide_page.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator_dot_ll.getLayoutParams();
        lp.setMargins(0, 0, 0, mMargin);
        indicator_dot_ll.setLayoutParams(lp);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        private int lastScrollState;
        private int mCurrentIndex;

        @Override
        public void onPageSelected(int position) {
            // All three dots are made visible first, and only page 2 hides them again; page 0
            // leaves guide_btn as it is.
            dot_1.setVisibility(View.VISIBLE);
            dot_2.setVisibility(View.VISIBLE);
            dot_3.setVisibility(View.VISIBLE);
            mCurrentIndex = position;
            switch (position) {
                case 0:
                    dot_1.setImageResource(R.drawable.shape_circle_white_a80);
                    dot_2.setImageResource(R.drawable.shape_circle_white_a30);
                    dot_3.setImageResource(R.drawable.shape_circle_white_a30);
                    break;
                case 1:
                    dot_1.setImageResource(R.drawable.shape_circle_white_a30);
                    dot_2.setImageResource(R.drawable.shape_circle_white_a80);
                    dot_3.setImageResource(R.drawable.shape_circle_white_a30);
                    guide_btn.setVisibility(View.GONE);
                    break;
                case 2:
                    // On the last page the button replaces the dots. Swiping back to page 1 hides
                    // the button, and the reset above restores the dots.
                    guide_btn.setVisibility(View.VISIBLE);
                    dot_1.setVisibility(View.GONE);
                    dot_2.setVisibility(View.GONE);
                    dot_3.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == 0 && lastScrollState == 1 && mCurrentIndex == 3) {
            }
            lastScrollState = state;
        }
    }

    /**
     * Sets the view's height to the drawable's intrinsic height times mScale, so with mScale 1.5 a
     * 200 px image gets 300 px. When isTop is set, the view is pulled up by mMargin and what
     * follows is pushed down by the same amount. The view must already hold
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    private void setPicLayout(View view, int drawable, boolean isTop) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.height = (int) (mScale * getResources().getDrawable(drawable).getIntrinsicHeight());
        if (isTop) {
            lp.setMargins(0, mMargin * -1, 0, mMargin);
        }
        view.setLayoutParams(lp);
    }

    private void startExperience() {
        // The flag is stored before MainActivity opens. finish then closes the guide, so Back does
        // not return to it.
        mAccountPref.setFirstLoad(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("showSplash", false);
        startActivity(intent);
        finish();
    }

    /**
     * Serves three fixed pages. Each view is created in instantiateItem and removed in
     * destroyItem, and the view itself is the key object, which is why isViewFromObject compares
     * by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and added to the container below. Its child
            // views still get their LayoutParams from their parents in item_guide_page, and
            // setPicLayout relies on those.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide_page, null);
            LinearLayout bg = (LinearLayout) v.findViewById(R.id.bg);
            ImageView txt_img = (ImageView) v.findViewById(R.id.txt_img);
            ImageView pic_img = (ImageView) v.findViewById(R.id.pic_img);
            switch (position) {
                case 0:
                    bg.setBackgroundColor(Color.parseColor("#00A6FF"));
                    txt_img.setImageResource(R.drawable.guide_text_1);
                    pic_img.setImageResource(R.drawable.guide_pic_1);
                    setPicLayout(txt_img, R.drawable.guide_text_1, true);
                    setPicLayout(pic_img, R.drawable.guide_pic_1, false);
                    break;
                case 1:
                    bg.setBackgroundColor(Color.parseColor("#F5A623"));
                    txt_img.setImageResource(R.drawable.guide_text_2);
                    pic_img.setImageResource(R.drawable.guide_pic_2);
                    setPicLayout(txt_img, R.drawable.guide_text_2, true);
                    setPicLayout(pic_img, R.drawable.guide_pic_2, false);
                    break;
                case 2:
                    bg.setBackgroundColor(Color.parseColor("#61BF57"));
                    txt_img.setImageResource(R.drawable.guide_text_3);
                    pic_img.setImageResource(R.drawable.guide_pic_3);
                    setPicLayout(txt_img, R.drawable.guide_text_3, true);
                    setPicLayout(pic_img, R.drawable.guide_pic_3, false);
                    // guide_btn lives in the activity layout, not in the page. It is sized only
                    // when page 2 is instantiated and keeps its layout size until then.
                    setPicLayout(guide_btn, R.drawable.guide_button, false);
                    break;
            }
            container.addView(v);
            return v;
        }
    }
}
