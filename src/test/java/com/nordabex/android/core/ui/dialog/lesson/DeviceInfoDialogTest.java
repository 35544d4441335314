package com.nordabex.android.core.ui.dialog.lesson;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nordabex.android.app.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.im.testsupport.LessonTestApp;

/** The device check's fragment: made from a lesson, room and listener it shows the check; recreated by the system it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
public class DeviceInfoDialogTest {

    @Test
    public void theFragmentShowsTheCheckAndClosesWhenRecreated() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        DeviceInfoDialog.DeviceInfoFragment fragment = DeviceInfoDialog.DeviceInfoFragment.create(771, new Room(), null);
        fragment.show(controller.get().getFragmentManager(), "deviceinfo");
        controller.get().getFragmentManager().executePendingTransactions();
        assertTrue(fragment.getDialog() instanceof DeviceInfoDialog);
        assertTrue(fragment.getDialog().isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag("deviceinfo"));
    }
}
