package com.nordabex.android.core.manager;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.im.testsupport.LessonTestApp;

/** Entering a lesson that has no room: the server refuses get_room_info, the app says so and opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
public class LessonStarterTest {

    @Test
    public void lessonWithoutRoomIsRefused() throws Exception {
        SessionStore.saveSession(server().store.openSession(seedAccount("13800000021", "secret21")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LessonStarter.startLesson(activity, 999, 20001, 30001, null, false, new Date(), new Date(), 0, "Maths");

        assertTrue(waitFor(() -> "The lesson has no room".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000));
        assertNull(nextStarted());
    }
}
