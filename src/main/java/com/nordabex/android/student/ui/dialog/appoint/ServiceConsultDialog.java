/*
 * Lets the user submit a contact and a question. The submit button reads and trims both fields and
 * refuses an empty contact with a toast; otherwise it runs mTask, whose success closes this
 * dialog, the dialog passed in as preDialog, and shows a toast.
 */
package com.nordabex.android.student.ui.dialog.appoint;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;
import com.nordabex.android.util.TaskRunner.TaskCallback;

import http.HttpSimpleTask;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 课程咨询
 *
 */
public class ServiceConsultDialog extends BaseDialog {
    private String mContact;
    private String mQuestion;
    private Dialog mPreDialog;

    private Button dialog_end_btn;
    private EditText contact_ext;
    private EditText question_ext;

    /**
     * preDialog must be non-null, because a successful submit dismisses it.
     */
    public ServiceConsultDialog(Context context, Dialog preDialog) {
        super(context);
        mPreDialog = preDialog;
        setContentView(R.layout.dialog_service_consult);

        dialog_end_btn = (Button) findViewById(R.id.dialog_end_btn);
        contact_ext = (EditText) findViewById(R.id.contact_ext);
        question_ext = (EditText) findViewById(R.id.question_ext);
        dialog_end_btn.setText(R.string.btn_submit);
        dialog_end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in fields because mTask reads them when it builds the request. A contact
                // of only whitespace trims to empty and is refused; an empty question is allowed.
                mContact = contact_ext.getText().toString().trim();
                mQuestion = question_ext.getText().toString().trim();
                if ("".equals(mContact)) {
                    Logger.toast(R.string.toast_contact_emptey);
                    return;
                }

                TaskRunner.runTaskWithoutDialog(mContext, mTask);
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_course_consult;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    private TaskCallback mTask = new HttpSimpleTask() {
    	@Override
    	protected void onDone(String res) {
            dismiss();
            mPreDialog.dismiss();
            Logger.toast(R.string.toast_question_submited);
    	}

    	@Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", mContact);
            // Only the question is URL-encoded here, with the single-argument encode that uses the
            // platform default charset; the contact is put in as trimmed.
            params.put("consult_desc", URLEncoder.encode(mQuestion));
            return httpGet("appoint/add_consult_info", params);
    	}
    };
}
