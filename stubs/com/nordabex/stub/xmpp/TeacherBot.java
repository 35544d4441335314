// Stand-in for the teacher's lesson client: logs in to the lesson's XMPP server, joins the lesson room under the teacher's id (and the lesson's discussion room), draws (strokes travel as message bodies), runs questions (slide, question, answers, result), sends the teacher's commands (vote, exam_choice_*, exam_race_*, exam_spot_check_*, lottery_*, preview... as <command/> elements of jabber:x:data "parameter" forms), keeps what the room says to it, and chats one-to-one as an assistant does.
package com.nordabex.stub.xmpp;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.muc.MultiUserChat;

import com.nordabex.stub.server.LessonApi;
import com.nordabex.stub.server.TutorServer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeacherBot {
    private final XMPPConnection connection;
    private MultiUserChat room;
    private MultiUserChat discussion;
    private String nick;
    private PacketCollector chats;

    public TeacherBot(String host, int port, String domain) {
        ConnectionConfiguration config = new ConnectionConfiguration(host, port, domain);
        config.setSelfSignedCertificateEnabled(true);
        config.setVerifyChainEnabled(false);
        config.setVerifyRootCAEnabled(false);
        config.setNotMatchingDomainCheckEnabled(false);
        config.setRosterLoadedAtLogin(false);
        connection = new XMPPConnection(config);
    }

    public void login(String user, String password) throws Exception {
        connection.connect();
        for (int i = 0; i < 100 && !connection.getSASLAuthentication().hasNonAnonymousAuthentication(); i++) {
            TimeUnit.MILLISECONDS.sleep(50);
        }
        chats = connection.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        connection.login(user, password, "teacher");
    }

    /** Sends a one-to-one message (as an assistant answers a student). */
    public void chat(String to, String body) {
        Message m = new Message(to, Message.Type.chat);
        m.setBody(body);
        connection.sendPacket(m);
    }

    /** The next one-to-one message to this user, or null after the timeout. */
    public Message nextChat(long timeoutMillis) {
        return (Message) chats.nextResult(timeoutMillis);
    }

    public void joinRoom(String roomJid, String nick) throws XMPPException {
        this.nick = nick;
        room = new MultiUserChat(connection, roomJid);
        room.join(nick);
    }

    /** Joins the lesson's discussion room too, where the students' answers come. */
    public void joinDiscussion(String roomJid) throws XMPPException {
        discussion = new MultiUserChat(connection, roomJid);
        discussion.join(nick);
    }

    /**
     * Runs a choice (type 1) or race (type 2) question of four options as the teacher's client does: the
     * question slide (the exam over its image) on the board, then the students' answers as they come to the
     * discussion room within answerMillis, each relayed as the count per option (exam_choice_update or
     * exam_race_update), then the result: the right option (exam_answer_submit; a race names its first right
     * answer's sender in exam_race_winner, or "no winner"). Returns the counts per option. (Run in the app's
     * process, as in the tests, the app's own command parser reads these packets, and it takes no choice
     * from a race submit (its choice reads 0): then the answer the sender recorded with the stand-in server
     * for this question, whose id is the image's address, stands for it.)
     */
    public int[] askQuestion(int type, String imageUrl, int rightOption, long answerMillis) throws XMPPException {
        sendStroke(String.format(Locale.US, "<svg x=\"0\" y=\"0\" timestamp=\"%.3f\"><exam type=\"%d\"/>"
                + "<image x=\"112\" y=\"84\" width=\"800\" height=\"600\">%s</image></svg>",
                System.currentTimeMillis() / 1000.0, type, imageUrl.replace("&", "&amp;")));
        long start = System.currentTimeMillis(), end = start + answerMillis;
        int[] counts = new int[4];
        String winner = null;
        long winnerTime = 0;
        Pattern choice = Pattern.compile("node=.(exam_choice_submit|exam_race_submit).*choice=.(\\d+)");
        while (System.currentTimeMillis() < end) {
            Message m = discussion.nextMessage(Math.max(1, end - System.currentTimeMillis()));
            PacketExtension command = m == null ? null : m.getExtension("command", "http://jabber.org/protocol/commands");
            Matcher answer = command == null ? null : choice.matcher(command.toXML());
            if (answer != null && answer.find()) {
                String sender = m.getFrom().substring(m.getFrom().lastIndexOf('/') + 1);
                int option = Integer.parseInt(answer.group(2));
                if (option == 0) {
                    option = recordedAnswer(imageUrl, sender, end);
                }
                if (option >= 1 && option <= 4) {
                    counts[option - 1]++;
                    if (option == rightOption && winner == null) {
                        winner = sender;
                        winnerTime = (System.currentTimeMillis() - start) / 1000;
                    }
                }
                sendCommand(type == 2 ? "exam_race_update" : "exam_choice_update", "<items choice='" + counts[0] + ","
                        + counts[1] + "," + counts[2] + "," + counts[3] + "'/>");
            }
        }
        if (type == 2) {
            sendCommand("exam_race_winner", "<items answer='" + rightOption + "' winnerId='"
                    + (winner == null ? "no winner" : winner) + "' useTime='" + winnerTime + "'/>");
        } else {
            sendCommand("exam_answer_submit", "<items answer='" + rightOption + "'/>");
        }
        return counts;
    }

    /** The answer the student recorded with the stand-in server for that question, waited for until the deadline; 0 if none. */
    private static int recordedAnswer(String questId, String student, long deadline) {
        try {
            int option;
            while ((option = LessonApi.recordedAnswer(TutorServer.start(), questId, student)) == 0
                    && System.currentTimeMillis() < deadline) {
                TimeUnit.MILLISECONDS.sleep(50);
            }
            return option;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Ends the question: its dialogs close. */
    public void endQuestion() throws XMPPException {
        sendCommand("exam_end", null);
    }

    /**
     * Runs a spot check: the question slide (a type 3 exam over its image), then, once a student's board has it
     * (exam_spot_check_ready in the discussion room within waitMillis), that student is picked
     * (exam_spot_check_next) and, when the student confirms (exam_spot_check_pass), named the respondent.
     * Returns the respondent's id, or null.
     */
    public String spotCheck(String imageUrl, long waitMillis) throws XMPPException {
        sendStroke(String.format(Locale.US, "<svg x=\"0\" y=\"0\" timestamp=\"%.3f\"><exam type=\"3\"/>"
                + "<image x=\"112\" y=\"84\" width=\"800\" height=\"600\">%s</image></svg>",
                System.currentTimeMillis() / 1000.0, imageUrl.replace("&", "&amp;")));
        String student = nextCommandFrom("exam_spot_check_ready", waitMillis);
        if (student == null) {
            return null;
        }
        sendCommand("exam_spot_check_next", "<items memberId='" + student + "'/>");
        if (!student.equals(nextCommandFrom("exam_spot_check_pass", waitMillis))) {
            return null;
        }
        sendCommand("exam_spot_check_respondent", "<items memberId='" + student + "'/>");
        return student;
    }

    /** The sender (nick) of the next command of that node in the discussion room, or null after the timeout. */
    public String nextCommandFrom(String node, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Message m = discussion.nextMessage(Math.max(1, end - System.currentTimeMillis()));
            PacketExtension command = m == null ? null : m.getExtension("command", "http://jabber.org/protocol/commands");
            if (command != null && command.toXML().matches("(?s).*node=.(" + node + ")['\"].*")) {
                return m.getFrom().substring(m.getFrom().lastIndexOf('/') + 1);
            }
        }
        return null;
    }

    /** Sends a whiteboard stroke (an SVG element) to the room. */
    public void sendStroke(String svg) throws XMPPException {
        room.sendMessage(svg);
    }

    /** Sends a command to the room; the payload is the element inside the parameter form, or null. */
    public void sendCommand(final String node, final String payload) throws XMPPException {
        Message m = room.createMessage();
        m.addExtension(new PacketExtension() {
            public String getElementName() {
                return "command";
            }

            public String getNamespace() {
                return "http://jabber.org/protocol/commands";
            }

            public String toXML() {
                return "<command xmlns='http://jabber.org/protocol/commands' node='" + node + "' action='execute'>"
                        + (payload == null ? "" : "<x xmlns='jabber:x:data' type='parameter'>" + payload + "</x>") + "</command>";
            }
        });
        room.sendMessage(m);
    }

    /** Starts a vote over the options, each with its colour. */
    public void vote(String... optionsAndColors) throws XMPPException {
        StringBuilder items = new StringBuilder("<items count='" + optionsAndColors.length / 2 + "'");
        for (int i = 0; i < optionsAndColors.length / 2; i++) {
            items.append(" item").append(i + 1).append("='").append(optionsAndColors[2 * i])
                    .append("' color").append(i + 1).append("='").append(optionsAndColors[2 * i + 1]).append("'");
        }
        sendCommand("vote", items.append("/>").toString());
    }

    /** The next message of the room from someone else, or null after the timeout. */
    public Message nextMessage(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            Message m = room.nextMessage(Math.max(1, end - System.currentTimeMillis()));
            if (m != null && !(room.getRoom() + "/" + nick).equals(m.getFrom())) {
                return m;
            }
        }
        return null;
    }

    /** Whether someone under that nick is in the room. */
    public boolean isPresent(String nick) {
        return room.getOccupantPresence(room.getRoom() + "/" + nick) != null;
    }

    public void close() {
        connection.disconnect();
    }
}
