package app.draw;

import static com.nordabex.android.testsupport.StartSupport.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.nordabex.android.core.ui.view.DrawBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pen stroke drawn by touch is handed on as SVG; that SVG received on another board draws the same path. */
@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {

    /** Lays the board out at page size and gives it the live lesson's page model. */
    private static DrawController board(DrawBoardView view) {
        view.layout(0, 0, 1024, 768);
        view.updateWindowSize();
        return new DrawController(PageManager.getInstance(), null, 10, 0);
    }

    private static void touch(DrawBoardView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void strokeComesOutAsSvgAndDrawsTheSamePathOnAnotherBoard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] sent = new String[1];
        final EditablePath[] drawn = new EditablePath[1];
        DrawBoardView sender = new DrawBoardView(activity, "sender");
        board(sender);
        sender.setCallback(new DrawView.VideoCallbackBridge(null) {
            @Override
            public void onPathDrawn(EditablePath path, float x, float y, String svg) {
                drawn[0] = path;
                sent[0] = svg;
            }
        });
        touch(sender, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sender, MotionEvent.ACTION_MOVE, 150, 120);
        touch(sender, MotionEvent.ACTION_MOVE, 220, 180);
        touch(sender, MotionEvent.ACTION_UP, 220, 180);
        assertTrue(sent[0], sent[0].startsWith("<svg x=\"0.0\" y=\"0.0\""));
        assertTrue(sent[0], sent[0].contains("<path d=\"M 100.0 100.0 Q 125.0 110.0 150.0 120.0"));

        final String[] received = new String[1];
        DrawController receiver = board(new DrawBoardView(activity, "receiver") {
            @Override
            public void sendShape(EditablePath path, Matrix matrix, int page) {
                received[0] = path.getPath();
                super.sendShape(path, matrix, page);
            }
        });
        receiver.receiveIfNew("m1", sent[0], false);
        assertTrue(waitFor(() -> received[0] != null, 20000));
        assertEquals(drawn[0].getPath(), received[0]);
    }

    /** The path (points, commands and cap) a board draws from the given SVG, received as from the teacher. */
    private static EditablePath received(String svg) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final EditablePath[] received = new EditablePath[1];
        DrawController receiver = board(new DrawBoardView(activity, "receiver") {
            @Override
            public void sendShape(EditablePath path, Matrix matrix, int page) {
                received[0] = new EditablePath();
                received[0].copyFrom(path);
                received[0].capIndex = path.capIndex;
                super.sendShape(path, matrix, page);
            }
        });
        receiver.receiveIfNew("m2", svg, false);
        assertTrue(waitFor(() -> received[0] != null, 20000));
        return received[0];
    }

    @Test
    public void receivedPathEndingInASpaceGetsNoSegmentToTheOrigin() throws Exception {
        EditablePath path = received("<svg x=\"0\" y=\"0\"><path d=\"M 100 100 L 200 180 \" style=\"fill:none;stroke:#ff0000;stroke-width:4\"/></svg>");
        assertEquals(2, path.points.size());
    }

    @Test
    public void receivedPairsAfterAMoveAreLines() throws Exception {
        EditablePath path = received("<svg x=\"0\" y=\"0\"><path d=\"M 100 100 200 180 300 100\" style=\"fill:none;stroke:#ff0000;stroke-width:4\"/></svg>");
        assertEquals(path.getPath(), -1, path.getPath().indexOf('M', 1));
    }

    @Test
    public void receivedLinecapAttributeGivesThatCap() throws Exception {
        EditablePath path = received("<svg x=\"0\" y=\"0\"><path d=\"M 100 100 L 200 180\" stroke-linecap=\"butt\" style=\"fill:none;stroke:#ff0000;stroke-width:4\"/></svg>");
        assertEquals("butt", EditablePath.capNames[path.capIndex]);
    }
}
