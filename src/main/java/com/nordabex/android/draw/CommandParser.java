/*
 * SAX handler that turns slide XML into image callbacks. A "powerpoint" element sets the name and
 * timestamp. Each later "command" element fills one shared ImageResource from its attributes and
 * passes it to the listener with the latest timestamp.
 */
package com.nordabex.android.draw;

import android.text.TextUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class CommandParser extends DefaultHandler {

	private CommandReader.ParseListener listener;

	private ImageResource command;

	private double timestamp;

	public CommandParser(CommandReader.ParseListener listener) {
		this.listener = listener;
		this.command = new ImageResource();
	}

	@Override
	public final void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	@Override
	public final void endElement(String uri, String localName, String qName)
			throws SAXException {

	}

	@Override
	public final void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		if (localName.equalsIgnoreCase("powerpoint")) {

			// The timestamp keeps its earlier value when this attribute is missing or empty.
			command.name = attributes.getValue("key");
			String str = attributes.getValue("timestamp");

			if (!TextUtils.isEmpty(str)) {
				timestamp = parseTime(str);
			}

		} else if (localName.equalsIgnoreCase("command")) {

			// The same ImageResource is filled for every command, so a listener that keeps it sees
			// later commands overwrite its fields.
			command.key = attributes.getValue("action");
			// x, y, width and height must be present and numeric; otherwise parseFloat throws and
			// parsing stops.
			command.maxWidth = Float.parseFloat(attributes.getValue("x"));
			command.scale = Float.parseFloat(attributes.getValue("y"));

			Float.parseFloat(attributes.getValue("width"));
			Float.parseFloat(attributes.getValue("height"));

			// When url, page or step is absent, the value from the previous command stays on the
			// shared object.
			String hashstr = attributes.getValue("url");

			if (hashstr != null) {
				command.path = hashstr;
			}

			String numstr = attributes.getValue("page");

			if (numstr != null) {
				command.order = Integer.parseInt(numstr);
			}

			numstr = attributes.getValue("step");

			if (numstr != null) {
				command.pageIndex = Integer.parseInt(numstr);
			}

			if (listener != null) {
				listener.onImage(command, timestamp);
			}

		}

	}

	// A trailing '%' divides the parsed value by 100; unparsable input gives 0.
	private double parseTime(String str) {

		double timestamp = 0;

		// Each trailing '%' is stripped and divides by 100 again: "50%" gives 0.5 and "5%%" gives
		// 0.0005.
		if (str.length() > 0 && str.charAt(str.length() - 1) == '%') {
			return parseTime(str.substring(0, str.length() - 1)) / 100;
		}

		try {
			timestamp = Double.parseDouble(str);
		} catch (Exception ne) {
		}

		return timestamp;
	}
}
