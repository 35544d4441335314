package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.Store;
import com.nordabex.stub.xmpp.TeacherBot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Date;

import app.im.testsupport.LessonTestApp;
import app.im.testsupport.XmppTestServer;

/** A small class: a classmate entering the class's discussion room joins the member list, under the name the server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class, qualifiers = "w1024dp-h768dp-land")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LessonSmallActivityTest {

    @Test
    public void classmateJoinsTheMemberList() throws Exception {
        String domain = XmppTestServer.DOMAIN;
        Store.Account me = seedAccount("13800000061", "secret61");
        Store.Account mate = seedAccount("13800000062", "secret62");
        mate.nick = "Bob";
        SessionStore.saveSession(server().store.openSession(me));
        lessonStudent(me.userId, me.password);
        XmppTestServer.addUser("" + mate.userId, "mpw");

        Room room = new Room();
        room.setId("lesson761");
        room.setDrawServer(domain + ":" + XmppTestServer.PORT);
        room.setRemark("agora");
        room.setDescription("stu_" + me.userId);
        room.setTitle(domain);
        room.setStartDate(new Date());
        room.setNotes(String.valueOf(server().port()));
        long now = System.currentTimeMillis();
        Intent intent = new Intent().putExtra(LessonStarter.EXTRA_ROOM, room).putExtra(LessonStarter.EXTRA_LESSON_ID, 761)
                .putExtra(LessonStarter.EXTRA_TEACHER_ID, 20061).putExtra(LessonStarter.EXTRA_LESSON_TYPE, 3000)
                .putExtra(LessonStarter.EXTRA_START_TIME, now).putExtra(LessonStarter.EXTRA_END_TIME, now + 3600000);
        ActivityController<LessonSmallActivity> controller = Robolectric.buildActivity(LessonSmallActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        LessonSmallActivity lesson = controller.get();
        passDeviceCheck();

        TeacherBot classmate = new TeacherBot(domain, XmppTestServer.PORT, domain);
        classmate.login("" + mate.userId, "mpw");
        classmate.joinRoom("lesson761_chat@conference." + domain, "" + mate.userId);

        ListView members = lesson.findViewById(R.id.list_member);
        assertTrue(waitFor(() -> rowOf(members, "Bob") != null, 60000));
        assertEquals(getString(R.string.online_member_title, members.getAdapter().getCount()),
                ((TextView) lesson.findViewById(R.id.title_member)).getText().toString());
        classmate.close();
        controller.pause().stop().destroy();
    }

    private static String getString(int id, Object arg) {
        return RuntimeEnvironment.getApplication().getString(id, arg);
    }

    /** The member row showing that name, if any. */
    private static TextView rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView nick = list.getAdapter().getView(i, null, list).findViewById(R.id.text2);
            if (nick.getText().toString().startsWith(name)) {
                return nick;
            }
        }
        return null;
    }
}
