package app.draw;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the command elements inside a video element of a lesson script into PlaybackCommands:
 * action, url, the video box (x, y, width, height), timestamp (ms), start and end (ms into the
 * video), erase. The same names come as parameters of a live "video_sync" command.
 */
public class VideoParser extends DefaultHandler {
	private SlideSaxHandler.ContentListener listener;

	public VideoParser(SlideSaxHandler.ContentListener listener) {
		this.listener = listener;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (!localName.equalsIgnoreCase("video") && listener != null) {
			Map<String, String> params = new HashMap<String, String>();
			for (int i = 0; i < attributes.getLength(); i++) {
				params.put(attributes.getLocalName(i), attributes.getValue(i));
			}
			listener.onVideoParsed(fromMap(params));
		}
	}

	public static PlaybackCommand fromMap(Map<String, String> params) {
		PlaybackCommand cmd = new PlaybackCommand();
		cmd.action = params.get("action");
		cmd.url = params.get("url");
		cmd.x = (int) toLong(params.get("x"));
		cmd.y = (int) toLong(params.get("y"));
		cmd.width = (int) toLong(params.get("width"));
		cmd.height = (int) toLong(params.get("height"));
		cmd.timestamp = toLong(params.get("timestamp"));
		cmd.startMs = toLong(params.get("start"));
		cmd.endMs = toLong(params.get("end"));
		cmd.erase = "1".equals(params.get("erase")) || "true".equals(params.get("erase"));
		return cmd;
	}

	private static long toLong(String value) {
		try {
			return (long) Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
