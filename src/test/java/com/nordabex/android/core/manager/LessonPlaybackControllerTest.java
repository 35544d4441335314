package com.nordabex.android.core.manager;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.core.ui.widget.MediaPlayerController;
import com.nordabex.stub.server.ReplayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A lesson script cut off in the middle is read up to the damage, but no player is built from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPlaybackControllerTest {

    @Test
    public void damagedScriptStartsTheBoardButNeverMakesAPlayer() throws Exception {
        String cut = "<whiteboard><bitem id=\"1\"><svg x=\"0\" y=\"0\" timestamp=\"1500000001\"><path d=\"M 1 1 L 5 5\"";
        ReplayApi.addReplay(server(), 43, new byte[400], cut.getBytes("UTF-8"), 1500000000, 1500000010);
        ShadowStatFs.registerStats(AppConstants.getLessonDir(43), 100000, 100000, 100000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final List<String> events = new CopyOnWriteArrayList<String>();
        new LessonPlaybackController(new DrawBoardView(activity, "bot"), 43, "replay/43/audio.wav",
                "replay/43/draw.xml", 1500000000, new LessonPlaybackController.PlaybackListener() {
            @Override
            public void onPlayerReady(MediaPlayerController.MediaSource ms) {
                events.add("ready");
            }

            @Override
            public void onParsed() {
                events.add("parsed");
            }

            @Override
            public void onDownloadProgress(int progress) {
                events.add("progress " + progress);
            }
        }).prepare();
        assertTrue(events.toString(), waitFor(() -> events.contains("parsed"), 30000));
        assertTrue(events.contains("progress 100"));
        assertFalse(waitFor(() -> events.contains("ready"), 2000));
    }
}
