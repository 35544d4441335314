/*
 * Routes SAX events from a slide document to a sub-parser picked by the element that opens each
 * section. A powerpoint element starts a ScriptXmlHandler, svg starts an SvgParser given the slide
 * id, and video starts a VideoParser, all reporting to the shared ContentListener. The chosen
 * parser gets every start, text and end event until another of those elements appears. Elements
 * before the first one go to a no-op handler.
 */
package app.draw;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SlideSaxHandler extends DefaultHandler {

    private String mId;
    private DefaultHandler delegate;
    private ContentListener listener;
    /**
     * DefaultHandler ignores every event, so content before any known section is dropped.
     */
    private static final DefaultHandler emptyHandler = new DefaultHandler();

    public interface ContentListener {
        void onShapeParsed(String fromId, EditablePath editablePath, String toId,
                float translateX, float translateY, double startTime);

        void onPictureParsed(SlideImage slideImage, QuestionType type, String pictureId,
                float translateX, float translateY, double startTime);

        void onTextParsed(TextItem textItem, String textId, float translateX,
                float translateY, double startTime);

        void onStepParsed(PowerCommand cmd, double time);

        void onVideoParsed(PlaybackCommand cmd);
    }

    SlideSaxHandler(String id, ContentListener listener) {
        super();
        mId = id;
        this.listener = listener;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {

        // Names are matched on the local name, ignoring case. A new sub-parser is created for
        // every matching element, even a nested one, and it receives that opening element itself.
        if (localName.equalsIgnoreCase("powerpoint")) {
            delegate = new ScriptXmlHandler(listener);
        } else if (localName.equalsIgnoreCase("svg")) {
            delegate = new SvgParser(mId, listener);
        } else if (localName.equalsIgnoreCase("video")) {
            delegate = new VideoParser(listener);
        } else {
            if (delegate == null) {
                delegate = emptyHandler;
            }
        }
        delegate.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Relies on startElement having already set delegate, which the SAX event order provides
        // for the document's elements.
        delegate.characters(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        delegate.endElement(uri, localName, qName);
    }
}
