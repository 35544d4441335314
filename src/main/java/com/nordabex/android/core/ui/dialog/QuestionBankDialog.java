/*
 * Shows a list of questions loaded through the base list dialog with the method
 * "quest_bank/get_quest_list" and parsed by QuestionListParser, and beside it three rich-text
 * panes that a repeating HTTP poll fills with the current question, answer and analysis. The poll
 * runs as a loop: onAttachedToWindow posts message 0 after one second, the handler runs
 * mHttpSimpleTask under task id 100000, and each task's onEnd posts the next message one second
 * later. A translucent drawing board sits at the back of the container as a scratch pad, and every
 * path drawn on it goes into a DrawDataManager that a LessonLoader fills from draft.svg. The right
 * title button brings either the list or the board to the front.
 */
package com.nordabex.android.core.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.core.ui.widget.RichTextView;
import com.nordabex.android.util.HttpClient2;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import app.draw.DrawDataManager;
import app.draw.DrawView;
import app.draw.EditablePath;
import app.draw.LessonLoader;
import app.draw.PageManager;
import app.draw.PlaybackCommand;

import http.HttpSimpleTask;

import app.lesson.model.Question;

import app.json.parser.Parser;

import app.json.mapper.QuestionListParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBankDialog extends BaseListDialog<Question> {
    private DrawBoardView mBoardView;
    private DrawDataManager mDrawDataManager;
    private LessonLoader mFileParser;

    private RichTextView mQuestionView;
    private RichTextView mAnswerView;
    private RichTextView mAnalysisView;

    private ViewGroup mContainer;
    private String mPaperId = "testpaper";
    private boolean mDraft = false;

    /**
     * Each message starts one poll. The fixed id 100000 is the same one that dismiss passes to
     * TaskRunner.cancel.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // dismiss sets mHttpSimpleTask to null, so a message handled after that starts nothing
            // and the loop ends.
            if (mHttpSimpleTask != null) {
                TaskRunner.runTaskIdReplacing(mContext, 100000, mHttpSimpleTask);
            }
        }
    };
    private HttpSimpleTask mHttpSimpleTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String response) throws JSONException {
            JSONObject obj = new JSONObject(response);
            // The panes change only when same_flag is 0, and optInt also returns 0 when the key is
            // missing. With same_flag 0 but no "data" object, getJSONObject throws a JSONException
            // out of onDone.
            if (obj.optInt("same_flag") == 0) {
                JSONObject info = obj.getJSONObject("data");
                mQuestionView.setRichText(info.optString("quest_desc"));
                mAnswerView.setRichText(info.optString("answer"));
                mAnalysisView.setRichText(info.optString("analysis"));
                // This runs in debug builds only: the answer text is copied to question.txt in the
                // temp dir, and a write failure is logged, not thrown.
                if (AppConstants.DEBUG) {
                    File f = new File(AppConstants.getTempDir(), "question.txt");
                    try {
                        Logger.copy(new StringReader(info.optString("answer")), new FileWriter(f));
                    } catch (IOException e) {
                        Logger.logError("mHttpSimpleTask", e);
                    }
                }
            }
        }

        //轮询服务器
        @Override
        public void onEnd() {
            super.onEnd();
            // The next poll is queued only after the current run ends, so this loop never has two
            // requests in flight.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        protected String doHttpWork() {
            // The request sends only a fixed username parameter.
            Map<String, String> map = new HashMap<>();
            map.put("username", "demo_user");
            return HttpClient2.get("http://admin.tutoring.example/common/get_question", map);
        }
    };

    public QuestionBankDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout2.dialog_question_banks;
    }

    @Override
    protected int getTitleResId() {
        return ResourceIds.StringResources.app_name;
    }

    /**
     * Builds the whole UI on each call. A second call would add a second board to mContainer.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mQuestionView = (RichTextView) findViewById(ResourceIds.Id.rtx_quest);
        mAnswerView = (RichTextView) findViewById(ResourceIds.Id.rtx_answer);
        mAnalysisView = (RichTextView) findViewById(ResourceIds.Id.rtx_analysis);
        mContainer = (ViewGroup) findViewById(ResourceIds.Id.container);

        // The board key comes from the paper id: with the default it is "paper_testpaper".
        mBoardView = new DrawBoardView(mContext, "paper_" + mPaperId);
        mBoardView.setKeepOrigianlSize(true);
        PageManager pageManager = PageManager.getInstance();
        mDrawDataManager = new DrawDataManager(pageManager, 0, 10);
        // The loader reads draft.svg from the draft directory of mPaperId into mDrawDataManager,
        // which is the same manager that onPathDrawn writes to.
        mFileParser = new LessonLoader(new File(AppConstants.getDraftDir(mPaperId), "draft.svg"), mDrawDataManager, null);

        // An alpha of 25 out of 255 gives black at about 10% opacity.
        int bgColor = Color.argb(25, 0, 0, 0); // 半透明
        mBoardView.setBackgroundColorOpaque(bgColor);

        // Index 0 places the board behind the container's other children. Both -1 values are
        // MATCH_PARENT.
        mContainer.addView(mBoardView, 0, new RelativeLayout.LayoutParams(-1, -1));
        mBoardView.selectFreehandTool();
        mFileParser.scheduleLoad();
        mBoardView.setCallback(mBViewCallback);

        // mDraft starts false with the list in front. The first tap brings the board container
        // forward and sets it true, and the next tap brings the list back.
        mRightTextView.setText("draft");
        mRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDraft) {
                    findViewById(ResourceIds.Id.list).bringToFront();
                } else {
                    mContainer.bringToFront();
                }
                mDraft = !mDraft;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending messages are cleared first, so attaching again leaves only one poll queued.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This drops queued polls only. A task already running still posts one more message from
        // its onEnd.
        mHandler.removeMessages(0);
    }

    @Override
    public void dismiss() {
        // Teardown order: stop the draft loader, drop queued polls, cancel task 100000, then clear
        // the task so any late message does nothing.
        if (mFileParser != null) {
            mFileParser.stop();
        }
        mHandler.removeMessages(0);
        TaskRunner.cancel(100000);
        mHttpSimpleTask = null;
        super.dismiss();
    }

    @Override
    public Parser<Question> createModelProvider() {
        return new QuestionListParser();
    }

    @Override
    public String getMethod() {
        return "quest_bank/get_quest_list";
    }

    @Override
    public void updateParams(Map<String, String> params) {
    }

    /**
     * Ignores convertView and builds a new view for each row. For content "2+2?", options
     * ["3","4"] and answer "4", the text is "2+2?\n[selectlist]3  4  \n[answer]4". Answer and
     * analysis are added only when they are not empty.
     */
    @Override
    public View getView(int position, Question item, View convertView, ViewGroup parent) {
        RichTextView view = new RichTextView(mContext);
        view.setClickable(true);
        StringBuilder sb = new StringBuilder(item.getContent());
        if (item.getOptions() != null) {
            sb.append("\n[selectlist]");
            for (String option : item.getOptions()) {
                sb.append(option).append("  ");
            }
        }
        if (!TextUtils.isEmpty(item.getAnswer())) {
            sb.append("\n[answer]").append(item.getAnswer());
        }
        if (!TextUtils.isEmpty(item.getAnalysis())) {
            sb.append("\n[analysis]").append(item.getAnalysis());
        }
        view.setRichText(sb.toString());
        // Rows alternate backgrounds: even positions are gray and odd positions are transparent.
        view.setBackgroundResource(position % 2 == 0 ? ResourceIds.ColorIds.bg_color_gray : ResourceIds.ColorIds.transparent);
        return view;
    }

    /**
     * Only onPathDrawn does any work. The other callbacks are empty, and isPlaying always reports
     * false.
     */
    private DrawView.DrawViewCallback mBViewCallback = new DrawView.DrawViewCallback() {
        @Override
        public void onSetupDone() {
        }

        @Override
        public void onBitmapUpdated(Bitmap b, float x, float y, float w, float h) {
            // do nothing;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public void onVideo(PlaybackCommand cmd) {
        }

        @Override
        public void onVideoToggle(boolean enable) {
        }

        @Override
        public void onPathDrawn(EditablePath p, float x, float y, String color) {
            // Each finished stroke is stored with its x and y in the draft data manager.
            mDrawDataManager.addDrawDataWithFlags(
                    "",
                    p,
                    null,
                    null,
                    x, y,
                    0.0,
                    false,
                    false
            );
        }
    };

}
