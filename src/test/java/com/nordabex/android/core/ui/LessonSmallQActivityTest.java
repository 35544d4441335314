package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.ui.dialog.lesson.LessonEmergencyDialog;
import com.nordabex.android.core.ui.dialog.lesson.LessonSmallqRankDialog;
import com.nordabex.android.core.ui.dialog.lesson.LotteryBeginDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionChartDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionRaceDialog;
import com.nordabex.android.core.ui.widget.BadgeView;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.LessonApi;
import com.nordabex.stub.server.ServicesApi;
import com.nordabex.stub.server.Store;
import com.nordabex.stub.xmpp.TeacherBot;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.Map;

import app.im.testsupport.LessonTestApp;
import app.im.testsupport.XmppTestServer;

/**
 * A small class for young students, entered from the lesson start: the screen shows its teacher, members and
 * praise ranking from the server, the lottery, flowers and calls for help reach the server, and the teacher's
 * question runs from its slide to its result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class, qualifiers = "w1024dp-h768dp-land")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LessonSmallQActivityTest {

    private TeacherBot teacher;
    private int me;
    private ActivityController<LessonSmallQActivity> controller;

    /** Enters lesson id (teacher 1, assistant 1) as a new student and returns its screen; the teacher is in both rooms. */
    private LessonSmallQActivity enter(int id, String phone) throws Exception {
        String domain = XmppTestServer.DOMAIN;
        Store.Account me = seedAccount(phone, "secret");
        SessionStore.saveSession(server().store.openSession(me));
        lessonStudent(me.userId, me.password);
        XmppTestServer.addUser("1", "tpw");
        long now = System.currentTimeMillis();
        LessonApi.schedule(server(), id, 1, 1, now / 1000, now / 1000 + 3600, 3000, "agora");
        LessonApi.giveAllowances(server(), id, 3, 4, 9);

        LessonStarter.startLesson(Robolectric.buildActivity(Activity.class).setup().get(), id, 1, 1, null, false,
                new Date(now), new Date(now + 3600000), 3000, "Maths");
        final Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null, 20000));
        assertEquals(LessonSmallQActivity.class.getName(), started[0].getComponent().getClassName());
        controller = Robolectric.buildActivity(LessonSmallQActivity.class, started[0]).setup().windowFocusChanged(true);
        LessonSmallQActivity lesson = controller.get();
        passDeviceCheck();
        teacher = new TeacherBot(domain, XmppTestServer.PORT, domain);
        teacher.login("1", "tpw");
        teacher.joinRoom("lesson" + id + "@conference." + domain, "1");
        teacher.joinDiscussion("lesson" + id + "_chat@conference." + domain);
        this.me = me.userId;
        // the teacher comes from the class's user list
        TextView teacherName = lesson.findViewById(R.id.teacher_txt);
        assertTrue(waitFor(() -> "Ms. Lin".equals(teacherName.getText().toString()), 60000));
        return lesson;
    }

    @After
    public void tearDown() {
        if (teacher != null) {
            teacher.close();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void classDataComesFromTheServer() throws Exception {
        LessonSmallQActivity lesson = enter(763, "13800000063");
        // the member strip (the assistant, then the student) comes from the class's user list too
        android.widget.AdapterView<?> strip = lesson.findViewById(R.id.list_member);
        assertTrue(strip.getAdapter().getCount() >= 2);

        // the lottery: scrambling closes its dialog, wins the teacher's prizes and tells the class
        LessonApi.beginLottery(server(), 763, 1, 5);
        teacher.sendCommand("lottery_begin", "<items memberCount='1' prizeCount='5'/>");
        final Dialog[] lottery = new Dialog[1];
        assertTrue(waitFor(() -> (lottery[0] = ShadowDialog.getLatestDialog()) instanceof LotteryBeginDialog && lottery[0].isShowing(), 30000));
        lottery[0].findViewById(R.id.btn).performClick();
        assertTrue(waitFor(() -> !lottery[0].isShowing(), 30000));
        assertEquals("" + me, teacher.nextCommandFrom("lottery_gain", 30000));

        // the rank dialog lists the praise won
        lesson.findViewById(R.id.tb_rank).performClick();
        final Dialog[] rank = new Dialog[1];
        assertTrue(waitFor(() -> (rank[0] = ShadowDialog.getLatestDialog()) instanceof LessonSmallqRankDialog, 20000));
        ListView ranking = rank[0].findViewById(R.id.list);
        assertTrue(waitFor(() -> ranking.getAdapter().getCount() == 1, 30000));
        View row = ranking.getAdapter().getView(0, null, ranking);
        assertEquals("05", ((TextView) row.findViewById(R.id.text3)).getText().toString());
        rank[0].dismiss();

        // the flowers for the teacher (three allowed) count down on the badge and are kept by the server; a call for help too
        @SuppressWarnings("unchecked")
        JSONObject room = ((Map<String, JSONObject>) server().store.data.get("lesson_rooms")).get("763");
        assertEquals("3", flowerBadge(lesson));
        for (int left = 2; left >= 0; left--) {
            final String shown = "" + left;
            lesson.findViewById(R.id.btn_small_flower).performClick();
            assertTrue(waitFor(() -> shown.equals(flowerBadge(lesson)), 30000));
        }
        assertEquals(3, room.getJSONObject("flowers").getInt("" + me));
        lesson.findViewById(R.id.tb_help).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_third).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof LessonEmergencyDialog);
        ((EditText) help.findViewById(R.id.name)).setText("Mum");
        ((EditText) help.findViewById(R.id.phone)).setText("13900000000");
        help.findViewById(R.id.ok).performClick();
        assertTrue(waitFor(() -> !help.isShowing(), 30000));
        assertEquals("13900000000", room.getJSONArray("help").getJSONObject(0).getString("phone"));
    }

    @Test
    public void teacherRunsAChoiceQuestion() throws Exception {
        LessonSmallQActivity lesson = enter(764, "13800000064");
        // the slide opens the answer panel; the student answers B
        assertArrayEquals(new int[] {0, 1, 0, 0}, askAndAnswer(lesson, 1, "exam/q1.png", 2, 2));
        // the result: the chart dialog shows the right answer and the likes the room gives for it
        View result = result(QuestionChartDialog.class, R.string.lesson_small_choice_correct);
        assertTrue(((TextView) result.findViewById(R.id.like)).getText().toString().matches("Likes: *4"));
        teacher.endQuestion();
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 30000));
    }

    @Test
    public void firstRightRaceAnswerWins() throws Exception {
        LessonSmallQActivity lesson = enter(765, "13800000065");
        // the student answers C, first and right: the race names the student the winner, with the room's likes for it
        assertArrayEquals(new int[] {0, 0, 1, 0}, askAndAnswer(lesson, 2, "exam/race1.png", 3, 3));
        View result = result(QuestionRaceDialog.class, R.string.lesson_small_race_champion);
        assertEquals("9", ((TextView) result.findViewById(R.id.h_like_value)).getText().toString());
    }

    /**
     * The teacher asks a question of that type over a slide (a small picture stored under key), right being its right
     * option; the student answers option (1 for A) once the answer panel opens. Returns the counts per option the
     * teacher saw, once the teacher has sent the result.
     */
    private int[] askAndAnswer(LessonSmallQActivity lesson, int type, String key, int right, int option) throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        ServicesApi.files(server()).put(key, png.toByteArray());
        String slide = ServicesApi.fileUrl(key);
        final int[][] counts = new int[1][];
        Thread run = new Thread(() -> {
            try {
                counts[0] = teacher.askQuestion(type, slide, right, 15000);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        run.start();
        View panel = lesson.findViewById(R.id.qcb);
        assertTrue(waitFor(() -> panel.getVisibility() == View.VISIBLE, 30000));
        ((ViewGroup) panel.findViewById(R.id.radio)).getChildAt(option - 1).performClick();
        panel.findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> !run.isAlive(), 30000));
        return counts[0];
    }

    /** Waits for the result dialog of that type to show that text; returns its view. */
    private static View result(Class<? extends Dialog> type, int textId) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(textId);
        assertTrue(waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), 30000));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The number on the flower button's badge. */
    private static String flowerBadge(LessonSmallQActivity lesson) {
        ViewGroup box = (ViewGroup) lesson.findViewById(R.id.btn_small_flower).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView) {
                return ((TextView) box.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
