package com.nordabex.android.util;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import com.nordabex.stub.server.ServicesApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/** Downloads through the server's download address: progress and the file's bytes; a missing file's failure. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static List<Integer> download(String key) throws Exception {
        final List<Integer> seen = new CopyOnWriteArrayList<Integer>();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ShadowStatFs.registerStats(dir, 100000, 100000, 100000); // the device has room
        DownloadManager.getInstance().submit(dir, key, true,
                (k, progress, speedText, speed) -> seen.add(progress));
        waitFor(() -> !DownloadManager.getInstance().isDownloading(String.valueOf(key.hashCode())), 30000);
        return seen;
    }

    @Test
    public void downloadReportsProgressAndEndsWithTheFileBytes() throws Exception {
        byte[] data = new byte[200000];
        new Random(7).nextBytes(data);
        ServicesApi.files(server()).put("courseware/7.pdf", data);
        List<Integer> seen = download("courseware/7.pdf");
        assertEquals(DownloadManager.STATUS_STARTED, (int) seen.get(0));
        assertEquals(DownloadManager.STATUS_DONE, (int) seen.get(seen.size() - 1));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), String.valueOf("courseware/7.pdf".hashCode()));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingFileReportsTheFailure() throws Exception {
        server();
        List<Integer> seen = download("courseware/none.pdf");
        assertEquals(java.util.Arrays.asList(DownloadManager.STATUS_STARTED, DownloadManager.STATUS_ERROR_URL), seen);
    }
}
