package com.nordabex.android.core.manager;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nordabex.android.core.model.RemindSettings;
import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 4: the unread-message status reaches the reminder flag the tab badge reads, and a homework message opens its questions. */
@RunWith(RobolectricTestRunner.class)
public class LessonMessageHelperTest {

    @Test
    public void unreadStatusAndHomeworkMessage() throws Exception {
        Store.Account me = login("13900000081");
        List<JSONObject> messages = new ArrayList<JSONObject>();
        messages.add(new JSONObject().put("messageid", 1).put("title", "Homework").put("read_status", 1));
        me.values.put("messages", messages);
        final int[] broadcasts = new int[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter(LessonMessageHelper.ACTION_MSG_READ_STATUS));

        LessonMessageHelper.refreshMessageStatus();
        assertTrue(until(() -> broadcasts[0] == 1));
        assertTrue(new RemindSettings().isMineMessage());
        messages.get(0).put("read_status", 2);
        LessonMessageHelper.refreshMessageStatus();
        assertTrue(until(() -> broadcasts[0] == 2));
        assertFalse(new RemindSettings().isMineMessage());

        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, 801, now - 7200, now - 3600, "Sums").put("work",
                new JSONObject().put("homework_type", 1).put("questions", new JSONArray().put("q1").put("q2")));
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        LessonMessageHelper.loadLessonInfo(act, "801", 3);
        final Intent[] started = new Intent[1];
        assertTrue(until(() -> (started[0] = nextStarted()) != null));
        assertEquals(QuestionWorkActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("q1,q2,", started[0].getStringExtra("questIds"));
        assertEquals(801, started[0].getIntExtra("lessonId", 0));
    }
}
