package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordabex.android.core.ui.LessonPlayerActivity;
import com.nordabex.android.core.ui.dialog.ApraiseDialog;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: my lessons with subject filter, rating a finished lesson, its replay; and the course progress. */
@RunWith(RobolectricTestRunner.class)
public class MineCourseListFragmentTest {

    static <T extends android.support.v4.app.Fragment> T show(T page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    static Store.Account lessons(String phone) throws Exception {
        Store.Account me = login(phone);
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, 701, now - 86400, now - 82800, "Fractions 1").put("video_info",
                new JSONObject().put("audio", "http://127.0.0.1/a.mp3").put("draw", "http://127.0.0.1/d.xml").put("lesson_start", now - 86400));
        ScheduleApi.addLesson(me, 702, now + 86400, now + 90000, "Fractions 2");
        ScheduleApi.addLesson(me, 703, now + 2 * 86400, now + 2 * 86400 + 3600, "Reading").put("subject", "English").put("subject_id", 2)
                .put("courseid", 2);
        return me;
    }

    static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.lesson_name_txt);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void filterRateAndReplay() throws Exception {
        Store.Account me = lessons("13900000071");
        MineCourseListFragment page = show(new MineCourseListFragment());
        page.onSelected();
        ListView list = ((YListView) page.getView().findViewById(R.id.list)).getRefreshableView();
        assertTrue(until(() -> row(list, "Fractions 1") != null && row(list, "Reading") != null));

        // the subject filter offers the subjects of the student's lessons
        TextView subject = page.getView().findViewById(R.id.text1);
        subject.performClick();
        ViewGroup choices = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.container);
        assertTrue(until(() -> choices.getChildCount() == 3));
        choices.getChildAt(2).performClick();
        assertEquals("English", subject.getText().toString());
        assertTrue(until(() -> row(list, "Reading") != null && row(list, "Fractions 1") == null));
        subject.performClick();
        choices.getChildAt(0).performClick();
        assertTrue(until(() -> row(list, "Fractions 1") != null));

        // a finished lesson asks for a rating
        Button rate = row(list, "Fractions 1").findViewById(R.id.right_btn);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        ApraiseDialog dialog = shown(ApraiseDialog.class);
        ListView items = dialog.findViewById(R.id.list_view);
        assertTrue(until(() -> items.getChildCount() == 4));
        for (int i = 0; i < 4; i++) {
            ((RatingBar) items.getChildAt(i).findViewById(R.id.rating_bar)).setRating(4);
        }
        dialog.findViewById(R.id.dialog_end_btn).performClick();
        JSONObject lesson = ScheduleApi.lessons(me).get(0);
        assertTrue(until(() -> lesson.optBoolean("rated")));
        assertEquals(4, lesson.getJSONObject("comment_info").getInt("teacher_effect"));
        assertTrue(until(() -> row(list, "Fractions 1").findViewById(R.id.right_btn).getVisibility() == View.GONE));

        // its recording plays in the lesson player
        row(list, "Fractions 1").findViewById(R.id.video_img).performClick();
        Intent play = nextStarted();
        assertEquals(LessonPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(701, play.getIntExtra("extra_id", 0));
    }

    @Test
    public void courseProgress() throws Exception {
        lessons("13900000072");
        MineCourseProgressFragment page = show(new MineCourseProgressFragment());
        page.onSelected();
        ExpandableListView groups = page.getView().findViewById(R.id.exp_list_view);
        assertTrue(until(() -> groups.getChildCount() == 2));
        View maths = groups.getChildAt(0);
        assertEquals("Math", ((TextView) maths.findViewById(R.id.subject_txt)).getText().toString());
        assertEquals("2 lessons", ((TextView) maths.findViewById(R.id.lesson_total_txt)).getText().toString());
        assertEquals("1", ((TextView) maths.findViewById(R.id.left_lesson_total_txt)).getText().toString());
        groups.expandGroup(0);
        assertTrue(until(() -> groups.getChildCount() == 4));
        assertEquals("Fractions 2", ((TextView) groups.getChildAt(2).findViewById(R.id.title_txt)).getText().toString());
    }
}
