package com.nordabex.android.student.ui.testsupport;

import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.widget.ListView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.fragment.LoginFragment;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** For the account tests: MainActivity signed in (or not), fragments of its tabs, popups, the SMS a phone gets. */
public final class AccountSupport {

    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<ActivityController<MainActivity>>();

    /** MainActivity with its tabs built; phone null starts it logged out. */
    public static MainActivity main(String phone) throws Exception {
        if (phone != null) {
            login(phone);
        } else {
            storeAccount(null, null, false);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(controller);
        MainActivity main = controller.get();
        Class<?> tab = phone == null ? LoginFragment.class : MineContainerFragment.class;
        until(() -> find(main.getSupportFragmentManager(), tab) != null);
        return main;
    }

    /** Destroys the MainActivities the test started (they leave callbacks in the app's singletons). */
    public static void finish() {
        for (ActivityController<MainActivity> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** The first fragment of the class in fm or its children's managers, or null. */
    public static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The list of the last popup shown (grade and region lists). */
    public static ListView popupList() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : (ListView) popup.getContentView().findViewById(R.id.list_view);
    }

    /** The last verification code the server sent to the phone. */
    public static String sms(String phone) {
        return (String) ((Map<?, ?>) server().store.data.get("sms")).get(phone);
    }

    /** Taps a row of a list (press and lift without moving). */
    public static void tap(ListView list, int position) {
        long t = SystemClock.uptimeMillis();
        float y = list.getChildAt(position).getTop() + list.getChildAt(position).getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, y, 0));
    }
}
