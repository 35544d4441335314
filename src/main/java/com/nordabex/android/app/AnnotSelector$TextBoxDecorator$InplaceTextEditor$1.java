/*
 * Input-method result callback for the in-place text editor: when the keyboard reports it was
 * shown or was already showing, it posts an InplaceEditorImeShownTask to the owner's handler after
 * 500 ms.
 */
package com.nordabex.android.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

class AnnotSelector$TextBoxDecorator$InplaceTextEditor$1 extends ResultReceiver {
    final InplaceTextEditor owner;
    
    AnnotSelector$TextBoxDecorator$InplaceTextEditor$1(InplaceTextEditor editor, Handler handler) {
        super(null);
        this.owner = editor;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A hidden keyboard or any other result code schedules nothing.
        if ((resultCode == InputMethodManager.RESULT_SHOWN)
                  || (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN)) {
              this.owner.handler.postDelayed(new InplaceEditorImeShownTask(this), 500);
          }
     }
}
