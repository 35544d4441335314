/*
 * Parses a lesson XML document from a file or an in-memory string on the thread behind
 * HandlerHelper.getProgress(), using a SAX reader. LessonXmlHandler turns the opening and closing
 * of a whiteboard element into messages 0 and 1 on uiHandler, which calls LessonListener. It hands
 * each svg, powerpoint or video subtree to a fresh SlideSaxHandler tagged with the id of the
 * preceding bitem. Parsing only starts after scheduleLoad(). stop() sets a released flag that both
 * the parse thread and uiHandler check, so later events are dropped.
 */
package app.draw;

import android.os.Handler;
import android.os.Message;

import com.nordabex.android.draw.HandlerHelper;
import com.nordabex.android.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析课程
 */
public class LessonLoader {

    /**
     * Called on the Looper that uiHandler was bound to, in document order: start, then end.
     */
    public interface LessonListener {
        public void onWhiteboardStart();

        public void onWhiteboardEnd();
    }

    /**
     * scheduleLoad checks isValid before posting; openStream is then called once, on the parse
     * thread.
     */
    public interface LessonSource {
        InputStream openStream() throws IOException;

        boolean isValid();
    }

    static class FileLessonSource implements LessonSource {
        private File mFile;

        public FileLessonSource(File file) {
            mFile = file;
        }

        @Override
        public boolean isValid() {
            // Only checks existence; an unreadable file fails in openStream and is logged by
            // parseSource.
            return mFile.exists();
        }

        @Override
        public InputStream openStream() throws IOException {
            return new FileInputStream(mFile);
        }
    }

    static class StringLessonSource implements LessonSource {
        private StringBuilder builder;

        public StringLessonSource(StringBuilder builder) {
            this.builder = builder;
        }

        @Override
        public boolean isValid() {
            // Only null is rejected, so an empty builder still passes.
            return builder != null;
        }

        @Override
        public InputStream openStream() throws IOException {
            // Takes the builder's contents at parse time, not at construction, encoded with the
            // platform default charset.
            return new ByteArrayInputStream(builder.toString().getBytes());
        }
    }

    /**
     * Kept as a field so stop() can remove this exact instance from the progress handler's queue.
     */
    private Runnable parseTask = new Runnable() {
        @Override
        public void run() {
            parseSource();
        }
    };

    private LessonSource source;
    private LessonXmlHandler handler;
    private LessonListener listener;

    /**
     * new Handler() binds to the Looper of the thread constructing the loader. Messages already
     * queued before stop() still arrive here, hence the released check.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (handler != null && handler.isReleased()) {
                return;
            }
            if (listener == null) {
                return;
            }
            // The codes match sendEmptyMessage(0) at whiteboard start and sendEmptyMessage(1) at
            // whiteboard end.
            switch (msg.what) {
                case 0:
                    listener.onWhiteboardStart();
                    break;
                case 1:
                    listener.onWhiteboardEnd();
                    break;
                default:
                    break;
            }
        }
    };

    public LessonLoader(File file, DrawDataManager source, LessonListener listener) {
        this(new FileLessonSource(file), source, listener);
    }

    public LessonLoader(StringBuilder builder, DrawDataManager source, LessonListener listener) {
        this(new StringLessonSource(builder), source, listener);
    }

    public LessonLoader(StringBuilder builder, SlideSaxHandler.ContentListener sax, LessonListener listener) {
        this(new StringLessonSource(builder), sax, listener);
    }

    public LessonLoader(LessonSource lessonSource, DrawDataManager elementSource,
                        LessonListener listener) {
        // Wraps the DrawDataManager in a DrawDataListener before delegating.
        this(lessonSource, new DrawDataListener(elementSource), listener);
    }

    public LessonLoader(LessonSource lessonSource, SlideSaxHandler.ContentListener contentListener,
                        LessonListener listener) {
        // Every constructor ends here; the XML handler is built eagerly and shares uiHandler, so
        // stop() can silence both through one flag.
        source = lessonSource;
        handler = new LessonXmlHandler(contentListener, uiHandler);
        this.listener = listener;
    }

    public void stop() {
        if (handler != null) {
            // Set first, so a parse already running on the worker stops forwarding events from its
            // next callback on.
            handler.setReleased(true);
        }
		// Removes the task only if it has not started; a running parse reads to the end of the
		// stream but forwards nothing.
		HandlerHelper.getProgress().removeCallbacks(parseTask);
        uiHandler.removeMessages(0);
    }

    public void scheduleLoad() {
        // If the source is invalid nothing is posted and the listener is never called.
        if (source.isValid()) {
            HandlerHelper.getProgress().post(parseTask);
        }
    }

    private void parseSource() {
        try {
            InputStream stream = source.openStream();
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Needed so localName is filled in; every element check in LessonXmlHandler compares
            // localName.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            // 不解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setContentHandler(handler);
            // Blocks until the document ends; all handler callbacks run synchronously on this
            // thread.
            reader.parse(new InputSource(stream));

            stream.close();
        } catch (SAXException e) {
            // Failures are only logged; the listener gets no callback for them.
            Logger.error("parseLesson", e);
        } catch (ParserConfigurationException e) {
            Logger.error("parseLesson", e);
        } catch (IOException e) {
            Logger.error("parseLesson", e);
        }
    }

    /**
     * elementHandler is non-null only between the start and end of an svg, powerpoint or video
     * element, and mId holds the last bitem id until that end. Whiteboard tags are never forwarded
     * to elementHandler.
     */
    public static class LessonXmlHandler extends DefaultHandler {
        private SlideSaxHandler elementHandler;
        private SlideSaxHandler.ContentListener callback;
        private Handler uiHandler;
        private String mId;
        private boolean released = false;

