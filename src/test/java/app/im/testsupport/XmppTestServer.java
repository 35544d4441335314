package app.im.testsupport;

import org.apache.vysper.mina.TCPEndpoint;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.MUCModule;
import org.apache.vysper.xmpp.modules.extension.xep0202_entity_time.EntityTimeModule;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.jivesoftware.smack.SmackConfiguration;

/**
 * The lesson's XMPP server in the tests: Apache Vysper on 127.0.0.1 (domain 127.0.0.1), with
 * rooms at conference.127.0.0.1 and XEP-0202 time. Vysper needs STARTTLS (a self-signed key in
 * xmpp-server.jks); its TLS layer is kept to TLS 1.2, where it handles the stream restart.
 * One server serves the whole test run: tests in other Robolectric sandboxes (other class loaders)
 * find its accounts in the system properties and reach them by name.
 */
public class XmppTestServer {
    public static final String DOMAIN = "127.0.0.1";
    public static final int PORT = Integer.getInteger("xmpp.port", 15222);
    private static final String KEY = XmppTestServer.class.getName();
    private static Object accounts;

    public static synchronized void start() throws Exception {
        // a server just started (TLS, first logins) may take longer than Smack's 5 s default to answer
        SmackConfiguration.setPacketReplyTimeout(15000);
        // the stand-in server's room info names this port
        System.setProperty("xmpp.port", String.valueOf(PORT));
        synchronized (System.getProperties()) {
            accounts = System.getProperties().get(KEY);
            if (accounts != null) {
                return;
            }
            System.setProperty("jdk.tls.server.protocols", "TLSv1.2");
            MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
            XMPPServer s = new XMPPServer(DOMAIN);
            s.setStorageProviderRegistry(registry);
            TCPEndpoint endpoint = new TCPEndpoint();
            endpoint.setPort(PORT);
            s.addEndpoint(endpoint);
            s.setTLSCertificateInfo(XmppTestServer.class.getResourceAsStream("/xmpp-server.jks"), "boguspw");
            s.start();
            s.addModule(new MUCModule("conference"));
            s.addModule(new EntityTimeModule());
            accounts = registry.retrieve(AccountManagement.class);
            System.getProperties().put(KEY, accounts);
        }
    }

    public static void addUser(String user, String password) throws Exception {
        ClassLoader loader = accounts.getClass().getClassLoader();
        Class<?> entity = loader.loadClass("org.apache.vysper.xmpp.addressing.Entity");
        Class<?> management = loader.loadClass(AccountManagement.class.getName());
        Object jid = loader.loadClass("org.apache.vysper.xmpp.addressing.EntityImpl").getMethod("parse", String.class)
                .invoke(null, user + "@" + DOMAIN);
        // an account a former test made under the same id takes this test's password
        String op = (Boolean) management.getMethod("verifyAccountExists", entity).invoke(accounts, jid) ? "changePassword" : "addUser";
        management.getMethod(op, entity, String.class).invoke(accounts, jid, password);
    }
}
