package com.nordabex.android.student.ui.dialog;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MediaPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: a teacher's profile opens the intro video in MediaPlayerActivity; an assistant's profile shows. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailDialogTest {

    @Test
    public void teacherVideoAndAssistant() throws Exception {
        server();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        TeacherDetailDialog teacher = new TeacherDetailDialog(act, "1", "HG");
        teacher.show();
        TextView nick = teacher.findViewById(R.id.nick_txt);
        GridView videos = teacher.findViewById(R.id.grid_view_video);
        assertTrue(until(() -> "Ms. Lin".equals(nick.getText().toString()) && videos.getAdapter() != null));
        assertEquals("Patient", ((TextView) ((android.view.ViewGroup) teacher.findViewById(R.id.teacher_tag_ll)).getChildAt(0)).getText().toString());

        videos.getAdapter().getView(0, null, videos).performClick();
        MediaPlayerActivity player = follow(MediaPlayerActivity.class, 10000);
        assertEquals("Meet Ms. Lin", ((TextView) player.findViewById(R.id.header_title)).getText().toString());

        AssistantDetailDialog assistant = new AssistantDetailDialog(act, 1, false);
        assistant.show();
        TextView style = assistant.findViewById(R.id.content_txt1);
        assertTrue(until(() -> "Quick answers".equals(style.getText().toString())));
        assertEquals("Amy", ((TextView) assistant.findViewById(R.id.nick_txt)).getText().toString());
    }
}
