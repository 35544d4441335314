package com.nordabex.android.testsupport;

import static com.nordabex.android.testsupport.StartSupport.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.AdvertiseActivity;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.stub.server.TutorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program on this machine: the stand-in server on 127.0.0.1, then the app's launcher
 * AdvertiseActivity with a stored account (tutor.phone / tutor.password, seeded on the server),
 * following it to MainActivity. Prints each screen's visible texts and writes target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("tutor.phone", "13800000001");
        String password = System.getProperty("tutor.password", "secret1");
        server();
        System.out.println("server: " + TutorServer.url());
        seedAccount(phone, password);
        storeAccount(phone, password, false);

        AdvertiseActivity ad = launch(AdvertiseActivity.class, null);
        WebView web = ad.findViewById(R.id.web_view);
        if (waitFor(() -> web != null && web.getUrl() != null, 30000)) {
            show(ad, "1-advertise");
            finishPage(web);
            advance(3000);
        }
        MainActivity main = follow(MainActivity.class, 30000);
        show(main, "2-main-splash");
        View splash = main.findViewById(R.id.splash_view);
        waitFor(() -> splash.getVisibility() == View.GONE, 30000);
        show(main, "3-main-tab0");
        ViewGroup tabs = main.findViewById(R.id.tabbar);
        for (int i = 1; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            advance(500);
            show(main, "3-main-tab" + i);
        }
        destroyLaunched();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ")");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        for (String fault : layoutFaults(activity.getWindow().getDecorView())) {
            System.out.println("   FAULT " + fault);
        }
        System.out.println("   png: " + screenshot(activity, name).getAbsolutePath());
    }
}
