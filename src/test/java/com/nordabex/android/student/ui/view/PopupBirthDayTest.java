package com.nordabex.android.student.ui.view;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;
import com.nordabex.android.student.ui.fragment.MineContainerFragment;
import com.nordabex.stub.server.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: on the student's birthday the gift box opens the birthday popup, whose cake gets the birthday praise once. */
@RunWith(RobolectricTestRunner.class)
public class PopupBirthDayTest {

    @After
    public void finishActivities() {
        finish();
    }

    @Test
    public void theCakeGivesTheBirthdayPraise() throws Exception {
        Store.Account me = seedAccount("13900000061", "shop-pw");
        me.values.put("is_birth", 1);
        MainActivity main = main("13900000061");
        MineContainerFragment mine = find(main.getSupportFragmentManager(), MineContainerFragment.class);
        mine.onSelected();
        View box = mine.getView().findViewById(R.id.gift_box_img);
        assertTrue(until(() -> box.getVisibility() == View.VISIBLE));
        box.performClick();
        PopupBirthDay popup = (PopupBirthDay) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        advance(3200);
        popup.findViewById(R.id.birth_cake_btn).performClick();
        assertTrue(until(() -> "20".equals(((TextView) popup.findViewById(R.id.praise_cnt_txt)).getText().toString())));
        assertEquals(20L, me.values.get("praise"));
        assertEquals(View.GONE, box.getVisibility());
    }
}
