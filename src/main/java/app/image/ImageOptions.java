/*
 * Setter-only options for loading images: disk caching, skipping memory, size, radius and an error
 * resource. get() returns the object behind them without a type.
 */
package app.image;

public interface ImageOptions {

	void setCacheOnDisk(boolean cacheOnDisk);

	void setSkipMemory(boolean skipMemory);

	void setWidth(int width);

	void setHeight(int height);

	void setRadius(int radius);

	void setErrorRes(int errorRes);

	/**
	 * 获取ImageOptions的实现对象.
	 */
	Object get();
}
