package com.nordabex.android.student.ui.testsupport;

import static com.nordabex.android.testsupport.StartSupport.*;

import android.app.Dialog;

import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.stub.server.Store;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** For the shop tests: signing in as the app does, the dialog on top, and letting app time pass. */
public final class ShopSupport {

    /** Seeds the account, stores it and signs in through the app's AccountManager (session cookie). */
    public static Store.Account login(String phone) throws Exception {
        Store.Account account = seedAccount(phone, "shop-pw");
        storeAccount(phone, "shop-pw", false);
        final boolean[] ready = new boolean[1];
        AccountManager.AccountCallback callback = new AccountManager.AccountCallback() {
            public void onAccountReady() {
                ready[0] = true;
            }

            public void onAccountError() {
            }
        };
        AccountManager.fetchAccount("login/stu_login", callback);
        if (!waitFor(() -> ready[0], 20000) || callback == null) {
            throw new AssertionError("login failed for " + phone);
        }
        return account;
    }

    /** The last shown dialog of the class that is still showing, or null. */
    public static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return cls.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** Lets app time pass (delayed loads, replies) until done answers true, for up to 10 s. */
    public static boolean until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            advance(50);
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
