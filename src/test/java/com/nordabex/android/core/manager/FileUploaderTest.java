package com.nordabex.android.core.manager;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import com.nordabex.android.core.model.StudentConf;
import com.nordabex.stub.server.ServicesApi;
import com.nordabex.stub.server.TutorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** A file upload (no OSS configured: Qiniu with an upload token) lands on the server under its key. */
@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    @Test
    public void fileUploadLandsOnTheServer() throws Exception {
        SessionStore.saveSession(server().store.openSession(seedAccount("13800000009", "secret9")));
        StudentConf conf = new StudentConf();
        conf.setPublicDownloadBaseUrl(TutorServer.url() + "/files/get?key=");
        conf.save();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.jpg");
        byte[] data = "page one of the answer".getBytes("UTF-8");
        Files.write(file.toPath(), data);

        final String[] url = new String[1];
        FileUploader.uploadFile(file, "answer_9.jpg", new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(String u) {
                url[0] = u;
            }

            @Override
            public void onFailure() {
                url[0] = "failed";
            }
        });
        assertTrue(waitFor(() -> url[0] != null, 20000));
        assertEquals(ServicesApi.fileUrl("answer_9.jpg"), url[0]);
        assertArrayEquals(data, ServicesApi.files(server()).get("answer_9.jpg"));
    }

    @Test
    public void directUploadFromAWorkerThreadGivesTheAnswer() throws Exception { // as the device check's speed test posts
        server().on("upload.php", call -> new org.json.JSONObject().put("info", "已收到"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "test.data");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        final Object[] answer = new Object[1];
        com.nordabex.android.util.HttpClient2.setNetworkInterceptor(null);
        try {
            Thread worker = new Thread(() -> {
                try {
                    answer[0] = com.nordabex.android.util.HttpClient2.postMultipartWithProgress(TutorServer.url() + "/upload.php", null, java.util.Collections.singletonMap("file", file), null);
                } catch (Throwable e) {
                    answer[0] = e;
                }
            });
            worker.start();
            worker.join(20000);
        } finally {
            com.nordabex.android.util.HttpClient2.setNetworkInterceptor(app.http.OkHttpManager.getInstance());
        }
        assertEquals("{\"info\":\"已收到\"}", answer[0]);
    }
}
