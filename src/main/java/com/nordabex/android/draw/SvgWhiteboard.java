/*
 * Streams a lesson XML document from a file or an in-memory StringBuilder through a SAX parser and
 * reports its whiteboard start and end to a LessonCallback. It also serializes a single path or
 * image into a small SVG fragment. start() posts loadTask to the HandlerHelper.getProgress()
 * handler. There, LessonParser hands every element inside an svg or powerpoint block to a fresh
 * ShapeXmlHandler tagged with the id of the last bitem seen. The whiteboard open and close tags
 * become messages 0 and 1 on callbackHandler, which calls onStart and onEnd on the thread that
 * built this object.
 */
package com.nordabex.android.draw;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.nordabex.android.download.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

public class SvgWhiteboard {
	private LessonSource source;
	private LessonParser parser;
	private LessonCallback listener;
	private Handler callbackHandler;
	private Runnable loadTask;
	
	public static interface LessonCallback {
		public void onStart();
		public void onEnd();
	}
	
	public static interface LessonSource {
		public boolean exists();
		public InputStream openStream() throws IOException;
	}
	
	static final class FileLessonSource implements LessonSource {
		private File file;
		
		public FileLessonSource(File file) {
			this.file = file;
		}

		@Override
		public final boolean exists() {
			return file.exists();
		}
		
		@Override
		public final InputStream openStream() throws IOException {
			return new FileInputStream(file);
		}
	}
	
	static final class StringLessonSource implements LessonSource {
		private StringBuilder builder;
		
		public StringLessonSource(StringBuilder builder) {
			this.builder = builder;
		}

		@Override
		public final boolean exists() {
			return builder != null;
		}
		
		@Override
		public final InputStream openStream() throws IOException {
			// Each call builds a fresh stream from the builder's current contents, encoded with
			// the platform default charset.
			return new ByteArrayInputStream(builder.toString().getBytes());
		}
	}
	
	public static final class LessonParser extends DefaultHandler {
		private ShapeXmlHandler.ParseListener pageFactory;
		private ShapeXmlHandler current;
		private String currentId;
		private Handler handler;
		private boolean stopped = false;
		
		public LessonParser(ShapeXmlHandler.ParseListener pageFactory, Handler handler) {
			this.pageFactory = pageFactory;
			this.handler = handler;
		}
		
		/**
		 * Only sets the flag: a parse already running is not interrupted, but every later SAX
		 * callback returns without work, and callbackHandler drops its messages.
		 */
		public final void stop(boolean waitThread) {
			stopped = true;
		}

		public final boolean isStopped() {
			return stopped;
		}

		@Override
		public final void startElement(String uri, String localName,
				String qName, Attributes attr) throws SAXException {
			if (!stopped) {
				// The whiteboard element is never forwarded to a ShapeXmlHandler; only its open
				// and close become messages 0 and 1.
				if (localName.equalsIgnoreCase("whiteboard")) {
					handler.sendEmptyMessage(0);
				} else {
					// The svg or powerpoint start tag is itself forwarded to the new handler just
					// below; the handler is labelled with the preceding bitem's id, or null if
					// none came first.
					if (localName.equalsIgnoreCase("svg")) {
						current = new ShapeXmlHandler(currentId, pageFactory);
					} else if (localName.equalsIgnoreCase("powerpoint")) {
						current = new ShapeXmlHandler(currentId, pageFactory);
					} else if (localName.equalsIgnoreCase("bitem")) {
						// The id is cleared only when an svg or powerpoint block closes, so a
						// bitem must come before the block it labels.
						currentId = attr.getValue("id");
					}

					// Outside a block, current is null and elements such as bitem are dropped;
					// inside a block they are forwarded too.
					if (current != null) {
						current.startElement(uri, localName, qName, attr);
					}
				}
			}
		}

		@Override
		public final void characters(char[] ch, int start, int length)
				throws SAXException {
			if (!stopped) {
				if (current != null) {
					current.characters(ch, start, length);
				}
			}
		}

