/*
 * SAX handler that passes each parse event to a delegate chosen by element name. A powerpoint
 * element starts a CommandParser and an svg element starts an SvgParser, both fed the same
 * listener. Elements seen before either of these go to one shared no-op DefaultHandler.
 */
package com.nordabex.android.draw;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final public class ShapeXmlHandler extends DefaultHandler {

    private DefaultHandler delegate;
    /**
     * Shared no-op handler, so events before any recognized element are ignored.
     */
    private static final DefaultHandler EMPTY_HANDLER = new DefaultHandler();
    private String docPath;
	private ParseListener listener;
    public interface ParseListener {
        public void onShape(PathBuilder pathBuilder, String color, float shapeWidth, float shapeHeight, double timestamp);
        public void onPicture(ImageItem item, PenType penType, String color, float shapeWidth, float shapeHeight, double timestamp);
        public void onText(PointData pointData, String color, float fontSize, float step, double timestamp);
        public void onImage(ImageResource resource, double timestamp);
    }

    ShapeXmlHandler(String docPath, ParseListener listener) {
        this.docPath = docPath;
		this.listener = listener;

    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        // Each powerpoint or svg element, in any letter case, replaces the delegate with a fresh
        // parser and drops the previous one's state.
        if (localName.equalsIgnoreCase("powerpoint")){
            delegate = new CommandParser(listener);
        } else if (localName.equalsIgnoreCase("svg")){
            delegate = new SvgParser(docPath, listener);
        } else if (delegate == null) {
            delegate = EMPTY_HANDLER;
        }
        // The element that caused the switch is itself passed to the new delegate.
        delegate.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // delegate is set by the first startElement, which SAX calls before any characters or
        // endElement.
        delegate.characters(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        delegate.endElement(uri, localName, qName);
    }

}
