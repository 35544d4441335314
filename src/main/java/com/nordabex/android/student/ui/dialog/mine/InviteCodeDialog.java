/*
 * Takes an invite code typed by the user and submits it. Confirming trims the text and sends it,
 * not URL-encoded, as guest_code to stu_info/stu_set_guest_code. On success the dialog dismisses
 * and shows a long toast. Nothing is checked before sending, so an empty code is sent as well.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InviteCodeDialog extends BaseDialog {

    private EditText ext;

    private String mInviteCode;

    public InviteCodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_set_invite_code);
        ext = (EditText) findViewById(R.id.ext);
    }

    @Override
    protected int getTitleResId() {
        return R.string.invite_code;
    }

    @Override
    protected int getRightResId() {
        return R.string.btn_confirm;
    }

    @Override
    protected int getLeftResId() {
        return R.drawable.back_blue_2x;
    }

    @Override
    protected void onClickRightBtn() {
        mInviteCode = ext.getText().toString().trim();
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
    }

    /**
     * The task field exists before the constructor body runs, and it reads mInviteCode only when
     * it executes, after onClickRightBtn has set it.
     */
    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String res) throws JSONException {
            dismiss();
            Toast.makeText(mContext, R.string.guest_set_suc, Toast.LENGTH_LONG).show();
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("guest_code", mInviteCode);
            return httpGet("stu_info/stu_set_guest_code", params);
        }
    };
}
