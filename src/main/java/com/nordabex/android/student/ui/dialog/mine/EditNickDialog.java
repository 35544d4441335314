/*
 * Edits a student's nickname. The field starts with the current nick, and confirming trims the
 * text and checks its length. A valid nick is sent URL-encoded to stu_info/set_nick. On success
 * the dialog dismisses and passes the new nick to the subclass through onEditNickFinish.
 */
package com.nordabex.android.student.ui.dialog.mine;

import android.content.Context;
import android.widget.EditText;

import com.nordabex.android.core.ui.dialog.BaseDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public abstract class EditNickDialog extends BaseDialog {

    private EditText nick_ext;

    private String mNick;

    public EditNickDialog(Context context, String nick) {
        super(context);
        setContentView(R.layout.dialog_edit_nick);
        nick_ext = (EditText) findViewById(R.id.nick_ext);
        nick_ext.setText(nick);
    }

    @Override
    protected int getTitleResId() {
        return R.string.edit_nick;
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
        mNick = nick_ext.getText().toString().trim();
        // Length is measured by Logger.getUtf8Length rather than String.length and must be from 6
        // to 16 inclusive. A result of 5 or 17 shows the edit_nick_tip toast and sends nothing,
        // and the dialog stays open.
        int ext_count=Logger.getUtf8Length(mNick);
        if(ext_count>=6&&ext_count<=16)
        TaskRunner.runTaskWithoutDialog(mContext, mTask);
        else Logger.showToast(R.string.edit_nick_tip);
    }

    private TaskRunner.TaskCallback mTask = new HttpSimpleTask() {
        @Override
        protected void onDone(String res) throws JSONException {
            dismiss();
            onEditNickFinish(mNick);
        }

        @Override
        protected String doHttpWork() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("nick", URLEncoder.encode(mNick));
            return httpGet("stu_info/set_nick", params);
        }
    };

    public abstract void onEditNickFinish(String nick);
}
