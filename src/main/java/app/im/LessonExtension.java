/*
 * Defines the Smack stanza classes for lesson control: IQ packets that write a lesson state or a
 * command node, IQ providers that read those attributes back, and a packet extension parsed from a
 * 'lesson' element. register must run before incoming stanzas are parsed, so that Smack maps the
 * lesson element in urn:xmpp:lesson to LessonIqProvider. The two IQProvider classes are not
 * registered by it. Attribute values go into the XML exactly as given.
 */
package app.im;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.provider.EmbeddedExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

public class LessonExtension {
    public static final String STATE_START = "start";
    public static final String STATE_PAUSE = "pause";
    public static final String NAMESPACE = "urn:xmpp:lesson";

    public static void register() {
        ProviderManager.getInstance().addExtensionProvider("lesson", NAMESPACE, new LessonIqProvider());
    }

    public static class LessonStatePacket extends IQ {
        private String state;

        public LessonStatePacket(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        @Override
        public String getChildElementXML() {
            // Writes an empty lesson element: state 'pause' gives <lesson xmlns='urn:xmpp:lesson'
            // state='pause'/>.
            return "<lesson xmlns=\'urn:xmpp:lesson\' state=\'" + state + "\'/>";
        }
    }

    public static class CommandPacket extends IQ {
        private String node;

        public CommandPacket(String node) {
            this.node = node;
        }

        /**
         * Returns the command node, whatever the method name says.
         */
        public String getState() {
            return this.node;
        }

        @Override
        public String getChildElementXML() {
            // Always asks the receiver to execute the named node of the ad-hoc commands namespace.
            return "<command xmlns=\'http://jabber.org/protocol/commands\' action=\'execute\' node=\'" + node + "\'/>";
        }
    }

    static class LessonStateProvider implements IQProvider {
        @Override
        public IQ parseIQ(XmlPullParser parser) throws Exception {
            // Reads the attribute with no namespace; the state is null when it is absent.
            String state = parser.getAttributeValue("", "state");
            return new LessonStatePacket(state);
        }
    }

    static class CommandNodeProvider implements IQProvider {
        @Override
        public IQ parseIQ(XmlPullParser parser) throws Exception {
            String node = parser.getAttributeValue("", "node");
            return new CommandPacket(node);
        }
    }

    public static class LessonIqProvider extends EmbeddedExtensionProvider {

        @Override
        protected PacketExtension createReturnExtension(String name, String ns, Map<String, String> attributes, List<? extends PacketExtension> children) {
            // Only the id and state attributes are kept; missing ones become null and child
            // extensions are ignored.
            String id = attributes.get("id");
            String state = attributes.get("state");
            return new LessonIq(id, state);
        }
    }

    public static class LessonIq implements PacketExtension {
        private String id;
        private String state;

        public LessonIq(String id, String state) {
            this.id = id;
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        @Override
        public String getElementName() {
            return "lesson";
        }

        @Override
        public String getNamespace() {
            return NAMESPACE;
        }

        @Override
        public String toXML() {
            return "<lesson xmlns=\'urn:xmpp:lesson\' id=\'" + id + "\' state=\'" + state + "\'/>";
        }
    }
}
