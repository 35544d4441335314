package com.nordabex.android.core.ui.dialog.lesson;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.LessonApi;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.im.testsupport.LessonTestApp;

/** The lesson reminder a push opens: entering from it fetches the lesson and opens its lesson screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
public class LessonRemindDialogTest {

    @Test
    public void enterOpensTheLesson() throws Exception {
        Store.Account me = seedAccount("13800000071", "secret71");
        SessionStore.saveSession(server().store.openSession(me));
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, 771, now + 120, now + 3720, "Maths");
        LessonApi.schedule(server(), 771, 20071, 30071, now + 120, now + 3720, 0, "agora");
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();

        LessonRemindDialog dialog = new LessonRemindDialog(main, 771, "Maths", 0, true);
        dialog.show();
        assertEquals("Maths", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        advance(1500);
        dialog.findViewById(R.id.enter).performClick();

        final Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null, 20000));
        assertEquals(LessonActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(771, started[0].getIntExtra("extra_lesson_id", 0));
        assertFalse(dialog.isShowing());
    }
}
