/*
 * Drives a two-tab panel that shows either video tiles or a discussion area. It also holds
 * per-participant status text and nicknames, an audio-quality indicator, and a link that asks for
 * the floating-window permission. Three parallel arrays hold the participant views, with indices
 * 0, 1 and 2 matching the stu, tea and consultant views; index 2 also sets one of two flags that
 * decide whether the consultant group is shown. Tab switches, hiding and the video switch report
 * to an optional VideoPanelCallback, and mVideoTabSelected gates those reports and the link's
 * visibility.
 */
package com.nordabex.android.core.ui.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.resource.ResourceIds;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.StatsReporter;

import permission.PermissionDialog;
import permission.PermissionDialogCallback;

public class VideoPanel extends VideoPanelBase implements View.OnClickListener {

    private View mTabTitleView, mTabContentView;

    private View mTabVideoView, mTabConversationView;
    private View mVideoContainer, mDiscussContainer;

    private boolean mVideoTabSelected = true;

    private TextView[] mVideoStatusViews;
    private ImageView[] mFaceViews, mCloseViews;

    private TextView[] mNickViews;

    /**
     * This is remembered even while the conversation tab hides the link, so switching back to the
     * video tab can show it again.
     */
    private boolean mNeedFloatWindowPermission = false;
    private TextView mFloatWindowPermissionTextView;
    private Switch mVideoSwitchButton;
    private AudioQualityView teaAudioQuality;
    private ConfirmDialog mVideoControlDialog;

    private ViewGroup mConsultantGroup;

    /**
     * Either flag alone keeps the consultant group visible.
     */
    private boolean mConsultantPresenceInvoice = false;
    private  boolean mConsultantVideoOnline = false;

    public interface VideoPanelCallback {
        void toggleVideoVisibility(boolean visible);

        void muteLocalVideoStream(boolean muted);
    }

    private VideoPanelCallback mCallback;
    private Context context;

