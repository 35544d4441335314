package com.nordabex.android.core.ui;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.app.testsupport.ReaderPdfs;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.manager.LessonLauncher;
import com.nordabex.android.core.ui.dialog.ConfirmDialog;
import com.nordabex.android.core.ui.view.ReaderView;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.ScheduleApi;
import com.nordabex.stub.server.ServicesApi;
import com.nordabex.stub.server.Store;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import pdf.annotation.Annotation;
import pdf.annotation.InkAnnotation;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** A homework PDF opened from the lesson launcher: downloaded from the server, shown, inked and handed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderActivityTest {

    @After
    public void tearDown() {
        destroyLaunched();
    }

    /** Opens the lesson's homework as the schedule's lesson dialog does, once the reader's licence terms were accepted. */
    private static ReaderView open(String phone, int lessonId) throws Exception {
        Store.Account me = login(phone);
        String key = "homework/" + lessonId + ".pdf";
        ServicesApi.files(server()).put(key, Files.readAllBytes(ReaderPdfs.pdf(null).toPath()));
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, lessonId, now - 7200, now - 3600, "Essay")
                .put("work", new JSONObject().put("homework_type", 0).put("download_url", key));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderPrefs.setAcceptedLicense(host, true);
        ShadowStatFs.registerStats(AppConstants.getQuizDir(), 100000, 100000, 100000);
        LessonLauncher.openHomework(host, key, lessonId, true);
        ReaderActivity reader = follow(ReaderActivity.class, 3000);
        ReaderView v = reader.findViewById(R.id.render_view);
        assertTrue(waitFor(() -> v.getRenderState() != null && v.getRenderState().layoutState != null
                && v.getRenderState().pdfRender.getDisplayList(1) != null, 10000));
        advance(1500);
        return v;
    }

    @Test
    public void homeworkDownloadsAndShowsPageOne() throws Exception {
        ReaderView v = open("13900000091", 901);
        Activity reader = (Activity) v.getContext();
        assertEquals(View.GONE, reader.findViewById(R.id.downloading).getVisibility());
        assertEquals(1, v.getPageNum());
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
        assertEquals("1 / 1", ((TextView) reader.findViewById(R.id.reader_pagenum_display)).getText().toString());
    }

    @Test
    public void inkedHomeworkIsHandedInWithTheInk() throws Exception {
        ReaderView v = open("13900000092", 902);
        Activity reader = (Activity) v.getContext();
        reader.findViewById(R.id.tb_free_hand).performClick();
        Point a = v.toScreenPoint(1, 200, 300), b = v.toScreenPoint(1, 400, 500);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.x, a.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (a.x + b.x) / 2, a.y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, b.x, b.y, 0));
        reader.findViewById(R.id.tb_submit).performClick();
        assertTrue(until(() -> shown(ConfirmDialog.class) != null));
        shown(ConfirmDialog.class).findViewById(R.id.ok).performClick();
        JSONObject work = ScheduleApi.lessons(server().store.account("13900000092")).get(0).getJSONObject("work");
        assertTrue(waitFor(() -> work.optInt("work_status") == 2, 10000));
        byte[] handedIn = ServicesApi.files(server()).get(work.getString("finish_url"));
        File copy = File.createTempFile("handed-in", ".pdf");
        try (FileOutputStream out = new FileOutputStream(copy)) {
            out.write(handedIn);
        }
        int ink = 0;
        for (Annotation an : ReaderPdfs.reopen(copy).getPageLinks().getAnnotationList(1, true)) {
            if (an instanceof InkAnnotation) ink++;
        }
        assertEquals(1, ink);
    }
}
