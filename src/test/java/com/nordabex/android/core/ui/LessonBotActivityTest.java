package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonStarter;
import com.nordabex.android.core.manager.SessionStore;
import com.nordabex.android.core.ui.view.DrawBoardView;
import com.nordabex.android.util.Logger;
import com.nordabex.stub.server.LessonApi;
import com.nordabex.stub.server.ReplayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Date;

import app.draw.PageLayers;
import app.im.testsupport.LessonTestApp;

/** A recorded ("bot") lesson, entered as any lesson, plays the recording its room names: its board shows what was drawn before the lesson's present time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class, qualifiers = "w1024dp-h768dp-land")
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonBotActivityTest {

    @Test
    public void botLessonShowsTheRecordingUpToTheLessonsTime() throws Exception {
        int start = (int) (System.currentTimeMillis() / 1000) - 3;
        String script = "<whiteboard>" + stroke(start + 1, 200, "#ff0000")
                + stroke(start + 600, 500, "#0000ff") + "</whiteboard>";
        // the bot lesson 752 plays the recording of lesson 750
        ReplayApi.addReplay(server(), 750, new byte[4000], script.getBytes("UTF-8"), start, start + 3600);
        LessonApi.schedule(server(), 752, 20052, 0, start, start + 3600, 4000, "agora");
        LessonApi.giveRecording(server(), 752, 750);
        // a device with room for the lesson's files, whose player plays the audio by its duration
        ShadowStatFs.registerStats(AppConstants.getLessonDir(750), 100000, 100000, 100000);
        File audio = new File(AppConstants.getLessonDir(750), String.valueOf("replay/750/audio.wav".hashCode()));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(3600000, 0));

        // a student signed in to the lesson's chat server and the tutoring server
        lessonStudent(10052, Logger.md5("secret52"));
        SessionStore.saveSession(server().store.openSession(seedAccount("13800000052", "secret52")));

        // Enter class: the router opens the bot lesson's screen with the room from get_room_info
        long now = System.currentTimeMillis();
        LessonStarter.startLesson(Robolectric.buildActivity(Activity.class).setup().get(), 752, 20052, 0, null, false,
                new Date(now - 3000), new Date(now + 3597000), 4000, "Maths");
        final Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null, 20000));
        Intent intent = started[0];
        assertEquals(LessonBotActivity.class.getName(), intent.getComponent().getClassName());
        LessonBotActivity lesson = Robolectric.buildActivity(LessonBotActivity.class, intent).setup().windowFocusChanged(true).get();
        // the device check comes first; confirming it enters the lesson, whose recording then plays
        passDeviceCheck();
        DrawBoardView board = lesson.mBoardView;
        assertTrue(waitFor(() -> pixel(board, 500, 200) == 0xffff0000, 30000));
        assertNotEquals(0xff0000ff, pixel(board, 500, 500));
    }

    private static String stroke(long at, int y, String color) {
        return "<bitem id=\"" + y + "\"><svg x=\"0\" y=\"0\" timestamp=\"" + at + "\"><path d=\"M 100 " + y
                + " L 900 " + y + "\" style=\"fill:none;stroke:" + color + ";stroke-width:20\"/></svg></bitem>";
    }

    private static int pixel(DrawBoardView board, float x, float y) {
        Bitmap shot = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shot));
        return shot.getPixel((int) (x / PageLayers.scale + PageLayers.offsetX), (int) (y / PageLayers.scale + PageLayers.offsetY));
    }
}
