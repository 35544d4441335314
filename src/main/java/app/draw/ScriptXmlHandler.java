/*
 * Reads a script XML stream through SAX callbacks: a powerpoint element sets the key and
 * timestamp, and each command element fills in the one shared PowerCommand and passes it, with the
 * latest timestamp, to the listener. Text content and closing tags are ignored.
 */
package app.draw;

import android.text.TextUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScriptXmlHandler extends DefaultHandler {
    private SlideSaxHandler.ContentListener listener;
    private PowerCommand command;
    /**
     * Stays 0 until a powerpoint element with a non-empty timestamp is read, and then applies to
     * every later command.
     */
    double timestamp;

    public ScriptXmlHandler(SlideSaxHandler.ContentListener contentListener) {
        listener = contentListener;
        // One object is reused for every command, so an optional attribute missing from a command
        // keeps the value set by an earlier one.
        command = new PowerCommand();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        if (localName.equalsIgnoreCase("powerpoint")) {

            command.key = attributes.getValue("key");
            String timestampStr = attributes.getValue("timestamp");
            if (!TextUtils.isEmpty(timestampStr)) {
                timestamp = parseDouble(timestampStr);
            }
        } else {
            if (localName.equalsIgnoreCase("command")) {
                command.action = attributes.getValue("action");
                // x, y, width and height are required: a missing one gives Float.parseFloat a
                // null, and the exception leaves startElement.
                command.x = Float.parseFloat(attributes.getValue("x"));
                command.y = Float.parseFloat(attributes.getValue("y"));
                command.width = Float.parseFloat(attributes.getValue("width"));
                command.height = Float.parseFloat(attributes.getValue("height"));
                String url = attributes.getValue("url");
                if (url != null)
                    command.url = url;
                String pageTmp = attributes.getValue("page");
                if (pageTmp != null)
                    command.pageNumber = Integer.parseInt(pageTmp);
                String stepTmp = attributes.getValue("step");
                if (stepTmp != null)
                    command.stepIndex = Integer.parseInt(stepTmp);
                String pageKey = attributes.getValue("trigger");
                if (pageKey != null)
                    command.pageKey = pageKey;

                String isBack = attributes.getValue("isBack");
                if (isBack != null)
                    command.isBack = "1".equals(isBack);

                if (listener != null)
                    listener.onStepParsed(command, timestamp);
            }
        }
    }

    double parseDouble(String vStr) {
        double v = 0;
        // A trailing percent sign is stripped and the rest divided by 100, so 50% gives 0.5;
        // unparsable text gives 0.
        if (vStr.length() > 0 && vStr.charAt(vStr.length() - 1) == '%')
            v = parseDouble(vStr.substring(0, vStr.length() - 1)) / 100.0;
        else {
            try {
                v = Double.parseDouble(vStr);
            } catch (Exception e) {
                //don't care
            }
        }
        return v;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {

    }
}
