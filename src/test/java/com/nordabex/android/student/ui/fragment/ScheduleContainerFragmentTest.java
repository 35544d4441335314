package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.student.ui.fragment.HomeworkFragmentTest.find;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.RectF;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import com.nordabex.android.core.ui.view.schedule.CalendarEvent;
import com.nordabex.android.core.ui.view.schedule.CalendarView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.ScheduleInfoDialog;
import com.nordabex.android.student.ui.dialog.TeacherDetailDialog;
import com.nordabex.stub.server.LessonApi;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Job 1: the schedule tab shows the week's lessons and the countdown; a lesson opens its details, its teacher's profile, and is entered from there. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleContainerFragmentTest {

    @Test
    public void weekLessonDetailAndEnter() throws Exception {
        Store.Account me = login("13900000091");
        long start = System.currentTimeMillis() / 1000 + 600;
        ScheduleApi.addLesson(me, 901, start, start + 3600, "Fractions 3");
        LessonApi.schedule(server(), 901, 1, 0, start, start + 3600, 0, "agora");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.PROCESS_OUTGOING_CALLS);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScheduleContainerFragment tab = new ScheduleContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TextView countdown = tab.getView().findViewById(R.id.title_txt);
        assertTrue(until(() -> "Next lesson today".equals(countdown.getText().toString())
                && find(host.getSupportFragmentManager(), ScheduleCalendarWeekSingleFragment.class) != null));
        tab.onSelected();

        ScheduleCalendarWeekSingleFragment week = find(host.getSupportFragmentManager(), ScheduleCalendarWeekSingleFragment.class);
        CalendarView calendar = week.getView().findViewById(R.id.week_view);
        Calendar now = Calendar.getInstance();
        final List<CalendarEvent>[] events = new List[1];
        assertTrue(until(() -> (events[0] = calendar.getMonthChangeListener().getEvents(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)) != null
                && !events[0].isEmpty()));
        CalendarEvent lesson = events[0].get(0);
        assertEquals(901, lesson.getId());
        calendar.getEventClickListener().onEventClick(lesson, new RectF());

        ScheduleInfoDialog info = shown(ScheduleInfoDialog.class);
        assertNotNull(info);
        TextView teacher = info.findViewById(R.id.teacher_nick_txt);
        assertTrue(until(() -> "Ms. Lin".equals(teacher.getText().toString())
                && "Amy".equals(((TextView) info.findViewById(R.id.assistant_nick_txt)).getText().toString())));
        assertEquals("Fractions 3", ((TextView) info.findViewById(R.id.lesson_num_txt)).getText().toString());
        assertEquals("Not started", ((TextView) info.findViewById(R.id.lesson_status_txt)).getText().toString());
        info.findViewById(R.id.teacher).performClick();
        TeacherDetailDialog teacherInfo = shown(TeacherDetailDialog.class);
        assertTrue(until(() -> "Ms. Lin".equals(((TextView) teacherInfo.findViewById(R.id.nick_txt)).getText().toString())));
        teacherInfo.dismiss();
        advance(1000);
        Button enter = info.findViewById(R.id.btn);
        assertTrue(enter.isEnabled());
        enter.performClick();
        final android.content.Intent[] started = new android.content.Intent[1];
        assertTrue(until(() -> (started[0] = nextStarted()) != null));
        assertTrue(started[0].getComponent().getClassName().startsWith("com.nordabex.android.core.ui.Lesson"));
        assertEquals(901, started[0].getIntExtra("extra_lesson_id", 0));
    }
}
