/*
 * Text placed on the board. It is drawn with the canvas scaled by 1/PageLayers.scale, and the
 * shared paint's text size is set to size and then restored afterwards.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.nordabex.android.util.Logger;

public class TextItem {
	public float x;
	public float y;
	public float size;
	public String text;
	public String fontName;

	public TextItem(float x, float y, float size, String text, String fontName) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.text = text;
		this.fontName = fontName;
	}

	public TextItem() {
	}

	void draw(Canvas canvas, Matrix mCMatrix, Paint paint) {
		canvas.save();
		canvas.scale(1.0f / PageLayers.scale, 1.0f / PageLayers.scale);

		String _text = text;

		Logger.debug("btext draw scale " + PageLayers.scale);
		if (!TextUtils.isEmpty(_text)) {
			float tSize = paint.getTextSize();
			paint.setTextSize(size);

			// Multi-line text goes through a StaticLayout as wide as the whole string. Because
			// translate puts the layout's top at y, y is a top edge here but a baseline in the
			// single-line branch.
			if (_text.contains("\n")) {
				// use layout 方式
				TextPaint mTextPaint = new TextPaint();
				mTextPaint.set(paint);

				float width = mTextPaint.measureText(_text) + 0.5f;
				StaticLayout mStaticLayout = new StaticLayout(_text, mTextPaint, (int) (width),
						Layout.Alignment.ALIGN_NORMAL, (float) 1.0, (float) 0.0, true);

				canvas.translate(x, y);
				mStaticLayout.draw(canvas);

			} else {
				// The baseline is shifted by 10 / PageLayers.scale, so scale 2 adds 5.
				canvas.drawText(text, x, y + 10 / PageLayers.scale, paint);
			}

			paint.setTextSize(tSize);
		}

		canvas.restore();
	}
}
