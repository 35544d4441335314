package com.nordabex.android.core.ui.view.cascade;

import static com.nordabex.android.testsupport.StartSupport.advance;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.dialog.mine.EditAddressDialog;

import app.lesson.model.Student;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The address dialog's wheels: dragging the province wheel refills the city and district wheels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WheelViewTest {

    @Test
    public void draggingToAProvinceShowsItsCitiesThenACityItsDistricts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Student student = new Student();
        student.setAddressCode(110101);
        EditAddressDialog dialog = new EditAddressDialog(activity, student) {
            @Override
            public void onEditAddressFinish(String addressCode, String address) {
            }
        };
        dialog.show();
        advance(100);
        WheelView province = (WheelView) dialog.findViewById(R.id.id_province);
        WheelView city = (WheelView) dialog.findViewById(R.id.id_city);
        TextView label = (TextView) dialog.findViewById(R.id.city_txt);

        // provinces by code: Beijing, Shanghai, Jiangsu, Zhejiang, ...; drag up three rows
        View first = province.getViewAdapter().getItemView(0, null, null);
        first.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        drag(province, -3 * first.getMeasuredHeight());
        animate();
        assertEquals(3, province.getCurrentItem());
        assertEquals(2, city.getViewAdapter().getItemsCount());
        assertEquals("浙江省杭州市上城区", label.getText().toString());

        city.setCurrentItem(1);
        assertEquals("浙江省宁波市海曙区", label.getText().toString());
    }

    /** Lets the wheel's scroller run as on a device: one message per 10 ms of clock. */
    private static void animate() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && !looper.isIdle(); i++) {
            SystemClock.sleep(10);
            looper.runOneTask();
        }
    }

    private static void drag(WheelView wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 3, 0));
        }
        // held still before lifting, so the release is no fling
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
