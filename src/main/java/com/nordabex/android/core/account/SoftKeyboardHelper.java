/*
 * Shows or hides the soft keyboard for one EditText by posting messages to a Handler. Message 0
 * focuses the field and shows the keyboard, and message 1 hides it from the field's window.
 * hideKeyboard queues several hide messages spread over 100 ms. The static hideKeyboardFor hides
 * the keyboard for whichever view currently has focus in an activity.
 */
package com.nordabex.android.core.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 帮助类，用于控制文本输入框显示或隐藏软键盘。
 */
public final class SoftKeyboardHelper {

    private EditText editText;

    private Handler handler;

    public SoftKeyboardHelper(EditText editText) {

        // The no-argument Handler binds to the calling thread's looper, so the helper must be
        // constructed on a thread that has a looper, normally the UI thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case 0:
                        editText.requestFocus();
                        InputMethodManager imm0 = (InputMethodManager)editText.getContext()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm0.showSoftInput(editText, 0);
                        break;

                    case 1:
                        InputMethodManager imm1 = (InputMethodManager)editText.getContext()
                                .getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(editText.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    default:
                        break;
                }
            }
        };
        this.editText = editText;
    }

    /**
     * 隐藏软键盘，并在短暂延迟后再次隐藏。
     */
    public void hideKeyboard() {
        // Queued hides are dropped first so repeated calls do not pile up. The hide then runs at
        // once and again at 0, 10 and 100 ms, so a keyboard that reappears shortly afterwards is
        // hidden again.
        handler.removeMessages(0x01);
        handler.sendEmptyMessage(0x01);
        handler.sendEmptyMessageDelayed(0x01, 0);
        handler.sendEmptyMessageDelayed(0x01, 10);
        handler.sendEmptyMessageDelayed(0x01, 100);
    }

    public static void hideKeyboardFor(Activity activity) {
        // Does nothing when no view in the activity has focus, because the window token comes from
        // the focused view.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
