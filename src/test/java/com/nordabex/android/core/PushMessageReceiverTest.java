package com.nordabex.android.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message, delivered to the app's registered push receiver, shows its notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    @Test
    public void pushMessageShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        String payload = "{\"title\":\"Lesson soon\",\"description\":\"Maths at 18:00\","
                + "\"custom_content\":{\"message_id\":1001,\"message_content\":{\"lessonid\":42}}}";
        app.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("message_string", payload));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1001);
        assertNotNull(shown);
        assertEquals("Lesson soon", shadowOf(shown).getContentTitle());
        assertEquals("Maths at 18:00", shadowOf(shown).getContentText());
    }
}
