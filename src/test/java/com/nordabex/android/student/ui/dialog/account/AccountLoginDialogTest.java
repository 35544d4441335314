package com.nordabex.android.student.ui.dialog.account;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.dialog.mine.EditNickDialog;
import com.nordabex.android.student.ui.fragment.LoginFragment;
import com.nordabex.android.student.ui.fragment.ScheduleContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: from a logged-out tab, the login dialog signs in and the tabs show their logged-in pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginDialogTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }


    @Test
    public void logsInFromTheLoggedOutTab() throws Exception {
        seedAccount("13900000001", "secret1");
        MainActivity main = main(null);
        find(main.getSupportFragmentManager(), LoginFragment.class).getView().findViewById(R.id.btn_login).performClick();
        AccountLoginDialog dialog = shown(AccountLoginDialog.class);
        advance(100);
        // the dialog theme's width, not its content's
        assertTrue(dialog.getWindow().getDecorView().getWidth() > main.getWindow().getDecorView().getWidth() * 9 / 10);
        ((EditText) dialog.findViewById(R.id.phone_ext)).setText("13900000001");
        ((EditText) dialog.findViewById(R.id.pwd_ext)).setText("secret1");
        dialog.findViewById(R.id.login_btn).performClick();
        assertTrue(until(() -> !dialog.isShowing()));
        assertTrue(new AccountManager(main).isRemembered());
        assertEquals("13900000001", new AccountManager(main).getAccount().getPhone());
        assertTrue(until(() -> find(main.getSupportFragmentManager(), ScheduleContainerFragment.class) != null
                && find(main.getSupportFragmentManager(), LoginFragment.class) == null));
    }

    @Test
    public void sendsThePasswordInTheRequestBody() throws Exception {
        seedAccount("13900000002", "secret2");
        java.util.List<String> logins = requestBodies("login/stu_login");
        MainActivity main = main(null);
        AccountLoginDialog dialog = new AccountLoginDialog(main);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.phone_ext)).setText("13900000002");
        ((EditText) dialog.findViewById(R.id.pwd_ext)).setText("secret2");
        dialog.findViewById(R.id.login_btn).performClick();
        assertTrue(until(() -> !dialog.isShowing()));
        assertTrue(logins.get(0).contains("passwd=" + com.nordabex.android.util.Logger.md5("secret2")));
    }

    @Test
    public void aCallThatNeedsLoginOpensTheLoginDialog() throws Exception {
        server();
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RequireLoginDialog waiting = new RequireLoginDialog(main) {
        };
        waiting.show();
        EditNickDialog nick = new EditNickDialog(main, "Nobody12") {
            @Override
            public void onEditNickFinish(String n) {
            }
        };
        nick.show();
        nick.findViewById(R.id.right_txt).performClick();
        assertTrue(until(() -> !waiting.isShowing() && shown(AccountLoginDialog.class) != null));
    }
}
