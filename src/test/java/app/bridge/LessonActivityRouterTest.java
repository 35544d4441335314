package app.bridge;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.ui.LessonActivity;
import com.nordabex.stub.server.LessonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.im.testsupport.LessonTestApp;

import java.util.Date;

/** Entering a one-to-one lesson: the room comes from get_room_info and the router opens LessonActivity with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
public class LessonActivityRouterTest {

    @Test
    public void oneToOneLessonOpensLessonActivity() throws Exception {
        SessionStore.saveSession(server().store.openSession(seedAccount("13800000031", "secret31")));
        long now = System.currentTimeMillis() / 1000;
        LessonApi.schedule(server(), 701, 20001, 30001, now, now + 3600, 0, "agora");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LessonStarter.startLesson(activity, 701, 20001, 30001, null, false, new Date(), new Date(), 0, "Maths");

        final Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null, 20000));
        assertEquals(LessonActivity.class.getName(), started[0].getComponent().getClassName());
        Room room = started[0].getParcelableExtra(LessonStarter.EXTRA_ROOM);
        assertEquals("lesson701", room.getId());
        assertEquals("agora", room.getRemark());
        assertEquals(701, started[0].getIntExtra(LessonStarter.EXTRA_LESSON_ID, 0));
    }
}
