package com.nordabex.android.student.ui.dialog;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.server;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.nordabex.android.common.util.CacheDirs;
import com.nordabex.android.core.manager.AccountManager;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.fragment.LoginWithSettingFragment;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;
import com.nordabex.android.util.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Job 6: settings measure and clear the cache, show the version, and log out back to the logged-out tabs. */
@RunWith(RobolectricTestRunner.class)
public class SettingDialogTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }


    @Test
    public void clearsTheCacheShowsAboutAndLogsOut() throws Exception {
        MainActivity main = main("13900000051");
        File cached = new File(CacheDirs.getCacheRoot(main), "img.bin");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        find(main.getSupportFragmentManager(), MineContainerFragment.class).getView().findViewById(R.id.left_img).performClick();
        SettingDialog settings = shown(SettingDialog.class);
        TextView size = (TextView) settings.findViewById(R.id.cache_size_txt);
        assertTrue(until(() -> size.getText().length() > 0));
        assertEquals(Logger.formatFileSize((double) Logger.getFileSize(CacheDirs.getCacheRoot(main))), size.getText().toString());

        settings.findViewById(R.id.clean_rl).performClick();
        shown(ConfirmDialog.class).findViewById(R.id.ok).performClick();
        assertFalse(cached.exists());
        assertEquals(main.getString(R.string.setting_default_cache_size), size.getText().toString());

        settings.findViewById(R.id.about_rl).performClick();
        assertTrue(((TextView) shown(AboutUsDialog.class).findViewById(R.id.version_txt)).getText().toString()
                .contains(Logger.getVersionName(main)));
        shown(AboutUsDialog.class).dismiss();

        settings.findViewById(R.id.dialog_end_btn).performClick();
        assertFalse(settings.isShowing());
        assertFalse(new AccountManager(main).isRemembered());
        assertFalse(new AccountManager(main).getAccount().isRememberPwd());
        assertEquals("", SessionStore.getSession());
        assertTrue(until(() -> find(main.getSupportFragmentManager(), LoginWithSettingFragment.class) != null));
    }

    @Test
    public void checkForUpdateOffersTheServersNewerBuild() throws Exception {
        MainActivity main = main("13900000052");
        assertTrue(until(() -> main.findViewById(R.id.splash_view).getVisibility() == View.GONE));
        server().store.data.put("version", "9.0.0");
        server().store.data.put("update_content", "Faster lessons");
        find(main.getSupportFragmentManager(), MineContainerFragment.class).getView().findViewById(R.id.left_img).performClick();
        shown(SettingDialog.class).findViewById(R.id.version_rl).performClick();
        assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertEquals("Faster lessons", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
