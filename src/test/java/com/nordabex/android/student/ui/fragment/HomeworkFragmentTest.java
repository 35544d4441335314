package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.QuestionWorkResultActivity;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.dialog.QuestWorkAnalyDialog;
import com.nordabex.android.core.ui.widget.YGridView;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the homework tab lists the student's homework; choice homework is answered, graded and analysed; handed-in homework can be reset. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkFragmentTest {

    /** The first fragment of the class in fm or in its fragments' own managers. */
    static <T> T find(android.support.v4.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            T inner = cls.isInstance(f) ? cls.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static HomeworkFragment homeworkTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkContainerFragment work = new WorkContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        assertTrue(until(() -> find(host.getSupportFragmentManager(), HomeworkFragment.class) != null));
        work.onSelected();
        return find(host.getSupportFragmentManager(), HomeworkFragment.class);
    }

    static AbsListView grid(HomeworkFragment tab) {
        return ((YGridView) tab.getView().findViewById(R.id.grid)).getRefreshableView();
    }

    /** The question rows shown in the answer list (the list also holds the pull-to-refresh header). */
    static View row(ListView list, int index) {
        for (int i = 0, n = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.r_group) != null && n++ == index) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static QuestionWorkActivity openChoiceHomework(String phone) throws Exception {
        Store.Account me = login(phone);
        ScheduleApi.addQuestion(server(), "q1", "1 + 1 = ?", "B", "One and one make two.", "1", "2");
        ScheduleApi.addQuestion(server(), "q2", "2 x 3 = ?", "A", "Two threes are six.", "6", "5", "8");
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, 601, now - 7200, now - 3600, "Sums").put("work",
                new JSONObject().put("homework_type", 1).put("questions", new JSONArray().put("q1").put("q2")));
        AbsListView grid = grid(homeworkTab());
        assertTrue(until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1));
        assertEquals("Sums", ((TextView) grid.getChildAt(0).findViewById(R.id.name_txt_2)).getText().toString());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        QuestionWorkActivity work = follow(QuestionWorkActivity.class, 3000);
        ListView list = ((YListView) work.findViewById(R.id.list)).getRefreshableView();
        assertTrue(until(() -> row(list, 1) != null));
        assertEquals("Question 1/2", ((TextView) row(list, 0).findViewById(R.id.index_txt)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.c_ll).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.c_ll).getVisibility());
        return work;
    }

    @Test
    public void choiceHomeworkIsGradedAndAnalysed() throws Exception {
        QuestionWorkActivity work = openChoiceHomework("13900000061");
        ListView list = ((YListView) work.findViewById(R.id.list)).getRefreshableView();
        View options = row(list, 1).findViewById(R.id.r_group);
        assertTrue(options.getWidth() > 0);
        assertEquals(options.getWidth(), row(list, 1).findViewById(R.id.c_ll).getWidth());
        ((RadioButton) row(list, 0).findViewById(R.id.rb_b)).performClick();
        ((RadioButton) row(list, 1).findViewById(R.id.rb_b)).performClick();
        work.findViewById(R.id.right_txt).performClick();

        QuestionWorkResultActivity result = follow(QuestionWorkResultActivity.class, 20000);
        TextView score = result.findViewById(R.id.score_txt);
        assertTrue(until(() -> "50".equals(score.getText().toString())));
        assertEquals("1", ((TextView) result.findViewById(R.id.right_count_txt)).getText().toString());
        assertEquals("2 questions", ((TextView) result.findViewById(R.id.total_count_txt)).getText().toString());

        result.findViewById(R.id.dialog_end_btn).performClick();
        QuestWorkAnalyDialog analysis = shown(QuestWorkAnalyDialog.class);
        ListView rows = ((YListView) analysis.findViewById(R.id.list)).getRefreshableView();
        assertTrue(until(() -> rows.getAdapter().getCount() >= 2 && rows.getChildCount() >= 2));
        boolean found = false;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View analy = rows.getChildAt(i).findViewById(R.id.analy_rtx);
            found |= analy != null && ((TextView) analy).getText().toString().contains("Two threes are six.");
        }
        assertTrue(found);
    }

    @Test
    public void anUnansweredQuestionStopsTheSubmit() throws Exception {
        QuestionWorkActivity work = openChoiceHomework("13900000062");
        ListView list = ((YListView) work.findViewById(R.id.list)).getRefreshableView();
        ((RadioButton) row(list, 0).findViewById(R.id.rb_b)).performClick();
        work.findViewById(R.id.right_txt).performClick();
        ConfirmDialog tip = shown(ConfirmDialog.class);
        assertNotNull(tip);
        advance(1000);
        assertNull(nextStarted());
        JSONObject w = ScheduleApi.lessons(server().store.account("13900000062")).get(0).getJSONObject("work");
        assertEquals(1, w.optInt("work_status", 1));
    }

    @Test
    public void handedInHomeworkCanBeReset() throws Exception {
        Store.Account me = login("13900000063");
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, 602, now - 7200, now - 3600, "Essay").put("work", new JSONObject().put("homework_type", 0)
                .put("work_status", 2).put("download_url", server().url() + "/files/get?key=essay.pdf").put("file_name", "Essay"));
        AbsListView grid = grid(homeworkTab());
        assertTrue(until(() -> grid.getChildCount() == 1));
        TextView action = grid.getChildAt(0).findViewById(R.id.action_txt);
        assertEquals("Handed in", action.getText().toString());
        grid.getChildAt(0).findViewById(R.id.redo_txt).performClick();
        shown(ConfirmDialog.class).findViewById(R.id.ok).performClick();
        assertTrue(until(() -> grid.getChildCount() == 1
                && "Do homework".equals(((TextView) grid.getChildAt(0).findViewById(R.id.action_txt)).getText().toString())));
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.redo_txt).getVisibility());
        assertEquals(1, ScheduleApi.lessons(me).get(0).getJSONObject("work").getInt("work_status"));
    }
}