		@Override
		public final void endElement(String uri, String localName, String qName)
				throws SAXException {
			if (!stopped) {
				if (localName.equalsIgnoreCase("whiteboard")) {
					handler.sendEmptyMessage(1);
				} else {
					if (current != null) {
						current.endElement(uri, localName, qName);
					}

					// The closing tag is forwarded before current is cleared, so the handler sees
					// its own end tag.
					if (localName.equalsIgnoreCase("svg")
							|| localName.equalsIgnoreCase("powerpoint")) {
						current = null;
						currentId = null;
					}
				}
			}
		}
	}
	
	/**
	 * Wraps the DrawDataManager in an ElementForwarder before reaching the main constructor.
	 */
	public SvgWhiteboard(File file, DrawDataManager listener, LessonCallback callback) {
		this(new FileLessonSource(file), listener, callback);
	}
	
	public SvgWhiteboard(StringBuilder builder, ShapeXmlHandler.ParseListener listener, LessonCallback callback) {
		this(new StringLessonSource(builder), listener, callback);
	}
	
	private SvgWhiteboard(LessonSource lesson, DrawDataManager listener, LessonCallback callback) {
		this(lesson, new ElementForwarder(listener), callback);
	}
	
	private SvgWhiteboard(LessonSource lesson, ShapeXmlHandler.ParseListener listener, LessonCallback callback) {
		// The local SAXParser shadows the parser field, which is why the content handler is taken
		// as SvgWhiteboard.this.parser.
		loadTask = new Runnable() {
			@Override
			public final void run() {
				try {
					InputStream stream = source.openStream();
					SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
					XMLReader reader = parser.getXMLReader();
					try {
						// External entities are switched off where supported; a parser that
						// rejects these features still parses with its defaults.
						reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
						reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (SAXException ignored) {
						// the parser does not support turning these off
					}
					reader.setContentHandler(SvgWhiteboard.this.parser);
					reader.parse(new InputSource(stream));
					stream.close();
				} catch (SAXException se) {
					Logger.debug("parseLesson", se);
				} catch (ParserConfigurationException pce) {
					Logger.debug("parseLesson", pce);
				} catch (IOException ioe) {
					Logger.debug("parseLesson", ioe);
				}
			}
		};
		// Built with no Looper argument, so it binds to the constructing thread's Looper; that
		// thread must have one, and the callbacks run there.
		callbackHandler = new Handler() {
			@Override
			public final void handleMessage(Message msg) {
				// Messages that arrive after stop() are dropped here; stop removes only queued
				// message 0, so a queued message 1 relies on this check.
				if ((parser == null) || (!parser.isStopped())) {
					if (SvgWhiteboard.this.listener != null) {
						switch (msg.what) {
						case 0:
							SvgWhiteboard.this.listener.onStart();
							break;
						case 1:
							SvgWhiteboard.this.listener.onEnd();
							break;
						}
					}
				}
			}
		};
		// callbackHandler is created first so it can be handed to the LessonParser.
		source = lesson;
		parser = new LessonParser(listener, callbackHandler);
		this.listener = callback;
	}
	
	public final void stop() {
		if (parser != null) {
			parser.stop(true);
		}
		// Removes loadTask only if it has not started; a run already in progress continues against
		// the stopped parser.
		HandlerHelper.getProgress().removeCallbacks(loadTask);
		callbackHandler.removeMessages(0);
	}
	
	public final void start() {
		// A missing file or a null builder posts nothing, so no callback ever fires.
		if (source.exists()) {
			HandlerHelper.getProgress().post(loadTask);
		}
	}
	
	/**
	 * Wraps one path in a 1024 by 768 svg element at (x, y), and the loop runs once over the
	 * singleton list. Any serializer failure yields an empty string, as in imageToSvg.
	 */
	public static String pathsToSvg(PathBuilder path, float x, float y) {
		try {
			StringWriter writer = new StringWriter();
			XmlSerializer serializer = createDocument(x, y, writer);
			for (PathBuilder item : Collections.singletonList(path)) {
				boolean fillEnabled = item.fillEnabled;
				boolean strokeEnabled = item.strokeEnabled;
				
				// eraseMode 1 marks an eraser stroke
				if (path.eraseMode == 1) {
					serializer.startTag("", "eraser");
				} else {
					serializer.startTag("", "path");
				}
				serializer.attribute("", "d", item.toPathString());
				
				strokeEnabled = item.strokeEnabled;
				
				serializer.attribute("", "stroke", colorToHex(item.strokeColor));
				serializer.attribute("", "stroke-opacity", alphaToString(item.strokeColor));
				
				// capIndex 0 omits the attribute; any other value indexes PathBuilder.capNames
				// directly.
				if (item.capIndex != 0) {
					serializer.attribute("", "stroke-linecap", PathBuilder.capNames[item.capIndex]);
				}
				
				fillEnabled = item.fillEnabled;
				
				serializer.attribute("", "fill", colorToHex(item.fillColor));
				serializer.attribute("", "fill-opacity", alphaToString(item.fillColor));
				serializer.attribute("", "stroke-width", new StringBuilder(String.valueOf(item.strokeWidth)).toString());
				
				// A null or empty pattern omits stroke-dasharray, leaving the SVG default solid
				// stroke.
				if (!TextUtils.isEmpty(item.dashPattern)) {
					serializer.attribute("", "stroke-dasharray", item.dashPattern);
				}
				
				if (path.eraseMode == 1) {
					serializer.endTag("", "eraser");
				} else {
					serializer.endTag("", "path");
				}
			}
			return finishDocument(serializer, writer);
		} catch (Exception e) {
			Logger.debug("SVGHelper getSvg " + e.getMessage());
			return "";
		}
	}
	
	public static String imageToSvg(float x, float y,
			float imageX, float imageY, int width, int height,
			String data) {
		String str;

		try {
			StringWriter writer = new StringWriter();
			XmlSerializer serializer = createDocument(x,
					y, writer);
			serializer.startTag("", "image");
			serializer.attribute("", "x", "" + imageX);
			serializer.attribute("", "y", "" + imageY);
			serializer.attribute("", "width", "" + width);
			serializer.attribute("", "height", "" + height);
			// data becomes the element's text content, which the serializer escapes.
			serializer.text(data);
			serializer.endTag("", "image");
			str = finishDocument(serializer, writer);
		} catch (Exception e) {
			Logger.debug("SVGHelper getSvg bitmap" + e.getMessage());
			str = "";
		}
		return str;
	}
	
	/**
	 * startDocument is never called, so the output has no XML declaration; the canvas size is
	 * fixed at 1024.0 by 768.0 regardless of the content.
	 */
	private static XmlSerializer createDocument(float x,
			float y, Writer writer) throws Exception {
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(writer);
		serializer.startTag("", "svg");
		serializer.attribute("", "x", "" + x);
		serializer.attribute("", "y", "" + y);
		serializer.attribute("", "width", "1024.0");
		serializer.attribute("", "height", "768.0");
		return serializer;
	}
	
	private static String finishDocument(XmlSerializer serializer,
			Writer writer) throws Exception {
		serializer.endTag("", "svg");
		// endDocument closes any still-open tags and flushes into writer before its text is read.
		serializer.endDocument();
		return writer.toString();
	}
	
	/**
	 * Keeps the six RGB hex digits and drops the alpha byte, so 0xFF336699 gives "#336699".
	 */
	private static String colorToHex(int color) {
		// OR-ing in 0x1000000 forces seven hex digits, so substring(1) keeps leading zeros:
		// 0x0A0B0C gives "10a0b0c" and then "#0A0B0C".
		return "#"
				+ Integer.toHexString(0x1000000 | (color & 0xFFFFFF)).substring(1)
						.toUpperCase();
	}

	// opacity from the color's alpha byte
	private static String alphaToString(int color) {
		// The unsigned value divided by 2^24 leaves the alpha byte: 0x80336699 gives 128, and 128
		// / 255 is about 0.502, while an alpha of 0xFF gives 1.0.
		return String.valueOf(Math.min(1.0F, (0xffffffffL & color)
				/ 16777216L / 255.0F));
	}
}
