/*
 * Asks the user to confirm redoing a lesson's homework and, on OK, sends a reset request and
 * notifies a listener. showResetConfirm stores the lesson id and listener in fields that the
 * shared resetTask reads later. Each call therefore overwrites the previous values, and the
 * request always uses the latest ones. The task performs the GET in doHttpWork and calls the
 * listener from onDone.
 */
package com.nordabex.android.student.ui;

import android.content.Context;
import android.view.View;

import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class WorkHelper {
    private Context mContext;
    private String lessonId;
    private ConfirmDialog mConfirmDialog;
    private ResetListener  listener;


    /**
     * Created once per helper and reused for every reset; it reads lessonId and listener when it
     * runs rather than capturing them.
     */
    private TaskRunner.TaskCallback resetTask = new HttpSimpleTask() {

        @Override
        protected void onDone(String results) throws JSONException {
            // listener must be non-null here; showResetConfirm sets it before the task can be
            // started.
            listener.onReset();
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", lessonId);
            return this.httpGet("stu_lesson/reset_homework_status", params);
        }
    };


    public WorkHelper(Context mContext){
        this.mContext = mContext;
    }

    /**
     * Builds a fresh ConfirmDialog on each call; both buttons close it, and only OK starts the
     * request.
     */
    public void showResetConfirm(final String lessonId,ResetListener listener){
        this.lessonId = lessonId;
        this.listener = listener;
        mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setMessgae(mContext.getResources().getString(R.string.redo_work_tip));
        mConfirmDialog.setOkText(mContext.getResources().getString(R.string.btn_confirm));
        mConfirmDialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.ok){
                    //发送请求重新做作业
                    mConfirmDialog.dismiss();
                    // The dialog closes first, and the request then runs without a progress
                    // dialog.
                    TaskRunner.runTaskWithoutDialog(mContext, resetTask);
                }
                if(v.getId() == R.id.cancel){
                    mConfirmDialog.dismiss();
                }
            }
        });
        mConfirmDialog.show();
    }

    public interface ResetListener{
        void onReset();
    }
}
