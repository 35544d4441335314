/*
 * Whiteboard toolbar built on ToolbarBoardBase, using its mToolConatiner and mRenderView. On
 * inflate it hides a fixed set of tools and wires a brightness popup whose seek bar maps to a grey
 * background level. Seek bar changes are debounced through mHandler and then written to
 * BackgroundColorPref and the render view. Other methods drive the like counter (plain text or
 * badge), the voice and network indicators, and the hand-up countdown and badge. asOpen, asAnswer
 * and asSmall restyle the toolbar for each mode.
 */
package com.nordabex.android.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.BadgeHelper;
import com.nordabex.android.core.ui.widget.AnimPopup;
import com.nordabex.android.core.ui.widget.PopupBase;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

import app.draw.BackgroundColorPref;
import app.resource.ResourceIds;

public class ToolbarBoard extends ToolbarBoardBase {

    private PopupBase mLightPopupWindow;
    private SeekBar mSeekBar;
    /**
     * Grey levels run from 230 to 245 per channel, and the seek bar counts in tenths of a level:
     * max progress is (245 - 230) * 10 = 150.
     */
    private static final int LIGHT_MAX = 245;
    private static final int LIGHT_MIN = 230;
    private static final int PROGRESS_BASE = 10;

    private boolean mLikeBadge = false;

    private VoiceStateView mVoiceStateView;
    private NetworkQualityView mNetworkQualityView;

    public ToolbarBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Only the light button acts here. The file and camera branches add nothing beyond
        // super.onClick.
        if (id == ResourceIds.Id.tb_light) {
            StatsReporter.getInstance().reportWhiteboardButton("护眼");
            mLightPopupWindow.show();
        } else if (id == ResourceIds.Id.tb_file) {
        } else if (id == ResourceIds.Id.tb_camera) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These tools are hidden once at inflate time. Later calls such as setToolVisible skip
        // GONE views, so they stay hidden.
        Integer[] asTeacherHide = {ResourceIds.Id.tb_file, ResourceIds.Id.tb_pan, ResourceIds.Id.tb_submit,
                ResourceIds.Id.tb_submit_shadow, ResourceIds.Id.tb_undo, ResourceIds.Id.tb_redo,
                ResourceIds.Id.tb_clear};
        for (int i : asTeacherHide) {
            findViewById(i).setVisibility(View.GONE);
        }

        mLikeTextView = (TextView) findViewById(ResourceIds.Id.tb_like);
        mLikeImageView = (ImageView) findViewById(ResourceIds.Id.tb_like_img);
        mLikeAnimation = AnimationUtils.loadAnimation(getContext(), ResourceIds.AnimIds.scale_like);

