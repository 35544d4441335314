/*
 * Four integer coordinates that toString prints divided by 100, with clamping of one rectangle's
 * edges against another's.
 */
package com.nordabex.android.reader.pdf;

final class PdfRectangle {

	int bottom;
	int left;
	int right;
	int top;
	
	PdfRectangle() {
		bottom = 0;
		left = 0;
		right = 0;
		top = 0;
	}
	
	/**
	 * Parameters are stored crosswise: the second goes to left, the third to right and the fourth
	 * to top.
	 */
	PdfRectangle(int bottom, int top, int left, int right) {
		this.bottom = bottom;
		this.left = top;
		this.right = left;
		this.top = right;
	}
	
	/**
	 * bottom and right are clamped into rect's [bottom, right] range, and left and top into its
	 * [left, top] range. With rect.bottom 0 and rect.right 100, a bottom of -5 becomes 0 and a
	 * right of 150 becomes 100.
	 */
	final void clip(PdfRectangle rect) {
		if (bottom < rect.bottom) {
			bottom = rect.bottom;
		} else if (bottom > rect.right) {
			bottom = rect.right;
		}
		
		if (right < rect.bottom) {
			right = rect.bottom;
		} else if (right > rect.right) {
			right = rect.right;
		}
		
		if (left < rect.left) {
			left = rect.left;
		} else if (left > rect.top) {
			left = rect.top;
		}
		
		if (top < rect.left) {
			top = rect.left;
		} else if (top > rect.top) {
			top = rect.top;
		}
	}
	
	@Override
	public final boolean equals(Object object) {
		PdfRectangle rect = (PdfRectangle) object;
		return rect != null && (bottom == rect.bottom && left == rect.left && right == rect.right && top == rect.top);
	}
	
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append('[');
		
		// Values are stored in hundredths
		if (bottom % 100 == 0 && left % 100 == 0 && right % 100 == 0 && top % 100 == 0) {
			buffer.append(bottom / 100);
			buffer.append(' ');
			buffer.append(left / 100);
			buffer.append(' ');
			buffer.append(right / 100);
			buffer.append(' ');
			buffer.append(top / 100);	
		} else {
			buffer.append(bottom / 100.0f);
			buffer.append(' ');
			buffer.append(left / 100.0f);
			buffer.append(' ');
			buffer.append(right / 100.0f);
			buffer.append(' ');
			buffer.append(top / 100.0f);
		}
		
		buffer.append(']');
		
		return buffer.toString();
	}
	
}
