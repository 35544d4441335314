package com.nordabex.android.core.ui;

import static com.nordabex.android.testsupport.StartSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nordabex.android.student.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** A QR image picked from the gallery, holding a replay link, decodes and opens that replay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityImplImgTest {

    @Test
    public void pickedQrImageOpensTheReplayItLinksTo() throws Exception {
        String replay = "lessonId=42&audioUrl=replay/42/audio.wav&drawUrl=replay/42/draw.xml&beginTime=1500000000&title=Lesson42";
        String link = "classapp://video.classapp.example/video=" + Base64.encodeToString(replay.getBytes("UTF-8"), Base64.NO_WRAP);
        BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        CaptureActivityImplImg scan = Robolectric.buildActivity(CaptureActivityImplImg.class).setup().get();
        scan.findViewById(R.id.right_txt).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        final Intent[] opened = new Intent[1];
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(scan).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                opened[0] = next;
            }
            return opened[0] != null;
        }, 30000));
        assertEquals(LessonPlayerActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(42, opened[0].getIntExtra("extra_id", 0));
        assertEquals("replay/42/draw.xml", opened[0].getStringExtra("extra_draw"));
        assertEquals(1500000000L, opened[0].getLongExtra("extra_start_time", 0));
        assertTrue(scan.isFinishing());
    }
}
