package com.nordabex.android.student.ui.fragment;

import static com.nordabex.android.student.ui.testsupport.AccountSupport.*;
import static com.nordabex.android.student.ui.testsupport.ShopSupport.*;
import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordabex.android.student.R;
import com.nordabex.android.student.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 4: the messages page lists the student's messages, a tap marks one read, the delete button removes one. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageFragmentTest {

    @org.junit.After
    public void finishActivities() {
        finish();
    }

    /** Logs the account in with these messages stored and gives the messages page's list. */
    private static ListView messageList(String phone, List<JSONObject> messages) throws Exception {
        seedAccount(phone, "shop-pw").values.put("messages", messages);
        MainActivity main = main(phone);
        MineMessageFragment page = find(main.getSupportFragmentManager(), MineMessageFragment.class);
        return (ListView) page.getView().findViewById(R.id.msg_list);
    }

    @Test
    public void readsMarksAndDeletesMessages() throws Exception {
        List<JSONObject> messages = new ArrayList<JSONObject>();
        messages.add(new JSONObject().put("messageid", 1).put("title", "Welcome").put("content", "Hello").put("read_status", 1).put("push_num", 0));
        messages.add(new JSONObject().put("messageid", 2).put("title", "Notice").put("content", "Holiday").put("read_status", 2).put("push_num", 0));
        ListView list = messageList("13900000031", messages);
        assertTrue(until(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2));
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.title_txt)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.remind_dot).getVisibility());

        tap(list, 0);
        assertTrue(until(() -> messages.get(0).optInt("read_status") == 2
                && list.getChildAt(0).findViewById(R.id.remind_dot).getVisibility() == View.INVISIBLE));

        list.getChildAt(1).findViewById(R.id.delete_btn).performClick();
        assertTrue(until(() -> messages.size() == 1 && list.getAdapter().getCount() == 1));
    }

    @Test
    public void twoQuickDeletesRemoveTheTwoTappedMessages() throws Exception {
        List<JSONObject> messages = new ArrayList<JSONObject>();
        for (int i = 1; i <= 3; i++) {
            messages.add(new JSONObject().put("messageid", i).put("title", "Message " + i).put("content", "Hello").put("read_status", 2).put("push_num", 0));
        }
        ListView list = messageList("13900000032", messages);
        assertTrue(until(() -> list.getAdapter().getCount() == 3 && list.getChildCount() >= 2));

        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        list.getChildAt(1).findViewById(R.id.delete_btn).performClick();
        assertTrue(until(() -> messages.size() == 1 && list.getAdapter().getCount() == 1));
        assertEquals(3, messages.get(0).optInt("messageid"));
        assertTrue(until(() -> "Message 3".equals(((TextView) list.getChildAt(0).findViewById(R.id.title_txt)).getText().toString())));
    }
}