        // light
        View popupContent = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.toolbar_popup_light, null);
        mSeekBar = (SeekBar) popupContent.findViewById(ResourceIds.Id.seek_light);
        mSeekBar.setMax((LIGHT_MAX - LIGHT_MIN) * PROGRESS_BASE);
        // Subtraction binds before &, so this is (245 - stored) & 0xFF. The low byte equals 245
        // minus the blue channel, modulo 256. A stored grey of 240 gives 5, then progress 50.
        mSeekBar.setProgress((LIGHT_MAX - BackgroundColorPref.get() & 0xFF) * PROGRESS_BASE);
        // The listener is attached after setProgress, and it ignores changes that do not come from
        // the user anyway.
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mLightPopupWindow = new PopupBase(popupContent);
        mLightPopupWindow.setAnchorView(findViewById(ResourceIds.Id.tb_light));
        // Offsets the popup horizontally by half the header height, measured from the light button
        // it is anchored to.
        mLightPopupWindow.setX(getResources().getDimensionPixelSize(ResourceIds.DimenIds.header_height) / 2);
        mLightPopupWindow.setOffsetMode(1);

        // voice state
        mVoiceStateView = (VoiceStateView) findViewById(ResourceIds.Id.tb_voice_state);
        // The voice indicator is shown from inflation on, until hideVoiceState hides it.
        mVoiceStateView.setVisibility(View.VISIBLE);

        mNetworkQualityView = (NetworkQualityView) findViewById(ResourceIds.Id.tb_network_quality);
    }

    @Override
    public void updateLike(final int count, final ViewGroup animContainer) {
        final int like_anim_size = getResources().getDimensionPixelSize(ResourceIds.DimenIds.like_anim_size);
        final PopupBase popup = new AnimPopup(getContext(), like_anim_size / 2, 0,
                new AnimPopup.AnimEndCallback() {
                    @Override
                    public void onAnimationEnd() {
                        setLikeCount(count);
                    }
                });
        popup.setAnchorView(animContainer);
        popup.show();
    }

    @Override
    public void setLikeCount(int count) {
        // The display mode comes from setLikeBadge. The badge helper is created once, on the like
        // image, and reused.
        if (mLikeBadge) {
            if (mLikeBadgeHelper == null) {
                mLikeBadgeHelper = new BadgeHelper(getContext(), mLikeImageView);
            }
            mLikeBadgeHelper.update(count);
        } else {
            mLikeTextView.setText(count + "");
        }
    }

    @Override
    public void setLikeBadge(boolean sep) {
        mLikeBadge = sep;
        // INVISIBLE rather than GONE keeps the text's space in the layout while the badge is used.
        mLikeTextView.setVisibility(sep ? INVISIBLE : VISIBLE);
    }

    @Override
    public void updateVoiceState(int state) {
        // The indicator views are looked up in onFinishInflate. Calls made before then are ignored
        // by these null checks.
        if (mVoiceStateView != null) {
            mVoiceStateView.updateVoiceState(state);
        }
    }

    @Override
    public void hideVoiceState() {
        if (mVoiceStateView != null) {
            mVoiceStateView.setVisibility(GONE);
        }
    }

    @Override
    public void showNetworkQuality(int state) {
        if (mNetworkQualityView != null) {
            // Becomes visible on the first showNetworkQuality. updateNetworkQuality alone does not
            // change visibility.
            mNetworkQualityView.setVisibility(VISIBLE);
            mNetworkQualityView.setMode(state);
        }
    }

    @Override
    public void updateNetworkQuality(int networkQuality) {
        if (AppConstants.DEBUG) {
            Logger.debug("updateNetworkQuality " + networkQuality);
        }

        if (mNetworkQualityView != null) {
            mNetworkQualityView.updateNetworkQuality(networkQuality);
        }
    }

    /**
     * One badge helper is for likes and one for the hand-up count. Each is created on first use.
     */
    private BadgeHelper mLikeBadgeHelper;
    private BadgeHelper mBadgeHelper;
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // Removing the pending message and posting a new one 100 ms later debounces drags:
                // only the last value within 100 ms is applied.
                mHandler.removeMessages(0);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, progress, 0), 100);
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Progress is turned into whole grey levels, rounded to the nearest. Progress 57 gives
            // 5.7 + 0.5 = 6.2, truncated to 6, so light = 239.
            int light = LIGHT_MAX - (int) (msg.arg1 * 1.0f / PROGRESS_BASE + 0.5f);
            Logger.debug("board seek light " + light);
            int color = Color.rgb(light, light, light);
            // Saves the colour first, so onFinishInflate will restore this level the next time the
            // toolbar is inflated.
            BackgroundColorPref.set(color);
            mRenderView.setBackgroundColorOpaque(color);
        }
    };

    @Override
    public void hideTools() {
        // Children before index 6 stay as they are, and every later child in the container is
        // hidden.
        for (int i = 6; i < mToolConatiner.getChildCount(); i++) {
            mToolConatiner.getChildAt(i).setVisibility(GONE);
        }
        findViewById(ResourceIds.Id.like_container).setVisibility(GONE);
        // Shows the tb_hide control once the tools are collapsed.
        findViewById(ResourceIds.Id.tb_hide).setVisibility(VISIBLE);
    }

    @Override
    public void asOpen() {
        // Open mode hides the likes, pen size and shape tools, shows help and swaps icons to the
        // open-lesson set.
        mToolConatiner.findViewById(ResourceIds.Id.like_container).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_pen_size).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_shape_select).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_help).setVisibility(VISIBLE);
        // 调整工具栏按钮颜色, 包含收缩颜色
        setToolImage(ResourceIds.Id.nav_back, ResourceIds.Drawable2.ic_lesson_open_close);
        setToolImage(ResourceIds.Id.tb_image, ResourceIds.Drawable2.ic_wb_image_lo);
        setToolImage(ResourceIds.Id.tb_camera, ResourceIds.Drawable2.ic_wb_camera_lo);
        setToolImage(ResourceIds.Id.tb_free_hand, ResourceIds.Drawable2.ic_wb_free_hand_lo);
        setToolImage(ResourceIds.Id.tb_eraser, ResourceIds.Drawable2.ic_wb_eraser_lo);
        setToolImage(ResourceIds.Id.tb_help, ResourceIds.Drawable2.ic_wb_help_lesson_open);
        setToolImage(ResourceIds.Id.tb_hide, ResourceIds.Drawable2.ic_lesson_open_tool_toogle_hide);
        // setToolImage2 looks the id up from the whole board rather than inside mToolConatiner.
        setToolImage2(ResourceIds.Id.tb_show, ResourceIds.Drawable2.ic_lesson_open_tool_toogle_show);
    }

    @Override
    public void asAnswer() {
        mToolConatiner.findViewById(ResourceIds.Id.like_container).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_handup).setVisibility(VISIBLE);
        // updateHandupCount builds its badge on this view the first time it runs, so asAnswer
        // needs to be called before it.
        mHandupImageView = mToolConatiner.findViewById(ResourceIds.Id.tb_handup_image_shadow);
    }

    @Override
    public void asSmall() {
        // Small mode drops the light, pen size and shape tools, shows help and switches to the
        // small-lesson icons.
        mToolConatiner.findViewById(ResourceIds.Id.tb_light).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_pen_size).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_shape_select).setVisibility(GONE);
        mToolConatiner.findViewById(ResourceIds.Id.tb_help).setVisibility(VISIBLE);
        // 调整工具栏按钮颜色, 包含收缩颜色
        setToolImage(ResourceIds.Id.nav_back, ResourceIds.Drawable2.ic_lesson_small_close);
        setToolImage(ResourceIds.Id.tb_like_img, ResourceIds.Drawable2.ic_lesson_small_good);
        setToolImage(ResourceIds.Id.tb_image, ResourceIds.Drawable2.ic_wb_image_ls);
        setToolImage(ResourceIds.Id.tb_camera, ResourceIds.Drawable2.ic_wb_camera_ls);
        setToolImage(ResourceIds.Id.tb_free_hand, ResourceIds.Drawable2.ic_wb_free_hand_ls);
        setToolImage(ResourceIds.Id.tb_eraser, ResourceIds.Drawable2.ic_wb_eraser_ls);
        setToolImage(ResourceIds.Id.tb_hide, ResourceIds.Drawable2.ic_lesson_small_tool_toogle_hide);
        setToolImage2(ResourceIds.Id.tb_show, ResourceIds.Drawable2.ic_lesson_small_tool_toogle_show);
    }

    private void setToolImage(int id, int resId) {
        ((ImageView) mToolConatiner.findViewById(id)).setImageResource(resId);
    }

    private void setToolImage2(int id, int resId) {
        ((ImageView) findViewById(id)).setImageResource(resId);
    }

    private CountdownTimer mTimerHelper;
    private View mHandupImageView;

    @Override
    public void startHandupTimer() {
        // The timer is bound to the hand-up time text once. Later calls only restart it.
        if (mTimerHelper == null) {
            TextView timeTv = (TextView) mToolConatiner.findViewById(ResourceIds.Id.tb_handup_time);
            mTimerHelper = new CountdownTimer(timeTv);
        }
        mTimerHelper.start();
    }

    @Override
    public void stopHandupTimer() {
        // Safe to call before any start. Without a timer it does nothing.
        if (mTimerHelper != null) {
            mTimerHelper.stop();
        }
    }

    @Override
    public void updateHandupCount(int count) {
        if (mBadgeHelper == null) {
            mBadgeHelper = new BadgeHelper(getContext(), mHandupImageView);
        }
        mBadgeHelper.update(count);
    }

    @Override
    public void setToolEnabled(boolean sep) {
        // Covers indices 2 up to childCount - 4. With 12 children that is 2 to 8. The light tool
        // stays enabled.
        for (int i = 2; i < mToolConatiner.getChildCount() - 3; i++) {
            View v = mToolConatiner.getChildAt(i);
            if (v.getId() != ResourceIds.Id.tb_light) {
                v.setEnabled(sep);
            }
        }
    }

    @Override
    public void setToolVisible(boolean sep) {
        // GONE children are skipped, so tools removed by mode setup stay removed. INVISIBLE keeps
        // their layout space.
        for (int i = 6; i < mToolConatiner.getChildCount() - 3; i++) {
            View v = mToolConatiner.getChildAt(i);
            if (v.getVisibility() != GONE) {
                v.setVisibility(sep ? VISIBLE : INVISIBLE);
            }
        }
    }

    private Animation mLikeAnimation;
    private TextView mLikeTextView;
    private ImageView mLikeImageView;
    private static final int AHEAD_CHILD_COUNT = 6;

    @Override
    public void release() {
        // Also stops the hand-up countdown, so it does not keep running after release.
        super.release();
        stopHandupTimer();
    }

}
