package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.app.Room;
import com.nordabex.android.app.model.Command;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.ui.dialog.SelectionDialog;
import com.nordabex.android.core.ui.dialog.lesson.QuestionChartDialog;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;
import com.nordabex.stub.xmpp.TeacherBot;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import app.im.testsupport.LessonTestApp;
import app.im.testsupport.XmppTestServer;

/**
 * The one-to-one lesson on the lesson's XMPP room: the student's stroke reaches the teacher, the
 * teacher's stroke is drawn on the board, and the teacher's vote opens the vote dialog whose answer
 * goes back to the lesson's discussion room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class, qualifiers = "w1024dp-h768dp-land")
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonActivityTest {

    @Test
    public void boardSyncsBothWaysAndVoteAnswerGoesBack() throws Exception {
        String domain = XmppTestServer.DOMAIN;
        lessonStudent(10051, Logger.md5("secret51"));
        XmppTestServer.addUser("20051", "tpw");
        XmppTestServer.addUser("30051", "cpw");
        TeacherBot teacher = new TeacherBot(domain, XmppTestServer.PORT, domain);
        teacher.login("20051", "tpw");
        teacher.joinRoom("lesson751@conference." + domain, "20051");
        TeacherBot discussion = new TeacherBot(domain, XmppTestServer.PORT, domain);
        discussion.login("30051", "cpw");
        discussion.joinRoom("lesson751_chat@conference." + domain, "30051");

        Room room = new Room();
        room.setId("lesson751");
        room.setDrawServer(domain + ":" + XmppTestServer.PORT);
        room.setRemark("agora");
        room.setDescription("stu_10051");
        room.setTitle(domain);
        room.setStartDate(new Date());
        room.setNotes(String.valueOf(server().port()));
        long now = System.currentTimeMillis();
        Intent intent = new Intent().putExtra(LessonStarter.EXTRA_ROOM, room).putExtra(LessonStarter.EXTRA_LESSON_ID, 751)
                .putExtra(LessonStarter.EXTRA_TEACHER_ID, 20051).putExtra(LessonStarter.EXTRA_CONSULTANT_ID, 30051)
                .putExtra(LessonStarter.EXTRA_START_TIME, now).putExtra(LessonStarter.EXTRA_END_TIME, now + 3600000);
        ActivityController<LessonActivity> controller = Robolectric.buildActivity(LessonActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        LessonActivity lesson = controller.get();
        DrawBoardView board = lesson.mBoardView;

        // the device check passes on this machine's network check; confirming it enters the lesson
        passDeviceCheck();

        // the student draws: the stroke reaches the teacher
        assertTrue(waitFor(() -> teacher.isPresent("10051"), 60000));
        touch(board, MotionEvent.ACTION_DOWN, 100, 100);
        touch(board, MotionEvent.ACTION_MOVE, 160, 130);
        touch(board, MotionEvent.ACTION_UP, 220, 180);
        Message stroke = teacher.nextMessage(30000);
        assertNotNull(stroke);
        assertTrue(stroke.getBody(), stroke.getBody().startsWith("<svg") && stroke.getBody().contains("<path d=\"M "));
        assertTrue(stroke.getBody(), stroke.getBody().contains("stroke-opacity:1.0;"));

        // the teacher draws in red: the stroke appears on the student's board
        assertEquals(0, redPixels(board));
        teacher.sendStroke(String.format(java.util.Locale.US, "<svg x=\"0.0\" y=\"0.0\" timestamp=\"%.3f\"><path d=\"M 300.0 300.0 L 600.0 300.0\" "
                + "style=\"fill:#0000ff;fill-opacity:0.0;stroke:#ff0000;stroke-opacity:1.0;stroke-width:8.0;stroke-linecap:round\"/></svg>",
                System.currentTimeMillis() / 1000.0));
        assertTrue(waitFor(() -> redPixels(board) > 100, 30000));
        advance(1000);

        // the student erases across it: the red goes and the eraser stroke reaches the teacher
        int red = redPixels(board);
        lesson.findViewById(R.id.tb_eraser).performClick();
        touch(board, MotionEvent.ACTION_DOWN, 314, 280);
        touch(board, MotionEvent.ACTION_MOVE, 464, 280);
        touch(board, MotionEvent.ACTION_UP, 614, 280);
        Message erase = teacher.nextMessage(30000);
        assertNotNull(erase);
        assertTrue(erase.getBody(), erase.getBody().contains("<eraser d=\"M "));
        assertTrue(waitFor(() -> redPixels(board) < red, 30000));

        // the toolbar's arrow sends a line with a head
        lesson.findViewById(R.id.tb_shape_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shape_arrow).performClick();
        touch(board, MotionEvent.ACTION_DOWN, 100, 400);
        touch(board, MotionEvent.ACTION_MOVE, 200, 450);
        touch(board, MotionEvent.ACTION_UP, 300, 500);
        Message arrow = teacher.nextMessage(30000);
        assertNotNull(arrow);
        // seven straight segments (each cubic's second handle on its end point), closed
        assertTrue(arrow.getBody(), arrow.getBody().matches(".*<path d=\"M [-0-9.]+ [-0-9.]+( C [-0-9.]+ [-0-9.]+ ([-0-9.]+ [-0-9.]+) \\2){7} Z\".*"));

        // the teacher's vote opens the vote dialog; the student's answer goes to the discussion room
        teacher.vote("A", "#ff0000", "B", "#00ff00");
        final Dialog[] vote = new Dialog[1];
        assertTrue(waitFor(() -> (vote[0] = ShadowDialog.getLatestDialog()) instanceof SelectionDialog && vote[0].isShowing(), 30000));
        ListView options = vote[0].findViewById(R.id.list);
        assertEquals(2, options.getAdapter().getCount());
        options.performItemClick(null, 1, 1);
        vote[0].findViewById(R.id.ok).performClick();
        Message answer = discussion.nextMessage(30000);
        assertNotNull(answer);
        Command command = (Command) answer.getExtension("command", "http://jabber.org/protocol/commands");
        assertEquals("vote_submit", command.getNode());
        assertTrue(answer.getFrom().endsWith("/10051"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuestionChartDialog);

        // the teacher leaving the room is told on the banner
        teacher.close();
        ViewGroup banner = lesson.findViewById(R.id.message_banner);
        assertTrue(waitFor(() -> banner.getChildCount() > 0 && ((TextView) banner.getChildAt(banner.getChildCount() - 1))
                .getText().toString().matches("The teacher .*left.*"), 30000));
        discussion.close();
        controller.pause().stop().destroy();
    }

    /** Red pixels on the board as drawn now. */
    private static int redPixels(DrawBoardView board) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void touch(DrawBoardView view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
