/*
 * Asks the user to confirm redoing a lesson's homework and, on OK, hands a request to TaskRunner
 * that resets the lesson's homework status over HTTP GET, then notifies the caller. showConfirm
 * stores the lesson id and callback in fields that the shared resetTask reads later, so it must
 * run before the task, and a later call overwrites both values.
 */
package com.nordabex.android.student.ui;

import android.content.Context;
import android.view.View;

import com.nordabex.android.core.http.SimpleHttpTask;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.download.TaskRunner;
import com.nordabex.android.student.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class HomeworkResetHelper {

    public interface ResetCallback {
        void onReset();
    }

    private Context context;
    private ResetCallback callback;

    public HomeworkResetHelper(Context context) {
        this.context = context;
    }

    private ConfirmDialog confirmDialog;

    public final void showConfirm(String thisLessonId, ResetCallback callback) {
        this.lessonId = thisLessonId;
        this.callback = callback;
        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setMessgae(context.getResources().getString(R.string.redo_work_tip));
        confirmDialog.setOkText(context.getResources().getString(R.string.btn_confirm));
        confirmDialog.setHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ok) {
                    confirmDialog.dismiss();
                    // The task reads lessonId and callback from the most recent showConfirm call,
                    // not from this dialog's arguments.
                    TaskRunner.execute(resetTask);
                }

                if (v.getId() == R.id.cancel) {
                    confirmDialog.dismiss();
                }
            }
        });

        confirmDialog.show();
    }

    private String lessonId;
    /**
     * A single task instance is reused for every confirmation this helper shows.
     */
    private TaskRunner.TaskCallback resetTask = new SimpleHttpTask() {
        @Override
        protected void onDone(String response) throws JSONException {
            // The response body is ignored, and the callback receives no data.
            callback.onReset();
        }

        @Override
        protected String doHttpWork() {
            final String method = "stu_lesson/reset_homework_status";
            Map<String, String> params = new HashMap<String, String>();
            params.put("lessonid", lessonId);
            return httpGet(method, params);
        }
    };
}
