package com.nordabex.android.util;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordabex.stub.server.ServicesApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** The image loader (Glide behind it) shows a picture the server serves, decoded as on a device (native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void imageLoadsIntoTheViewFromTheServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        ServicesApi.files(server()).put("avatar_3.png", png.toByteArray());

        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(60, 60));
        new ImageLoader(RuntimeEnvironment.getApplication()).display(ServicesApi.fileUrl("avatar_3.png"), view);
        assertTrue(waitFor(() -> view.getDrawable() != null, 30000));
        assertEquals(8, view.getDrawable().getIntrinsicWidth());
        assertEquals(6, view.getDrawable().getIntrinsicHeight());
        assertEquals(8, new ImageLoader(RuntimeEnvironment.getApplication()).fetchBitmap(ServicesApi.fileUrl("avatar_3.png")).getWidth()); // kept as a file, then decoded
    }
}
