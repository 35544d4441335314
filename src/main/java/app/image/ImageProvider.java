/*
 * Exposes an ImageOptions object and an ImageLoaderService from one provider.
 */
package app.image;

public interface ImageProvider {
	ImageOptions getOptions();

	ImageLoaderService getLoader();
}
