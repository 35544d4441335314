package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.im.testsupport.LessonTestApp;
import app.im.testsupport.XmppTestServer;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Message;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.stub.xmpp.TeacherBot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The lesson's IM: login, the whiteboard room both ways, a teacher's vote, the server's time, a chat the teacher starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LessonTestApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ImAccountManagerTest {
    private final List<Object> events = new CopyOnWriteArrayList<Object>();
    private int status = -1;

    private final ImAccountManager.ImCallback callback = new ImAccountManager.ImCallback() {
        public void onConnectionStatus(int connStat, long accountId, TmErrorInfo error) {
            status = connStat;
        }

        public void onServerMessage(Message msg) {
        }

        public void onIncomingCommand(String address, Command command) {
            events.add(command);
        }

        public void onContactChanged(String address, Contact contact, boolean isRemoved) {
        }

        public void onIncomingMessage(String address, Message message) {
            events.add(message);
        }

        public void onUserPresenceUpdated(String a, String b, int c) {
        }
    };

    private <T> T await(Class<T> type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object o : events) {
                if (type.isInstance(o)) {
                    events.remove(o);
                    return type.cast(o);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void roomCarriesStrokesBothWaysAndTheTeachersVote() throws Exception {
        XmppTestServer.start();
        XmppTestServer.addUser("10001", "pw");
        XmppTestServer.addUser("20001", "tpw");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        String domain = XmppTestServer.DOMAIN;
        ImAccountManager im = new ImAccountManager(activity, "10001@" + domain + ":" + XmppTestServer.PORT, "pw", callback);
        im.signIn();
        long end = System.currentTimeMillis() + 15000;
        while (status != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, status);
        assertTrue(Math.abs(im.getServerTime() - System.currentTimeMillis()) < 5000);

        String room = "lesson1@conference." + domain;
        im.openSession(room);
        TeacherBot teacher = new TeacherBot(domain, XmppTestServer.PORT, domain);
        teacher.login("20001", "tpw");
        teacher.joinRoom(room, "20001");
        Thread.sleep(300);

        teacher.sendStroke("<path d='M0 0 L10 10'/>");
        Message stroke = await(Message.class, 30000);
        assertNotNull(stroke);
        assertEquals("<path d='M0 0 L10 10'/>", stroke.getBody());
        assertTrue(stroke.getFrom().getAddress().endsWith("/20001"));

        assertTrue(im.sendText(room, "<path d='M5 5'/>"));
        org.jivesoftware.smack.packet.Message back = teacher.nextMessage(30000);
        assertNotNull(back);
        assertEquals("<path d='M5 5'/>", back.getBody());

        teacher.vote("A", "#ff0000", "B", "#00ff00");
        Command vote = await(Command.class, 30000);
        assertNotNull(vote);
        assertEquals("vote", vote.getNode());
        assertEquals("B", vote.getOptions().get(1).first);
        assertEquals("#00ff00", vote.getOptions().get(1).second);
        assertTrue(vote.getFrom().endsWith("/20001"));

        // A chat the teacher started is opened by the student: its next message reaches the callback.
        teacher.chat("10001@" + domain, "hello");
        Thread.sleep(500);
        im.openSessionForUser("20001");
        teacher.chat("10001@" + domain, "again");
        Message chat;
        while ((chat = await(Message.class, 10000)) != null && !"again".equals(chat.getBody())) {
        }
        assertNotNull(chat);
        teacher.close();
        im.stopAccount();
    }
}
