/*
 * Declares decoding of a Bitmap from either a file path or an image URL.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapDecoder {
	Bitmap decodeFile(final String pathName);
	Bitmap decodeUrl(final String imageUrl);
}