        public LessonXmlHandler(SlideSaxHandler.ContentListener callback, Handler handler) {
            this.callback = callback;
            this.uiHandler = handler;
        }

        public void setReleased(boolean released) {
            this.released = released;
        }

        public boolean isReleased() {
            return released;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts)
                throws SAXException {
            if (released) {
                return;
            }

            // 遇到whiteboard，发送消息，准备展示画板
            if (localName.equalsIgnoreCase("whiteboard")) {
                uiHandler.sendEmptyMessage(0);
            } else {

                // 遇到svg powerpoint video，创建一个新的、负责解析相应类型元素的handler
                if (localName.equalsIgnoreCase("svg")) {
                    // mId is null if no bitem came since the last delegated element ended.
                    // Example: <bitem id="7"><svg> gives the handler "7".
                    elementHandler = new SlideSaxHandler(mId, callback);
                } else if (localName.equalsIgnoreCase("powerpoint")) {
                    elementHandler = new SlideSaxHandler(mId, callback);
                } else if (localName.equalsIgnoreCase("video")) {
                    elementHandler = new SlideSaxHandler(mId, callback);
                }

                // 遇到bitem，取id备用
                else if (localName.equalsIgnoreCase("bitem")) {
                    // The bitem tag itself reaches an element handler only if one is already
                    // active.
                    mId = atts.getValue("id");
                }

                // 元素handler开始解析
                if (elementHandler != null) {
                    // Also forwards the svg, powerpoint or video tag just matched, because
                    // elementHandler was assigned above. A nested svg would replace the current
                    // handler.
                    elementHandler.startElement(uri, localName, qName, atts);
                }
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // Text outside a delegated subtree is dropped.
            if (!released && elementHandler != null) {
                elementHandler.characters(ch, start, length);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (released) {
                return;
            }

            // 遇到whiteboard结束，发送消息
            if (localName.equalsIgnoreCase("whiteboard")) {
                uiHandler.sendEmptyMessage(1);
            } else {

                // 结束标签交给元素handler
                if (elementHandler != null) {
                    // Forwarded before clearing, so the element handler sees its own closing tag.
                    elementHandler.endElement(uri, localName, qName);
                }

                // 遇到svg powerpoint video，则解析结束，释放掉当前handler
                if (localName.equalsIgnoreCase("svg")
                        || localName.equalsIgnoreCase("powerpoint")
                        || localName.equalsIgnoreCase("video")) {

                    elementHandler = null;
                    // Resetting means a later element needs its own bitem. Example: <bitem
                    // id="7"><svg/><video/> gives the video a null id.
                    mId = null;
                }
            }
        }
    }
}
