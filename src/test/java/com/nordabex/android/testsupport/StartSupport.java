package com.nordabex.android.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import app.im.testsupport.XmppTestServer;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.AccountPref;
import com.nordabex.android.core.ui.dialog.lesson.DeviceInfoDialog;
import com.nordabex.android.student.R;
import com.nordabex.android.util.Logger;
import com.nordabex.stub.server.Store;
import com.nordabex.stub.server.TutorServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server, seeds accounts, stores them as the app does, and drives the app's
 * looper and background tasks.
 */
public final class StartSupport {

    /**
     * Starts the server once (on a free port when the usual one is taken, so parallel runs don't
     * clash) and points the app's hosts at it, as BuildConfig.HOST does on a normal start.
     */
    public static TutorServer server() {
        try {
            TutorServer.start();
        } catch (IllegalStateException taken) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("tutor.port", String.valueOf(socket.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        TutorServer server = TutorServer.start();
        AppConstants.HOST = AppConstants.ACCOUNT_API_HOST = TutorServer.url();
        return server;
    }

    /** From now on, the body of each request for path the server gets (its answer is the server's own). */
    @SuppressWarnings("unchecked")
    public static List<String> requestBodies(String path) throws Exception {
        final List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<String>();
        java.lang.reflect.Field handlers = TutorServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        final TutorServer.Handler handler = ((java.util.Map<String, TutorServer.Handler>) handlers.get(server())).get(path);
        server().on(path, call -> {
            bodies.add(new String(call.body, "UTF-8"));
            return handler.handle(call);
        });
        return bodies;
    }

    /** The server's account for phone, made with the password as typed (kept as the app sends it: MD5 hex). */
    public static Store.Account seedAccount(String phone, String password) {
        Store store = server().store;
        Store.Account a = store.account(phone);
        return a != null ? a : store.addAccount(phone, Logger.md5(password));
    }

    /** Stores a remembered account in the app's prefs, as the login dialog does; firstRun leaves the guide due. */
    public static void storeAccount(String phone, String password, boolean firstRun) {
        server();
        AccountPref pref = new AccountPref(RuntimeEnvironment.getApplication());
        if (phone != null) {
            Account account = new Account();
            account.setPhone(phone);
            account.setPassword(Logger.md5(password));
            account.setRememberPwd(true);
            pref.saveAccount(account);
        }
        pref.setFirstLoad(firstRun);
    }

    /**
     * A student of a live lesson: an account on the lesson's XMPP server, stored as a login stores it,
     * on a device with the memory the lesson's device check asks for.
     */
    public static void lessonStudent(int userId, String password) throws Exception {
        XmppTestServer.start();
        XmppTestServer.addUser("" + userId, password);
        Account account = new Account();
        account.setUserId(userId);
        account.setPassword(password);
        new AccountPref(RuntimeEnvironment.getApplication()).saveAccount(account);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 2L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /** Confirms the device check a lesson screen opens with, which enters the lesson. */
    public static void passDeviceCheck() throws Exception {
        final Dialog[] check = new Dialog[1];
        assertTrue(waitFor(() -> (check[0] = ShadowDialog.getLatestDialog()) instanceof DeviceInfoDialog, 30000));
        assertTrue(waitFor(() -> check[0].findViewById(R.id.confirm_rl).performClick() && !check[0].isShowing(), 60000));
    }

    /** Runs the main looper, its clock following real time, until done answers true or ms pass (background tasks run meanwhile). */
    public static boolean waitFor(Callable<Boolean> done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets ms of app time pass on the main looper (delayed messages, animations). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and builds it from the app's intent. */
    public static <T extends Activity> T follow(Class<T> cls, long ms) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, ms);
        if (next[0] == null || !cls.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started: " + next[0]);
        }
        return launch(cls, next[0]);
    }

    private static final List<ActivityController<?>> sLaunched = new ArrayList<ActivityController<?>>();

    /** Builds and shows an activity (intent may be null); destroyLaunched ends it. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        sLaunched.add(controller);
        return controller.setup().get();
    }

    /** Destroys the activities launch built, so their listeners don't outlive the test. */
    public static void destroyLaunched() {
        for (ActivityController<?> controller : sLaunched) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        sLaunched.clear();
    }

    /** The WebView has no engine here: tells its client the page finished, as a device would. */
    public static void finishPage(WebView view) {
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    /** The texts of the TextViews (buttons included) under root that are on screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect window = new Rect(0, 0, v.getRootView().getWidth(), v.getRootView().getHeight());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getWidth() > 0 && v.getHeight() > 0
                && Rect.intersects(window, windowRect(v))) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The controls and texts under root that a user can't see or touch on a screen of root's size:
     * 0 px, out of the window (views in a scrolling list or pager aside), cut to nothing by a parent,
     * or covered where a touch at their middle lands on another clickable view.
     */
    public static List<String> layoutFaults(View root) {
        List<String> out = new ArrayList<String>();
        faults(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), false, out);
        return out;
    }

    private static void faults(View root, View v, Rect clip, boolean scrolled, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = windowRect(v);
        boolean control = v.isClickable() || (v instanceof TextView && ((TextView) v).getText().length() > 0);
        if (control && v != root) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                out.add(describe(v) + " is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")");
            } else if (!scrolled && !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(r)) {
                out.add(describe(v) + " is off the screen at " + r.toShortString());
            } else if (!scrolled && !Rect.intersects(clip, r)) {
                out.add(describe(v) + " is cut away by a parent at " + r.toShortString());
            } else if (!scrolled && v.isClickable()) {
                View found = hit(root, r.centerX(), r.centerY());
                if (!owns(v, found)) {
                    out.add(describe(v) + " is covered by " + describe(found));
                }
            }
        }
        if (v instanceof ViewGroup) {
            Rect inner = new Rect(clip);
            if (!inner.intersect(r)) {
                inner.setEmpty();
            }
            boolean scrolls = scrolled || v instanceof AdapterView || v instanceof android.widget.ScrollView
                    || v instanceof android.widget.HorizontalScrollView || v.getClass().getName().contains("ViewPager")
                    || v.getClass().getName().contains("RecyclerView") || v.getClass().getName().contains("ScrollView");
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                faults(root, ((ViewGroup) v).getChildAt(i), inner, scrolls, out);
            }
        }
    }

    /** Touches v at its middle through its window, as a finger would, and fails when the touch doesn't reach v. */
    public static void touch(View v) {
        Rect r = windowRect(v);
        float x = r.exactCenterX();
        float y = r.exactCenterY();
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        View found = hit(root, (int) x, (int) y);
        assertTrue("a touch at the middle of " + describe(v) + " reaches " + describe(found),
                owns(v, found) || (found instanceof AdapterView && v.getParent() == found));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        advance(ViewConfiguration.getTapTimeout() + 20);
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0));
        advance(500);
    }

    /** The topmost clickable view or list under the point (window coordinates), as a touch would find it. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (!windowRect(v).contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() || v instanceof AdapterView ? v : null;
    }

    /** Where v lies in its window. */
    public static Rect windowRect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static boolean owns(View v, View found) {
        for (View p = found; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View v) {
        if (v == null) {
            return "nothing";
        }
        String id = (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + "(" + id + ")" + text;
    }

    /** Draws the activity's window into target/screens/name.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
