/*
 * Input-method result callback for TextEditor: a shown or already-shown keyboard result posts a
 * TextEditorImeShownTask to the editor's handler 500 ms later, while any other result code is
 * ignored.
 */
package com.nordabex.android.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

class TextEditor$1 extends ResultReceiver {
           TextEditor owner;
           
           TextEditor$1(TextEditor editor, Handler handler) {
               super(null);
               this.owner = editor;
           }

           @Override
           protected void onReceiveResult(int resultCode, Bundle resultData) {
               if ((resultCode == InputMethodManager.RESULT_SHOWN)
                         || (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN)) {
                     // The task is given this receiver, through which it reaches owner.
                     this.owner.handler.postDelayed(new TextEditorImeShownTask(this), 500);
                 }
               }
}
