package com.nordabex.android.student.ui.dialog.account;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.fragment.LoginFragment;
import com.nordabex.android.student.ui.fragment.ScheduleContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: from a logged-out tab, the login dialog signs in and the tabs show their logged-in pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginDialogTest {

    static Fragment tab(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void logsInFromTheLoggedOutTab() throws Exception {
        seedAccount("13900000001", "secret1");
        storeAccount(null, null, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(until(() -> tab(main, LoginFragment.class) != null));
        tab(main, LoginFragment.class).getView().findViewById(R.id.btn_login).performClick();
        AccountLoginDialog dialog = shown(AccountLoginDialog.class);
        ((EditText) dialog.findViewById(R.id.phone_ext)).setText("13900000001");
        ((EditText) dialog.findViewById(R.id.pwd_ext)).setText("secret1");
        dialog.findViewById(R.id.login_btn).performClick();
        assertTrue(until(() -> !dialog.isShowing()));
        assertTrue(new AccountManager(main).isRemembered());
        assertEquals("13900000001", new AccountManager(main).getAccount().getPhone());
        assertTrue(until(() -> tab(main, ScheduleContainerFragment.class) != null && tab(main, LoginFragment.class) == null));
    }
}
