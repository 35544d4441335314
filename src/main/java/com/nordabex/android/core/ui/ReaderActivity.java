/*
 * Shows a document for reading or for answering homework or a quiz, downloading it first when it
 * is not on disk, and submits the annotated file by uploading it and then calling a finish API.
 * onCreate picks one of three paths: wait on a download already running, open the local file, or
 * start a download. Download progress is passed through mDownloadListener to
 * DownloadProgressHandler, which calls setupViews at 100. setupViews either unpacks a zip into the
 * web view or hands the intent to the shared reader controller, then arms a countdown whose
 * remaining seconds persist in the "pref_reader" preferences. Submission runs in order through
 * mSubmitHandler's confirm dialog, doSubmit, UploadTask, mResultHandler and mFinishTask, which
 * share mFileName, mForceSubmit and mProgressDialog.
 */
package com.nordabex.android.core.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.nordabex.android.draw.HandlerHelper;
import app.lesson.model.QuizTask;
import app.resources2.AppResources;
import app.service.UserServiceAccess;

import response.QiniuResponse;

import upload.QiniuUploadCallback;
import upload.QiniuUploader;

import com.nordabex.android.common.util.AssetReader;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.PraisePopup;
import com.nordabex.android.core.manager.ReaderController;
import com.nordabex.android.core.manager.ReaderController2;
import com.nordabex.android.core.manager.UndoStack;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.ConfirmHomeworkDialog;
import com.nordabex.android.core.ui.view.BWebView;
import com.nordabex.android.core.ui.view.DownloadingView;
import com.nordabex.android.core.ui.view.PageTurner;
import com.nordabex.android.core.ui.view.ReaderView;
import com.nordabex.android.core.ui.view.ToolbarCommonBase;
import com.nordabex.android.core.ui.view.ToolbarReader;
import com.nordabex.android.util.DownloadManager;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.WeakHandler;

