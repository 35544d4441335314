/*
 * Adapts parse callbacks into DrawDataManager calls. Shapes, pictures and text each become
 * addDrawItem with an empty first argument and only the matching slot filled, while images go to
 * addDoc with false. Color and pen type are dropped.
 */
package com.nordabex.android.draw;

final public class ElementForwarder implements ShapeXmlHandler.ParseListener {
	private DrawDataManager target;

    public ElementForwarder(DrawDataManager playbackEngine){
		this.target = playbackEngine;
	}

    @Override
    public void onShape(PathBuilder pathBuilder, String color, float shapeWidth, float shapeHeight, double timestamp) {
		target.addDrawItem("", pathBuilder, null, null, shapeWidth, shapeHeight, timestamp);
	}

    @Override
    public void onPicture(ImageItem item, PenType penType, String color, float shapeWidth, float shapeHeight, double timestamp){
		target.addDrawItem("", null, item, null, shapeWidth, shapeHeight, timestamp);
	}

    @Override
    public void onText(PointData pointData, String color, float fontSize, float step, double timestamp) {
		// Text passes fontSize and step in the positions that shapes use for width and height.
		target.addDrawItem("", null, null, pointData, fontSize, step, timestamp);
	}

    @Override
    public void onImage(ImageResource resource,final double timestamp) {
        target.addDoc(resource, timestamp, false);
	}

}
