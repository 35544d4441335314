/*
 * Feeds whiteboard XML into a DrawDataManager it owns. Each string goes through a SAX reader with
 * external entities turned off, and the parser reports every path, picture, text and document to
 * ParseCallback, which hands them to the manager. The streaming flag, set by setStreaming or
 * receiveXml, decides how: while on, only elements inside the first 1024 x 768 area are passed as
 * current and posted at once, and document events reach addDoc with display off.
 */
package com.nordabex.android.draw;

import android.os.Handler;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.download.Logger;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 接收和处理画图数据
 *
 */
public final class DrawDataReceiver
{
	private DrawDataManager drawManager;
	private ElementParser.ElementSink callbacks;
	private ShapeListener listener;
	
	private boolean streaming;
	
	/**
	 * The x < 1024 and y <= 768 test applies only while streaming; otherwise every element is
	 * passed as current. Example: streaming with x 1500 stores the element without drawing it.
	 */
	final class ParseCallback
		implements ElementParser.ElementSink
	{
		private DrawDataReceiver owner = DrawDataReceiver.this;

		@Override
		public final void onShape(PathBuilder shape, String id, float xPos, float yPos,double timestamp) {//xPos 为screenIndex,yPos 为页逻辑数
			boolean isThisShape = false;
			if ( ! owner.streaming
				|| (xPos < DrawDataManager.screenWidth && yPos <= DrawDataManager.screenHeight))
				isThisShape = true;
			//绘制形状
			owner.drawManager.addDrawData(id, shape, null, null, xPos, yPos, timestamp, isThisShape, owner.streaming);
		}

		@Override
		public final void onPicture(ImageItem item, PenType penType, String id, float xPos, float yPos,double timestamp) {//xPos 为screenIndex,yPos 为页逻辑数
			// The listener hears of a picture only outside streaming and only when a pen type is
			// given.
			if ( ! owner.streaming && penType != null && owner.listener != null)
				owner.listener.onShapeAdded(item, penType);
			
			boolean isThisShape = false;
			if ( ! owner.streaming
				|| (xPos < DrawDataManager.screenWidth && yPos <= DrawDataManager.screenHeight))
				isThisShape = true;
			//绘制文件内容
			owner.drawManager.addDrawData(id, null, item, null, xPos, yPos, timestamp, isThisShape, owner.streaming); 
		}

		@Override
		public final void onText(PointData point, String id, float xPos, float yPos,double timestamp) {//xPos 为screenIndex,yPos 为页逻辑数
			boolean isThisShape = false;
			if ( ! owner.streaming
				|| (xPos < DrawDataManager.screenWidth && yPos <= DrawDataManager.screenHeight))
				isThisShape = true;
			owner.drawManager.addDrawData(id, null, null, point, xPos, yPos, timestamp, isThisShape, owner.streaming);
		}

		@Override
		public final void onImage(ImageResource img, double timestamp) {
			// Documents move screens or steps only when not streaming.
			owner.drawManager.addDoc(img, timestamp, ! owner.streaming);
		}
	}

	public DrawDataReceiver(PageManager screenView, ShapeListener listener, int pageCapacity, int screenIndex){
		// startTime 0 keeps the manager out of replay mode.
		this.drawManager = new DrawDataManager(screenView, 0, pageCapacity, screenIndex);
		this.callbacks = new ParseCallback();
		this.listener = listener;
	}
	
	public final ElementParser.ElementSink getCallbacks() {
		return callbacks;
	}
	
	public final DrawDataManager getDrawManager() {
		return drawManager;
	}
	
	public final void setStreaming(boolean streaming) {
		this.streaming = streaming;
	}
	
	public final boolean canEraseDraw() {
		return drawManager.canErase();
	}
	
	/**
	 * 初始化文档时读取所有xml数据
	 *
	 * @param animate 决定是否动画
	 */
	public final void receiveXml(String id, String xml, boolean animate) {
		// Ids already received are skipped; an empty id is never known, so such XML is always
		// parsed.
		if ( ! drawManager.hasId(id)) {
			// streaming keeps this value after the call and governs later callbacks too.
			this.streaming = animate;
			if (AppConstants.debug)
				Logger.log("doReceive:*"+xml);
			// Elements reported before a parse error stay in the manager; the error is only
			// logged.
			try {
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				XMLReader reader = parser.getXMLReader();
				disableExternalEntities(reader);
				ElementParser handler = new ElementParser(id, callbacks);
				reader.setContentHandler(handler);
				reader.parse(new InputSource(new StringReader(xml)));
			} catch (SAXException e) {
				Logger.log("doReceive", e);
			} catch (ParserConfigurationException e) {
				Logger.log("doReceive", e);
			} catch (IOException e) {
				Logger.log("doReceive", e);
			}
		}
	}

	/**
	 * Unlike receiveXml, checks no id and leaves streaming as is; new Handler() here needs a
	 * Looper on the calling thread.
	 */
	public final void receiveBatch(String xml) {
		Logger.log("doReceiveBatch:");
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			disableExternalEntities(reader);
			SvgWhiteboard.LessonParser handler = new SvgWhiteboard.LessonParser(callbacks, new Handler());
			reader.setContentHandler(handler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (SAXException e) {
			Logger.log("doReceive", e);
		} catch (ParserConfigurationException e) {
			Logger.log("doReceive", e);
		} catch (IOException e) {
			Logger.log("doReceive", e);
		}
	}

	// 不解析外部实体
	private static void disableExternalEntities(XMLReader reader) {
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持时保持默认设置
		}
	}
	
	/**
	 * Stores an element without drawing it (current false, empty id, timestamp 0); the screenIndex
	 * argument is used as an x coordinate and rounded to a screen.
	 */
	public final void addItem(PathBuilder item, ImageItem container, PointData point, float screenIndex, float pageY) {
		drawManager.addDrawData("", item, container, point, screenIndex, pageY, 0, false, false);
	}
	
	/**
	 * 清除所有需要绘制的数据
	 */
	public final void reset() {
		// Pending draws are cancelled before the data they refer to is dropped.
		drawManager.cancelPendingDraws();
		drawManager.clearData(); 
	}

	public final void redrawNeighbours() {
		drawManager.redrawCurrentAndNext();
	}

	public interface ShapeListener{

		/**  负责添加到图形的Bitmap
		 * @param opath 图形对象
		 * @param pen 画笔形式
		 */
		void onShapeAdded(ImageItem opath, PenType pen);
	}

}
