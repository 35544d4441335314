package com.nordabex.android.core.ui.dialog;

import static com.nordabex.android.testsupport.StartSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.nordabex.android.core.model.Account;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.student.R;
import com.nordabex.stub.server.Store;
import com.nordabex.stub.xmpp.TeacherBot;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import app.im.testsupport.LessonTestApp;
import app.im.testsupport.XmppTestServer;
import app.service.SessionServiceAccess;

/** Chat with the assistant outside lessons: the student's message reaches the assistant and the answer shows in the conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChatMessageDialogTest {

    @Test
    public void messageReachesTheAssistantAndTheAnswerShows() throws Exception {
        String domain = XmppTestServer.DOMAIN;
        Store.Account me = seedAccount("13800000081", "secret81");
        XmppTestServer.start();
        XmppTestServer.addUser("" + me.userId, me.password);
        XmppTestServer.addUser("40081", "apw");
        Account account = new Account();
        account.setUserId(me.userId);
        account.setPassword(me.password);
        StudentConf conf = new StudentConf();
        conf.setChatXmpp(domain + ":" + XmppTestServer.PORT);
        conf.save();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SessionServiceAccess.login(main, account, conf);
        TeacherBot assistant = new TeacherBot(domain, XmppTestServer.PORT, domain);
        assistant.login("40081", "apw");
        assertTrue(waitFor(() -> !SessionServiceAccess.hasDatabase(), 30000));

        ChatMessageDialog.show(main, "40081", "Miss Li", true, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("When is my next lesson?");
        dialog.findViewById(R.id.btn_send).performClick();
        final Message[] asked = new Message[1];
        assertTrue(waitFor(() -> (asked[0] = assistant.nextChat(50)) != null, 30000));
        assertEquals("When is my next lesson?", asked[0].getBody());

        assistant.chat(me.userId + "@" + domain, "Tomorrow at 18:00");
        assertTrue(waitFor(() -> visibleTexts(dialog.getWindow().getDecorView()).contains("Tomorrow at 18:00"), 30000));
        assistant.close();
        SessionServiceAccess.logout();
    }
}
