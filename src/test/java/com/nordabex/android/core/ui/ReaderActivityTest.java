package com.nordabex.android.core.ui;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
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
import com.nordabex.android.util.TaskRunner;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import pdf.annotation.Annotation;
import pdf.annotation.InkAnnotation;

import app.text.PdfRenderer;
import app.text2.Rect2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** A homework PDF opened from the lesson launcher: downloaded from the server, shown (fitted, with thumbnails, page by page), inked, photographed onto and handed in; a damaged one refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderActivityTest {

    @After
    public void tearDown() {
        destroyLaunched();
        // a learning record still under way keeps its task id busy, and the next test's looper never hands it its result
        TaskRunner.cancel(TaskRunner.TASK_CODE_14);
    }

    /** Opens the lesson's homework as the schedule's lesson dialog does, once the reader's licence terms were accepted. */
    private static ReaderActivity start(String phone, int lessonId, byte[] pdf) throws Exception {
        Store.Account me = login(phone);
        String key = "homework/" + lessonId + ".pdf";
        ServicesApi.files(server()).put(key, pdf);
        long now = System.currentTimeMillis() / 1000;
        ScheduleApi.addLesson(me, lessonId, now - 7200, now - 3600, "Essay")
                .put("work", new JSONObject().put("homework_type", 0).put("download_url", key));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderPrefs.setAcceptedLicense(host, true);
        ShadowStatFs.registerStats(AppConstants.getQuizDir(), 100000, 100000, 100000);
        LessonLauncher.openHomework(host, key, lessonId, true);
        return follow(ReaderActivity.class, 3000);
    }

    private static ReaderView open(String phone, int lessonId, File pdf) throws Exception {
        ReaderActivity reader = start(phone, lessonId, Files.readAllBytes(pdf.toPath()));
        ReaderView v = reader.findViewById(R.id.render_view);
        assertTrue(waitFor(() -> v.getRenderState() != null && v.getRenderState().layoutState != null
                && v.getRenderState().pdfRender.getDisplayList(1) != null, 30000));
        advance(1500);
        return v;
    }

    @Test
    public void homeworkDownloadsAndShowsPageOne() throws Exception {
        ReaderView v = open("13900000091", 901, ReaderPdfs.pdf(null));
        Activity reader = (Activity) v.getContext();
        assertEquals(View.GONE, reader.findViewById(R.id.downloading).getVisibility());
        assertEquals(1, v.getPageNum());
        assertTrue(v.getRenderState().pdfRender.extractPageText(1).contains("Hello PDF"));
        assertEquals("1 / 1", ((TextView) reader.findViewById(R.id.reader_pagenum_display)).getText().toString());
        // the whole width of the page is in the view
        Rect2 page = v.getRenderState().layoutState.getPageBounds(1);
        int left = page.x - v.getRenderState().pageState.x;
        assertTrue(left + " + " + page.width, left >= 0 && left + page.width <= v.getWidth());
        // and the opening is recorded as learning
        JSONObject lesson = ScheduleApi.lessons(server().store.account("13900000091")).get(0);
        assertTrue(waitFor(() -> lesson.has("learning_records"), 20000));
        assertEquals(1, lesson.getJSONArray("learning_records").getJSONObject(0).getInt("record_type"));
    }

    @Test
    public void thumbnailsShowEachPage() throws Exception {
        ReaderView v = open("13900000093", 903, ReaderPdfs.pdf(null, 3));
        ReaderActivity reader = (ReaderActivity) v.getContext();
        View bar = reader.findViewById(R.id.reader_nav_bar);
        Bitmap b = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        // the strip asks for its pages' images as it is drawn
        PdfRenderer r = v.getRenderState().pdfRender;
        for (int i = 0; i < 50 && (r.getScaledBitmap(1) == null || r.getScaledBitmap(2) == null || r.getScaledBitmap(3) == null); i++) {
            bar.draw(new Canvas(b));
            advance(100);
            Thread.sleep(20);
        }
        for (int p = 1; p <= 3; p++) assertNotNull("page " + p, r.getScaledBitmap(p));
        // and shows them: the pages' red squares
        bar.draw(new Canvas(b));
        int red = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (Color.red(b.getPixel(x, y)) > 200 && Color.green(b.getPixel(x, y)) < 80) red++;
        assertTrue("red pixels " + red, red > 0);
    }

    @Test
    public void swipeOntoPageTwoNamesIt() throws Exception {
        ReaderView v = open("13900000094", 904, ReaderPdfs.pdf(null, 3));
        Activity reader = (Activity) v.getContext();
        int shift = v.getRenderState().layoutState.getPageBounds(2).x - v.getRenderState().layoutState.getPageBounds(1).x;
        long t = SystemClock.uptimeMillis();
        int x = v.getWidth() - 1, y = v.getHeight() / 2;
        // a drag by one page to the left, then the finger lifts
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - shift / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - shift, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x - shift, y, 0));
        advance(100);
        assertEquals(2, v.getPageNum());
        assertEquals("2 / 3", ((TextView) reader.findViewById(R.id.reader_pagenum_display)).getText().toString());
    }

    @Test
    public void cameraPhotoIsPlacedOnThePage() throws Exception {
        ReaderView v = open("13900000096", 906, ReaderPdfs.pdf(null));
        ReaderActivity reader = (ReaderActivity) v.getContext();
        // below target 30 the platform hands the file Uri to a media scanner that Robolectric lacks
        reader.getApplicationInfo().targetSdkVersion = 34;
        reader.findViewById(R.id.tb_camera).performClick();
        Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // the camera, then the crop, each write the photo where the app asks
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult asked = shadowOf(reader).getNextStartedActivityForResult();
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream o = new FileOutputStream(out.getPath())) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            shadowOf(reader).receiveResult(asked.intent, Activity.RESULT_OK, null);
        }
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        int blue = 0;
        for (int i = 0; i < 20 && blue < 1000; i++) {
            v.draw(new Canvas(b));
            waitFor(() -> !v.getRenderState().layoutState.isRendering(), 10000);
            blue = 0;
            for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if ((b.getPixel(x, y) & 0xFFFFFF) == 0xFF) blue++;
        }
        assertTrue("blue pixels " + blue, blue >= 1000);
    }

    @Test
    public void damagedFileShowsTheOpenError() throws Exception {
        byte[] pdf = Files.readAllBytes(ReaderPdfs.pdf(null).toPath());
        ReaderActivity reader = start("13900000095", 905, Arrays.copyOf(pdf, 40));
        assertTrue(until(() -> shown(ConfirmDialog.class) != null));
        assertTrue(visibleTexts(shown(ConfirmDialog.class).getWindow().getDecorView())
                .contains(reader.getString(R.string.reader_open_file_error)));
    }

    @Test
    public void inkedHomeworkIsHandedInWithTheInk() throws Exception {
        ReaderView v = open("13900000092", 902, ReaderPdfs.pdf(null));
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
        assertTrue(waitFor(() -> work.optInt("work_status") == 2, 30000));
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
