package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.ReplayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.draw.PageLayers;

/** A recorded lesson from the server, paused and seeked to 3 s, shows the stroke drawn at 1 s but not the one at 5 s. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPlayerActivityTest {
    private static final int START = 1500000000;

    /** A horizontal stroke across the page at height y, drawn at the given time (seconds). */
    static String stroke(long at, int y, String color) {
        return "<bitem id=\"" + y + "\"><svg x=\"0\" y=\"0\" timestamp=\"" + at + "\"><path d=\"M 100 " + y
                + " L 900 " + y + "\" style=\"fill:none;stroke:" + color + ";stroke-width:20\"/></svg></bitem>";
    }

    private static int pixelOfPage(View board, float x, float y) {
        Bitmap shot = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shot));
        return shot.getPixel((int) (x / PageLayers.scale + PageLayers.offsetX), (int) (y / PageLayers.scale + PageLayers.offsetY));
    }

    @Test
    public void replaySeekedToATimeShowsTheStrokesUpToIt() throws Exception {
        String script = "<whiteboard>" + stroke(START + 1, 200, "#ff0000") + stroke(START + 5, 500, "#0000ff") + "</whiteboard>";
        ReplayApi.addReplay(server(), 42, new byte[4000], script.getBytes("UTF-8"), START, START + 10);
        // a device with room for the lesson's files, whose player plays the audio file by its duration
        org.robolectric.shadows.ShadowStatFs.registerStats(AppConstants.getLessonDir(42), 100000, 100000, 100000);
        File audio = new File(AppConstants.getLessonDir(42), String.valueOf("replay/42/audio.wav".hashCode()));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LessonPlayerActivity.start(from, 42, "replay/42/audio.wav", "replay/42/draw.xml", "Lesson 42", START);
        LessonPlayerActivity player = Robolectric.buildActivity(LessonPlayerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        assertTrue(waitFor(() -> player.findViewById(R.id.downloading).getVisibility() == View.GONE, 30000));
        advance(500);

        player.findViewById(R.id.btn_start_stop).performClick();
        SeekBar bar = player.findViewById(R.id.progress);
        bar.setProgress(3000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        advance(200);
        final View board = ((ViewGroup) player.findViewById(R.id.container)).getChildAt(1);
        assertTrue(waitFor(() -> pixelOfPage(board, 500, 200) == 0xffff0000, 20000));
        assertNotEquals(0xff0000ff, pixelOfPage(board, 500, 500));
    }
}
