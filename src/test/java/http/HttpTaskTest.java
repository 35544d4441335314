package http;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import com.nordabex.android.util.TaskRunner;
import com.nordabex.stub.server.ServicesApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** HTTP tasks against the stand-in server: a model task parses its reply; a dropped delayed task frees its id; a ret of 6003 asks for login again, from either task family. */
@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    /** The model a ParamListTask gets for the given stored file's download url. */
    private static Object downloadUrlModel(String file) throws Exception {
        ServicesApi.files(server()).put(file, new byte[] {1});
        final Object[] model = new Object[1];
        TaskRunner.runTaskWithoutDialog(null, new ParamListTask("ret", "download_url") {
            @Override
            protected String doHttpWork() {
                return httpGet("upload/get_download_url", buildParams("file_url", file));
            }

            @Override
            protected void onModelDone(List<Object> values) {
                model[0] = values;
            }
        });
        assertTrue(waitFor(() -> model[0] != null, 20000));
        return model[0];
    }

    @Test
    public void modelTaskParsesTheReply() throws Exception {
        assertEquals(java.util.Arrays.asList(0, ServicesApi.fileUrl("doc/notes.pdf")), downloadUrlModel("doc/notes.pdf"));
    }

    @Test
    public void getWithoutTheInterceptorEncodesItsParams() throws Exception {
        Object model;
        com.nordabex.android.util.HttpClient2.setNetworkInterceptor(null);
        try {
            model = downloadUrlModel("doc/a & b=c.pdf");
        } finally {
            com.nordabex.android.util.HttpClient2.setNetworkInterceptor(app.http.OkHttpManager.getInstance());
        }
        assertEquals(java.util.Arrays.asList(0, ServicesApi.fileUrl("doc/a & b=c.pdf")), model);
    }

    @Test
    public void postWithoutTheInterceptorSendsItsParamsInTheBody() throws Exception {
        List<String> bodies = requestBodies("upload/get_download_url");
        com.nordabex.android.util.HttpClient2.setNetworkInterceptor(null);
        try {
            TaskRunner.runTaskWithoutDialog(null, new HttpSimpleTask() {
                @Override
                protected String doHttpWork() {
                    return httpPost("upload/get_download_url", java.util.Collections.singletonMap("file_url", "notes"));
                }

                @Override
                protected void onDone(String response) {
                }
            });
            assertTrue(waitFor(() -> !bodies.isEmpty(), 20000));
        } finally {
            com.nordabex.android.util.HttpClient2.setNetworkInterceptor(app.http.OkHttpManager.getInstance());
        }
        assertEquals("file_url=notes", bodies.get(0));
    }

    @Test
    public void droppedDelayedTaskEndsOnceAndItsIdRunsAgain() throws Exception {
        final int[] ends = {0};
        final boolean[] ran = {false};
        TaskRunner.runTaskIdDelayed(null, 10010, new TaskRunner.EmptyTaskCallback() {
            public boolean doWork() { return true; }
            public void onDone() { }
            public void onEnd() { ends[0]++; }
        }, 500);
        TaskRunner.cancelPendingMessages(); // the main screen closes before the task starts
        TaskRunner.runTaskIdIfIdle(null, 10010, new TaskRunner.EmptyTaskCallback() {
            public boolean doWork() { return true; }
            public void onDone() { ran[0] = true; }
        });
        assertTrue(waitFor(() -> ran[0], 20000));
        assertEquals(1, ends[0]);
    }

    @Test
    public void ret6003AsksForLoginAgain() throws Exception {
        server();
        final boolean[] asked = {false};
        LoginManager.LoginCallback callback = () -> asked[0] = true;
        LoginManager.getInstance().registerCallback(callback);
        final boolean[] done = {false};
        TaskRunner.runTaskWithoutDialog(null, new HttpSimpleTask() {
            @Override
            protected String doHttpWork() {
                return httpGet("upload/get_upload_token", null);
            }

            @Override
            protected void onDone(String response) {
                done[0] = true;
            }
        });
        try {
            assertTrue(waitFor(() -> asked[0], 20000));
            assertFalse(done[0]);
            // The core task (birthday popup, homework reset, praise) asks the same listeners.
            asked[0] = false;
            com.nordabex.android.download.TaskRunner.execute(new com.nordabex.android.core.http.SimpleHttpTask() {
                @Override
                protected String doHttpWork() {
                    return httpGet("upload/get_upload_token", null);
                }

                @Override
                protected void onDone(String response) {
                    done[0] = true;
                }
            });
            assertTrue(waitFor(() -> asked[0], 20000));
            assertFalse(done[0]);
        } finally {
            LoginManager.getInstance().unregisterCallback(callback);
        }
    }
}
