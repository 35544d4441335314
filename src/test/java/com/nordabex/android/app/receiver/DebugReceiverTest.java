package com.nordabex.android.app.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** The debug build's receiver (main screen and lesson): it takes the app's own debug broadcasts, and no other app's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DebugReceiverTest {

    @Test
    public void takesTheAppsOwnBroadcastsOnly() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> got = new ArrayList<String>();
        DebugReceiver receiver = new DebugReceiver(new DebugReceiver.IntentListener() {
            @Override
            public void onIntent(Intent intent) {
                got.add(intent.getAction());
            }
        });
        receiver.registerActions(app, "svg");
        app.sendBroadcast(new Intent("svg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[svg]", got.toString());

        int flags = -1;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver) {
                flags = w.flags;
            }
        }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags & (Context.RECEIVER_NOT_EXPORTED | Context.RECEIVER_EXPORTED));
    }
}
