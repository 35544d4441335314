// Stand-in for the teacher's lesson client: logs in to the lesson's XMPP server, joins the lesson room under the teacher's id, draws (strokes travel as message bodies), sends the teacher's commands (vote, exam_choice_*, exam_race_*, exam_spot_check_*, lottery_*, preview... as <command/> elements of jabber:x:data "parameter" forms), keeps what the room says to it, and chats one-to-one as an assistant does.
package com.nordabex.stub.xmpp;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smackx.muc.MultiUserChat;

import java.util.concurrent.TimeUnit;

public class TeacherBot {
    private final XMPPConnection connection;
    private MultiUserChat room;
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
