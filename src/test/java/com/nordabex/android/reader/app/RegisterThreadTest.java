package com.nordabex.android.reader.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.nordabex.android.testsupport.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The reader's licence registration stays in force: the service (its stand-in) refuses, nothing is verified. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterThreadTest {

    @Test
    public void registrationIsRefused() throws Exception {
        StartSupport.server();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new RegisterThread().register(a, "Ann", "Lee", "ann@example.com");
        assertTrue(StartSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog);
        }, 30000));
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("refused"));
        assertFalse(ReaderPrefs.isVerifiedLicense(a));
    }
}
