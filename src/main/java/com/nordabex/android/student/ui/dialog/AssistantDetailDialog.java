/*
 * Detail dialog for one assistant. The constructor starts a GET for the assistant's data. When the
 * data returns, the JSON is parsed into a UserProfile, cached through AssistantDao and written
 * into the views that BaseCourseDialog looked up. setViewContent fills the star row, titles and
 * content texts, and an optional send button opens a chat with the assistant. Until the request
 * completes, the layout shows its default content.
 */
package com.nordabex.android.student.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordabex.android.core.model.AssistantDao;
import com.nordabex.android.core.ui.dialog.ChatMessageDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.Logger;

import http.HttpSimpleTask;

import app.lesson.model.UserProfile;

import app.json.mapper.AssistantInfoParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class  AssistantDetailDialog extends BaseCourseDialog {
    private String mAssistantId;
    private UserProfile mAssistant;
    private AssistantInfoParser mAssistantProvider;
    /**
     * When true, the send button is revealed after loading so the user can start a chat.
     */
    private boolean mShowButton;

    public AssistantDetailDialog(Context context, int assistantId, boolean showButton){
        super(context);
        mShowButton = showButton;
        mAssistantProvider = new AssistantInfoParser();
        // Kept as a string because it is sent as a request parameter.
        mAssistantId = assistantId + "";
        // mTask is already set here: Java runs field initializers before the constructor body,
        // even though the field is declared below.
        TaskRunner.runTaskWithoutDialog(context, mTask);
    }

    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String result) {
            // Parse failures are only logged, which leaves the dialog with its default content.
            try {
                UserProfile assistant = mAssistantProvider.parseAssistantInfo(result);
                setViewContent(assistant);
            } catch (JSONException e) {
                Logger.error("ass_manage/get_ass_all", e);
            }
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("assistantid", mAssistantId);
            return this.httpGet("ass_manage/get_ass_all", params);
        }
    };

    @Override
    protected void setContentView() {
        // Called from BaseCourseDialog's constructor before this class's fields are initialized,
        // so it must touch nothing but the layout.
        setContentView(R.layout.dialog_teacher_detail_info);
    }

    private void setViewContent(UserProfile assistant){
        // Updates the local assistant record with id, nick and head URL before displaying them.
        AssistantDao.update(assistant.getId() + "", assistant.getNick(), assistant.getHeadUrl());

        mImageLoader.displayRound(assistant.getHeadUrl(), head_img);
        nick_txt.setText(assistant.getNick());
        work_year_txt.setText(getContext().getString(R.string.work_years) + assistant.getDuration() + getContext().getString(R.string.year));
        rate_txt.setText("(" + assistant.getCorrectRate() + ")");
        // One gray star per ten right answers, by integer division. A count of 37 gives 3 gray
        // stars, then 2 blank ones to make five. A count of 50 or more gives five or more gray
        // stars, and the blank loop runs zero times.
        int starx_num = assistant.getRightCount() / 10;
        for(int i = 0 ; i < starx_num ; i ++){
           final ImageView imageView = new ImageView(getContext());
           imageView.setImageResource(R.drawable.star_gray_2x);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right-hand margin spaces the stars apart.
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);

            starll.addView(imageView,layoutParams);
        }

        for(int i = 0 ; i < 5 - starx_num ; i ++){
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.star_blank_2x);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.common_margin_small), 0);

            starll.addView(imageView,layoutParams);
        }



        title_txt1.setText(getContext().getString(R.string.assistant_style));
        title_txt2.setText(getContext().getString(R.string.assistant_achievement));
        title_txt3.setText(getContext().getString(R.string.assistant_introduce));
        content_txt1.setText(assistant.getStyle());
        // The second content row shows the assistant's email.
        content_txt2.setText(assistant.getEmail());
        content_txt3.setText(assistant.getSchoolName());
        // Kept so the send button can read the nick; the click listener falls back to an empty
        // nick if this is null.
        mAssistant = assistant;
        // These rows are made visible only once data is present.
        ll2.setVisibility(View.VISIBLE);
        ll3.setVisibility(View.VISIBLE);
        if(mShowButton) {
            Button sendButton = (Button) findViewById(R.id.btn_send);
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChatMessageDialog.show(mContext, mAssistantId, mAssistant != null ? mAssistant.getNick() : "", false, null);
                }
            });
        }
    }
}
