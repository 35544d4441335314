package com.nordabex.android.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.nordabex.android.core.manager.PushManager;
import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.dialog.lesson.LessonRemindDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push messages, delivered to the push receiver the app registers: a notification and its reminder; a lesson push on the main screen opens the lesson reminder. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private static void deliver(Application app, String payload) throws Exception {
        Intent push = new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("message_string", payload);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushMessageShowsItsNotificationAndSetsItsReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deliver(app, "{\"title\":\"Lesson soon\",\"description\":\"Maths at 18:00\","
                + "\"custom_content\":{\"message_id\":1001,\"message_content\":{\"lessonid\":42}}}");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1001);
        assertNotNull(shown);
        assertEquals("Lesson soon", shadowOf(shown).getContentTitle());
        assertEquals("Maths at 18:00", shadowOf(shown).getContentText());
        assertTrue(new RemindSettings().isSchedule());
    }

    @Test
    public void theEarlierOfTwoPushNotificationsStillOpensWhenTapped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deliver(app, "{\"title\":\"Lesson soon\",\"description\":\"Maths at 18:00\","
                + "\"custom_content\":{\"message_id\":1001,\"message_content\":{\"lessonid\":42}}}");
        deliver(app, "{\"title\":\"New homework\",\"description\":\"Sums\","
                + "\"custom_content\":{\"message_id\":1004,\"message_content\":{\"lessonid\":43}}}");

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).getNotification(1001).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(1, PushManager.getMessageType(opened));
    }

    @Test
    public void lessonPushOpensTheLessonReminderOnTheMainScreen() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        new PushManager(main).setActive(true);
        deliver(RuntimeEnvironment.getApplication(), "{\"title\":\"Lesson starts\",\"description\":\"Maths\","
                + "\"custom_content\":{\"message_id\":1003,\"message_content\":{\"lessonid\":42,\"lesson_name\":\"Maths\"}}}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LessonRemindDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
