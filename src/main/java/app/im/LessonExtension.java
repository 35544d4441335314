package app.im;

import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class LessonExtension {
    public static final String STATE_START = "start";
    public static final String STATE_PAUSE = "pause";
    public static final String NAMESPACE = "urn:xmpp:lesson";

    public static void register() {
        hh.e_2.a().d("lesson", NAMESPACE, new LessonIqProvider());
    }

    public static class LessonStatePacket extends hg.d_2 {
        private String state;

        public LessonStatePacket(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        @Override
        public String ea() {
            return "<lesson xmlns=\'urn:xmpp:lesson\' state=\'" + state + "\'/>";
        }
    }

    public static class CommandPacket extends hg.d_2 {
        private String node;

        public CommandPacket(String node) {
            this.node = node;
        }

        public String getState() {
            return this.node;
        }

        @Override
        public String ea() {
            return "<command xmlns=\'http://jabber.org/protocol/commands\' action=\'execute\' node=\'" + node + "\'/>";
        }
    }

    static class LessonStateProvider implements hh.b_2 {
        @Override
        public hg.d_2 a(XmlPullParser parser) throws Exception {
            String state = parser.getAttributeValue("", "state");
            return new LessonStatePacket(state);
        }
    }

    static class CommandNodeProvider implements hh.b_2 {
        @Override
        public hg.d_2 a(XmlPullParser parser) throws Exception {
            String node = parser.getAttributeValue("", "node");
            return new LessonStatePacket(node);
        }
    }

    public static class LessonIqProvider extends hh.a_2 {

        @Override
        protected hg.g_2 a(String name, String ns, Map<String, String> attributes, List<? extends hg.g_2> children) {
            String id = attributes.get("id");
            String state = attributes.get("state");
            LessonIq iq = new LessonIq(id, state);
            return iq;
        }
    }

    public static class LessonIq implements hg.g_2 {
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
        public String av() {
            return "<lesson xmlns=\'urn:xmpp:lesson\' id=\'" + id + "\' state=\'" + state + "\'/>";
        }
    }
}