import http.HttpSimpleTask;
import http.UploadTokenFetcher;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderActivity extends BaseActivity implements View.OnClickListener {

    private static final boolean TEST_READER = false;

    /**
     * Intent extra keys. Only the longer start overload sets title, URL and privacy. After the
     * short overload, getStringExtra returns null for them and getBooleanExtra(EXTRA_IS_PRIVATE,
     * true) falls back to true.
     */
    private static final String EXTRA_FINISH_ID = "extra_finish_id";
    private static final String EXTRA_SUBMIT = "extra_submit";
    private static final String EXTRA_COUNTDOWN = "extra_countdown";
    private static final String EXTRA_FINISH_API = "extra_finish_api";

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_IS_PRIVATE = "extra_is_private";

    /**
     * A shared controller instance rather than one per activity. onCreate binds it to this
     * activity with attach, and onPause and onDestroy are forwarded to it.
     */
    private ReaderController mReaderController = ReaderController2.instance;

    private DownloadingView mDownloadingView;

    // views
    private ToolbarReader mReaderToolbar;
    private BWebView mWebView;

    // data
    private int mFinishId;
    private String mFinishApi;
    /**
     * Holds the name the file was uploaded under. The upload callback sets it before the finish
     * request reads it as finish_url, and every end of the submit flow resets it to null.
     */
    private String mFileName;
    private boolean mSubmit;
    /**
     * Becomes true once the countdown has run out. After that, cancelling the submit dialog closes
     * the activity, and a failed upload reopens the dialog instead of leaving the user in the
     * reader.
     */
    private boolean mForceSubmit = false;
    /**
     * Stays null unless a countdown is running. While set, it is the preferences key under which
     * remaining seconds are saved on submit and on destroy.
     */
    private String mCountdownKey = null;
    private File mFile;
    private String mUrl;

    private ConfirmDialog mSubmitConfirmDialog;
    private ConfirmHomeworkDialog mSaveConfirmDialog;
    private ProgressDialog mProgressDialog;
    private Handler mDownloadHandler;
    /**
     * Set only after the toolbar's default click succeeds in mHandler.
     */
    private boolean mReadSuccess = false;

    /**
     * Turns each progress report into a message with what 0 and the percentage in arg1, so the
     * view updates run on mDownloadHandler. onCreate creates that handler before it registers this
     * listener.
     */
    private DownloadManager.DownloadListener mDownloadListener = new DownloadManager.DownloadListener() {
        @Override
        public void onUpdate(String uuid, int progress, String status, long downloadingSize) {
            mDownloadHandler.obtainMessage(0, progress, 0).sendToTarget();
        }
    };

    /**
     * The file's URI goes in the intent data, which onCreate requires; without it the activity
     * finishes at once. This overload sets no download URL and no title.
     */
    public static void start(Context from, File doc, int finishId, boolean submit, int countdownSeconds, String finishApi) {
        final Intent intent = new Intent(from, ReaderActivity.class);
        intent.setData(Uri.fromFile(doc));
        intent.putExtra(EXTRA_FINISH_ID, finishId);
        intent.putExtra(EXTRA_SUBMIT, submit);
        intent.putExtra(EXTRA_COUNTDOWN, countdownSeconds);
        intent.putExtra(EXTRA_FINISH_API, finishApi);
        from.startActivity(intent);
    }

    /**
     * Also passes the URL to download from when the file is missing, whether the download is
     * private, and a toolbar title.
     */
    public static void start(Context from, File doc, int finishId, boolean submit, int countdownSeconds, String finishApi, String url, boolean isPrivate, String title) {
        final Intent intent = new Intent(from, ReaderActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_IS_PRIVATE, isPrivate);
        intent.setData(Uri.fromFile(doc));
        intent.putExtra(EXTRA_FINISH_ID, finishId);
        intent.putExtra(EXTRA_SUBMIT, submit);
        intent.putExtra(EXTRA_COUNTDOWN, countdownSeconds);
        intent.putExtra(EXTRA_FINISH_API, finishApi);
        from.startActivity(intent);
    }

    /**
     * Broadcasts that a piece of work is finished. mFinishTask passes 0 as the work type for the
     * homework finish API and 1 for any other API. The document format is always 0.
     */
    public static void updateWorkStatus(Context context, final int workId, final int personalWorkId) {
        final Intent intent = new Intent("com.nordabex.android.reader.ACTION_WORK_FINISHED");
        intent.putExtra("extra_work_id", workId);
        intent.putExtra("extra_work_type", personalWorkId);
        intent.putExtra("extra_doc_format", 0);
        context.sendBroadcast(intent);
    }

    /**
     * Holds the activity only through WeakHandler, so a message still queued after the activity is
     * gone finds a null referent and is dropped. Reaching 100 percent hands over to setupViews.
     */
    private static class DownloadProgressHandler extends WeakHandler<ReaderActivity> {

        public DownloadProgressHandler(ReaderActivity obj) {
            super(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            ReaderActivity act = getReferent();
            if (act == null) {
                return;
            }
            int progress = msg.arg1;
            act.mDownloadingView.setProgress(progress);
            if (progress == 100) {
                act.setupViews();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug("readeractivity oncreate");
        // The controller supplies the layout, so it must be set before any findViewById below.
        setContentView(mReaderController.getLayoutId());
        mDownloadHandler = new DownloadProgressHandler(this);
        mDownloadingView = (DownloadingView) findViewById(AppResources.IdRes.downloading);

        mReaderController.attach(this);
        mReaderToolbar = (ToolbarReader) findViewById(AppResources.IdRes.toolbar);
        mWebView = (BWebView) findViewById(AppResources.IdRes.webview);

        final Intent intent = getIntent();
        setIntent(intent);

        // Without data there is no file path. Finishing here leaves mFile null, and onDestroy
        // checks for that before removing the listener.
        if (intent == null || intent.getData() == null) {
            Logger.debug("readeractivity oncreate intent is null");
            finish();
            return;
        }

        mFile = new File(intent.getData().getPath());
        mUrl = intent.getStringExtra(EXTRA_URL);
        Logger.debugFormat("readeractivity file=%s url=%s", mFile.getPath(), mUrl);

        // The file name is the download key. Example: if a.pdf is already downloading elsewhere,
        // only the listener is added. If a.pdf exists, it opens at once. Otherwise it is
        // downloaded into its parent folder. A private download uses the submit overload without
        // the extra false.
        if (DownloadManager.getInstance().isDownloading(mFile.getName())) {
            DownloadManager.getInstance().addListener(mFile.getName(), mDownloadListener);
        } else if (mFile.exists()) {
            setupViews();
        } else {
            if (intent.getBooleanExtra(EXTRA_IS_PRIVATE, true)) {
                DownloadManager.getInstance().submit(new File(mFile.getParent()), mUrl, mDownloadListener);
            } else {
                DownloadManager.getInstance().submit(new File(mFile.getParent()), mUrl, false, mDownloadListener);
            }
        }
    }

    /**
     * Unpacks the zip beside itself and marks success with an empty marker file. Example: /x/a.zip
     * is extracted to /x/a.zip_out and marked by /x/a.zip_check. The marker is created only after
     * unzipFile returns, so an interrupted extraction has no marker and is redone next time. If
     * extraction fails, the error is only logged and the web view stays empty.
     */
    private void openDoc() {
        mReaderController.hide();
        mWebView.setVisibility(View.VISIBLE);

        File parentDir = mFile.getParentFile();
        String docName = mFile.getName();

        if (!mFile.exists()) {
            finish();
            return;
        }

        // Both the output folder and the marker must exist to reuse an earlier extraction.
        // Otherwise the leftovers are deleted and extraction starts again.
        final File outDir = new File(parentDir, docName + "_out");
        final File checkFile = new File(parentDir, docName + "_check");
        if (outDir.exists() && checkFile.exists()) {
            loadDoc(outDir);
        } else {
            // clear
            outDir.delete();
            checkFile.delete();

            // extract
            try {
                AssetReader.unzipFile(mFile.getAbsolutePath(), outDir.getAbsolutePath());
                checkFile.createNewFile();
                loadDoc(outDir);
            } catch (Exception e) {
                Logger.error("power2 unzip-" + docName, e);
            }
        }
    }

    /**
     * Uses index.html at the extraction root. If it is absent and the root holds exactly one entry
     * that is a folder (a.zip_out/lesson), that folder is used as the root instead. Anything else
     * is logged and nothing is loaded.
     */
    private void loadDoc(File doc) {
        Logger.debug("power2 loadDoc real");

        File index = new File(doc, "index.html");
        if (!index.exists()) {
            File[] files = doc.listFiles();
            if (files != null && files.length == 1 && !files[0].isFile()) {
                doc = files[0];
            } else {
                Logger.debug("power2 loaddoc error " + doc);
                return;
            }
        }

        mWebView.setTouchEnabled(true);
        // The web callbacks and the page turner share state only through view tags. On
        // registration, tag_first is the registered page minus one, tag_second to tag_fourth are
        // reset to 0, and tag_fifth is the total page count. Each step change stores the current
        // page in tag_second, the step in tag_third and 1 in tag_fourth.
        mWebView.setCallback(new BWebView.WebCallback() {
            @Override
            public void onStepChanged(int currentPage, int page, String info, boolean highLightColor) {
                mWebView.setTag(AppResources.IdRes.tag_second, currentPage);
                mWebView.setTag(AppResources.IdRes.tag_third, page);
                mWebView.setTag(AppResources.IdRes.tag_fourth, 1);
            }

            @Override
            public void onRegistered(int currentPage, int totalPage) {
                mWebView.setTag(AppResources.IdRes.tag_first, currentPage - 1);
                mWebView.setTag(AppResources.IdRes.tag_second, 0);
                mWebView.setTag(AppResources.IdRes.tag_third, 0);
                mWebView.setTag(AppResources.IdRes.tag_fourth, 0);
                mWebView.setTag(AppResources.IdRes.tag_fifth, totalPage);

                Logger.debug("power2 onRegistered " + totalPage);

                // The page turner becomes visible only once the web content has registered, so no
                // turn is attempted before the page count is known.
                final PageTurner pageTurner = (PageTurner) findViewById(AppResources.IdRes.page_turner);
                pageTurner.setVisibility(View.VISIBLE);
                pageTurner.setCallback(new PageTurner.TurnCallback() {
                    @Override
                    public boolean canTurnPage(boolean next) {
                        boolean able = true;
                        final int currentPage = mWebView.getTagInt(AppResources.IdRes.tag_second);
                        final int currentStep = mWebView.getTagInt(AppResources.IdRes.tag_third);
                        final int stepCount = mWebView.getTagInt(AppResources.IdRes.tag_fourth);
                        if (next) {
                            mWebView.gotoNextStep();
                            // Forward example: with tag_first 0 on page 0 and stepCount 1, step 0
                            // still returns true because of the inner test, while step 1 returns
                            // false.
                            if (mWebView.getTagInt(AppResources.IdRes.tag_first) <= currentPage && !(currentStep > 0 && currentStep < stepCount - 1)) {
                                if (!(currentStep == 0 && currentStep < stepCount)) {
                                    able = false;
                                }
                            }
                        } else {
                            mWebView.gotoPreviousStep();
                            if (currentPage <= 1) {
                                if (currentPage == 1) {
                                    if (!(currentStep == 0 && mWebView.getTagInt(AppResources.IdRes.tag_fifth) > 1) && currentStep <= 0) {
                                        able = false;
                                    }
                                } else if (currentStep <= 0) {
                                    able = false;
                                }
                            }
                        }
                        return able;
                    }
                });
            }
        });
        // The cache is cleared and index.html loaded from the chosen root only when the web view
        // reports that this folder needs loading.
        if (mWebView.needLoad(doc)) {
            mWebView.clearCache(true);
            mWebView.load(doc, "index.html");
        }
    }

    /**
     * Reached from onCreate when the file exists, or from the download handler at 100 percent. A
     * URL ending in ".zip" goes to the web view. Anything else goes to the controller. If the
     * controller's load returns false, the retry dialog is shown and the method returns before the
     * finish data, countdown and click listeners are set up. Otherwise the default toolbar action
     * runs one second later through mHandler.
     */
    private void setupViews() {
        mDownloadingView.setVisibility(View.GONE);

        final Intent intent = getIntent();
        boolean isSubmit = intent.getBooleanExtra(EXTRA_SUBMIT, false);

        if (!TextUtils.isEmpty(mUrl) && mUrl.endsWith(".zip")) {
            openDoc();
        } else {
            if (!mReaderController.load(intent, isSubmit, mReaderToolbar)) {
                showError();
                return;
            }
            mReaderToolbar.setRenderView(mReaderController);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        // The finish id and API are read here, after the document is shown, and addStuLearnStats
        // depends on them.
        mFinishId = intent.getIntExtra(EXTRA_FINISH_ID, 0);
        mFinishApi = intent.getStringExtra(EXTRA_FINISH_API);

        Logger.debugFormat("readeractiivty setupViews %s %s", mFile.getName(), mFinishApi);

        addStuLearnStats();

        if (isSubmit) {
            int countdownSeconds = intent.getIntExtra(EXTRA_COUNTDOWN, 0);
            if (countdownSeconds > 0) {
                final AccountPref pref = new AccountPref(this);
                // The key uses the part of the API after its first slash. Example: user 42, API
                // "stu_quiz/syn_quiz_finish" and id 7 give "key_reader_42_syn_quiz_finish_7". A
                // slash at position 0 keeps the whole API string.
                String name = mFinishApi;
                int index = mFinishApi.indexOf("/");
                if (index > 0) {
                    name = mFinishApi.substring(index + 1);
                }
                mCountdownKey = String.format("key_reader_%s_%s_%s", pref.loadAccount().getUserId(), name, mFinishId);

                // A stored value of -1 means no earlier session, so the full countdown is stored
                // and started. A value of 0 means time ran out earlier, so submission is forced
                // after 300 ms and no timer starts. A positive value resumes from the saved
                // seconds.
                int seconds = getCountdown(mCountdownKey);
                if (seconds < 0) {
                    seconds = countdownSeconds;
                    setCountdown(mCountdownKey, seconds);
                } else if (seconds == 0) {
                    mForceSubmit = true;
                    mSubmitHandler.sendEmptyMessageDelayed(0, 300);
                }

                if (seconds > 0) {
                    // When time runs out, the flag is set before the dialog is requested, so
                    // cancelling it then closes the activity.
                    mReaderToolbar.setCallback(new ToolbarCommonBase.CountdownCallback() {
                        @Override
                        public void onCountdownFinished() {
                            mForceSubmit = true;
                            mSubmitHandler.sendEmptyMessage(0);
                        }
                    });
                    mReaderToolbar.startCountdown(seconds);
                }
            }
            // The submit button is wired only in submit mode; otherwise the toolbar is switched to
            // plain reading.
            findViewById(AppResources.IdRes.tb_submit).setOnClickListener(this);
        } else {
            mReaderToolbar.asReader();
        }

        mSubmit = isSubmit;

        findViewById(AppResources.IdRes.tb_image).setOnClickListener(this);
        findViewById(AppResources.IdRes.tb_camera).setOnClickListener(this);
        findViewById(AppResources.IdRes.nav_back).setOnClickListener(this);

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            mReaderToolbar.setTitle(title);
        }
    }

    /**
     * Reports the finished work after the upload. When the response is a success, it shows a
     * toast, switches the toolbar to reading and broadcasts the status. In every case it then
     * clears the uploaded name, dismisses the progress dialog and closes the activity, which for
     * the quiz API happens only after the praise popup reports done.
     */
    private final HttpSimpleTask mFinishTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String content) throws JSONException {
            if (Logger.isSuccess(content)) {
                Logger.showToast(AppResources.StringRes.submit_success);
                mReaderToolbar.asReader();
                updateWorkStatus(ReaderActivity.this, mFinishId, "stu_lesson/syn_homework_finish".equals(mFinishApi) ? 0 : 1);
            }
            mFileName = null;
            mProgressDialog.dismiss();

            if ("stu_quiz/syn_quiz_finish".equals(mFinishApi)) {
                new PraisePopup().showFromJson(ReaderActivity.this, content, mReaderToolbar, new PraisePopup.PraiseListener() {
                    @Override
                    public void onDone() {
                        ReaderActivity.this.finish();
                    }
                });
            } else {
                ReaderActivity.this.finish();
            }
        }

        @Override
        public void onError() {
            super.onError();
            mFileName = null;
            mProgressDialog.dismiss();
        }

        // quiz_cost is the number of seconds spent: QuizTask.getCountdown() minus the remaining
        // seconds that doSubmit saved. Example: 600 - 420 = 180. A negative difference keeps the
        // full value, and without a countdown key the cost is 0.
        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", "" + mFinishId);
            params.put("quizid", "" + mFinishId);
            params.put("finish_url", mFileName);

            int cost = 0;
            if (!TextUtils.isEmpty(mCountdownKey)) {
                cost = QuizTask.getCountdown();
                int spent = cost - ReaderActivity.this.getCountdown(mCountdownKey);
                if (spent >= 0) {
                    cost = spent;
                }
            }
            params.put("quiz_cost", "" + cost);
            return httpGet(mFinishApi, params);
        }
    };

    /**
     * Records a learning entry only for students on the homework finish API. It runs under task id
     * 10014 through runTaskIdIfIdle, and the response is ignored.
     */
    private void addStuLearnStats() {
        if (UserServiceAccess.isStudent() && "stu_lesson/syn_homework_finish".equals(mFinishApi)) {
            TaskRunner.runTaskIdIfIdle(ReaderActivity.this, 10014, new HttpSimpleTask() {
                @Override
                public String doHttpWork() {
                    Map<String, String> params = new HashMap<>();
                    params.put("lessonid", "" + mFinishId);
                    params.put("record_type", "1");
                    return httpGet("stu_lesson/add_stu_learning_record", params);
                }

                @Override
                protected void onDone(String content) throws JSONException {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so no handler runs against released views after destroy.
        mHandler.removeMessages(0);

        if (mFile != null) {
            DownloadManager.getInstance().removeListener(mFile.getName(), mDownloadListener);
        }
        mDownloadHandler.removeMessages(0);
        mSubmitHandler.removeMessages(0);
        mReaderController.onDestroy();

        // Saves the remaining seconds, read from the toolbar before it is released, so reopening
        // this work resumes the countdown through setupViews.
        if (!TextUtils.isEmpty(mCountdownKey)) {
            setCountdown(mCountdownKey, mReaderToolbar.getCountdown());
        }
        mReaderToolbar.release();

        if (mReadSuccess && !TextUtils.isEmpty(mFinishApi) && mFinishApi.equals("stu_lesson/set_preview_status")) {
        }

        super.onDestroy();
    }

    /**
     * Image picks and camera shots come back through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.IdRes.tb_image) {
            PhotoUtil.pickImage(this);
        } else if (id == AppResources.IdRes.tb_camera) {
            PhotoUtil.takePhoto(this);
        } else if (id == AppResources.IdRes.nav_back) {
            onBackPressed();
        } else if (id == AppResources.IdRes.tb_submit) {
            mSubmitHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Builds the confirm dialog once and reuses it. Going through a message lets the submit
     * button, the countdown expiry and a failed forced upload all open the same dialog. OK first
     * saves the controller's content, so the uploaded file includes the latest edits.
     */
    private Handler mSubmitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mSubmitConfirmDialog == null) {
                mSubmitConfirmDialog = new ConfirmDialog(ReaderActivity.this);
                mSubmitConfirmDialog.setMessgae(getString(AppResources.StringRes.confirm_to_submit));
                mSubmitConfirmDialog.setOkText(getString(AppResources.StringRes.confirm_submit));
                mSubmitConfirmDialog.setHandler(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == AppResources.IdRes.cancel) {
                            if (mForceSubmit) {
                                finish();
                            }
                        } else if (id == AppResources.IdRes.ok) {
                            mReaderController.save();
                            doSubmit();
                        }
                    }
                });
            }
            mSubmitConfirmDialog.show();
        }
    };

    /**
     * Runs through HandlerHelper's handler and builds the upload name by inserting the user id
     * before the first ".pdf". Example: "hw.pdf" with user 42 becomes "hw_42.pdf", and "hw"
     * becomes "hw_42.pdf" too. It then fetches a token for that name and uploads the file.
     */
    private class UploadTask implements Runnable {
        @Override
        public void run() {
            final String docName = mFile.getName();
            String uploadFile;
            int index = docName.indexOf(".pdf");
            AccountManager am = new AccountManager(ReaderActivity.this);
            if (index > 0) {
                uploadFile = docName.substring(0, index) + "_" + am.getAccount().getUserId() + docName.substring(index);
            } else {
                uploadFile = docName + "_" + am.getAccount().getUserId() + ".pdf";
            }

            Logger.debug("doSubmit fileName " + uploadFile);

            String token = UploadTokenFetcher.fetchUploadToken(uploadFile, false);
            // the token itself is a credential and is not written to the log
            Logger.debug("doSubmit token: " + (TextUtils.isEmpty(token) ? "empty" : "received"));
            final String uploadedName = uploadFile;
            new QiniuUploader().upload(mFile, uploadFile, token, new QiniuUploadCallback() {
                @Override
                public void onComplete(String key, QiniuResponse resp, JSONObject jsonObject) {
                    // The name is stored before the response is posted, so mFinishTask can read it
                    // once mResultHandler runs the finish request.
                    mFileName = uploadedName;
                    mResultHandler.obtainMessage(0, resp).sendToTarget();
                }
            }, null);
        }
    }

    /**
     * The progress dialog cannot be cancelled, so it stays up until a result handler dismisses it.
     * The remaining seconds are saved before uploading so that quiz_cost reflects the time of
     * submission.
     */
    private void doSubmit() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(getString(AppResources.StringRes.submit_in_progress));
        }

        mProgressDialog.show();

        if (!TextUtils.isEmpty(mCountdownKey)) {
            setCountdown(mCountdownKey, mReaderToolbar.getCountdown());
        }

        HandlerHelper.getProgress().post(new UploadTask());
    }

    /**
     * Receives the upload response on the handler's looper. A success runs the finish request. A
     * failure resets the state and shows a toast. When submission is forced, the dialog's OK text
     * changes to retry and the dialog reopens; it already exists, because doSubmit is reached only
     * from its OK button.
     */
    private Handler mResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            QiniuResponse resp = (QiniuResponse) msg.obj;
            Logger.debug("qiniu" + resp);
            if (resp.isOk()) {
                TaskRunner.runTaskWithoutDialog(ReaderActivity.this, mFinishTask);
            } else {
                mFileName = null;
                mProgressDialog.dismiss();
                Logger.showToast(AppResources.StringRes.submit_fail);
                if (mForceSubmit) {
                    mSubmitConfirmDialog.setOkText(getString(AppResources.StringRes.confirm_retry2));
                    mSubmitHandler.sendEmptyMessage(0);
                }
            }
        }
    };

    /**
     * The dialog cannot be cancelled, so the user must choose. Retry deletes the local file and
     * downloads it again using the same privacy rule as onCreate, and reaching 100 percent runs
     * setupViews again. Cancel closes the activity.
     */
    private void showError() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessgae(getString(AppResources.StringRes.reader_open_file_error));
        dialog.setOkText(getString(AppResources.StringRes.confirm_retry2));
        dialog.setCancelable(false);
        dialog.setHandler(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == AppResources.IdRes.ok) {
                    new File(getIntent().getData().getPath()).delete();
                    mDownloadingView.setVisibility(View.VISIBLE);
                    if (getIntent().getBooleanExtra(EXTRA_IS_PRIVATE, true)) {
                        DownloadManager.getInstance().submit(new File(mFile.getParent()), getIntent().getStringExtra(EXTRA_URL), mDownloadListener);
                    } else {
                        DownloadManager.getInstance().submit(new File(mFile.getParent()), getIntent().getStringExtra(EXTRA_URL), false, mDownloadListener);
                    }
                } else if (id == AppResources.IdRes.cancel) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Triggers the toolbar's default action and marks the read as successful. If that throws, what
     * 0 shows the error dialog, and any other value retries after 500 ms with what increased.
     * setupViews sends only what 0, so the first failure goes straight to the error dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                mReaderToolbar.clickDefault();
                mReadSuccess = true;
            } catch (Exception e) {
                Logger.error("mReaderToolbar.clickDefault", e);
                if (msg.what == 0) {
                    showError();
                } else {
                    mHandler.sendEmptyMessageDelayed(++msg.what, 500);
                }
            }
        }
    };

    /**
     * If the undo stack has unsaved changes, asks whether to save, discard or cancel. Save writes
     * the changes and leaves, discard calls undo and leaves, and cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        UndoStack manager = mReaderController.getUndoManager();

        if (manager != null && manager.isDirty()) {
            if (mSaveConfirmDialog == null) {
                mSaveConfirmDialog = new ConfirmHomeworkDialog(this);
                mSaveConfirmDialog.setHandler(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSaveConfirmDialog.dismiss();
                        int id = v.getId();
                        if (id == AppResources.IdRes.cancel) {
                        } else if (id == AppResources.IdRes.save) {
                            mReaderController.save();
                            ReaderActivity.super.onBackPressed();
                        } else if (id == AppResources.IdRes.discard) {
                            mReaderController.undo();
                            ReaderActivity.super.onBackPressed();
                        }
                    }
                });
            }
            mSaveConfirmDialog.show();
        } else if ("stu_lesson/set_preview_status".equals(mFinishApi)) {
            TaskRunner.runTaskWithoutDialog(this, new HttpSimpleTask() {

                @Override
                protected void onDone(String content) throws JSONException {
                    new PraisePopup().showFromJson(ReaderActivity.this, content, mReaderToolbar, new PraisePopup.PraiseListener() {
                        @Override
                        public void onDone() {
                            // If the default back handling throws, finish is the fallback so the
                            // activity still closes.
                            try {
                                ReaderActivity.super.onBackPressed();
                            } catch (Exception e) {
                                ReaderActivity.super.finish();
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    super.onError();
                    ReaderActivity.super.onBackPressed();
                }

                @Override
                protected String doHttpWork() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("lessonid", "" + mFinishId);
                    return httpGet("stu_lesson/set_preview_status", params);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoUtil turns the picker or camera result into a bitmap. A null bitmap is ignored, and
        // any other bitmap is drawn into the render view.
        PhotoUtil.handleActivityResult(this, requestCode, resultCode, data, new PhotoUtil.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap != null) {
                    ((ReaderView) findViewById(AppResources.IdRes.render_view)).renderBitmap(bitmap);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        if (mReaderController != null) {
            mReaderController.onPause();
        }
        super.onPause();
    }

    /**
     * Returns -1 when nothing is stored, which setupViews keeps apart from 0, meaning time has run
     * out.
     */
    private int getCountdown(String key) {
        SharedPreferences sp = getSharedPreferences("pref_reader", MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    private void setCountdown(String key, int seconds) {
        Logger.debug("setCountdown " + seconds);
        SharedPreferences sp = getSharedPreferences("pref_reader", MODE_PRIVATE);
        // commit writes synchronously, so the value is stored before the upload or the teardown
        // that follows.
        sp.edit().putInt(key, seconds).commit();
    }
}
