package com.nordabex.android.student.ui;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.widget.YListView;
import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.model.api.TrialLessonInfo;
import com.nordabex.stub.server.ShopApi;
import com.nordabex.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 3: trial lessons are filtered by subject, booked and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class TrialLessonListActivityTest {

    @Test
    public void filterBookAndCancelTrialLesson() throws Exception {
        Store.Account account = login("13900000031");
        TrialLessonListActivity activity = Robolectric.buildActivity(TrialLessonListActivity.class).setup().get();
        YListView list = activity.findViewById(R.id.list);
        assertTrue(until(() -> list.getPtrHelper().getList() != null && list.getPtrHelper().getList().size() == 2));

        // subject filter: the popup anchored on text1 lists the server's subjects; "Maths" keeps one lesson
        activity.findViewById(R.id.text1).performClick();
        ViewGroup rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.container);
        assertTrue(until(() -> rows.getChildCount() == 4));
        rows.getChildAt(1).performClick();
        assertTrue(until(() -> list.getPtrHelper().getList().size() == 1));
        TrialLessonInfo lesson = (TrialLessonInfo) list.getPtrHelper().getList().get(0);
        assertEquals(701, lesson.getLessonid());

        button(list).performClick();
        assertTrue(until(() -> lesson.getStatus() == 1));
        assertEquals("Cancel booking", button(list).getText().toString());
        assertEquals(account.userId, ShopApi.trialLessons(server()).get("701").getJSONArray("booked").getInt(0));

        button(list).performClick();
        ConfirmDialog confirm = shown(ConfirmDialog.class);
        confirm.findViewById(R.id.ok).performClick();
        assertTrue(until(() -> lesson.getStatus() == 0));
        assertEquals(0, ShopApi.trialLessons(server()).get("701").getJSONArray("booked").length());
    }

    private static Button button(YListView list) {
        View row = list.getPtrHelper().getAdapter().getView(0, null, list.getRefreshableView());
        return row.findViewById(R.id.btn);
    }
}
