package com.nordabex.android.core.manager;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.nordabex.android.common.util.AppContext;
import com.nordabex.android.core.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The praise popup reaches its drawable, layout and views through the joined core ResourceIds table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PraisePopupTest {

    @Test
    public void praiseCountShowsInThePopupLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplicationContext());
        PraisePopup popup = new PraisePopup();
        popup.showFromJson(activity, "{\"praise_cnt\":3}", activity.getWindow().getDecorView(), null);
        assertTrue(popup.mPopupWindow.isShowing());
        TextView count = (TextView) popup.mPopupWindow.getContentView().findViewById(ResourceIds.Id.praise_cnt_txt);
        assertEquals("3", count.getText().toString());
    }
}
