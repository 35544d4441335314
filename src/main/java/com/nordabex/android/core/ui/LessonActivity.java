/*
 * Runs a live lesson screen. It works out the lesson mode from the lesson type, builds a shared
 * drawing board, replays draw data saved in the local message store, and then signs in to the
 * messaging server and starts audio. Strokes and images drawn here become SVG text that is sent to
 * the room on the draw-data sender handler. Incoming room messages feed the DrawController, and
 * incoming commands become mStateHandler messages, so the lesson-state, vote, exam and lottery
 * dialogs change on the main thread. Startup is a chain of handler messages: status load waits for
 * the board (mUIReady), then device info, local replay through mLocalDrawHandler, startConnect,
 * and mStartHandler polling until READY. LessonStatus rows keep the current node, break countdown
 * and like count across restarts.
 */
package com.nordabex.android.core.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.tencent.bugly.crashreport.CrashReport;
import com.nordabex.android.app.Room;
import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.app.receiver.AudioRecordReceiver;
import com.nordabex.android.app.receiver.DebugReceiver;
import com.nordabex.android.app.receiver.ErrorReceiver;
import com.nordabex.android.app.receiver.FaceDetectReceiver;
import com.nordabex.android.app.receiver.HeadsetReceiver;
import com.nordabex.android.app.receiver.MessageCustomReceiver;
import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.common.util.BeepManager;
import com.nordabex.android.common.util.ToastUtils;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.CoreApplication;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.ArrayStringHelper;
import com.nordabex.android.core.manager.FaceDetectCamera;
import com.nordabex.android.core.manager.FileUploader;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.VoicePlayer;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.model.BaseConf;
import com.nordabex.android.core.model.LessonStatus;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.CropImageDialog;
import com.nordabex.android.core.ui.dialog.ImageDialog;
import com.nordabex.android.core.ui.dialog.SelectMediaDialog;
import com.nordabex.android.core.ui.dialog.SelectionDialog;
import com.nordabex.android.core.ui.dialog.lesson.DeviceInfoDialog;
import com.nordabex.android.core.ui.dialog.lesson.LessonAssistantInfoDialog;
import com.nordabex.android.core.ui.dialog.lesson.LessonEmergencyDialog;
import com.nordabex.android.core.ui.dialog.lesson.LessonHelpDialog;
import com.nordabex.android.core.ui.dialog.lesson.LessonStateDialog;
import com.nordabex.android.core.ui.dialog.lesson.LotteryBeginDialog;
import com.nordabex.android.core.ui.dialog.lesson.LotteryGainDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionBaseDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionChartDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionCheckDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionRaceDialog;
import com.nordabex.android.core.ui.view.BVideoView;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.core.ui.view.FloatImageView;
import com.nordabex.android.core.ui.view.PageTurner;
import com.nordabex.android.core.ui.view.PicLocateView;
import com.nordabex.android.core.ui.view.QuestionChoicePanel;
import com.nordabex.android.core.ui.view.ToolbarBoardBase;
import com.nordabex.android.core.ui.widget.MessageBanner;
import com.nordabex.android.core.ui.widget.ProgressView;
import com.nordabex.android.util.CountdownTimer;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.ImageUtil;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.util.StatsAggregator;
import com.nordabex.android.util.StatsReporter;
import com.nordabex.android.util.TaskRunner;

import app.lesson.model.ClassUser;
import app.lesson.model.LessonInfo;

import app.draw.DrawController;
import app.draw.DrawDataManager;
import app.draw.DrawView;
import app.draw.EditablePath;
import com.nordabex.android.draw.HandlerHelper;
import app.draw.LessonLoader;
import app.draw.PageManager;
import app.draw.PageScrollView;
import app.draw.PlaybackCommand;
import app.draw.PowerCommand;
import app.draw.QuestionType;
import app.draw.SlideImage;
import app.draw.SvgHelper;
import app.draw.VideoParser;

import http.UploadTokenFetcher;

import app.im.ImAccountManager;

import lesson.TestLessonLogger;

import org.jivesoftware.smack.packet.Packet;
import response.QiniuResponse;
import upload.QiniuUploadCallback;
import upload.QiniuUploader;

import provider.ImProvider;

import com.nordabex.android.student.R;

import app.service.UserServiceAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Map;

import org.fenvavia.ngn.NetworkQualityDetector;
import org.fenvavia.ngn.VoiceStateDetector;
import org.json.JSONObject;

public class LessonActivity extends LessonEmptyActivity implements View.OnClickListener, View.OnLongClickListener {

    static final String TAG = "LessonActivity";
    /**
     * Columns read when replaying stored draw messages. The variant with _id goes with the limited
     * query, whose sort clause orders by _id.
     */
    private static final String[] LOCAL_PROJECTION = {"packet_id", "body"};
    private static final String[] LOCAL_PROJECTION_WITH_ID = {"_id", "packet_id", "body"};
    /**
     * mUIReady is set by the board's onSetupDone and releases the 200 ms retry loops.
     * mNotifyLoadLocal gates the LOAD_LOCAL step. mLeaving stops the foreground and background
     * texts once the call is being left. The last four flags are derived from the lesson type in
     * onCreate.
     */
    private boolean mUIReady = false, mNotifyLoadLocal = false, mLeaving = false, mOneToOne, mAnswer, mSmall, mBot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes ahead of
        // super.onCreate and setContentView. The framework throws AndroidRuntimeException if a
        // feature is requested after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Logger.debug("LessonActivity onCreate");
        // A non-null static sInstance ends this creation at once, before any view or receiver is
        // set up. onDestroy sets the field back to null.
        if (sInstance != null) {
            Logger.debug("activity prevent mulit instance !!!");
            finish();
            return;
        }

        Intent i = getIntent();
        // -1 is the fallback when the extra is missing. A negative id later selects the fixed
        // stats label instead of one derived from the lesson type.
        mLessonId = i.getIntExtra("extra_lesson_id", -1);
        AccountManager.loadUserId();
        // The numeric user id is kept as a decimal string (42 becomes "42"), so isSelf, isTeacher
        // and the address building below can compare and join it as text.
        mUserId = "" + new AccountPref(this).loadAccount().getUserId();

        // Tags crash reports with the same string user id that is used everywhere else in the
        // lesson.
        CrashReport.setUserId(mUserId);
        mNeedComment = i.getBooleanExtra("extra_need_comment", false);
        mLessonType = i.getIntExtra("extra_lesson_type", LessonInfo.LessonType.NORMAL_LESSON.getValue());
        Logger.debugFormat("lesson oncreate lessonid=%s lessontype=%s", mLessonId, mLessonType);

        // Teachers never start muted and always keep the tools. For everyone else, muting and tool
        // hiding depend on the role and on the lesson-type range.
        mTeacher = CoreApplication.getInstance().isTeacher();
        boolean isParent = CoreApplication.getInstance().isParent();
        if (mTeacher) {
            mMuteLocalAudioStream = false;
            mHideTool = false;
        } else {
            if (isParent) {
                // A parent starts muted in every lesson type except OPEN_MUTE_OFF.
                mMuteLocalAudioStream = mLessonType != LessonInfo.LessonType.OPEN_MUTE_OFF.getValue();
            } else {
                // A student starts muted for hand-up or mute-on open lessons, and for every type
                // at or above ANSWER_BASE, which covers the answer, small and bot ranges below.
                mMuteLocalAudioStream = mLessonType == LessonInfo.LessonType.OPEN_HANDUP.getValue()
                        || mLessonType == LessonInfo.LessonType.OPEN_MUTE_ON.getValue()
                        || mLessonType >= LessonInfo.LessonType.ANSWER_BASE.getValue();
            }
            // && binds tighter than ||, so every parent hides the tools. A student hides them only
            // in the open range, OPEN_BASE up to but not including ANSWER_BASE, with
            // TRIAL_LESSON_NEW excluded.
            mHideTool = isParent || mLessonType >= LessonInfo.LessonType.OPEN_BASE.getValue() && mLessonType < LessonInfo.LessonType.ANSWER_BASE.getValue() && mLessonType != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue();
        }
        // Lesson types are treated as ranges. Below OPEN_BASE is one-to-one, and TRIAL_LESSON_NEW
        // counts as one-to-one even though it is not below OPEN_BASE. OPEN_BASE up to ANSWER_BASE
        // is open. Then come answer (up to SMALL_BASE), small (up to BOT_BASE) and bot (BOT_BASE
        // and above).
        mOneToOne = mLessonType < LessonInfo.LessonType.OPEN_BASE.getValue()
                || mLessonType == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue();
        mOpen = mLessonType >= LessonInfo.LessonType.OPEN_BASE.getValue()
                && mLessonType < LessonInfo.LessonType.ANSWER_BASE.getValue()
                && mLessonType != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue();
        // Hand-up is allowed for OPEN_HANDUP and for every type from ANSWER_BASE up, so small and
        // bot lessons also report canHandup as true.
        mHandup = mLessonType == LessonInfo.LessonType.OPEN_HANDUP.getValue() || mLessonType >= LessonInfo.LessonType.ANSWER_BASE.getValue();
        mAnswer = mLessonType >= LessonInfo.LessonType.ANSWER_BASE.getValue() && mLessonType < LessonInfo.LessonType.SMALL_BASE.getValue();
        mSmall = mLessonType >= LessonInfo.LessonType.SMALL_BASE.getValue() && mLessonType < LessonInfo.LessonType.BOT_BASE.getValue();
        mBot = mLessonType >= LessonInfo.LessonType.BOT_BASE.getValue();
        if (AppConstants.DEBUG) {
            Logger.debug("lesson state mHideTool=" + mHideTool + " mOpen=" + mOpen
                    + " mMuteLocalAudioStream=" + mMuteLocalAudioStream
                    + " mHandup=" + mHandup);
        }
        // Stays false until startConnect runs after the local replay. onStart and mStartHandler
        // both wait on it before declaring the lesson ready.
        mLocalDrawReady = false;

        // A negative lesson id gets a fixed label. Otherwise getLessonTypeStr reads mLessonType
        // back from this activity, so it must already be set, which it is a few lines above.
        if(mLessonId < 0){
            StatsReporter.getInstance().setWhiteboardTool("\u6d4b\u8bd5\u8bfe");
        }else{
            StatsReporter.getInstance().setWhiteboardTool(getLessonTypeStr(this));
        }

        Logger.info(TAG, "onCreate CountlyUtil.mLessonTypeStr " + StatsReporter.getInstance().getWhiteboardTool());

        // getLayoutId lets subclasses swap the layout. The views looked up without null checks
        // (container, nav_back, toolbar, tb_image, tb_camera, pic_locate_view) must exist in any
        // replacement.
        setContentView(getLayoutId());

        // One progress dialog is reused for every startup stage. Its message is changed in place
        // as audio and messaging connect, and it cannot be dismissed by touching outside it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // The board's session name embeds the lesson id, for example lesson 17 gives "lesson_17".
        // Saved images and face frames go into that session's directory.
        mBoardView = new DrawBoardView(this, "lesson_" + mLessonId);
        ViewGroup group = (ViewGroup) findViewById(R.id.container);
        // The insert index counts the optional web and progress views. With both present the board
        // goes in at position 2; with neither it becomes child 0. A ViewGroup draws later children
        // over earlier ones.
        int index = 0;
        if (findViewById(R.id.web_view) != null) {
            index += 1;
        }
        if (findViewById(R.id.progress_view) != null) {
            index += 1;
        }

        group.addView(mBoardView, index, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPicLocateView = (PicLocateView) findViewById(R.id.pic_locate_view);
        mMessageBanner = (MessageBanner) findViewById(R.id.message_banner);
        mContainer = group;
        findViewById(R.id.nav_back).setOnClickListener(this);

        mVideoView = (BVideoView) findViewById(R.id.bvideo_view);
        if (mVideoView != null) {
            // The video view gets a context object that holds this activity only weakly, so a
            // video view that outlives the activity does not keep it alive.
            mVideoView.setActivityContext(new VideoActivityContext(this));
        }

        mArrayStringHelper = new ArrayStringHelper(this);
        setupViews();

        // Receiving this custom action closes the lesson from anywhere in the app. The receiver is
        // unregistered in onDestroy.
        mMessageCustomReceiver = new MessageCustomReceiver("com.nordabex.android.core.ACTION_MESSAGE_CUSTOM") {
            @Override
            protected void onReceiveAction(Context context, Intent intent) {
                if (LessonActivity.this != null) {
                    LessonActivity.this.finish();
                }
            }
        };
        mMessageCustomReceiver.register(this);

        // Only non-parent users get the audio-record receiver, which matches the later null check
        // before unregistering it.
        if (!CoreApplication.getInstance().isParent()) {
            mAudioRecordReceiver = new AudioRecordReceiver(this);
            mAudioRecordReceiver.register();
        }
    }

    @Override
    protected void onRoomUpdated() {

    }

    /**
     * Subclasses override this to supply a different lesson layout. The ids listed in onCreate
     * must still be present.
     */
    protected int getLayoutId() {
        return R.layout.activity_lesson;
    }

