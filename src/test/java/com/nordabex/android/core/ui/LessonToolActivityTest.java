package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.nordabex.android.app.Room;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.student.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.im.testsupport.LessonTestApp;

/** The call screen joins the room's Agora channel through LessonService: the teacher hears it join, mute and leave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
public class LessonToolActivityTest {
    private final List<String> teacherSees = new CopyOnWriteArrayList<String>();

    @Test
    public void callJoinsMutesAndLeaves() throws Exception {
        RtcEngine teacher = RtcEngine.createPeer(new IRtcEngineEventHandler() {
            public void onUserJoined(int uid, int elapsed) { teacherSees.add("joined " + uid); }
            public void onUserMuteAudio(int uid, boolean muted) { teacherSees.add("muted " + uid + " " + muted); }
            public void onUserOffline(int uid, int reason) { teacherSees.add("left " + uid); }
        });
        teacher.joinChannel(null, "lesson702", "", 20001);
        Room room = new Room();
        room.setId("lesson702");
        room.setRemark("agora");
        room.setDescription("stu_41");
        room.setTitle("127.0.0.1");
        room.setStartDate(new Date());
        Intent intent = new Intent().putExtra(LessonStarter.EXTRA_ROOM, room).putExtra(LessonStarter.EXTRA_TEACHER_ID, 20001);
        ActivityController<LessonToolActivity> controller = Robolectric.buildActivity(LessonToolActivity.class, intent).setup();
        final TextView clock = controller.get().findViewById(R.id.status_text);

        assertTrue(waitFor(() -> teacherSees.contains("muted 41 true") && clock.getText().toString().startsWith("01:"), 30000));
        assertEquals("joined 41", teacherSees.get(0));
        controller.get().findViewById(R.id.hang_up).performClick();
        controller.pause().stop().destroy();
        assertTrue(waitFor(() -> teacherSees.contains("left 41"), 20000));
        teacher.leaveChannel();
    }
}
