/*
 * Holds one resource entry: a URL, a thumbnail URL, a numeric type and a sort index, with plain
 * accessors and no checks.
 */
package app.lesson.model;

public class ResourceItem {
	
	/**
	 * TYPE_DEFAULT and TYPE_ONE are both 1, so a default item cannot be told apart from a type-one
	 * item by type alone.
	 */
	public static final int TYPE_DEFAULT = 1;
	public static final int TYPE_TWO = 2;
	public static final int TYPE_ONE = 1;
	public static final int TYPE_ZERO = 0;
	
	private String url;
	private String thumbUrl;
	private int type;
	private int sortIndex;
	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getThumbUrl(){
		return thumbUrl;
	}
	
	public void setThumbUrl(String thumbUrl){
		this.thumbUrl = thumbUrl;
	}
}
