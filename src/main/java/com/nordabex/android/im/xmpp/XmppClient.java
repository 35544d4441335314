package com.nordabex.android.im.xmpp;

import android.content.Context;
import android.database.Cursor;

import com.nordabex.android.app.model.Command;
import com.nordabex.android.app.model.Contact;
import com.nordabex.android.app.model.Presence;
import com.nordabex.android.app.model.TmErrorInfo;
import com.nordabex.android.im.core.ChatManager;
import com.nordabex.android.im.core.ChatSession;
import com.nordabex.android.im.core.ContactListManager;
import com.nordabex.android.im.core.GroupManager;
import com.nordabex.android.im.core.ImConnection;
import com.nordabex.android.im.core.ImException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.packet.DelayInformation;
import org.jivesoftware.smackx.packet.MUCInitialPresence;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.im.CommandParser;
import app.im.TimeSyncManager;
import app.im.api.Address;
import provider.ImContract;

/**
 * The XMPP connection of the IM service, on Smack: logs in as the account's user on the provider's
 * server (settings xmpp_domain, xmpp_server, xmpp_port, xmpp_require_tls), joins rooms as
 * "room@conference.domain/nick", carries text as message bodies and commands as
 * &lt;command xmlns='http://jabber.org/protocol/commands'/&gt; elements in messages, and keeps the
 * server's time (XEP-0202). Network work runs on one worker thread, in call order.
 */
public class XmppClient extends ImConnection {
    private static String sResource = "android";

    private final Map<String, String> settings;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    private final TimeSyncManager timeSync = new TimeSyncManager();
    private XMPPConnection connection;
    private long accountId;
    private String userJid;

    /** The resource this device logs in with. */
    public static void setResource(String resource) {
        sResource = resource;
    }

    public XmppClient(Context context, Map<String, String> settings) {
        super(context);
        this.settings = settings;
    }

    private String setting(String name, String def) {
        String v = settings.get(name);
        return v == null ? def : v;
    }

    /** The bare address of the logged-in user. */
    public String getUserJid() {
        return userJid;
    }

    /** The full address (with resource) of the logged-in user. */
    public String getAddress() {
        return connection != null && connection.getUser() != null ? connection.getUser() : userJid;
    }

    public long getServerTime() {
        return System.currentTimeMillis() + timeSync.getDiffMillis();
    }

    @Override
    public void joinGroup(long providerId, long accountId) {
        this.accountId = accountId;
    }

    @Override
    public int[] getFeatures() {
        return new int[]{Presence.AVAILABLE, Presence.AWAY, Presence.DO_NOT_DISTURB, Presence.EXTENDED_AWAY};
    }

    @Override
    public void loginAs(long accountId) {
        this.accountId = accountId;
        connect();
    }