    public VideoPanel(Context context) {
        super(context);
        this.context = context;

        mTabTitleView = findViewById(ResourceIds.Id.tab_title);
        mTabContentView = findViewById(ResourceIds.Id.tab_content);

        mTabVideoView = findViewById(ResourceIds.Id.tab_title_video);
        mTabConversationView = findViewById(ResourceIds.Id.tab_title_conversation);

        mVideoContainer = findViewById(ResourceIds.Id.video_container);
        mDiscussContainer = findViewById(ResourceIds.Id.container_discuss);

        mConsultantGroup = (ViewGroup) findViewById(ResourceIds.Id.video_container_consultant);

        teaAudioQuality = (AudioQualityView) findViewById(ResourceIds.Id.tea_audio_quality);
        mFloatWindowPermissionTextView = (TextView) findViewById(ResourceIds.Id.btn_float_window_permission);
        // setFlags replaces every paint flag, so anti-aliasing has to be turned back on after it
        // rather than before.
        mFloatWindowPermissionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mFloatWindowPermissionTextView.getPaint().setAntiAlias(true);

        mVideoTabSelected = true;

        mTabVideoView.setSelected(mVideoTabSelected);
        mTabConversationView.setSelected(!mVideoTabSelected);

        mTabVideoView.setOnClickListener(this);
        mTabConversationView.setOnClickListener(this);

        findViewById(ResourceIds.Id.tab_hide).setOnClickListener(this);
        findViewById(ResourceIds.Id.tab_show).setOnClickListener(this);

        mFloatWindowPermissionTextView.setOnClickListener(this);

        mVideoStatusViews = new TextView[] { (TextView) findViewById(ResourceIds.Id.online_status_me),
                (TextView) findViewById(ResourceIds.Id.online_status_teacher),
                (TextView) findViewById(ResourceIds.Id.online_status_consultant)};

        mNickViews = new TextView[] { (TextView) findViewById(ResourceIds.Id.stu_nick),
                (TextView) findViewById(ResourceIds.Id.tea_nick),
                (TextView) findViewById(ResourceIds.Id.consultant_nick)};

        mFaceViews = new ImageView[] { (ImageView) findViewById(ResourceIds.Id.stu_face),
                (ImageView) findViewById(ResourceIds.Id.tea_face),
                (ImageView) findViewById(ResourceIds.Id.consultant_face)};
        mCloseViews = new ImageView[] { (ImageView) findViewById(ResourceIds.Id.stu_face_close),
                (ImageView) findViewById(ResourceIds.Id.tea_face_close),
                (ImageView) findViewById(ResourceIds.Id.consultant_face_close)};

        mVideoSwitchButton = (Switch) findViewById(ResourceIds.Id.video_switch);
        // Checked means local video is on, so the callback receives the inverse as muted.
        // toggleStatus calls setChecked, which fires this listener whenever the state changes, so
        // programmatic changes reach the callback too.
        mVideoSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Logger.debugFormat("videopanel switch %s", b);

                if(mCallback != null) {
                    mCallback.muteLocalVideoStream(!b);
                }
            }
        });
    }

    public void setCallback(VideoPanelCallback callback) {
        this.mCallback = callback;
    }

    public void updateVideoStatus(int videoIndex, boolean online, boolean isMute) {
        // videoIndex must be 0, 1 or 2. For 2, the consultant counts as on only when online and
        // not muted, and a toast appears only when that result changes. For example, going from
        // online and unmuted to online and muted turns it off, shows one toast and sets the mute
        // text.
        if(videoIndex == 2) {
            boolean oldState = mConsultantVideoOnline;
            mConsultantVideoOnline = online && !isMute;

            if(oldState != mConsultantVideoOnline) {
                if(mConsultantVideoOnline) {
                    Logger.toastResId(ResourceIds.StringIds2.video_panel_consultant_video_on);
                } else {
                    Logger.toastResId(ResourceIds.StringIds2.video_panel_consultant_video_off);
                }
            }

            updateConsultantGroup();
        }

        // Offline wins over mute: an offline participant shows the offline text whatever isMute
        // is.
        mVideoStatusViews[videoIndex].setText(online ? (isMute ?
                ResourceIds.StringIds2.video_panel_status_mute : ResourceIds.StringIds2.video_panel_status_online)
                : ResourceIds.StringIds2.video_panel_status_offline);
    }

    public void setConsultantPresenceInvoice(boolean value) {
        // A repeated value shows no toast, but the group's visibility is still recomputed on every
        // call.
        boolean oldState = mConsultantPresenceInvoice;

        mConsultantPresenceInvoice = value;

        if(oldState != mConsultantPresenceInvoice) {
            if(mConsultantPresenceInvoice) {
                Logger.toastResId(ResourceIds.StringIds2.video_panel_consultant_presence_invoice);
            } else {
                Logger.toastResId(ResourceIds.StringIds2.video_panel_consultant_presence_normal);
            }
        }

        updateConsultantGroup();
    }

    private void updateConsultantGroup() {
        mConsultantGroup.setVisibility((mConsultantPresenceInvoice || mConsultantVideoOnline) ? VISIBLE : INVISIBLE);
    }

    public void updateNickAndFaces(String[] nicks, String[] faceUrls) {
        // The loop runs over the three status views, so nicks needs at least three elements.
        for (int i = 0; i < mVideoStatusViews.length; i++) {
            mNickViews[i].setText(nicks[i]);
        }
    }

    public void updateAudioQuality(int quality) {
        teaAudioQuality.updateAudioQuality(quality);
    }

    public void toggleStatus(boolean video) {
        mVideoSwitchButton.setChecked(video);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout2.view_video_panel;
    }

    public void hideVideo() {
        mTabContentView.setVisibility(GONE);
        mTabTitleView.setVisibility(GONE);

        // The callback is told only when the video tab is current; after a switch to the
        // conversation tab it has already been told that video is hidden.
        if (mVideoTabSelected && mCallback != null) {
            mCallback.toggleVideoVisibility(false);
        }
    }

    public void setNeedFloatWindowPermission(boolean needPermission) {
        mNeedFloatWindowPermission = needPermission;
        // The link is changed only while the video tab is current; otherwise the stored value is
        // applied on the next switch to that tab.
        if (mVideoTabSelected) {
            mFloatWindowPermissionTextView.setVisibility(needPermission ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.Id.tab_hide) {
            StatsReporter.getInstance().reportWhiteboardButton("视频收起");

            hideVideo();
        } else if (id == ResourceIds.Id.tab_show) {
            StatsReporter.getInstance().reportWhiteboardButton("视频展开");

            mTabContentView.setVisibility(VISIBLE);
            mTabTitleView.setVisibility(VISIBLE);

            if (mVideoTabSelected && mCallback != null) {
                mCallback.toggleVideoVisibility(true);
            }
        } else if (id == ResourceIds.Id.tab_title_video) {
            // Tapping the tab that is already current does nothing, so the callback is not told
            // twice.
            if (!mVideoTabSelected) {
                mVideoTabSelected = true;

                // switch tabs.
                mVideoContainer.setVisibility(VISIBLE);
                mDiscussContainer.setVisibility(GONE);

                mTabVideoView.setSelected(mVideoTabSelected);
                mTabConversationView.setSelected(!mVideoTabSelected);

                if (mNeedFloatWindowPermission) {
                    mFloatWindowPermissionTextView.setVisibility(VISIBLE);
                }

                if (mCallback != null) {
                    mCallback.toggleVideoVisibility(true);
                }
            }
        } else if (id == ResourceIds.Id.tab_title_conversation) {
            if (mVideoTabSelected) {
                // switch to conversation tab
                mVideoTabSelected = false;

                mTabVideoView.setSelected(mVideoTabSelected);
                mTabConversationView.setSelected(!mVideoTabSelected);

                if (mCallback != null) {
                    mCallback.toggleVideoVisibility(false);
                }

                mVideoContainer.setVisibility(GONE);
                mDiscussContainer.setVisibility(VISIBLE);

                // always
                mFloatWindowPermissionTextView.setVisibility(GONE);
            }
        }else if(id == ResourceIds.Id.btn_float_window_permission){
            // Each dialog outcome is reported to stats. Only a grant clears the flag, which also
            // hides the link while the video tab is current.
            PermissionDialog.getInstance().show(context, new PermissionDialogCallback() {
                @Override
                public void onConfirm() {
                    StatsReporter.getInstance().reportPermissionError(Manifest.permission.SYSTEM_ALERT_WINDOW,"videopanel-confirm");
                }

                @Override
                public void onCancel() {
                    StatsReporter.getInstance().reportPermissionError(Manifest.permission.SYSTEM_ALERT_WINDOW,"videopanel-cancel");
                }

                @Override
                public void onGranted() {
                    StatsReporter.getInstance().reportPermissionError(Manifest.permission.SYSTEM_ALERT_WINDOW,"videopanel-granted");
                    setNeedFloatWindowPermission(false);
                }
            });
        }
    }
}
