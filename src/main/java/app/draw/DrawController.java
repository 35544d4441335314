package app.draw;

import android.os.Handler;

import com.nordabex.android.util.Logger;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Receives the drawing data of a live lesson (one SVG text per message, or a whole whiteboard
 * document of stored messages) and hands what it parses to its DrawDataManager, which draws it
 * on the board.
 */
public class DrawController {

	public interface DrawCallback {
		/**
		 * An image that asks a question has arrived.
		 */
		void onDraw(SlideImage image, QuestionType questionType);
	}

	private DrawDataManager drawManager;
	private DrawCallback callback;

	/**
	 * While stored history is replayed, items are shown at once only on the first screen and
	 * page, and documents are not opened.
	 */
	private boolean scaleToFit;

	private final SlideSaxHandler.ContentListener listener = new SlideSaxHandler.ContentListener() {
		@Override
		public void onShapeParsed(String fromId, EditablePath path, String toId, float x, float y, double time) {
			drawManager.addDrawDataWithFlags(toId, path, null, null, x, y, time, shows(x, y), scaleToFit);
		}

		@Override
		public void onPictureParsed(SlideImage image, QuestionType type, String id, float x, float y, double time) {
			if (!scaleToFit && type != null && callback != null) {
				callback.onDraw(image, type);
			}
			drawManager.addDrawDataWithFlags(id, null, image, null, x, y, time, shows(x, y), scaleToFit);
		}

		@Override
		public void onTextParsed(TextItem text, String id, float x, float y, double time) {
			drawManager.addDrawDataWithFlags(id, null, null, text, x, y, time, shows(x, y), scaleToFit);
		}

		@Override
		public void onStepParsed(PowerCommand cmd, double time) {
			drawManager.addDocAction(cmd, time, !scaleToFit);
		}

		@Override
		public void onVideoParsed(PlaybackCommand cmd) {
			drawManager.addVideoAction(cmd, false, !scaleToFit);
		}
	};

	/**
	 * Start time 0: the manager draws live, never as a timed replay.
	 */
	public DrawController(PageManager pageManager, DrawCallback callback, int pageCount, int screenIndex) {
		this.drawManager = new DrawDataManager(pageManager, 0, pageCount, screenIndex);
		this.callback = callback;
	}

	private boolean shows(float x, float y) {
		return !scaleToFit || (x < PageLayers.defaultWidth && y <= PageLayers.defaultHeight);
	}

	public SlideSaxHandler.ContentListener getListener() {
		return listener;
	}

	public DrawDataManager getDrawDataManager() {
		return drawManager;
	}

	public void setScaleToFit(boolean scaleToFit) {
		this.scaleToFit = scaleToFit;
	}

	/**
	 * Whether the current page takes another eraser stroke (DrawDataManager.canErase).
	 */
	public boolean hasPendingData() {
		return drawManager.canErase();
	}

	/**
	 * Parses one received SVG text, once per id; delayed (stored) messages are treated as history.
	 * A text that is not well-formed is logged and dropped; what it gave before the error stays.
	 */
	public void receiveIfNew(String id, String svg, boolean delayed) {
		if (!drawManager.hasId(id)) {
			scaleToFit = delayed;
			parse(svg, new SlideSaxHandler(id, listener));
		}
	}

	/**
	 * Parses a whiteboard document of stored items (bitem elements); must run on a thread with a
	 * Looper.
	 */
	public void receiveBatch(String xml) {
		parse(xml, new LessonLoader.LessonXmlHandler(listener, new Handler()));
	}

	private static void parse(String xml, DefaultHandler handler) {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setContentHandler(handler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			Logger.error("drawcontroller receive", e);
		}
	}

	/**
	 * Stores a locally drawn item (already on the board) without drawing it again.
	 */
	public void addDrawObject(EditablePath path, SlideImage image, TextItem text, float x, float y) {
		drawManager.addDrawDataWithFlags("", path, image, text, x, y, 0, false, false);
	}

	public void redraw() {
		drawManager.redraw();
	}

	public void release() {
		drawManager.cancelPendingDraws();
		drawManager.release();
	}
}