    @Override
    public void connect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                login();
            }
        });
    }

    private void login() {
        if (getState() == 2) {
            return;
        }
        notifyStateChanged(1, null);
        String user = ImContract.Account.getString(context.getContentResolver(), accountId, "username");
        String password = ImContract.Account.getString(context.getContentResolver(), accountId, "pw");
        String domain = setting("xmpp_domain", null);
        ConnectionConfiguration config = new ConnectionConfiguration(setting("xmpp_server", domain),
                Integer.parseInt(setting("xmpp_port", "5222")), domain);
        config.setSecurityMode(Boolean.parseBoolean(setting("xmpp_require_tls", "false"))
                ? ConnectionConfiguration.SecurityMode.required : ConnectionConfiguration.SecurityMode.enabled);
        config.setSelfSignedCertificateEnabled(true);
        config.setVerifyChainEnabled(false);
        config.setVerifyRootCAEnabled(false);
        config.setNotMatchingDomainCheckEnabled(false);
        config.setReconnectionAllowed(false);
        config.setRosterLoadedAtLogin(false);
        XMPPConnection conn = new XMPPConnection(config);
        try {
            conn.connect();
            // the SASL mechanisms come after TLS is set up; logging in before that would fall back to iq:auth
            for (int i = 0; i < 100 && !conn.getSASLAuthentication().hasNonAnonymousAuthentication(); i++) {
                Thread.sleep(50);
            }
            conn.addPacketListener(messageListener, new PacketTypeFilter(Message.class));
            conn.addPacketListener(presenceListener, new PacketTypeFilter(org.jivesoftware.smack.packet.Presence.class));
            conn.addPacketListener(timeRequestListener, new PacketTypeFilter(TimeSyncManager.TimeIq.class));
            conn.login(user, password, sResource);
            conn.addConnectionListener(closeListener);
            connection = conn;
            userJid = StringUtils.parseBareAddress(conn.getUser());
            presence = new Presence(Presence.AVAILABLE, null, 0);
            notifyStateChanged(2, null);
            syncTime();
            for (Session s : sessions.values()) {
                if (s.isGroup()) {
                    s.join();
                }
            }
        } catch (Exception e) {
            conn.disconnect();
            int code = e instanceof XMPPException && ((XMPPException) e).getXMPPError() != null
                    ? ((XMPPException) e).getXMPPError().getCode() : -1;
            notifyStateChanged(0, new TmErrorInfo(code, String.valueOf(e.getMessage())));
        }
    }

    /** Asks the server for its time and keeps the difference to the local clock. */
    private void syncTime() {
        TimeSyncManager.TimeIq request = timeSync.createRequest(this);
        PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(request.getPacketID()));
        connection.sendPacket(request);
        Packet reply = collector.nextResult(5000);
        collector.cancel();
        if (reply instanceof TimeSyncManager.TimeIq) {
            timeSync.applyResponse((TimeSyncManager.TimeIq) reply);
        }
    }

    @Override
    public void disconnect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    notifyStateChanged(3, null);
                    connection.removeConnectionListener(closeListener);
                    connection.disconnect();
                    connection = null;
                }
                notifyStateChanged(0, null);
            }
        });
    }

    @Override
    public void release() {
        disconnect();
        worker.shutdown();
    }

    private void send(final Packet packet) throws ImException {
        if (getState() != 2) {
            throw new ImException(301, "NOT logged in");
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (connection != null) {
                    connection.sendPacket(packet);
                }
            }
        });
    }

    @Override
    protected void sendPresence(Presence p) {
        org.jivesoftware.smack.packet.Presence sp = new org.jivesoftware.smack.packet.Presence(p.isOnline()
                ? org.jivesoftware.smack.packet.Presence.Type.available : org.jivesoftware.smack.packet.Presence.Type.unavailable);
        sp.setStatus(p.getStatusText());
        sp.setPriority(p.getPriority());
        switch (p.getStatus()) {
            case Presence.AWAY:
                sp.setMode(org.jivesoftware.smack.packet.Presence.Mode.away);
                break;
            case Presence.DO_NOT_DISTURB:
                sp.setMode(org.jivesoftware.smack.packet.Presence.Mode.dnd);
                break;
            case Presence.EXTENDED_AWAY:
                sp.setMode(org.jivesoftware.smack.packet.Presence.Mode.xa);
                break;
        }
        presence = p;
        try {
            send(sp);
        } catch (ImException ignored) {
            // setPresence lets this run only while logged in
        }
    }

    @Override
    public void sendCommand(String to, String name, int selection) {
        Command command = new Command(name);
        command.setSelection(selection);
        Message m = new Message(to, Message.Type.chat);
        m.addExtension(command);
        try {
            send(m);
        } catch (ImException e) {
            notifyAlert(to, e.getMessage(), 301);
        }
    }

    /** Sends a chat message to the contact of that id in the store. */
    @Override
    public void sendMessage(long contactId, String text, long timestamp, boolean fallback) {
        Cursor c = context.getContentResolver().query(ImContract.Contacts.CONTENT_URI, new String[]{"username"},
                "_id=" + contactId, null, null);
        try {
            if (c != null && c.moveToFirst()) {
                Message m = new Message(c.getString(0), Message.Type.chat);
                m.setBody(text);
                send(m);
            }
        } catch (ImException e) {
            notifyAlert(String.valueOf(contactId), e.getMessage(), 301);
        } finally {
            if (c != null) c.close();
        }
    }

    @Override
    public Contact getUser() {
        return new Contact(new Address(userJid), StringUtils.parseName(userJid));
    }

    @Override
    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(settings);
    }

    /** No roster is kept: the lessons talk in rooms and to known peers only. */
    @Override
    public ContactListManager getContactListManager() {
        return null;
    }

    private final ChatManager chatManager = new ChatManager() {
        @Override
        public ChatSession openChat(Address peer) {
            return session(peer.getKey(), false, null);
        }
    };

    private final GroupManager groupManager = new GroupManager() {
        @Override
        public ChatSession joinGroup(Address room, String nickname) {
            Session s = session(room.getKey(), true, nickname);
            if (getState() == 2) {
                s.join();
            }
            return s;
        }
    };

    @Override
    public ChatManager getChatManager() {
        return chatManager;
    }

    @Override
    public GroupManager getGroupManager() {
        return groupManager;
    }

    private Session session(String key, boolean group, String nickname) {
        Session s = sessions.get(key);
        if (s == null) {
            s = new Session(new Address(key), group, nickname);
            sessions.put(key, s);
        }
        return s;
    }

    private class Session extends ChatSession {
        private final String nickname;

        Session(Address peer, boolean group, String nickname) {
            super(peer, group);
            this.nickname = nickname;
        }

        void join() {
            org.jivesoftware.smack.packet.Presence p = new org.jivesoftware.smack.packet.Presence(org.jivesoftware.smack.packet.Presence.Type.available);
            p.setTo(getPeer().getKey() + "/" + nickname);
            p.addExtension(new MUCInitialPresence());
            try {
                send(p);
            } catch (ImException e) {
                notifyAlert(getPeer().getKey(), e.getMessage(), 301);
            }
        }

        private Message newMessage() {
            return new Message(getPeer().getKey(), isGroup() ? Message.Type.groupchat : Message.Type.chat);
        }

        @Override
        public void sendMessage(String text) throws ImException {
            Message m = newMessage();
            m.setBody(text);
            send(m);
        }

        @Override
        public void sendCommand(Command command) throws ImException {
            Message m = newMessage();
            m.addExtension(command);
            send(m);
        }

        @Override
        public void close() {
            sessions.remove(getPeer().getKey());
            if (isGroup()) {
                org.jivesoftware.smack.packet.Presence p = new org.jivesoftware.smack.packet.Presence(org.jivesoftware.smack.packet.Presence.Type.unavailable);
                p.setTo(getPeer().getKey() + "/" + nickname);
                try {
                    send(p);
                } catch (ImException ignored) {
                    // not in the room any more anyway
                }
            }
            notifyClosed();
        }
    }

    private static com.nordabex.android.app.model.Message toMessage(Message m, String to) {
        com.nordabex.android.app.model.Message msg = new com.nordabex.android.app.model.Message(m.getBody());
        msg.setID(m.getPacketID());
        msg.setFrom(new Address(m.getFrom()));
        msg.setTo(new Address(m.getTo() != null ? m.getTo() : to));
        DelayInformation delay = (DelayInformation) m.getExtension("delay", "urn:xmpp:delay");
        if (delay == null) {
            delay = (DelayInformation) m.getExtension("x", "jabber:x:delay");
        }
        msg.setDate(delay != null ? delay.getStamp() : new Date());
        msg.setDelay(delay != null ? 1 : 0);
        return msg;
    }

    private final PacketListener messageListener = new PacketListener() {
        @Override
        public void processPacket(Packet packet) {
            Message m = (Message) packet;
            if (m.getFrom() == null || m.getType() == Message.Type.error) {
                return;
            }
            String bare = StringUtils.parseBareAddress(m.getFrom());
            if (bare.indexOf('@') < 0) {
                if (m.getBody() != null) {
                    notifyMessage(toMessage(m, getAddress()));
                }
                return;
            }
            Session s = sessions.get(bare);
            if (s == null) {
                if (m.getType() == Message.Type.groupchat) {
                    return;
                }
                s = session(bare, false, null);
                chatManager.notifyChatCreated(s);
            }
            Command command = (Command) m.getExtension("command", CommandParser.NAMESPACE);
            if (command != null) {
                command.setFrom(m.getFrom());
                s.notifyCommand(command);
            } else if (m.getBody() != null) {
                s.notifyMessage(toMessage(m, getAddress()));
            }
        }
    };

    private final PacketListener presenceListener = new PacketListener() {
        @Override
        public void processPacket(Packet packet) {
            org.jivesoftware.smack.packet.Presence p = (org.jivesoftware.smack.packet.Presence) packet;
            String bare = StringUtils.parseBareAddress(p.getFrom());
            Session s = sessions.get(bare);
            int status = p.isAvailable() ? Presence.AVAILABLE : Presence.OFFLINE;
            if (s != null && s.isGroup()) {
                Contact member = new Contact(new Address(p.getFrom()), StringUtils.parseResource(p.getFrom()));
                member.setPresence(new Presence(status, p.getStatus(), 0));
                s.notifyMember(member);
            } else if (!bare.equals(userJid)) {
                notifyAlert(bare, p.getStatus(), status);
            }
        }
    };

    /** Answers XEP-0202 time requests with the local time. */
    private final PacketListener timeRequestListener = new PacketListener() {
        @Override
        public void processPacket(Packet packet) {
            if (((IQ) packet).getType() == IQ.Type.GET && connection != null) {
                TimeSyncManager.TimeIq reply = TimeSyncManager.TimeIq.fromPacket(packet);
                reply.setPacketID(packet.getPacketID());
                connection.sendPacket(reply);
            }
        }
    };

    private final ConnectionListener closeListener = new ConnectionListener() {
        @Override
        public void connectionClosed() {
            notifyStateChanged(0, null);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            connection = null;
            notifyStateChanged(0, new TmErrorInfo(-1, String.valueOf(e.getMessage())));
        }

        @Override
        public void reconnectingIn(int seconds) {
        }

        @Override
        public void reconnectionSuccessful() {
        }

        @Override
        public void reconnectionFailed(Exception e) {
        }
    };
}
