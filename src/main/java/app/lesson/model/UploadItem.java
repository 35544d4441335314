/*
 * Describes one uploaded file as an AttachmentBase. It holds a name, URL, type code, size in
 * kilobytes, progress, local path, upload state, download URL and upload id. Most members are
 * plain accessors. The four overrides answer AttachmentBase's queries from a shared directory, a
 * fixed path or a reused field.
 */
package app.lesson.model;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.model.AttachmentBase;

import java.io.File;

public class UploadItem extends AttachmentBase {

	private String name;

	private String url;

	private int typeCode;

	public static final int STATE_ONE = 1;

	public static final int STATE_ZERO = 0;

	private int sizeKb;

	private int progress;
	
	private String localPath;
	
	private int uploadState;
	
	private String downloadUrl;
	
	public String getDownloadUrl(){
		return downloadUrl;
	}
	
	public void setDownloadUrl(String url){
		downloadUrl = url;
	}
	
	public String getLocalPath(){
		return localPath;
	}
	
	public void setLocalPath(String path){
		localPath = path;
	}
	
	public void setUploadState(int state){
		uploadState = state;
	}
	
	public int getUploadState(){
		return uploadState;
	}

	public int getTypeCode() {
		return typeCode;
	}

	private int uploadId;

	public int getUploadId() {
		return uploadId;
	}

	public void setUploadId(int uploadId) {
		this.uploadId = uploadId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public int getSizeKb() {
		return sizeKb;
	}

	public void setSizeKb(int sizeKb) {
		this.sizeKb = sizeKb;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Returns the courseware directory from AppConstants for every item; localPath is not
	 * consulted.
	 */
	@Override
	public File getFile() {
		return AppConstants.getCoursewareDir();
	}

	@Override
	public String getUrl() {
		return url;
	}

	/**
	 * Answers the height query with the upload state, so it yields whatever setUploadState last
	 * stored, or 0 if it was never set.
	 */
	@Override
	public int getHeight() {
		return getUploadState();
	}

	/**
	 * Returns the same fixed path for every item; this class stores no thumbnail URL of its own.
	 */
	@Override
	public String getThumbUrl() {
		return "stu_lesson/set_preview_status";
	}

}