    /**
     * Runs once from onCreate after the mode flags are known. It resolves the room addresses,
     * configures the toolbar for the lesson mode, creates the mode's dialogs and registers the
     * optional receivers. Network work is deferred: the only thing scheduled is the first
     * status-load message.
     */
    private void setupViews() {
        // With no room, the activity finishes unless IS_RELEASE_FLAG is set. In that case a
        // placeholder Room is filled from the common StudentConf, and if that conf is not a
        // StudentConf, finish() is requested.
        if (mRoom == null) {
            if (!AppConstants.IS_RELEASE_FLAG) {
                finish();
                return;
            } else {
                mRoom = new Room();
                mRoom.setId("a_debug_room_1");
                BaseConf conf = UserServiceAccess.getCommonConf();
                if (conf instanceof StudentConf) {
                    StudentConf studentConf = (StudentConf) conf;
                    mRoom.setTitle(studentConf.getTestWebrtc());
                    mRoom.setDescription("a_debug_user_" + Logger.randomId());
                    mRoom.setStartDate(new Date());
                    mRoom.setDrawServer(studentConf.getTestXmpp());
                    mRoom.setNotes("8011");
                } else {
                    finish();
                }
            }
        }
        // PPT mode needs an open room with a topic. The topic is then the document URL that
        // handlePpt downloads and that mDownloadHandler opens once it is ready.
        mUsePpt = mRoom.isOpen() && !TextUtils.isEmpty(mRoom.getTopic());

        String server = mRoom.getDrawServer();
        // Drops a port suffix from the draw server. For example "host:5222" becomes "host". A
        // colon at index 0 is left in place because the test is > 0.
        if (server.indexOf(":") > 0)
            server = server.substring(0, server.indexOf(":"));
        String conference = "@conference." + server;

        mRemoteRoom = mRoom.getId() + conference;
        mRemoteDiscuss = mRoom.getId() + "_chat" + conference;
        mRemoteTeacher = mTeacherId + "@" + server;

        // The like count is restored from the saved LessonStatus, so praise survives a restart of
        // the activity.
        LessonStatus lessonStatus = getLessonStatus();
        mLikeCount = lessonStatus.getLikeCount();
        Logger.info(TAG, " setupViews praise mLikeCount " + mLikeCount);
        Logger.info(TAG, " setupViews praise lessonStatus " + lessonStatus.toString());
        mPicLocateView.setCallback(mCallback);
        mBoardToolbar = (ToolbarBoardBase) findViewById(R.id.toolbar);
        mBoardToolbar.setRenderView(mBoardView);
        mBoardToolbar.setLikeCount(mLikeCount);
        mBoardView.setCallback(mBViewCallback);
        mPreviewLayout = (ViewGroup) findViewById(R.id.preview);
        PageManager pageMgr = PageManager.getInstance();
        // The controller's third argument is 0 when a background resource is configured
        // (getInitialBg not -1) and the user is not a teacher, and 10 otherwise. The fourth is 1
        // only in PPT mode.
        mDrawDataReceptor = new DrawController(pageMgr, mDrawDataReceptorCallback,
                getInitialBg() != -1 && !mTeacher ? 0 : 10, mUsePpt ? 1 : 0);
        pageMgr.setBgResId(getInitialBg());
        pageMgr.setWebView((BWebView) findViewById(R.id.webview));
        pageMgr.setPageListener(new PageManager.PageListener() {
            @Override
            public void onDocLoading(String url, boolean loading) {
                Logger.debugFormat("lesson onDocChanged %b", loading);
                if (!TextUtils.isEmpty(url)) {
                    LessonStatus lessonStatus = getLessonStatus();
                    lessonStatus.setLastPptUrl(url);
                    lessonStatus.save();
                }

                // In shared lessons, touch is free while loading is true. Otherwise teachers get
                // no-scroll and students get locked, and a student's tools are enabled only while
                // loading is true.
                if (!mOneToOne) {
                    if (mTeacher) {
                        mBoardView.setTouchMode(loading ? PageScrollView.TOUCH_MODE_FREE : PageScrollView.TOUCH_MODE_NO_SCROLL);
                    } else {
                        mBoardView.setTouchMode(loading ? PageScrollView.TOUCH_MODE_FREE : PageScrollView.TOUCH_MODE_LOCKED);
                        mBoardToolbar.setToolEnabled(loading);
                    }
                }
                if (mPageTurner != null) {
                    mPageTurner.setVisibility(loading ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onStepUpdate(int page, int step) {
                if (mTeacher) {
                    // Only a teacher broadcasts page and step changes. The key attribute is a
                    // fixed placeholder, and page and step are formatted as decimal text.
                    doSendText(mRemoteRoom, String.format("<powerpoint key=\"%s\"><command action=\"gotostep\" page=\"%s\" step=\"%s\"></command></powerpoint>", "no-use-key", page, step));

                }
            }
        });
        // Starts the startup chain. The handler re-posts this message every 200 ms until the board
        // reports setup done.
        mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_LOAD_STATUS, 200);

        findViewById(R.id.tb_image).setOnClickListener(this);
        findViewById(R.id.tb_camera).setOnClickListener(this);
        // The like button is clickable only when IS_RELEASE_FLAG is set. Incoming like commands
        // still raise the count either way.
        if (AppConstants.IS_RELEASE_FLAG) {
            findViewById(R.id.like_container).setOnClickListener(this);
        }
        mPageTurner = (PageTurner) findViewById(R.id.page_turner);
        if (mPageTurner != null) {
            mPageTurner.setCallback(new PageTurner.TurnCallback() {
                @Override
                public boolean canTurnPage(boolean isNext) {
                    return mBoardView.turnPage(isNext);
                }
            });
        }
        // The cast to int happens before division, so the millisecond difference must fit in an
        // int. For example, an end 5,400,000 ms after the start gives 5400 s; the other branch is
        // a fixed 90 minutes, also 5400 s.
        int duration = !AppConstants.IS_RELEASE_FLAG && mLessonId != -1001 ? (int) (mEndTime - mRoom.getStartDate().getTime()) / 1000 : 90 * 60;
        mBoardToolbar.startCountdown(duration);
        // The break countdown defaults to 600 s. A positive value saved in LessonStatus replaces
        // it, so a break resumes where it stopped.
        mCountdownBreak = 10 * 60;
        if (lessonStatus.getBreakCountdown() > 0) {
            mCountdownBreak = lessonStatus.getBreakCountdown();
        }
        // Hidden tools also stop the board from dispatching touches, so the board cannot be drawn
        // on from this device.
        if (mHideTool) {
            mBoardToolbar.hideTools();
            mBoardView.setTouchMode(PageScrollView.TOUCH_MODE_NO_DISPATCH);
        }

        // Open and bot lessons use the open toolbar with help, a light board background and no
        // voice-state display. Drawing is enabled only for a teacher.
        if (mOpen || mBot) {
            mBoardToolbar.asOpen();
            mBoardToolbar.findViewById(R.id.tb_help).setOnClickListener(this);
            mBoardToolbar.hideVoiceState();
            mBoardView.setBackgroundColorOpaque(Color.parseColor("#f0f3f0"));
            toggleInteraction(mTeacher);
            if (mPageTurner != null) {
                mPageTurner.setVisibility(View.GONE);
            }
        }

        if (mAnswer) {
            mBoardToolbar.asAnswer();
            toggleInteraction(mTeacher);
        }

        // Small lessons also enable drawing in DEBUG builds. Only this branch creates the question
        // panel, both question dialogs, the lottery dialogs and mImageDialog, so code that uses
        // them depends on mSmall.
        if (mSmall) {
            mBoardToolbar.asSmall();
            mBoardToolbar.findViewById(R.id.tb_help).setOnClickListener(this);
            mBoardToolbar.hideVoiceState();
            mBoardView.setBackgroundColorOpaque(Color.parseColor("#f4f2ee"));
            toggleInteraction(mTeacher || AppConstants.DEBUG);
            if (mPageTurner != null) {
                mPageTurner.setVisibility(View.GONE);
            }
            mQuestionChoicePanel = (QuestionChoicePanel) findViewById(R.id.qcb);
            if (mQuestionChoicePanel != null) {
                mQuestionChoicePanel.setCallback(mQuestionChoicePanelCallback);
            }
            // The chart and race dialogs share this listener. A like delta from either one is
            // added to the same counter the toolbar shows.
            mQuestionCallback = new QuestionBaseDialog.LikeListener() {
                @Override
                public void onLike(int delta) {
                    mLikeCount += delta;
                    mBoardToolbar.updateLike(mLikeCount, mBoardToolbar);
                }
            };
            if (mQuestionChartDialog == null) {
                mQuestionChartDialog = new QuestionChartDialog(this, mRoom.getWeekDay(), mQuestionCallback);
            }
            if (mQuestionRaceDialog == null) {
                mQuestionRaceDialog = new QuestionRaceDialog(this, mRoom.getWeekDay(), mRoom.getPeriodStart(), mQuestionCallback);
            }
            // Confirming a spot check tells the discussion room that this student passed.
            mQuestionCheckDialog = new QuestionCheckDialog(this, new QuestionCheckDialog.CheckListener() {
                @Override
                public void onConfirm() {
                    sendCommand(mRemoteDiscuss, "exam_spot_check_pass");
                }
            });
            mLotteryBeginDialog = new LotteryBeginDialog(this, mLessonId, new LotteryBeginDialog.Callback() {
                @Override
                public void onResult(int memberCount, int prizeCount) {
                    if (prizeCount > 0) {
                        Command command = new Command("lottery_gain");
                        command.putParameter("memberId", mUserId);
                        command.putParameter("prizeCount", "" + prizeCount);
                        sendCommand(mRemoteDiscuss, command);
                        mLikeCount += prizeCount;
                        mBoardToolbar.updateLike(mLikeCount, mBoardToolbar);
                        saveLessonStatus();
                    }
                    mLotteryBeginDialog.dismiss();
                    // getSelf uses getUser, which returns null unless a subclass overrides it, so
                    // the gain dialog may receive a null user.
                    mLotteryGainDialog.updateSelf(getSelf(), prizeCount);
                    mLotteryGainDialog.show();
                }
            });
            mLotteryGainDialog = new LotteryGainDialog(this);
            mImageDialog = new ImageDialog(this);
        }

        // The listener is registered through a static SlideImage method, so onDestroy removes it
        // again to stop callbacks into a destroyed activity.
        SlideImage.addListener(mBImageListener);
        String subject = getIntent().getStringExtra("extra_title");
        // The title is set only for types from OPEN_BASE up that are neither answer, small nor
        // TRIAL_LESSON_NEW. This includes open and bot lessons.
        if (!TextUtils.isEmpty(subject) && !mAnswer && !mSmall && mLessonType >= LessonInfo.LessonType.OPEN_BASE.getValue() && mLessonType != LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            mBoardToolbar.setTitle(subject);
        }
        initHeadsetReceiver();
        if (mErrorReceiver == null) {
            mErrorReceiver = new ErrorReceiver(this);
            mErrorReceiver.register();
        }
        // Without voice-state support the toolbar indicator is hidden. Otherwise two receivers are
        // made: one reports this device's state to the room, and one reacts to other users'
        // states.
        if (!enableVoiceState()) {
            mBoardToolbar.hideVoiceState();
        } else if (mVoiceStateReceiver == null) {
            mVoiceStateReceiver = new VoiceStateDetector.ReportReceiver(new VoiceStateDetector.ReportReceiver.ICallback() {
                @Override
                public void onVoiceStateChanged(boolean talking, int state) {
                    Logger.debug("lesson onVoiceStateChanged " + talking + " " + state);
                    // When talking is true, the state is a report to send: 2 becomes a talking
                    // command and any other value a silent command, and the report is dropped if
                    // messaging is not ready. When talking is false, the state only updates the
                    // local indicator.
                    if (talking) {
                        if (mImManager != null && mImReady) {
                            mImManager.sendCommand(getVoiceStateReportRoom(), state == 2 ? Command.TALKING_STATE : Command.SILENT_STATE);
                        } else {
                            Logger.debug("lessson onVoiceStateChanged not handled !!!");
                        }
                    } else {
                        mBoardToolbar.updateVoiceState(state);
                    }
                }
            });
            mVoiceStateReceiver.register(this);
            mVoiceStateLocalReceiver = new VoiceStateDetector.LocalReceiver(new VoiceStateDetector.LocalReceiver.ICallback() {
                @Override
                public void onVoiceStateChanged(int uid, int state) {
                    onUserVoiceStateChanged("" + uid, state);
                }
            });
            mVoiceStateLocalReceiver.register(this);
        }
        if (enableFaceDetect()) {
            mFaceDetectReceiver = new FaceDetectReceiver(this, new FaceDetectReceiver.DetectionListener() {
                @Override
                public void onDetectionChanged(boolean detected) {
                    if (mImManager != null && mImReady) {
                        // A face counts as detected only while the activity is started. A
                        // detection while stopped is reported as undetected.
                        mImManager.sendCommand(getVoiceStateReportRoom(), detected && mStarted ? Command.FACE_DETECTED : Command.FACE_UNDETECTED);
                    }
                }

                @Override
                public void onFrame(byte[] data, int width, int height) {
                    // Frames are saved and uploaded on the draw-data sender handler. Null frames
                    // are skipped.
                    if (data != null) {
                        Logger.debug("lesson onFaceDetected " + data.length);
                        HandlerHelper.getDrawDataSender().post(
                                new SaveAndSendFaceRunnable(data, width, height));
                    }
                }
            });
            mFaceDetectReceiver.register();
        }
        // With the "agora" remark (case ignored) the voice indicator makes way for a
        // network-quality indicator. The screen code is 1 for open, 2 for small and 0 otherwise,
        // and quality updates go straight to the toolbar.
        if ("agora".equalsIgnoreCase(mRoom.getRemark())) {
            mBoardToolbar.hideVoiceState();
            int screen = mOpen ? 1 : (mSmall ? 2 : 0);
            mBoardToolbar.showNetworkQuality(screen);
            mNetworkQualityReceiver = new NetworkQualityDetector.Receiver(new NetworkQualityDetector.Receiver.ICallback() {
                @Override
                public void onNetworkQuality(int quality) {
                    mBoardToolbar.updateNetworkQuality(quality);
                }
            });
            mNetworkQualityReceiver.register(this);
        }
        if (AppConstants.DEBUG) {
            // DEBUG builds only. "svg" injects one draw packet from a file, "svgfile" injects a
            // whole batch, and "command" posts a sample lottery through mDebugHandler.
            mDebugReceiver = new DebugReceiver(new DebugReceiver.IntentListener() {
                @Override
                public void onIntent(Intent intent) {
                    if ("svg".equals(intent.getAction())) {
                        StringWriter sw = new StringWriter();
                        try {
                            Logger.copy(new FileReader("/sdcard/000/drawData.txt"), sw);
                            mDrawDataReceptor.receiveIfNew(Packet.nextID(), sw.toString(), false);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if ("svgfile".equals(intent.getAction())) {
                        StringWriter sw = new StringWriter();
                        try {
                            Logger.copy(new FileReader("/sdcard/000/drawData3.txt"), sw);
                            mDrawDataReceptor.receiveBatch(sw.toString());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else if ("command".equals(intent.getAction())) {
                        mDebugHandler.sendEmptyMessage(0);
                    } else if ("any".equals(intent.getAction())) {
                    }
                }
            });
            mDebugReceiver.registerActions(this, "svg", "svgfile", "command");
        }
    }

    private void initHeadsetReceiver() {
        // The headset receiver is created only when speaker routing is needed, so onDestroy checks
        // for null before unregistering it.
        if (HeadsetReceiver.needsSpeakerRouting()) {
            mHeadsetReceiver = new HeadsetReceiver(this);
            mHeadsetReceiver.register();
        }
    }

    /**
     * Board touch and toolbar tools are switched together, so a student cannot use tools on a
     * locked board or the reverse.
     */
    protected void toggleInteraction(boolean enabled) {
        Logger.debugFormat("lesson toggleInteraction %b", enabled);
        mBoardView.setTouchMode(enabled ? PageScrollView.TOUCH_MODE_FREE : PageScrollView.TOUCH_MODE_LOCKED);
        mBoardToolbar.setToolEnabled(enabled);
    }

    protected void redraw() {
        mDrawDataReceptor.redraw();
    }

    /**
     * Runs inside the replay task's doWork with the room row's _id. Each stored message becomes a
     * message to mLocalDrawHandler: -1 opens the XML buffer, then one 0 per row, all queued ahead
     * of the closing message that onDone sends.
     */
    private void loadLocalDrawData(long id) {
        Uri uri = ImProvider.MessageTable.getUriById(id);

        ContentResolver cr = AppContext.getContext().getContentResolver();
        if (limitLocalDrawData()) {
            // newest 600 rows, then walked backwards to keep chronological order
            Cursor cursor = cr.query(uri, LOCAL_PROJECTION_WITH_ID, null, null, "_id desc limit 600 offset 0");
            if (cursor != null && cursor.moveToLast()) {
                if (AppConstants.DEBUG) {
                    Logger.debug("lesson loadLocalDrawDat " + cursor.getCount());
                }
                mLocalDrawHandler.sendEmptyMessage(-1);
                do {
                    String packetId = cursor.getString(cursor.getColumnIndex("packet_id"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    mLocalDrawHandler.obtainMessage(0, new Pair(packetId, body)).sendToTarget();
                } while (cursor.moveToPrevious());
            }
            Logger.closeCursor(cursor);
        } else {
            // Without a limit, every stored row is read with no sort order, so rows arrive in the
            // provider's default order.
            Cursor cursor = cr.query(uri, LOCAL_PROJECTION, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (AppConstants.DEBUG) {
                    Logger.debug("lesson loadLocalDrawDat " + cursor.getCount());
                }
                mLocalDrawHandler.sendEmptyMessage(-1);
                do {
                    String packetId = cursor.getString(cursor.getColumnIndex("packet_id"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    mLocalDrawHandler.obtainMessage(0, new Pair(packetId, body)).sendToTarget();
                } while (cursor.moveToNext());
            }
            Logger.closeCursor(cursor);
        }
    }

    /**
     * Subclasses can override this to cap the replay at the newest 600 messages. By default the
     * cap applies only in DEBUG builds.
     */
    protected boolean limitLocalDrawData() {
        return AppConstants.DEBUG;
    }

    /**
     * Called from startConnect. It downloads the room topic in PPT mode, or the last saved
     * document URL if one exists. A URL not starting with "http" counts as a local path.
     */
    private void handlePpt() {
        LessonStatus lessonStatus = getLessonStatus();

        boolean downloading = mUsePpt || !TextUtils.isEmpty(lessonStatus.getLastPptUrl());
        String url = mUsePpt ? mRoom.getTopic() : lessonStatus.getLastPptUrl();
        if (downloading) {
            boolean isLocal = !url.startsWith("http");
            mDownloadListener = DownloadManager.download(url, PageManager.getInstance().getDocDir(), isLocal, new DownloadManager.DownloadCallback() {
                // DownloadManager may report completion more than once. This flag makes only the
                // first completion reset the entry and notify mDownloadHandler.
                private boolean downloaded = false;

                @Override
                public boolean isCached(File sessionDir, String name) {
                    return new File(sessionDir, name).exists();
                }

                @Override
                public void onProgress(String sessionId, int progress) {
                    // Progress travels as arg1 of message 0. Negative values below -1 mean a
                    // network error to mDownloadHandler, and -1 is ignored there.
                    mDownloadHandler.obtainMessage(0, progress, 0).sendToTarget();
                }

                @Override
                public void onComplete(String sessionId, File cacheDir, String entry) {
                    if (!downloaded) {
                        downloaded = true;
                        DownloadManager.getInstance().reset(entry);
                        mDownloadHandler.sendEmptyMessage(1);
                    }
                }

            });
        }
    }

    /**
     * Unregisters the download listener using the same session key as the download: a local path
     * as is, a remote URL as its hashCode in decimal. This runs only in PPT mode.
     */
    private void removePptSession() {
        if (mUsePpt) {
            if (mDownloadListener != null) {
                String url = mRoom.getTopic();
                boolean isLocal = !url.startsWith("http");
                String session = isLocal ? url : String.valueOf(url.hashCode());
                DownloadManager.getInstance().removeListener(session, mDownloadListener);
            }
        }
    }

    /**
     * Reached after the local replay finishes, or at once when nothing was stored. Messaging
     * connects only when no manager exists and the activity is started. Setting mLocalDrawReady
     * lets onStart and mStartHandler proceed to READY.
     */
    private void startConnect() {
        handlePpt();
        if (mImManager == null && mStarted) {
            connect();
        }
        mLocalDrawReady = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Picking an image needs a drawable board. A locked board shows the locked banner instead
        // of the picker.
        if (id == R.id.tb_image) {
            if (mBoardView.canDraw()) {
                SelectMediaDialog.pick(this, mCropImageCallback, false, false);
            } else {
                mMessageBanner.addMessage(getString(R.string.message_lesson_locked), true);
            }
        } else if (id == R.id.tb_camera) {
            PhotoUtil.takePhoto(this);
        } else if (id == R.id.nav_back) {
            onBackPressed();
        } else if (id == R.id.like_container) {
            mStateHandler.sendEmptyMessage(HANDLER_MSG_NODE_LIKE);
        } else if (id == R.id.tb_help) {
            StatsReporter.getInstance().reportWhiteboardButton("帮助");
            new LessonHelpDialog(this, mBoardToolbar.getHelpDialogLayoutId(), mLessonHelpCallback).show();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false lets other long-click handling still run. The floating image is hidden
        // only when it exists and the press was on it or on the board.
        if ((v == mFloatImageView || v == mBoardView) && mFloatImageView != null) {
            mFloatImageView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the picture placer if it is open. Otherwise it opens the exit
        // confirmation, which is built once and reused.
        if (mPicLocateView.getVisibility() == View.VISIBLE) {
            mPicLocateView.hide();
        } else {
            if (mExitConfirmDialog == null) {
                mExitConfirmDialog = new ConfirmDialog(this, mBoardToolbar.getConfirmDialogLayoutId());
                mExitConfirmDialog.setMessgae(getString(R.string.confirm_exit_lesson));
                mExitConfirmDialog.setOkText(getString(R.string.lesson_exit));
                mExitConfirmDialog.setCancelText(getString(R.string.confirm_cancel));

                mExitConfirmDialog.setHandler(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        // OK leaves the call and shows the leaving progress. Cancel reopens the
                        // lesson-state dialog that routed here through mPrevDialog, once, and then
                        // clears it.
                        if (id == R.id.ok) {
                            superBackPressed();
                            showLeaveChannelDialog();
                        } else if (id == R.id.cancel) {
                            if (mPrevDialog != null) {
                                mPrevDialog.show();
                                mPrevDialog = null;
                            }
                        }
                    }
                });
            }
            // Once the countdown has run out, the dialog switches to the second message and a
            // single button. The dialog object is reused, so this setting stays for later shows.
            if (mBoardToolbar.getCountdown() <= 0) {
                mExitConfirmDialog.setMessgae(getString(R.string.confirm_exit_lesson2));
                mExitConfirmDialog.setSingleButton(true);
            }
            // The exit dialog shows only while started. A back press while stopped does nothing
            // beyond the picture-placer check.
            if (mStarted) {
                mExitConfirmDialog.show();
            }
        }
    }

    protected void hideVideoPanel() {
        Logger.info(TAG, "LessonActivity hideVideoPanel ");
    }

    /**
     * Leaves the call, then schedules finishing in 5 s. onLeaveChannel schedules the same message
     * after 100 ms while in the foreground, so whichever comes first finishes the activity.
     */
    final protected void superBackPressed() {
        Logger.info(TAG, "LessonActivity superBackPressed ");
        hideVideoPanel();
        leaveCall();
        mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_SUPER_BACK, 5000);
    }

    protected void showLeaveChannelDialog() {
        mProgressDialog.setMessage(getString(R.string.lesson_leave_channel));
        mProgressDialog.show();
    }

    /**
     * Marks leaving so that onStart and onStop no longer send the foreground and background texts
     * to the discussion room.
     */
    @Override
    protected void leaveCall() {
        super.leaveCall();
        mLeaving = true;
    }

    /**
     * Subclasses may delay the local replay. The default starts it at once.
     */
    protected void onBeforeLoadLocal() {
        notifyLoadLocal();
    }

    /**
     * Shows the progress dialog and queues LOAD_LOCAL. The flag set here is what lets that handler
     * branch run, so calling this is the only way to start the replay.
     */
    final protected void notifyLoadLocal() {
        mNotifyLoadLocal = true;
        mProgressDialog.show();
        mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_LOAD_LOCAL, 200);
    }

    private SelectionDialog.OptionCallback mVoteSelectionCallback = new SelectionDialog.OptionCallback() {

        @Override
        public void onOptionSelected(int chosen) {
            submitChoice("vote_submit", chosen);
            mVoteChartDialog.show();
        }
    };

    private QuestionChoicePanel.ChoiceCallback mQuestionChoicePanelCallback = new QuestionChoicePanel.ChoiceCallback() {

        @Override
        public void onChoiceSubmitted(QuestionType questionType, int choice, int requiredTime) {
            // The panel index is zero-based but submitted choices are one-based. Index 0 is sent
            // as 1, and toOptionLabel receives the same 1.
            choice++;
            submitChoice(questionType.getType() == QuestionType.raceType ? "exam_race_submit" : "exam_choice_submit", choice);
            // Choice questions show the chart with time taken and the chosen label. Race questions
            // show only the race dialog with the choice. Other types only submit.
            if (questionType.getType() == QuestionType.choiceType) {
                if (mQuestionChartDialog != null) {
                    mQuestionChartDialog.updateAttr("time", getString(R.string.exam_attr_time, " "), CountdownTimer.formatClock(requiredTime));
                    mQuestionChartDialog.updateAttr("choice", getString(R.string.exam_attr_choice, " "), QuestionType.toOptionLabel(choice));
                    mQuestionChartDialog.updateChoice(choice);
                    mQuestionChartDialog.show();
                }
            } else if (questionType.getType() == QuestionType.raceType) {
                if (mQuestionRaceDialog != null) {
                    mQuestionRaceDialog.updateChoice(choice);
                    mQuestionRaceDialog.show();
                }
            }
        }
    };

    /**
     * Votes and answers go to the discussion room as commands carrying a selection. Before connect
     * there is no manager and the submission is dropped.
     */
    private void submitChoice(String node, int selection) {
        if (mImManager != null) {
            Command command = new Command(node);
            command.setSelection(selection);
            mImManager.sendCommand(mRemoteDiscuss, command);
        }
    }


    final public long getServerTime() {
        // Returns 0 until connect has created the messaging manager.
        return mImManager != null ? mImManager.getServerTime() : 0;
    }

    /**
     * Without a room, a command goes to the teacher's direct address. The overloads below drop
     * commands silently while no manager exists.
     */
    final public void sendCommand(String node) {
        sendCommand(mRemoteTeacher, node);
    }

    final protected void sendCommand(String room, String node) {
        sendCommand(room, new Command(node));
    }

    final protected void sendCommand(String room, Command command) {
        if (mImManager != null) {
            mImManager.sendCommand(room, command);
        }
    }

    /**
     * Holds the activity only weakly. Once it is collected, isValid turns false, server time reads
     * 0 and ready notices are dropped.
     */
    private static class VideoActivityContext implements BVideoView.ActivityContext {
        private WeakReference<LessonActivity> activityRef = null;

        public VideoActivityContext(LessonActivity activity) {
            activityRef = new WeakReference<LessonActivity>(activity);
        }

        private LessonActivity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }

        @Override
        public boolean isValid() {
            return getActivity() != null;
        }

        @Override
        public boolean isPlaybackAllowed() {
            // Playback is never allowed from this context.
            return false;
        }

        @Override
        public long getServerTime(PlaybackCommand command, boolean playing) {
            LessonActivity activity = getActivity();
            return activity == null ? 0 : activity.getServerTime();
        }

        @Override
        public void onVideoReady() {
            LessonActivity activity = getActivity();
            if (activity != null) {
                // When the video is ready, a video_response command goes to the teacher's direct
                // address.
                activity.sendCommand("video_response");
            }
        }

    }

    /**
     * Carries one board bitmap and its placement to the draw-data sender handler, where
     * saveAndSend writes and uploads it.
     */
    private class SaveAndSendRunnable implements Runnable {
        private Bitmap mBitmap;
        private float mX, mY, scaleX, scaleY;

        public SaveAndSendRunnable(Bitmap bitmap, float x, float y, float scaleX, float scaleY) {
            mBitmap = bitmap;
            mX = x;
            mY = y;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }

        @Override
        public void run() {
            saveAndSend(mBitmap, mX, mY, scaleX, scaleY);
        }
    }

    /**
     * Carries one camera frame to the sender handler, where saveAndSendFace stores and uploads it.
     */
    private class SaveAndSendFaceRunnable implements Runnable {
        private byte[] data;
        private int width, height;

        public SaveAndSendFaceRunnable(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            saveAndSendFace(data, width, height);
        }
    }

    /**
     * Records the body as the last one sent before sending, so the server's echo of it is skipped
     * in onIncomingMessage. Only the most recent body is remembered.
     */
    private class DrawDataSendRunnable implements Runnable {
        private String drawData;

        public DrawDataSendRunnable(String drawData) {
            this.drawData = drawData;
        }

        @Override
        public void run() {
            if (mImManager != null) {
                mLastDrawDataSent = drawData;
                doSendText(mRemoteRoom, drawData);
            } else {
                Logger.debug("DrawDataSendRunnable mImManager == null");
            }
        }
    }

    /**
     * Ticks the break countdown once per second. From 3 it shows 2, 1 and 0 and stops after
     * showing 0. The message's arg1 is not read; the field is the counter, and showLessonBreak
     * creates the dialog before the first tick.
     */
    private Handler mBreakHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCountdownBreak--;
            if (mCountdownBreak >= 0) {
                mLessonStateDialog.updateTime(CountdownTimer.formatClock(mCountdownBreak));
                if (mCountdownBreak > 0) {
                    mBreakHandler.sendMessageDelayed(mBreakHandler.obtainMessage(0, mCountdownBreak, 0), 1000);
                }
            }
        }
    };

    /**
     * Null until connect. Every send helper checks it, and onDestroy stops its account.
     */
    private ImAccountManager mImManager;
    private ConfirmDialog mExitConfirmDialog, mCallConfirmDialog, mCallOfflineDialog, mRegisterConfirmDialog, mDrawConfirmDialog;
    private LessonStateDialog mLessonStateDialog;
    private QuestionChartDialog mQuestionChartDialog, mVoteChartDialog;
    private QuestionCheckDialog mQuestionCheckDialog;
    private QuestionRaceDialog mQuestionRaceDialog;
    private LotteryBeginDialog mLotteryBeginDialog;
    /**
     * Help option 1 opens assistant info. Option 2 asks the application for a course-specific
     * callback once and uses it, falling back to the emergency dialog when none is given. Other
     * positions do nothing.
     */
    private LessonHelpDialog.Callback mLessonHelpCallback = new LessonHelpDialog.Callback() {
        @Override
        public void onOptionSelected(int position) {
            if (position == 1) {
                new LessonAssistantInfoDialog(LessonActivity.this, mLessonId).show();
            } else if (position == 2) {
                if (mLessonHelpCallbackExt == null) {
                    mLessonHelpCallbackExt = CoreApplication.getInstance().getLessonHelpCallback(LessonActivity.this, LessonStarter.getCourseTypeName(LessonActivity.this, mLessonType));
                }
                if (mLessonHelpCallbackExt != null) {
                    mLessonHelpCallbackExt.onOptionSelected(position);
                } else {
                    new LessonEmergencyDialog(LessonActivity.this, mLessonId).show();
                }
            }
        }
    };
    private LessonHelpDialog.Callback mLessonHelpCallbackExt = null;
    private LotteryGainDialog mLotteryGainDialog;
    private SelectionDialog mVoteSelectionDialog;
    private ImageDialog mImageDialog;

    /**
     * Remaining break time in seconds. It is saved with the lesson status and restored on a pause
     * node.
     */
    private int mCountdownBreak;
    /**
     * The what codes for mStateHandler. LEAVE_AUDIO_CHANNEL has an empty branch.
     */
    private static final int
            HANDLER_MSG_PROGRESS_SHOW = 0,
            HANDLER_MSG_READY = 1,
            HANDLER_MSG_SUPER_BACK = 2,
            HANDLER_MSG_PENDING_NODE = 3,
            HANDLER_MSG_NODE_LIKE = 4,
            HANDLER_MSG_IM_DISCONNECTED = 5,
            HANDLER_MSG_PROGRESS_LOAD_LOCAL = 6,
            HANDLER_MSG_PROGRESS_LOAD_STATUS = 7,
            HANDLER_MSG_NODE_INTERACTION = 8,
            HANDLER_MSG_NODE_CHANGE_HOST = 9,
            HANDLER_MSG_NODE_PREVIEW = 10,
            HANDLER_MSG_NODE_GRANT_VOICE = 11,
            HANDLER_MSG_NODE_REVOKE_VOICE = 12,
            HANDLER_MSG_NODE_TALKING_SILENT = 13,
            HANDLER_MSG_NODE_VOTE = 14,
            HANDLER_MSG_NODE_VOTE_UPDATE = 15,
            HANDLER_MSG_NODE_VOTE_END = 16,
            HANDLER_MSG_NODE_EXAM_CHOICE_SUBMIT = 17,
            HANDLER_MSG_NODE_EXAM_CHOICE_UPDATE = 18,
            HANDLER_MSG_NODE_EXAM_ANSWER_SUBMIT = 19,
            HANDLER_MSG_NODE_EXAM_RACE_UPDATE = 20,
            HANDLER_MSG_NODE_EXAM_RACE_WINNER = 21,
            HANDLER_MSG_NODE_EXAM_CHECK_NEXT = 22,
            HANDLER_MSG_NODE_EXAM_CHECK_RESULT = 23,
            HANDLER_MSG_NODE_EXAM_END = 24,
            HANDLER_MSG_NODE_LOTTERY_BEGIN = 25,
            HANDLER_MSG_NODE_LOTTERY_GAIN = 26,
            HANDLER_MSG_NODE_HAND_OFF_ALL = 27,
            HANDLER_MSG_NODE_LEAVE_AUDIO_CHANNEL = 28,//退频道
            HANDLER_MSG_IMAGE_LISTENER = 29;


    private QuestionBaseDialog.LikeListener mQuestionCallback;
    /**
     * The lesson-state dialog that sent the user to the exit dialog, so cancelling exit can bring
     * it back.
     */
    private Dialog mPrevDialog;
    /**
     * Makes onLessonReady's one-time work run once even though READY can arrive again after each
     * return to the foreground.
     */
    private boolean mLessonHasReady = false;
    /**
     * Set when another host takes over. After that, further lesson nodes and teacher-absence ends
     * are ignored.
     */
    private boolean mForceOut = false;
    /**
     * True between onStop and the next onStart. It chooses the quick resume path and stops the
     * ready toast. onCrop also clears it.
     */
    private boolean mFromStop = false;
    /**
     * URL of the spot-check question image. When an image with this name finishes loading, the
     * spot check starts.
     */
    private String mLastExamCheckUrl;

    protected boolean mImReady = false;
    /**
     * Created with the activity on the main thread, so every state change from network callbacks
     * is applied on the UI thread in arrival order.
     */
    private Handler mStateHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == HANDLER_MSG_PROGRESS_SHOW || msg.what == HANDLER_MSG_PROGRESS_LOAD_STATUS) {
                // Both startup messages re-post themselves every 200 ms until the board has
                // finished setup.
                if (!mUIReady) {
                    mStateHandler.sendEmptyMessageDelayed(msg.what, 200);
                } else {
                    mProgressDialog.setMessage(getString(R.string.lesson_init_draw_preparing));
                    // When IS_RELEASE_FLAG is set, the audio success path is entered directly,
                    // which also schedules READY.
                    if (AppConstants.IS_RELEASE_FLAG) {
                        onCallSuccess();
                    }
                    if (msg.what == HANDLER_MSG_PROGRESS_LOAD_STATUS) {
                        // Volume keys now control the voice-call stream for the rest of the
                        // lesson.
                        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                        if (CoreApplication.getInstance().isParent()) {
                            onBeforeLoadLocal();
                        } else {
                            mProgressDialog.dismiss();
                            DeviceInfoDialog.Callback callback = new DeviceInfoDialog.Callback() {

                                @Override
                                public void onConfirm() {
                                    if (mDeviceInfoFragment != null) {
                                        mDeviceInfoFragment.dismiss();
                                        mDeviceInfoFragment = null;
                                    }
                                    onBeforeLoadLocal();
                                }

                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            };
                            mDeviceInfoDialog = new DeviceInfoDialog(LessonActivity.this, mLessonId, mRoom, callback);
                            // With device info enabled, a fragment asks the user to confirm;
                            // confirming dismisses it and starts the replay, and cancelling
                            // finishes. When disabled, the confirm path runs at once.
                            if (onShowDeviceInfo()) {
                                mDeviceInfoFragment = DeviceInfoDialog.DeviceInfoFragment.create(mDeviceInfoDialog);
                                mDeviceInfoFragment.show(getFragmentManager(), "deviceinfo");
                            } else {
                                callback.onConfirm();
                            }
                        }
                    } else {
                        // The plain progress message is not shown over the device-info dialog or
                        // fragment, or a second time.
                        if ((mDeviceInfoDialog == null || !mDeviceInfoDialog.isShowing()) && !mProgressDialog.isShowing() && mDeviceInfoFragment == null) {
                            Logger.debug("lesson deviceinfo show " + msg.what);
                            mProgressDialog.show();
                        }
                    }
                }
            } else if (msg.what == HANDLER_MSG_READY) {
                Logger.debug("lesson HANDLER_MSG_READY");
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Group lessons only toast on first readiness, for open and small lessons.
                // One-to-one lessons either show the waiting dialog or replay the saved node
                // through PENDING_NODE.
                if (mOpen || mAnswer || mSmall || mBot) {
                    if ((mOpen || mSmall) && !mFromStop) {
                        ToastUtils.show(AppContext.getContext(), R.string.open_ready);
                    }
                } else {
                    LessonStatus lessonStatus = getLessonStatus();
                    if (TextUtils.isEmpty(lessonStatus.getNode())) {
                        showLessonWait();
                    } else {
                        mPendingNode = lessonStatus.getNode();
                        mStateHandler.sendEmptyMessage(HANDLER_MSG_PENDING_NODE);
                    }
                }
                // Runs on every READY. The method's own flag makes its setup one-time.
                onLessonReady();
            } else {
                if (msg.what == HANDLER_MSG_SUPER_BACK) {
                    // A comment result is returned only when one is needed and 300 s or less
                    // remain, e.g. 299 s left qualifies and 301 s does not.
                    if (mNeedComment && mBoardToolbar.getCountdown() <= 300) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_result_end", true);
                        intent.putExtra("extra_lesson_id", mLessonId);
                        intent.putExtra("extra_teacher_id", mTeacherId);
                        setResult(RESULT_OK, intent);
                        Logger.log("lesson finish with comment " + mTeacherId);
                    } else {
                        Logger.log("lesson finish no comment " + mNeedComment + " "
                                + mBoardToolbar.getCountdown());
                    }
                    finish();
                } else if (msg.what == HANDLER_MSG_PENDING_NODE) {
                    // Saves the node before acting, so a restart resumes in the same state even if
                    // the dialog work below fails.
                    saveLessonStatus();
                    if ("begin".equals(mPendingNode)
                            || "resume".equals(mPendingNode)) {
                        if (mLessonStateDialog != null) {
                            mLessonStateDialog.dismiss();
                        }
                    } else if ("pause".equals(mPendingNode)) {
                        // A pause resumes any saved positive countdown; otherwise mCountdownBreak
                        // keeps its current value.
                        LessonStatus lessonStatus = getLessonStatus();
                        if (lessonStatus.getBreakCountdown() > 0) {
                            mCountdownBreak = lessonStatus.getBreakCountdown();
                        }
                        showLessonBreak(CountdownTimer.formatClock(mCountdownBreak));
                    } else if ("end".equals(mPendingNode)) {
                        showLessonOff();
                    }
                } else if (msg.what == HANDLER_MSG_NODE_LIKE) {
                    Logger.debug("lesson update like before " + mLikeCount);
                    // Pre-increment, so the toolbar shows the new count, which is then persisted.
                    mBoardToolbar.updateLike(++mLikeCount, mBoardToolbar);
                    saveLessonStatus();
                } else if (msg.what == HANDLER_MSG_NODE_INTERACTION) {
                    Logger.debug("lesson HANDLER_MSG_NODE_INTERACTION " + msg.arg1);
                    // arg1 carries 1 for enable and 0 for disable. Any positive value unlocks the
                    // board and posts the matching banner.
                    boolean enabled = msg.arg1 > 0;
                    toggleInteraction(enabled);
                    mMessageBanner.addMessage(getString(enabled ? R.string.message_lesson_unlocked : R.string.message_lesson_locked), !enabled);
                } else if (msg.what == HANDLER_MSG_NODE_CHANGE_HOST) {
                    forceOut();
                } else if (msg.what == HANDLER_MSG_NODE_PREVIEW) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> data = ((Command) msg.obj).getData("image");
                    showFloatImage(data);
                } else if (msg.what == HANDLER_MSG_NODE_GRANT_VOICE) {
                    onGrantVoice();
                } else if (msg.what == HANDLER_MSG_NODE_REVOKE_VOICE) {
                    onRevokeVoice();
                } else if (msg.what == HANDLER_MSG_NODE_TALKING_SILENT) {
                    Command command = (Command) msg.obj;
                    String node = command.getNode();
                    String uid = command.getFrom();
                    uid = uid.substring(uid.lastIndexOf("/") + 1);
                    onUserVoiceStateChanged(uid, "talkingstate".equals(node) ? 2 : 3);
                } else if (msg.what == HANDLER_MSG_NODE_VOTE) {
                    Command command = (Command) msg.obj;
                    // The vote dialogs are created on the first vote and refreshed on later ones.
                    // The result chart is only prepared here; the selection callback shows it.
                    if (mVoteSelectionDialog == null) {
                        mVoteSelectionDialog = new SelectionDialog(LessonActivity.this, command.buildOptionPairs(), mVoteSelectionCallback,
                                R.layout.dialog_selection_vote, R.layout.item_selection_vote, getString(R.string.lesson_stat));
                    } else {
                        mVoteSelectionDialog.updateItems(command.buildOptionPairs());
                    }
                    mVoteSelectionDialog.show();

                    if (mVoteChartDialog == null) {
                        mVoteChartDialog = new QuestionChartDialog(LessonActivity.this, mRoom.getWeekDay(), null);
                    }
                    mVoteChartDialog.updateOptionItems(command.buildOptionPairs());
                    mVoteChartDialog.setTitleText(getString(R.string.lesson_stat_title));
                    mVoteChartDialog.showAttrs(false);
                } else if (msg.what == HANDLER_MSG_NODE_VOTE_UPDATE) {
                    Command command = (Command) msg.obj;
                    // The chart is created only in this vote branch, right after the selection
                    // dialog, so a non-null chart means the selection dialog exists. Updates are
                    // skipped while the user is still choosing.
                    if (mVoteChartDialog != null && !mVoteSelectionDialog.isShowing()) {
                        mVoteChartDialog.updateSelections(command.getSessionId());
                    }
                } else if (msg.what == HANDLER_MSG_NODE_VOTE_END) {
                    if (mVoteChartDialog != null) {
                        mVoteChartDialog.dismiss();
                    }
                    if (mVoteSelectionDialog != null) {
                        mVoteSelectionDialog.dismiss();
                    }
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_CHOICE_SUBMIT) {

                } else if (msg.what == HANDLER_MSG_NODE_EXAM_CHOICE_UPDATE) {
                    Command command = (Command) msg.obj;
                    // Choice tallies refresh the chart only when no race dialog is showing.
                    if (mQuestionChartDialog != null && (mQuestionRaceDialog == null || !mQuestionRaceDialog.isShowing())) {
                        mQuestionChartDialog.updateSelections(command.getSessionId());
                    }
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_RACE_UPDATE) {

                } else if (msg.what == HANDLER_MSG_NODE_EXAM_ANSWER_SUBMIT) {
                    Command command = (Command) msg.obj;
                    // A published answer hides the panel. The chart shows it only for a positive
                    // selection.
                    mQuestionChoicePanel.hide();
                    if (mQuestionChartDialog != null) {
                        int selection = command.getSelection();
                        if (selection > 0) {
                            mQuestionChartDialog.updateAnswer(selection);
                            mQuestionChartDialog.show();
                        }
                    }
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_RACE_WINNER) {
                    Command command = (Command) msg.obj;
                    int selection = command.getSelection();
                    // Only a positive selection ends the race. The literal "no winner" passes
                    // through as the name with no face and time 0; otherwise the winner's id is
                    // resolved to a name, face, self flag and used time.
                    if (selection > 0) {
                        mQuestionChoicePanel.hide();
                        String winnerId = command.getParameter("winnerId");
                        if (mQuestionRaceDialog != null) {
                            if ("no winner".equals(winnerId)) {
                                mQuestionRaceDialog.updateAnswer(selection, false, winnerId, "", 0);
                            } else {
                                mQuestionRaceDialog.updateAnswer(selection, isSelf(winnerId), getUserName(winnerId), getUserFace(winnerId), Logger.getInt(command.getParameter("useTime")));
                            }
                            mQuestionRaceDialog.show();
                        }
                    }
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_CHECK_NEXT) {
                    Command command = (Command) msg.obj;
                    String from = command.getSessionId();
                    // The next spot-check student hides the start image and opens the check dialog
                    // for that user.
                    mImageDialog.dismiss();
                    mQuestionCheckDialog.show(isSelf(from), getUserName(from), getUserFace(from));
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_CHECK_RESULT) {
                    mImageDialog.dismiss();
                    Command command = (Command) msg.obj;
                    String from = command.getSessionId();
                    boolean self = isSelf(from);
                    // When this user is chosen, the turn sound plays once and voice is granted.
                    // For others the drum is paused if a player exists.
                    if (self) {
                        // A drum player created here is bound to the turn sound, and the
                        // IMAGE_LISTENER branch reuses any existing one.
                        if (mDrumBeepManager == null) {
                            mDrumBeepManager = new BeepManager(LessonActivity.this, "your_turn_answer.mp3", true);
                        }
                        mDrumBeepManager.play("your_turn_answer.mp3", false);
                        onGrantVoice();
                    } else {
                        if (mDrumBeepManager != null) {
                            mDrumBeepManager.pause();
                        }
                    }
                    mQuestionCheckDialog.showResult(self, getUserName(from), getUserFace(from));
                } else if (msg.what == HANDLER_MSG_NODE_EXAM_END) {
                    if (mQuestionChartDialog != null) {
                        mQuestionChartDialog.dismiss();
                    }
                    if (mQuestionChoicePanel != null) {
                        mQuestionChoicePanel.hide();
                    }
                    if (mQuestionRaceDialog != null) {
                        mQuestionRaceDialog.dismiss();
                    }
                } else if (msg.what == HANDLER_MSG_NODE_LOTTERY_BEGIN) {
                    Command command = (Command) msg.obj;
                    // A new lottery clears the previous result first. Counts are parsed from text
                    // parameters through Logger.getInt.
                    if (mLotteryGainDialog != null) {
                        mLotteryGainDialog.dismiss();
                        mLotteryGainDialog.reset();
                    }
                    int members = Logger.getInt(command.getParameter("memberCount"));
                    int prizes = Logger.getInt(command.getParameter("prizeCount"));
                    mLotteryBeginDialog.show(members, prizes);
                } else if (msg.what == HANDLER_MSG_NODE_LOTTERY_GAIN) {
                    Command command = (Command) msg.obj;
                    if (mLotteryGainDialog != null) {
                        mLotteryGainDialog.update(getUser(command.getParameter("memberId")), Logger.getInt(command.getParameter("prizeCount")));
                    }
                } else if (msg.what == HANDLER_MSG_NODE_HAND_OFF_ALL) {
                    onHandoffAll();
                } else if (msg.what == HANDLER_MSG_NODE_LEAVE_AUDIO_CHANNEL) {
                    // the channel is left directly when the command arrives
                } else if (msg.what == HANDLER_MSG_IM_DISCONNECTED) {
                    onImDisconnected((TmErrorInfo) msg.obj, msg.arg1);
                } else if (msg.what == HANDLER_MSG_IMAGE_LISTENER) {
                    // The spot-check image has loaded. Readiness goes to the discussion room, the
                    // start picture shows, and the drum loops until a result pauses it or
                    // onDestroy stops it.
                    sendCommand(mRemoteDiscuss, "exam_spot_check_ready");
                    mImageDialog.show(R.drawable.ic_lesson_small_check_start);
                    if (mDrumBeepManager == null) {
                        mDrumBeepManager = new BeepManager(LessonActivity.this, "drum.ogg", true);
                    }
                    mDrumBeepManager.play("drum.ogg", true);
                } else if (msg.what == HANDLER_MSG_PROGRESS_LOAD_LOCAL) {
                    // Waits for board setup. Then mNotifyLoadLocal keeps the replay from starting
                    // unless notifyLoadLocal asked for it.
                    if (!mUIReady) {
                        mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_LOAD_LOCAL, 200);
                    } else {
                        if (mNotifyLoadLocal) {
                            // A room with an audio URL gets a voice player. It is stopped in
                            // onDestroy.
                            if (!TextUtils.isEmpty(mRoom.getAudioUrl())) {
                                mAudioPlayer = new VoicePlayer(mRoom.getAudioUrl());
                            }
                            // Bot lessons skip the stored replay and go straight to message 2,
                            // which turns scale-to-fit off and connects.
                            if (mBot) {
                                mLocalDrawHandler.sendEmptyMessageDelayed(2, 50);
                            } else {
                                // Task id 10002 replaces any running replay and is cancelled in
                                // onDestroy. onDone queues the closing message 50 ms later, behind
                                // the row messages that doWork already queued.
                                TaskRunner.runTaskIdReplacing(LessonActivity.this, 10002, new TaskRunner.EmptyTaskCallback() {

                                    @Override
                                    public void onDone() {
                                        mLocalDrawHandler.sendEmptyMessageDelayed(1, 50);
                                        if (mImManager == null && mStarted) {
                                            mStartHandler.sendEmptyMessageDelayed(0, 2000);
                                        }
                                    }

                                    @Override
                                    public boolean doWork() {
                                        ContentResolver cr = AppContext.getContext().getContentResolver();
                                        // The stored thread for this room is found by matching
                                        // username to the full room address. With no row, only the
                                        // closing message arrives, and an empty buffer connects
                                        // directly.
                                        Cursor cursor = cr.query(ImProvider.RoomTable.uri, null, "username=?", new String[]{mRemoteRoom}, null);
                                        Logger.debug("lesson get thread ing");
                                        if (cursor != null && cursor.moveToFirst()) {
                                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                                            Logger.debug("lesson get thread id " + id);
                                            loadLocalDrawData(id);
                                        }
                                        Logger.closeCursor(cursor);
                                        return true;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Shown when another host takes over. It cannot be cancelled, and its only button finishes the
     * activity.
     */
    private void forceOut() {
        ConfirmDialog dialog = new ConfirmDialog(this, mBoardToolbar.getConfirmDialogLayoutId());
        dialog.setMessgae(getString(R.string.lesson_change_host));
        dialog.setSingleButton(true);
        dialog.setCancelable(false);
        dialog.setOkText(getString(R.string.confirm_ok));
        dialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Built once with the lesson start time. Its exit button either leaves directly when the
     * lesson is off, or routes through the exit confirmation and remembers itself for a cancel.
     */
    private void ensureLessonStateDialog() {
        if (mLessonStateDialog == null) {
            mLessonStateDialog = new LessonStateDialog(this);
            mLessonStateDialog.setTime(Logger.formatDate(new Date(mStartTime)));
            mLessonStateDialog.setHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.exit_lesson) {
                        mLessonStateDialog.dismiss();
                        if (mLessonStateDialog.isOff()) {
                            superBackPressed();
                        } else {
                            mPrevDialog = mLessonStateDialog;
                            onBackPressed();
                        }
                    }
                }
            });
        }
    }

    private void showLessonWait() {
        // The waiting dialog shows only when IS_RELEASE_FLAG is clear, for lessons other than
        // -1001, and not over a showing reconnect dialog. Any break tick is cancelled first.
        if (!AppConstants.IS_RELEASE_FLAG && mLessonId != -1001
                && (mDrawConfirmDialog == null || !mDrawConfirmDialog.isShowing())) {
            mBreakHandler.removeMessages(0);
            ensureLessonStateDialog();
            mLessonStateDialog.show();
        }
    }

    /**
     * Shows the break with its starting time and starts ticking 500 ms later. Removing queued
     * ticks first keeps two countdowns from running at once.
     */
    private void showLessonBreak(CharSequence duration) {
        ensureLessonStateDialog();
        mBreakHandler.removeMessages(0);
        mLessonStateDialog.lessonBreak(duration);
        mLessonStateDialog.show();
        mBreakHandler.sendMessageDelayed(mBreakHandler.obtainMessage(0, mCountdownBreak, 0), 500);
    }


    private void showLessonOff() {
        // An exhausted countdown goes through the exit confirmation. Otherwise the off state is
        // shown, and the argument is false in this branch because the countdown is positive.
        if (mBoardToolbar.getCountdown() <= 0) {
            onBackPressed();
        } else {
            ensureLessonStateDialog();
            mBreakHandler.removeMessages(0);
            mLessonStateDialog.lessonOff(mBoardToolbar.getCountdown() <= 0);
            mLessonStateDialog.show();
        }
    }

    private FloatImageView mFloatImageView;

    private void showFloatImage(Map<String, String> data) {
        try {
            // The floating view is added to the container on first use and reused afterwards.
            // Failures are logged rather than thrown.
            if (mFloatImageView == null) {
                mFloatImageView = new FloatImageView(this);
                mContainer.addView(mFloatImageView);
            }
            mFloatImageView.setImageResource(R.drawable.ic_launcher);
            mFloatImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.error("lesson showFloatImage", e);
        }
    }

    final protected void connectImUser(String name) {
        // Only valid after connect has created mImManager.
        mImManager.openSessionForUser(name);
    }

    private boolean isDrawMessage(String from) {
        // from is compared with the bare room id, not the full conference address, to pick draw
        // traffic.
        return mRoom.getId().equals(from);
    }

    private PhotoUtil.BitmapCallback mPhotoActionCallback = new PhotoUtil.BitmapCallback() {

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            onImageReady(bitmap);
        }
    };

    /**
     * Hook for member lookup. The default has no member list, so it returns null.
     */
    protected ClassUser getUser(String userId) {
        return null;
    }

    /**
     * Default name is the id itself and default face is empty. Subclasses with a member list
     * override these.
     */
    protected String getUserName(String userId) {
        return userId;
    }

    protected String getUserFace(String userId) {
        return "";
    }

    final protected ClassUser getSelf() {
        return getUser(mUserId);
    }

    /**
     * Plain string comparison with the decimal user id from onCreate.
     */
    final protected boolean isSelf(String userId) {
        return mUserId.equals(userId);
    }

    protected final String getDrawServer() {
        return mRoom.getDrawServer();
    }

    protected final boolean isTeacher(String userId) {
        // The teacher id is turned into text for comparison. A null userId would throw here.
        return userId.equals("" + mTeacherId);
    }

    private CropImageDialog.CropCallback mCropImageCallback = new CropImageDialog.CropCallback() {

        @Override
        public void onImageCropped(Bitmap bitmap) {
            onImageReady(bitmap);
        }

    };

    /**
     * Shows the picked or captured bitmap in the placer and schedules a start check in 1 s. A null
     * bitmap is ignored.
     */
    private void onImageReady(Bitmap bitmap) {
        if (bitmap != null) {
            mPicLocateView.setImage(bitmap);
            mStartHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    final protected boolean canHandup() {
        return mHandup;
    }

    private PicLocateView.CropCallback mCallback = new PicLocateView.CropCallback() {
        // Receives the placed picture with its top-left corner and target size in board
        // coordinates.
        @Override
        public void onCrop(Bitmap bitmap, int firstX, int firstY, int deltaX, int deltaY) {
            mFromStop = false;
            // The source bitmap is recycled after scaling, unless scaling returned it as is, so the
            // caller must not use it afterwards.
            Bitmap target = ImageUtil.scaleBitmap(bitmap, deltaX, deltaY);
            if (target != bitmap) {
                bitmap.recycle();
            }
            mBoardView.addImage(target, firstX, firstY);
        }
    };

    @Override
    protected void onCallSuccess() {
        super.onCallSuccess();
        mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_READY, 1000);
        mProgressDialog.setMessage(getString(R.string.lesson_init_audio_prepared));
        if ("agora".equals(mRoom.getRemark())) {
            if (!mMuteLocalAudioStream) {
                muteLocalAudioStream(false);
            }
        } else if (mMuteLocalAudioStream) {
            muteLocalAudioStream(true);
        }
    }

    @Override
    protected void onRegistered() {
        super.onRegistered();
        // Once audio registers, the toolbar selects its default tool.
        mBoardToolbar.clickDefault();
        mProgressDialog.setMessage(getString(R.string.lesson_init_audio_preparing));
    }

    @Override
    protected void onRegisterError() {
        super.onRegisterError();
        // Built once. OK retries audio and cancel finishes. It shows only while started.
        if (mRegisterConfirmDialog == null) {
            mRegisterConfirmDialog = new ConfirmDialog(this);
            mRegisterConfirmDialog.setMessgae(mArrayStringHelper.getString(R.array.lesson_string_audio_register_error));
            mRegisterConfirmDialog.setOkText(mArrayStringHelper.getString(R.array.confirm_string_ok));
            mRegisterConfirmDialog.setCancelText(mArrayStringHelper.getString(R.array.confirm_string_cancel));
            mRegisterConfirmDialog.setHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.ok) {
                        startAudio();
                    } else if (id == R.id.cancel) {
                        finish();
                    }
                }
            });
        }
        if (mStarted)
            mRegisterConfirmDialog.show();
    }

    @Override
    protected void onCallSuicide() {
        super.onCallSuicide();
        // Built once with a single button. The retry-after-exit text replaces the OK text just
        // set, and both buttons finish the activity.
        if (mCallConfirmDialog == null) {
            mCallConfirmDialog = new ConfirmDialog(this);
            mCallConfirmDialog.setMessgae(mArrayStringHelper.getString(R.array.lesson_string_room_enter_error));
            mCallConfirmDialog.setOkText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_ok, 2, 0));
            mCallConfirmDialog.setCancelText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_cancel, 2, 0));
            mCallConfirmDialog.setSingleButton(true);
            mCallConfirmDialog.setOkText(getString(R.string.confirm_retry_after_exit));
            mCallConfirmDialog.setHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.ok) {
                        finish();
                    } else if (id == R.id.cancel) {
                        finish();
                    }
                }
            });
        }
        if (mStarted)
            mCallConfirmDialog.show();
    }

    @Override
    protected void onCallOffline() {
        super.onCallOffline();
        // Same pattern as the failure above, for an audio line that went offline.
        if (mCallOfflineDialog == null) {
            mCallOfflineDialog = new ConfirmDialog(this);
            mCallOfflineDialog.setMessgae(mArrayStringHelper.getString(R.array.lesson_string_audio_offline_error));
            mCallOfflineDialog.setOkText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_ok, 1, 3));
            mCallOfflineDialog.setCancelText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_cancel, 1, 3));
            mCallOfflineDialog.setSingleButton(true);
            mCallOfflineDialog.setOkText(getString(R.string.confirm_retry_after_exit));
            mCallOfflineDialog.setHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.ok) {
                        finish();
                    } else if (id == R.id.cancel) {
                        finish();
                    }
                }
            });
        }
        if (mStarted)
            mCallOfflineDialog.show();
    }

    @Override
    protected void onCallError() {
        super.onCallError();
        // Call errors are presented as the offline dialog.
        onCallOffline();
    }

    @Override
    protected void onLocalPreviewStarted() {
    }

    /**
     * Builds the reconnect dialog once: OK signs in again and cancel finishes. It shows only while
     * started, and status 2 dismisses it.
     */
    private void onImDisconnected(TmErrorInfo errorInfo, int reason) {
        if (mDrawConfirmDialog == null) {
            mDrawConfirmDialog = new ConfirmDialog(this);
            mDrawConfirmDialog.setHandler(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.ok) {
                        mImManager.signIn();
                    } else if (id == R.id.cancel) {
                        finish();
                    }
                }
            });
        }
        // Send failures post arg1 -1 with no error, giving the registration texts. A status-0 drop
        // passes its error with arg1 0, giving the offline text plus the code, or -1 when the
        // error is null.
        if (reason <= 0 && errorInfo == null) {
            mDrawConfirmDialog.setMessgae(mArrayStringHelper.getString(R.array.lesson_string_draw_register_error));
            mDrawConfirmDialog.setOkText(mArrayStringHelper.getString(R.array.confirm_string_ok));
            mDrawConfirmDialog.setCancelText(mArrayStringHelper.getString(R.array.confirm_string_cancel));
        } else {
            mDrawConfirmDialog.setMessgae(mArrayStringHelper.getString(R.array.lesson_string_draw_offline_error) + " "
                    + (errorInfo != null ? errorInfo.getCode() : -1));
            mDrawConfirmDialog.setOkText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_ok, 1, 3));
            mDrawConfirmDialog.setCancelText(mArrayStringHelper.getStringOrFallback(R.array.confirm_string_cancel, 1, 3));
        }
        if (mStarted)
            mDrawConfirmDialog.show();
    }

    /**
     * Board callbacks. Bitmaps go to the sender thread. isPlaying is true while the current page
     * takes another eraser stroke. onSetupDone releases the 200 ms retries in mStateHandler.
     */
    private DrawView.DrawViewCallback mBViewCallback = new DrawView.DrawViewCallback() {

        @Override
        public void onBitmapUpdated(Bitmap bitmap, float x, float y, float scaleX, float scaleY) {
            HandlerHelper.getDrawDataSender().post(new SaveAndSendRunnable(bitmap, x, y, scaleX, scaleY));
        }

        @Override
        public boolean isPlaying() {
            return mDrawDataReceptor != null && mDrawDataReceptor.hasPendingData();
        }

        @Override
        public void onSetupDone() {
            mUIReady = true;
        }

        @Override
        public void onPathDrawn(EditablePath path, float x, float y, String newSvg) {
            mDrawDataReceptor.addDrawObject(path, null, null, x, y);
            sendDrawData(newSvg);
        }

        @Override
        public void onVideoToggle(boolean playing) {
        }

        @Override
        public void onVideo(PlaybackCommand command) {
            if (mVideoView != null) {
                // Video commands are moved to mVideoHandler and ignored when the layout has no
                // video view.
                mVideoHandler.obtainMessage(0, command).sendToTarget();
            }
        }
    };
    /**
     * Applies playback commands from board callbacks and from video_sync. onDestroy removes its
     * pending messages before releasing the view.
     */
    private Handler mVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mVideoView != null) {
                PlaybackCommand command = (PlaybackCommand) msg.obj;
                mVideoView.applyVideo(command);
            }
        }
    };

    /**
     * Runs on the sender handler. The bitmap becomes a uniquely named PNG in the board's session
     * directory and is uploaded. On success it is added locally as a SlideImage and sent as bitmap
     * SVG.
     */
    final private void saveAndSend(Bitmap bitmap, float x, float y, float scaleX, float scaleY) {
        String name = AppConstants.createUniqueId("image_l" + mLessonId) + ".png";
        File file = new File(mBoardView.getSessionDir(), name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            FileUploader.uploadFile(file, name, new FileUploader.UploadCallback() {
                @Override
                public void onSuccess(String attachPath) {
                    SlideImage image = new SlideImage(x, y, width, height, attachPath);
                    mDrawDataReceptor.addDrawObject(null, image, null, scaleX, scaleY);

                    String newSvg = SvgHelper.getBitmapSvg(scaleX, scaleY, x, y, width, height, attachPath);
                    sendDrawData(newSvg);
                    if (AppConstants.IS_RELEASE_FLAG) {
                    }
                }

                @Override
                public void onFailure() {
                    Logger.debug("saveAndSend onFailed");
                }
            });
        } catch (FileNotFoundException e) {
            Logger.error("saveAndSend", e);
        } catch (IOException e) {
            Logger.error("saveAndSend", e);
        }
    }

    final private void saveAndSendFace(byte[] data, int width, int height) {
        String name = AppConstants.createUniqueId("image_l_face" + mLessonId) + ".jpg";
        File file = new File(mBoardView.getSessionDir(), name);
        FaceDetectCamera.saveFrame(data, width, height, file);
        // The token is fetched on the sender handler before the upload starts.
        String token = UploadTokenFetcher.fetchUploadToken(name, true);
        Logger.debug("saveAndSendFace token fetched: " + !TextUtils.isEmpty(token));
        new QiniuUploader().upload(file, name, token, new QiniuUploadCallback() {
            @Override
            public void onComplete(String key, QiniuResponse response, JSONObject jsonData) {
                Logger.debug("saveAndSendFace qiniu" + response);
                // On a successful upload the public URL is the configured download base followed
                // by the file name, and the URL is sent to the draw room as a face_image command.
                if (response.isOk()) {
                    String url = UserServiceAccess.getCommonConf().getPublicDownloadBaseUrl() + name;
                    if (mImManager != null) {
                        Command command = new Command("face_image");
                        command.setImageUrl(url);
                        mImManager.sendCommand(mRemoteRoom, command);
                    }
                } else {
                    Logger.debug("saveAndSendFace failed");
                }
            }
        }, null);
    }

    private void sendDrawData(String newSvg) {
        // Empty SVG is dropped. Non-empty SVG is sent in posting order on the sender handler.
        if (!TextUtils.isEmpty(newSvg)) {
            Logger.debug("send drawData: " + newSvg);
            HandlerHelper.getDrawDataSender().post(
                    new DrawDataSendRunnable(newSvg));
        }
    }

    final protected void doSendText(String target, String body) {
        if (mImManager != null) {
            // A successful send to the draw room counts one draw event once stats exist. A failed
            // send posts the disconnected state with arg1 -1.
            if (mImManager.sendText(target, body)) {
                if (mEventStatsDraw != null && mRemoteRoom != null && mRemoteRoom.equals(target)) {
                    mEventStatsDraw.add(mUserId, 1);
                }
            } else {
                mStateHandler.obtainMessage(HANDLER_MSG_IM_DISCONNECTED, -1, 0).sendToTarget();
            }
        }
    }

    final protected void sendTextMessage(String body) {
        if (mImManager != null) {
            // Discussion-room text. Failures trigger the same reconnect dialog as draw sends.
            if (!mImManager.sendText(mRemoteDiscuss, body)) {
                mStateHandler.obtainMessage(HANDLER_MSG_IM_DISCONNECTED, -1, 0).sendToTarget();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to PhotoUtil, which delivers the bitmap to
        // mPhotoActionCallback and from there to onImageReady.
        PhotoUtil.handleActivityResultOpt(this, requestCode, resultCode, data, mPhotoActionCallback, false);
    }

    private BVideoView mVideoView;
    private ProgressDialog mProgressDialog;
    private PicLocateView mPicLocateView;
    protected ToolbarBoardBase mBoardToolbar;
    protected DrawBoardView mBoardView;
    private ViewGroup mPreviewLayout;
    private PageTurner mPageTurner;
    protected ViewGroup mContainer;
    private DrawController mDrawDataReceptor;
    /**
     * True from onStart to onStop. It gates error dialogs, the exit dialog, connecting and
     * face-detection reports.
     */
    private boolean mStarted = false;

    protected boolean mUsePpt;
    protected int mLessonId;
    protected int mLessonType;
    protected boolean mTeacher;
    private boolean mNeedComment;

    protected String mUserId;
    protected MessageBanner mMessageBanner;

    protected String mRemoteRoom;
    protected String mRemoteDiscuss;
    protected String mRemoteTeacher;
    private String mPendingNode;

    private boolean mOpen;
    private int mLikeCount;

    private boolean mHideTool;
    private boolean mMuteLocalAudioStream;
    private String mLastDrawDataSent;
    private boolean mHandup;

    private ArrayStringHelper mArrayStringHelper;
    private DeviceInfoDialog mDeviceInfoDialog;
    private DeviceInfoDialog.DeviceInfoFragment mDeviceInfoFragment;
    private DownloadManager.DownloadListener mDownloadListener;
    private QuestionChoicePanel mQuestionChoicePanel;

    private ErrorReceiver mErrorReceiver;
    private VoiceStateDetector.ReportReceiver mVoiceStateReceiver;
    private VoiceStateDetector.LocalReceiver mVoiceStateLocalReceiver;
    private FaceDetectReceiver mFaceDetectReceiver;
    private NetworkQualityDetector.Receiver mNetworkQualityReceiver;
    private AudioRecordReceiver mAudioRecordReceiver;
    private HeadsetReceiver mHeadsetReceiver;

    private VoicePlayer mAudioPlayer;
    private boolean mLocalDrawReady;
    private BeepManager mDrumBeepManager;

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
        // Returning from stop while video is sending and the replay is done goes straight to
        // READY. Otherwise the progress comes back, the connection is retried if the last start
        // failed, and the start check runs in 210 ms.
        if (mFromStop) {
            Logger.debug("lesson start fromstop");
            if (isSendingVideo() && mLocalDrawReady) {
                mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_READY, 0);
                if (!mLeaving) {
                    sendTextMessage(getString(R.string.student_moveto_foreground));
                }
            } else {
                mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_SHOW, 200);
                if (mLocalDrawReady) {
                    if (!mLastStartSuccess) {
                        connect();
                    }
                    mStartHandler.sendEmptyMessageDelayed(0, 210);
                } else {
                    // If the replay has not run yet, the device-info dialog is told the activity
                    // came back.
                    if (mDeviceInfoDialog != null) {
                        mDeviceInfoDialog.handleActivityStart();
                    }
                }
            }
        } else {
            // First start, or a start without a stop. Before the replay finishes, only the
            // progress shows; startConnect later connects.
            Logger.debug("lesson start notfromstop");
            mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_PROGRESS_SHOW, 200);
            if (mLocalDrawReady) {
                if (!mLastStartSuccess) {
                    connect();
                }
                mStartHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
        mFromStop = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.info(TAG, "onStop");
        mStarted = false;
        mFromStop = true;
        // The discussion room is told the student moved to the background, unless the call is
        // being left.
        if (!mLeaving) {
            sendTextMessage(getString(R.string.student_moveto_background));
        }
    }

    /**
     * Creates a new messaging manager and signs in. Callers check that no manager exists, since
     * this replaces the field without stopping an old one.
     */
    private void connect() {
        Logger.log("lesson connect xmpp remote: " + mRemoteRoom);

        if (AppConstants.IS_RELEASE_FLAG && mLessonId != -1001) {
        }

        Account account = new AccountPref(this).loadAccount();
        // Host switching needs a subject and more than one draw server. Otherwise one address is
        // composed from the user id and the single draw server.
        boolean useSwitchHost = !TextUtils.isEmpty(mRoom.getSubject()) && mRoom.getDrawServers() != null && mRoom.getDrawServers().length > 1;
        Logger.debug("lesson connect xmpp userId: " + mUserId + " useSwitchHost:" + useSwitchHost);
        if (useSwitchHost) {
            mImManager = new ImAccountManager(this, mUserId, account.getPassword(), mRoom.getSubject(), mRoom.getDrawServers(), mImCallback);
        } else {
            mImManager = new ImAccountManager(this, ImAccountManager.composeAddress(mUserId, mRoom.getDrawServer()), account.getPassword(), mImCallback);
        }

        mImManager.signIn();
        mProgressDialog.setMessage(getString(R.string.lesson_init_draw_connecting));
    }

    /**
     * Status 1001 means switching hosts. 1 means reconnecting, 2 means connected and 0 means
     * disconnected. Any other status only reports its error.
     */
    private ImAccountManager.ImCallback mImCallback = new ImAccountManager.ImCallback() {
        @Override
        public void onConnectionStatus(int status, long ts, TmErrorInfo errorData) {
            Logger.log("lesson onStateChanged: " + status);
            if (status == 1001) {
                // Reads the error code, so a 1001 status relies on errorData being present.
                mProgressDialog.setMessage(getString(R.string.lesson_init_draw_switching, errorData.getCode()));
            } else {
                if (errorData != null) {
                    mMessageBanner.addMessage(getString(R.string.lesson_init_draw_error, errorData.getCode()), true);
                    StatsReporter.getInstance().reportError("xmpp_error", mUserId, " onStateChanged " + errorData.toString());
                }
                if (status == 1) {
                    if (mImReady) {
                        mMessageBanner.addMessage(getString(R.string.lesson_init_draw_reconnecting), true);
                    }
                } else if (status == 2) {
                    if (mImReady) {
                        mMessageBanner.addMessage(getString(R.string.lesson_init_draw_connected), false);
                    }
                    // A connect within 1 s of a status-0 drop cancels that drop's pending dialog.
                    mStateHandler.removeMessages(HANDLER_MSG_IM_DISCONNECTED);
                    mImManager.openSession(mRemoteRoom);
                    if (hasChatRoom()) {
                        mImManager.openSession(mRemoteDiscuss);
                        onDiscussConnecting(mRemoteDiscuss);
                    }
                    if (mDrawConfirmDialog != null) {
                        mDrawConfirmDialog.dismiss();
                    }
                    // Audio is started only on the first successful connect, since onImReady sets
                    // mImReady right after.
                    if (!mImReady) {
                        mProgressDialog.setMessage(getString(R.string.lesson_init_audio_connecting));
                        startAudio();
                    }
                    onImReady(mUserId);
                } else if (status == 0) {
                    // The disconnect dialog is delayed 1 s so a quick reconnect can cancel it.
                    mStateHandler.sendMessageDelayed(mStateHandler.obtainMessage(HANDLER_MSG_IM_DISCONNECTED, errorData), 1000);
                }
            }
        }

        @Override
        public void onIncomingMessage(String from, com.nordabex.android.app.model.Message message) {
            if (isDrawMessage(from)) {
                String messageFrom = message.getFrom().getAddress();
                boolean isSelf = messageFrom.contains(mUserId);
                // A message counts as this user's own when the sender address contains mUserId.
                // Own messages equal to the last body sent are echoes and are skipped.
                if (isSelf) {
                    if (message.getBody() != null && !message.getBody().equals(mLastDrawDataSent)) {
                        mDrawDataReceptor.receiveIfNew(message.getID(), message.getBody(), message.isDelayed());
                    }
                } else {
                    mDrawDataReceptor.receiveIfNew(message.getID(), message.getBody(), message.isDelayed());
                }
                if (AppConstants.DEBUG) {
                    // DEBUG builds log a marker for messages whose type does not fit the sender.
                    boolean avoid = isSelf && message.getType() == 0 || !isSelf && message.getType() == 1;
                    Logger.debug("handleReceivedDrawData onIncomingMessagex type " + message.getType() + " from " + messageFrom + (avoid ? "" : " avoid"));
                }
            } else {
                onChatMessage(from, message);
            }
        }

        @Override
        public void onServerMessage(com.nordabex.android.app.model.Message message) {
        }

        @Override
        public void onIncomingCommand(String from, Command command) {
            Logger.debug("onIncomingCommand " + from + " " + command.getFrom() + " node=" + command.getNode());

            boolean isDrawMessage = isDrawMessage(from);
            // Likes may be room-wide ("like") or addressed to this user ("like" plus the user id).
            if ("like".equals(command.getNode())
                    || ("like" + mUserId).equals(command.getNode())) {
                mStateHandler.sendEmptyMessage(HANDLER_MSG_NODE_LIKE);
            }
            //开启本地视频
            if ("studentEnableVideo".equals(command.getNode())){
                muteLocalVideoStream(false);
            }
            //关闭本地视频
            if ("studentDisableVideo".equals(command.getNode())){
                muteLocalVideoStream(true);
            }

            // Draw-room commands: interaction toggles, host change, and lesson nodes for
            // one-to-one lessons only. Commands from elsewhere handle voice grants.
            if (isDrawMessage) {
                Logger.debug("onIncomingCommand isDrawMessage");
                if ("enableInteraction".equals(command.getNode())) {
                    mStateHandler.obtainMessage(HANDLER_MSG_NODE_INTERACTION, 1, 0).sendToTarget();
                } else if ("disableInteraction".equals(command.getNode())) {
                    mStateHandler.obtainMessage(HANDLER_MSG_NODE_INTERACTION, 0, 0).sendToTarget();
                } else if ("change_host".equals(command.getNode())) {
                    mStateHandler.sendEmptyMessage(HANDLER_MSG_NODE_CHANGE_HOST);
                    // Later lesson nodes and teacher-absence ends are ignored after a host change.
                    mForceOut = true;
                } else if ("preview".equals(command.getNode())) {
                } else if ("video_sync".equals(command.getNode())) {
                    // Video sync is applied 2 s later and returns early, so broadcast parsing
                    // below is skipped for it.
                    mVideoHandler.sendMessageDelayed(mVideoHandler.obtainMessage(0, VideoParser.fromMap(command.getParameters())), 2000);
                    return;
                } else {
                    if (!mOpen && !mAnswer && !mSmall && !mBot && !mForceOut) {
                        mPendingNode = command.getNode();
                        mStateHandler.sendEmptyMessage(HANDLER_MSG_PENDING_NODE);
                    }
                }
            } else {
                Logger.debug("onIncomingCommand isDrawMessage=false");
                if ("grantvoice".equals(command.getNode())) {
                    mStateHandler.sendEmptyMessage(HANDLER_MSG_NODE_GRANT_VOICE);
                } else if ("revokevoice".equals(command.getNode())) {
                    mStateHandler.sendEmptyMessage(HANDLER_MSG_NODE_REVOKE_VOICE);
                }
            }
            // Only senders with a resource part are read as broadcasts. The resource is the user
            // id, and teacher-only commands require it to match the teacher.
            String sender = command.getFrom();
            if (!TextUtils.isEmpty(sender) && sender.contains("/")) {
                sender = sender.substring(sender.lastIndexOf("/") + 1);
                Logger.debug("onIncomingCommand broadcast from " + sender);
                if ("talkingstate".equals(command.getNode()) || "silentstate".equals(command.getNode())) {
                    mStateHandler.obtainMessage(HANDLER_MSG_NODE_TALKING_SILENT, command).sendToTarget();
                } else if ("lottery_gain".equals(command.getNode())) {
                    mStateHandler.obtainMessage(HANDLER_MSG_NODE_LOTTERY_GAIN, command).sendToTarget();
                }else if("leave_audio_channel".equals(command.getNode())){//退频道
                    leaveCall();
                }

                // Vote, exam, lottery and hands-down commands are honoured only from the teacher.
                if (isTeacher(sender)) {
                    Logger.debug("onIncomingCommand isTeacher");
                    if ("vote".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_VOTE, command).sendToTarget();
                    } else if ("vote_update".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_VOTE_UPDATE, command).sendToTarget();
                    } else if ("vote_end".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_VOTE_END, command).sendToTarget();
                    } else if ("exam_choice_submit".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_CHOICE_SUBMIT, command).sendToTarget();
                    } else if ("exam_choice_update".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_CHOICE_UPDATE, command).sendToTarget();
                    } else if ("exam_race_update".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_RACE_UPDATE, command).sendToTarget();
                    } else if ("exam_race_winner".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_RACE_WINNER, command).sendToTarget();
                    } else if ("exam_answer_submit".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_ANSWER_SUBMIT, command).sendToTarget();
                    } else if ("exam_end".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_END, command).sendToTarget();
                    } else if ("exam_spot_check_next".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_CHECK_NEXT, command).sendToTarget();
                    } else if ("exam_spot_check_respondent".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_EXAM_CHECK_RESULT, command).sendToTarget();
                    } else if ("lottery_begin".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_LOTTERY_BEGIN, command).sendToTarget();
                    } else if ("hands_down_all".equals(command.getNode())) {
                        mStateHandler.obtainMessage(HANDLER_MSG_NODE_HAND_OFF_ALL, command).sendToTarget();
                    }
                }
            }
        }

        @Override
        public void onContactChanged(String from, Contact contact, boolean absent) {
            if (isDrawMessage(from)) {
                Logger.debug("memeber onContactChanged " + contact.getName());
                // Presence matters only in one-to-one lessons other than -1001. The teacher
                // leaving posts a banner, ends the lesson unless forced out, and stops video. A
                // consultant joining begins the lesson.
                if (mLessonId != -1001 && !mOpen && !mAnswer && !mSmall && !mBot) {
                    if (("" + mTeacherId).equals(contact.getName())) {
                        mMessageBanner.addMessage(getBannerMessage(contact, absent), absent);
                        if (absent && !mOpen && !mAnswer && !mSmall && !mBot && !mForceOut) {
                            mPendingNode = "end";
                            mStateHandler.sendEmptyMessage(HANDLER_MSG_PENDING_NODE);
                        }
                        if (absent && mVideoView != null) {
                            mVideoView.stop();
                        }
                    } else if (isConsultant(contact.getName())) {
                        if (!absent) {
                            mPendingNode = "begin";
                            mStateHandler.sendEmptyMessage(HANDLER_MSG_PENDING_NODE);
                        }
                    }
                }
            } else {
                LessonActivity.this.onContactChanged(contact, absent);
            }

        }

        @Override
        public void onUserPresenceUpdated(String from, String roomUser, int state) {
            // Presence from other rooms goes to the subclass hook. Draw-room presence is dropped.
            if (!isDrawMessage(from)) {
                LessonActivity.this.onUserPresenceUpdated(from, roomUser, state);
            }
        }
    };

    protected void onContactChanged(Contact contact, boolean absent) {
    }

    protected void onUserPresenceUpdated(String from, String roomUser, int state) {
    }

    /**
     * Compared as text against the consultant id.
     */
    protected final boolean isConsultant(String userId) {
        return userId.equals("" + mConsultantId);
    }

    protected final String getRemoteTeacher() {
        return mRemoteTeacher;
    }

    /**
     * Voice and face reports go to the draw room by default. Subclasses may redirect them.
     */
    protected String getVoiceStateReportRoom() {
        return mRemoteRoom;
    }

    final protected LessonStatus getLessonStatus() {
        // Returns a new LessonStatus for this lesson on each call. Changes persist only after
        // save(), so callers save on the same object they changed.
        return new LessonStatus(mLessonId);
    }

    protected void onGrantVoice() {
        // Granting voice sets presence 6 and unmutes, and revoking sets 7 and mutes. The presence
        // update is skipped before connect.
        updatePresence(6);
        muteLocalAudioStream(false);
    }

    protected void onRevokeVoice() {
        updatePresence(7);
        muteLocalAudioStream(true);
    }

    protected void onHandoffAll() {
    }

    protected void onLeftVoice() {
    }

    protected boolean hasChatRoom() {
        return false;
    }

    protected void onDiscussConnecting(String chatRoom) {
    }

    protected void onChatMessage(String from, com.nordabex.android.app.model.Message message) {
    }

    protected void onImReady(String userId) {
        // Marks messaging ready, which enables voice and face reports. A teacher also announces
        // presence 6.
        mImReady = true;
        if (mTeacher) {
            updatePresence(6);
        }
    }

    protected void onLessonReady() {
        if (!mLessonHasReady) {
            mLessonHasReady = true;
            Logger.debug("lesson onLessonReady");
            // Normal and trial lessons log entry once. Draw and audio stats start only for
            // positive ids in one-to-one types.
            if (mLessonType == LessonInfo.LessonType.NORMAL_LESSON.getValue() ||
                    mLessonType == LessonInfo.LessonType.TRIAL_LESSON.getValue() ||
                    mLessonType == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
                TestLessonLogger.logEnter(this, mRoom.getId(), mLessonId);
            }
            if (mLessonId > 0 && (mLessonType < LessonInfo.LessonType.OPEN_BASE.getValue() || mLessonType == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue())) {
                mEventStatsDraw = new StatsAggregator("draw", "" + mLessonId, mUserId);
                mEventStatsAudio = new StatsAggregator("audio", "" + mLessonId, mUserId);
            }
        }
    }

    protected boolean onShowDeviceInfo() {
        return true;
    }

    protected boolean enableVoiceState() {
        // The whole expression needs !DEBUG, so the inner DEBUG test is false whenever it is
        // reached. A student therefore needs a lesson id other than -1001.
        return !AppConstants.DEBUG && (mTeacher || CoreApplication.getInstance().isStudent() && (mLessonId != -1001 || AppConstants.DEBUG));
    }

    protected void onUserVoiceStateChanged(String userId, int state) {
        // Only the teacher's state moves the toolbar indicator.
        Logger.debugFormat("lesson onUserVoiceStateChanged %s %d", userId, state);
        if (isTeacher(userId)) {
            mBoardToolbar.updateVoiceState(state);
        }
    }

    @Override
    protected void onAudioVolumeIndication(int uid, int totalVolume) {
        super.onAudioVolumeIndication(uid, totalVolume);
        String userId = "" + uid;
        // Volume reports for this user, or for uid "0", count one audio event once stats exist.
        if (mUserId != null && mEventStatsAudio != null && (isSelf(userId) || "0".equals(userId))) {
            mEventStatsAudio.add(mUserId, 1);
        }
    }

    @Override
    protected void onAudioQuality(int peerUid, int quality, short delay, short lost) {
        super.onAudioQuality(peerUid, quality, delay, lost);
    }


    @Override
    protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    protected void onError(int err) {
        super.onError(err);
        // Audio engine errors are reported with the lesson and user ids as well as logged.
        StatsReporter.getInstance().reportLessonError("agora_error", mLessonId, mUserId, err + "");
        Logger.debug("LessonActivity onError code " + err);
    }

    @Override
    protected void onVideoFloatWindowPermissionError(String phone) {
        super.onVideoFloatWindowPermissionError(phone);
        StatsReporter.getInstance().reportPermissionError("android.permission.SYSTEM_ALERT_WINDOW", phone);
    }

    @Override
    protected void onLeaveChannel() {
        super.onLeaveChannel();
        Logger.debug("LessonActivity onLeaveChannel ");
        // Finishes 100 ms after leaving the channel, but only while in the foreground. Otherwise
        // the 5 s fallback from superBackPressed remains.
        if (Logger.isAppInForeground(this)) {
            mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_SUPER_BACK, 100);
        }
    }

    /**
     * Polls every 2 s until video is sending and the local replay is done, then posts READY. On
     * each miss it retries audio if the last start failed.
     */
    private Handler mStartHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isSendingVideo() && mLocalDrawReady) {
                mStateHandler.sendEmptyMessageDelayed(HANDLER_MSG_READY, 0);
            } else {
                if (!mLastStartSuccess) {
                    startAudio();
                }
                Logger.debug("lesson start check...");
                mStartHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };

    @Override
    protected boolean enableFaceDetect() {
        // Needs both the receiver's global switch and a student role.
        return FaceDetectReceiver.enabled() && CoreApplication.getInstance().isStudent();
    }

    /**
     * 向服务器发送在线状态
     */
    final protected boolean updatePresence(int state) {
        // Presence goes to the discussion room. Returns false when no manager exists yet.
        return mImManager != null ? mImManager.updatePresence(state, mRemoteDiscuss) : false;
    }

    /**
     * -1 means no initial board background. Subclasses returning a resource also change the
     * controller's setup value.
     */
    protected int getInitialBg() {
        return -1;
    }

    private String getBannerMessage(Contact contact, boolean absent) {
        String base = getString(R.string.message_contact_teacher);
        // DEBUG builds on lesson -1001 show the contact's name instead of the teacher label.
        if (AppConstants.DEBUG && mLessonId == -1001) {
            base = contact.getName();
        }
        return base + (absent ? mArrayStringHelper.optString(R.array.lesson_string_teacher_left) : getString(R.string.message_contact_joined));
    }

    private Handler mDebugHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // DEBUG-only sample lottery with 100 members and 1000 prizes, fed through the real
            // begin branch.
            Command command = new Command("lottery_begin");
            command.putParameter("memberCount", "100");
            command.putParameter("prizeCount", "1000");
            mStateHandler.obtainMessage(HANDLER_MSG_NODE_LOTTERY_BEGIN, command).sendToTarget();
        }
    };

    private DrawController.DrawCallback mDrawDataReceptorCallback = new DrawController.DrawCallback() {

        @Override
        public void onDraw(SlideImage loadedImage, QuestionType questionType) {
            // The question panel is assigned only in the small-lesson setup, which also creates
            // both question dialogs and mImageDialog, so they exist here. Questions are shown only
            // after replay and connect.
            if (mLocalDrawReady && mImManager != null && mImReady && mQuestionChoicePanel != null) {
                onLeftVoice();
                if (questionType.getType() == QuestionType.checkType) {
                    // A check question only remembers its image URL. The spot check starts when
                    // the image listener reports that URL loaded.
                    mLastExamCheckUrl = loadedImage.getUrl();
                } else {
                    mLastExamCheckUrl = null;
                    // Choice and race questions show four options. Races flash the start picture
                    // for 2 s and reset the race dialog; other types reset the chart with default
                    // answer and winner texts.
                    mQuestionChoicePanel.show(4, questionType);
                    if (questionType.getType() == QuestionType.raceType) {
                        mImageDialog.show(R.drawable.ic_lesson_small_race_start, 2000L);
                        mQuestionRaceDialog.reset();
                        mQuestionRaceDialog.updateQuestionId(loadedImage.getUrl());
                    } else {
                        mQuestionChartDialog.updateOptionItems(4);
                        mQuestionChartDialog.updateQuestionId(loadedImage.getUrl());
                        mQuestionChartDialog.showAttrs(true);
                        mQuestionChartDialog.updateAttr("choice", true);
                        mQuestionChartDialog.updateAttr("like", true);
                        mQuestionChartDialog.updateAttr("time", questionType.getType() == QuestionType.choiceType);
                        mQuestionChartDialog.updateAttr("answer", false);
                        mQuestionChartDialog.updateAttr("winner", questionType.getType() == QuestionType.raceType);
                        mQuestionChartDialog.updateAttr("winnerTime", false);
                        mQuestionChartDialog.updateLike(0);
                        mQuestionChartDialog.updateAttr("answer", getString(R.string.exam_attr_answer, getString(R.string.exam_attr_answer_default)));
                        mQuestionChartDialog.updateAttr("winner", getString(R.string.exam_attr_winner, getString(R.string.exam_attr_answer_default)));

                    }
                }
            }
        }

    };


    private SlideImage.ImageLoadListener mBImageListener = new SlideImage.ImageLoadListener() {

        @Override
        public void onPrepare(String imageName) {
        }

        @Override
        public void onProgress(final String imageName, final int percent, boolean load) {
            Logger.debug("mBImageListener onImageLoading percent " + percent + imageName);
            // Progress arrives off the UI thread and is moved onto mStateHandler. Each image keeps
            // one banner, replaced on each update.
            mStateHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMessageBanner.removeMessage(imageName);
                    mMessageBanner.addMessage(String.format(getString(R.string.lesson_image_loading), percent + "%"), false, imageName);
                }
            });

        }

        @Override
        public void onLoaded(String imageName) {
            Logger.debug("mBImageListener onImageLoaded " + imageName);
            // Only small lessons with a pending check URL react, and the URL is cleared before the
            // start message so it fires once.
            if (mSmall && !TextUtils.isEmpty(mLastExamCheckUrl)) {
                if (mLastExamCheckUrl.equals(imageName)) {
                    mLastExamCheckUrl = null;
                    mStateHandler.sendEmptyMessage(HANDLER_MSG_IMAGE_LISTENER);
                }
            }
        }
    };

    private Handler mDownloadHandler = new Handler() {
        private ProgressView progressView;
        private boolean lookupPending = true;

        @Override
        public void handleMessage(Message msg) {
            // The progress view is looked up on the first message only. A layout without it simply
            // shows no progress.
            if (lookupPending && progressView == null) {
                lookupPending = false;
                progressView = (ProgressView) findViewById(R.id.progress_view);
                Logger.debug("lesson power mProgressView " + progressView);
            }
            if (msg.what == 0) {
                int progress = msg.arg1;
                // Below -1 is a network error, -1 is ignored, and 0 or more shows as a percent,
                // for example 37 becomes "37%".
                if (progress < -1) {
                    Logger.toast(R.string.error_tip_net_error);
                } else if (progress > -1 && progressView != null) {
                    Logger.debug("lesson power progress show " + progress);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(progress + "%");
                }
            } else {
                Logger.debug("lesson power ready");
                if (progressView != null) {
                    Logger.debug("lesson power progress hide");
                    progressView.setVisibility(View.GONE);
                }
                // When the download is done, the room topic is opened as page 1, timestamped in
                // seconds, and the board is refreshed.
                PowerCommand doc = new PowerCommand("open", mRoom.getTopic(), 1);
                DrawDataManager provider = mDrawDataReceptor.getDrawDataManager();
                provider.addDocAction(doc, System.currentTimeMillis() / 1000, true);
                provider.refresh();
            }
        }
    };

    /**
     * Collects stored draw messages into one whiteboard XML document and hands it to LessonLoader.
     * Message 2 ends the replay and starts the network connection.
     */
    private Handler mLocalDrawHandler = new Handler() {
        private StringBuilder buffer = new StringBuilder();

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><whiteboard>");
            } else if (msg.what == 0) {
                @SuppressWarnings("unchecked")
                Pair<String, String> pair = (Pair<String, String>) msg.obj;
                try {
                    // Each row becomes a bitem element, for example id "p1" wraps that row's
                    // stored body. On OutOfMemoryError the row is dropped and the rest continue.
                    buffer.append("<bitem id=\"").append(pair.first).append("\">").append(pair.second).append("</bitem>");
                } catch (OutOfMemoryError e) {
                    Logger.log("mLocalDrawHandler OutOfMemoryError");
                }
            } else if (msg.what == 1) {
                // An empty buffer means no stored rows, so the connection starts at once.
                // Otherwise the document is closed and parsed with scale-to-fit on.
                if (buffer.length() > 0) {
                    buffer.append("</whiteboard>");
                    Logger.debug("batchparser " + buffer.toString());
                    mDrawDataReceptor.setScaleToFit(true);
                    //解析交互数据
                    mBatchParser = new LessonLoader(buffer, mDrawDataReceptor.getListener(), new LessonLoader.LessonListener() {

                        @Override
                        public void onWhiteboardStart() {
                        }

                        @Override
                        public void onWhiteboardEnd() {
                            // The buffer is cleared after parsing, and scale-to-fit is turned off
                            // 500 ms later before connecting.
                            buffer.setLength(0);
                            mLocalDrawHandler.sendEmptyMessageDelayed(2, 500);
                        }
                    });
                    mBatchParser.scheduleLoad();
                } else {
                    startConnect();
                }
            } else if (msg.what == 2) {
                mDrawDataReceptor.setScaleToFit(false);
                startConnect();
            }
        }
    };
    private LessonLoader mBatchParser;

    private DebugReceiver mDebugReceiver;

    private void saveLessonStatus() {
        // Persists the pending node, break time and likes together. A null node is stored as
        // given.
        LessonStatus status = getLessonStatus();
        status.setNode(mPendingNode);
        status.setBreakCountdown(mCountdownBreak);
        status.setLikeCount(mLikeCount);
        status.save();
    }

    public int getLessonType() {
        return mLessonType;
    }

    public static String getLessonTypeStr(Context context){
        // Returns "" for a null or non-lesson context. Otherwise the label comes from the
        // activity's lesson type.
        return context != null && context instanceof LessonActivity ? LessonInfo.LessonType.getLessonType(((LessonActivity) context).getLessonType()).getTypeStr() : "";
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy");
        // The exit log mirrors the entry log for normal and trial lessons, and reads mRoom.
        if (mLessonType == LessonInfo.LessonType.NORMAL_LESSON.getValue() ||
                mLessonType == LessonInfo.LessonType.TRIAL_LESSON.getValue() ||
                mLessonType == LessonInfo.LessonType.TRIAL_LESSON_NEW.getValue()) {
            TestLessonLogger.logExit(this, mRoom.getId(), mLessonId);
        }

        // Unregisters the receivers, stops audio players and dialogs, saves status, cancels replay
        // tasks and handler messages, then releases views and messaging.
        removePptSession();
        mLessonHelpCallbackExt = null;
        if (AppConstants.DEBUG && mDebugReceiver != null) {
            unregisterReceiver(mDebugReceiver);
        }
        if (mHeadsetReceiver != null) {
            mHeadsetReceiver.unregister();
        }
        if (mAudioRecordReceiver != null) {
            mAudioRecordReceiver.unregister();
        }
        if (mErrorReceiver != null) {
            mErrorReceiver.unregister();
        }
        if (mVoiceStateReceiver != null) {
            mVoiceStateReceiver.unregister(this);
        }
        if (mVoiceStateLocalReceiver != null) {
            mVoiceStateLocalReceiver.unregister(this);
        }
        if (mFaceDetectReceiver != null) {
            mFaceDetectReceiver.unregister();
        }
        if (mNetworkQualityReceiver != null) {
            mNetworkQualityReceiver.unregister(this);
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (mDrumBeepManager != null) {
            mDrumBeepManager.stop();
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mImageDialog != null) {
            mImageDialog.dismiss();
        }
        SlideImage.removeListener(mBImageListener);
        // Saved again so the final like count and break time persist.
        saveLessonStatus();
        TaskRunner.cancel(10002);
        TaskRunner.cancel(10001);
        if (mDrawConfirmDialog != null) {
            mDrawConfirmDialog.dismiss();
        }
        if (mCallOfflineDialog != null) {
            mCallOfflineDialog.dismiss();
        }
        if (mDrawDataReceptor != null) {
            mDrawDataReceptor.release();
        }
        mLocalDrawHandler.removeMessages(-1);
        mLocalDrawHandler.removeMessages(0);
        mLocalDrawHandler.removeMessages(1);
        mLocalDrawHandler.removeMessages(2);
        if (mBatchParser != null) {
            mBatchParser.stop();
        }
        // Clearing the handlers keeps delayed READY, finish or tick messages from reaching
        // released views.
        mStartHandler.removeMessages(0);
        mStartHandler.removeCallbacksAndMessages(null);
        mStateHandler.removeCallbacksAndMessages(null);
        if (mBoardToolbar != null) {
            mBoardToolbar.release();
        }
        mBreakHandler.removeMessages(0);
        mVideoHandler.removeMessages(0);
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mBoardView != null) {
            mBoardView.stop();
        }
        if (mImManager != null) {
            mImManager.stopAccount();
        }
        mMessageCustomReceiver.unregister(this);
        if (mEventStatsDraw != null) {
            mEventStatsDraw.stop();
            mEventStatsDraw = null;
        }
        if (mEventStatsAudio != null) {
            mEventStatsAudio.stop();
            mEventStatsAudio = null;
        }
        sInstance = null;
        // Only a hint to the runtime; collection may not happen.
        System.gc();
        super.onDestroy();
    }

    /**
     * Created in onLessonReady for one-to-one lessons with a positive id. Null otherwise, which
     * turns off event counting.
     */
    private StatsAggregator mEventStatsDraw;
    private StatsAggregator mEventStatsAudio;
    private MessageCustomReceiver mMessageCustomReceiver;
    /**
     * Static guard checked in onCreate to keep a second lesson screen from starting. onDestroy
     * sets it to null.
     */
    private static LessonActivity sInstance;
}
