/*
 * Turns command IQ elements into Command objects and supplies three small pass-through hooks.
 * CommandParser reads the root element's attributes and picks a branch by the node attribute. For
 * nodes that carry data, it steps the parser to a jabber:x:data element of type parameter and then
 * to that element's child, whose attributes fill the Command. Nodes with no parameter branch, and
 * parameter branches whose x element is not found, fall through to a lookup in
 * Command.commandsByName, with a new Command built as a last resort. The outer class's hooks
 * return their input unchanged or defer to CollectionTypes.
 */
package com.nordabex.android.im;

import com.alipay.json.c_2;
import com.alipay.json.d_2;
import com.nordabex.android.app.model.Command;
import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;
import com.nordabex.android.im.util.CollectionTypes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Keeps no fields; the parser is nested as a static class and needs no outer instance.
 */
public class IqCommandHandler implements c_2, d_2 {

    // Parses command IQs; a command's parameters follow in a jabber:x:data element of type "parameter".
    public static final class CommandParser implements org.jivesoftware.a.d.c_2 {

        /**
         * Reads the attributes at the parser's current position, which must be the command
         * element's start tag for node and action to be found; each parameter branch then calls
         * next() twice, first to reach the x element and then its child, so later attribute reads
         * refer to that child.
         */
        @Override
        public final org.jivesoftware.a.c.g a(final XmlPullParser xmlPullParser) throws Exception {
            // Index for the preview branch's attribute loop, declared here and used only there.
            int i = 0;
            // Root attributes keyed by name; node picks the branch and action goes into every
            // Command constructed below.
            final HashMap<String, String> attributes = new HashMap();
            for (int j = 0; j < xmlPullParser.getAttributeCount(); ++j) {
                attributes.put(xmlPullParser.getAttributeName(j), xmlPullParser.getAttributeValue(j));
            }
            final String nodeValue = attributes.get("node");
            if ("preview".equals(nodeValue)) {
                xmlPullParser.next();
                // The x element must be the very next event, with type as its first attribute and
                // parameter as its value; otherwise the branch is skipped and the registry lookup
                // at the end decides.
                if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                    xmlPullParser.next();
                    // The child's tag name becomes the parameter set's name, and all of its
                    // attributes are copied as that set's values.
                    final String name = xmlPullParser.getName();
                    final HashMap<String, String> parameters = new HashMap<String, String>();
                    while (i < xmlPullParser.getAttributeCount()) {
                        parameters.put(xmlPullParser.getAttributeName(i), xmlPullParser.getAttributeValue(i));
                        ++i;
                    }
                    final Command command = new Command(nodeValue, attributes.get("action"));
                    command.setParameters(name, parameters);
                    return command;
                }
            } else if ("vote".equals(nodeValue)) {
                xmlPullParser.next();
                if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                    xmlPullParser.next();
                    // The count attribute is capped by the element's attribute count; e.g.
                    // count="10" on an element with count, item1, color1, item2 and color2 gives
                    // min(10, 5) = 5, so n runs 1 to 5 and names absent from the element add null
                    // entries. A missing or non-numeric count makes parseInt throw out of this
                    // method.
                    final int count = Math.min(Integer.parseInt(xmlPullParser.getAttributeValue((String)null, "count")), xmlPullParser.getAttributeCount());
                    final List<String> items = new ArrayList<String>();
                    final ArrayList<String> colors = new ArrayList<String>();
                    for (int n = 1; n <= count; ++n) {
                        try {
                            // Both values are read before either is added, so items and colors
                            // keep the same length even when the catch ends the loop.
                            final String item = xmlPullParser.getAttributeValue((String)null, "item" + n);
                            final String color = xmlPullParser.getAttributeValue((String)null, "color" + n);
                            items.add(item);
                            colors.add(color);
                        }
                        catch (Exception ex) {
                            // This debug flag comes from the imported core AppConstants, not from
                            // the same-package class of that name.
                            if (AppConstants.debug) {
                                Logger.debug("commandhandler onIncomingCommand error vote", ex);
                            }
                            break;
                        }
                    }
                    final Command command = new Command(nodeValue, attributes.get("action"));
                    command.setVoteItems(items, colors);
                    return command;
                }
            } else if (!"vote_submit".equals(nodeValue)) {
                if ("vote_update".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // The vote attribute is stored as a raw string; a missing one gives a null
                        // value.
                        final String vote = xmlPullParser.getAttributeValue((String)null, "vote");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.setValue(vote);
                        return command;
                    }
                }
                else if ("exam_choice_submit".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // Unlike the update nodes, the choice is parsed to an int; a missing or
                        // non-numeric choice throws NumberFormatException out of this method.
                        final int choice = Integer.parseInt(xmlPullParser.getAttributeValue((String)null, "choice"));
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.setAnswer(choice);
                        return command;
                    }
                }
                else if ("exam_choice_update".equals(nodeValue) || "exam_race_update".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        final String choice = xmlPullParser.getAttributeValue((String)null, "choice");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.setValue(choice);
                        return command;
                    }
                }
                else if ("exam_answer_submit".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // Same int parsing and failure as exam_choice_submit, but read from the
                        // answer attribute.
                        final int answer = Integer.parseInt(xmlPullParser.getAttributeValue((String)null, "answer"));
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.setAnswer(answer);
                        return command;
                    }
                }
                else if ("exam_race_winner".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // Only answer is parsed; winnerId and useTime go into the parameter map as
                        // strings, so useTime is not checked as a number here.
                        final int answer = Integer.parseInt(xmlPullParser.getAttributeValue((String)null, "answer"));
                        final String winnerId = xmlPullParser.getAttributeValue((String)null, "winnerId");
                        final String useTime = xmlPullParser.getAttributeValue((String)null, "useTime");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.putParameter("winnerId", winnerId);
                        command.putParameter("useTime", useTime);
                        command.setAnswer(answer);
                        return command;
                    }
                }
                else if ("exam_spot_check_next".equals(nodeValue) || "exam_spot_check_respondent".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        final String memberId = xmlPullParser.getAttributeValue((String)null, "memberId");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.setValue(memberId);
                        return command;
                    }
                }
                else if ("lottery_begin".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // Counts stay strings; no numeric check happens at this stage.
                        final String memberCount = xmlPullParser.getAttributeValue((String)null, "memberCount");
                        final String prizeCount = xmlPullParser.getAttributeValue((String)null, "prizeCount");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.putParameter("memberCount", memberCount);
                        command.putParameter("prizeCount", prizeCount);
                        return command;
                    }
                }
                else if ("lottery_gain".equals(nodeValue)) {
                    xmlPullParser.next();
                    if ("x".equals(xmlPullParser.getName()) && "jabber:x:data".equals(xmlPullParser.getNamespace()) && "type".equals(xmlPullParser.getAttributeName(0)) && "parameter".equals(xmlPullParser.getAttributeValue(0))) {
                        xmlPullParser.next();
                        // Same shape as lottery_begin, with memberId in place of memberCount.
                        final String memberId = xmlPullParser.getAttributeValue((String)null, "memberId");
                        final String prizeCount = xmlPullParser.getAttributeValue((String)null, "prizeCount");
                        final Command command = new Command(nodeValue, attributes.get("action"));
                        command.putParameter("memberId", memberId);
                        command.putParameter("prizeCount", prizeCount);
                        return command;
                    }
                }
            }
            // Commands without parameters use their registered instance, or a fresh one for unknown nodes.
            final Command command = Command.commandsByName.get(nodeValue);
            // Reached for parameterless nodes, for parameter nodes whose x element check failed,
            // and for a root with no node attribute, which arrives here with a null key.
            if (command == null) {
                if (AppConstants.debug) {
                    Logger.debug("commandhandler node=" + nodeValue);
                }
                // Unknown nodes get a fresh Command on each call, logged only when debug is on.
                return new Command(nodeValue, attributes.get("action"));
            }
            // Returns the map's stored object itself, so any change a caller makes to it is seen
            // by later lookups of the same node.
            return command;
        }
    }

    @Override
    public Object a(Object o) {
        // Returns the input unchanged; no conversion is done.
        return o;
    }

    @Override
    public Object a(Object o, Type type) {
        // The type argument is ignored and the object is returned as is.
        return o;
    }

    @Override
    public boolean a(Class<?> cls) {
        // Answers only by whether CollectionTypes treats the class as a collection type.
        return CollectionTypes.isCollectionType(cls);
    }
}
