package com.nordabex.android.student.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.nordabex.android.core.ui.QuestionWorkActivity;
import com.nordabex.android.core.ui.widget.YGridView;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.Store;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the app from its start on a 360 x 740 dp phone, by touch: the four tabs and the screens and
 * dialogs behind them, then signs out and opens the sign-in and sign-up dialogs. Every control and
 * text on each screen must have a size, lie on the screen and take the touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private final List<String> faults = new ArrayList<String>();

    @After
    public void tearDown() {
        destroyLaunched();
    }

    @Test
    public void screensWithinThreeTouchesAreUsable() throws Exception {
        Store.Account me = seedAccount("13800000031", "secret31");
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addQuestion(server(), "w1", "1 + 1 = ?", "B", "One and one make two.", "1", "2");
        ScheduleApi.addLesson(me, 3101, now - 90000, now - 86400, "Sums")
                .put("work", new JSONObject().put("homework_type", 1).put("questions", new JSONArray().put("w1")));
        storeAccount("13800000031", "secret31", false);
        AdvertiseActivity ad = launch(AdvertiseActivity.class, null);
        WebView web = ad.findViewById(R.id.web_view);
        assertTrue(waitFor(() -> web.getUrl() != null, 30000));
        finishPage(web);
        advance(3000);
        MainActivity main = follow(MainActivity.class, 30000);
        View splash = main.findViewById(R.id.splash_view);
        assertTrue(waitFor(() -> splash.getVisibility() == View.GONE, 30000));
        ViewGroup tabs = main.findViewById(R.id.tabbar);

        ViewGroup nav = main.findViewById(R.id.nav_list);
        assertTrue(waitFor(() -> nav.getChildCount() > 0, 30000));
        check("courses", main.getWindow().getDecorView());
        touch(nav.getChildAt(0));
        Activity trial = follow(TrialLessonListActivity.class, 30000);
        advance(2000);
        check("trial lessons", trial.getWindow().getDecorView());

        touch(tabs.getChildAt(1));
        advance(2000);
        check("schedule", main.getWindow().getDecorView());

        touch(tabs.getChildAt(2));
        AbsListView work = ((YGridView) main.findViewById(R.id.grid)).getRefreshableView();
        assertTrue(waitFor(() -> work.getChildCount() > 0, 30000));
        check("homework", main.getWindow().getDecorView());
        touch(work.getChildAt(0));
        Activity questions = follow(QuestionWorkActivity.class, 30000);
        advance(2000);
        check("questions", questions.getWindow().getDecorView());

        touch(tabs.getChildAt(3));
        advance(2000);
        View mine = main.getWindow().getDecorView();
        check("mine", mine);
        dialogAfter(mine.findViewById(R.id.right_img), "gift mall").dismiss();
        dialogAfter(mine.findViewById(R.id.nick_item), "nickname").dismiss();
        Dialog setting = dialogAfter(mine.findViewById(R.id.left_img), "settings");
        dialogAfter(setting.findViewById(R.id.about_rl), "about us").dismiss();
        touch(setting.findViewById(R.id.dialog_end_btn));

        touch(tabs.getChildAt(1));
        advance(2000);
        check("signed out", main.getWindow().getDecorView());
        Dialog login = dialogAfter(onScreen(main.getWindow().getDecorView(), R.id.btn_login), "sign in");
        dialogAfter(login.findViewById(R.id.forget_pwd_btn), "sign up");
        assertEquals("", String.join("\n", faults));
    }

    /** Touches v at its middle and checks the dialog it opens. */
    private Dialog dialogAfter(View v, String name) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        touch(v);
        assertTrue(name, waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 30000));
        advance(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        check(name, dialog.getWindow().getDecorView());
        return dialog;
    }

    /** The view with this id that lies on the screen (each tab's page holds its own). */
    private static View onScreen(View v, int id) {
        Rect r = windowRect(v);
        if (v.getId() == id && r.left >= 0 && r.left < v.getRootView().getWidth()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void check(String name, View root) {
        for (String fault : layoutFaults(root)) {
            faults.add(name + ": " + fault);
        }
    }
}
