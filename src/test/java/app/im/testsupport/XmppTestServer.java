package app.im.testsupport;

import org.apache.vysper.mina.TCPEndpoint;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.MUCModule;
import org.apache.vysper.xmpp.modules.extension.xep0202_entity_time.EntityTimeModule;
import org.apache.vysper.xmpp.server.XMPPServer;

/**
 * The lesson's XMPP server in the tests: Apache Vysper on 127.0.0.1 (domain 127.0.0.1), with
 * rooms at conference.127.0.0.1 and XEP-0202 time. Vysper needs STARTTLS (a self-signed key in
 * xmpp-server.jks); its TLS layer is kept to TLS 1.2, where it handles the stream restart.
 */
public class XmppTestServer {
    public static final String DOMAIN = "127.0.0.1";
    public static final int PORT = Integer.getInteger("xmpp.port", 15222);
    private static XMPPServer server;
    private static AccountManagement accounts;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        System.setProperty("jdk.tls.server.protocols", "TLSv1.2");
        MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
        XMPPServer s = new XMPPServer(DOMAIN);
        s.setStorageProviderRegistry(registry);
        TCPEndpoint endpoint = new TCPEndpoint();
        endpoint.setPort(PORT);
        s.addEndpoint(endpoint);
        s.setTLSCertificateInfo(XmppTestServer.class.getResourceAsStream("/xmpp-server.jks"), "boguspw");
        s.start();
        s.addModule(new MUCModule("conference"));
        s.addModule(new EntityTimeModule());
        server = s;
    }

    public static void addUser(String user, String password) throws Exception {
        if (!accounts.verifyAccountExists(EntityImpl.parse(user + "@" + DOMAIN))) {
            accounts.addUser(EntityImpl.parse(user + "@" + DOMAIN), password);
        }
    }
}
