/*
 * Interface for sending byte payloads, tagged with an id and a type, or files. UploadCallback
 * reports failures by error type, and DataCallback receives bytes.
 */
package app.im.api;

/**
 * 文件传输接口
 */
public interface FileSender {
	public interface UploadCallback {
		int RESULT_OK = 0x1;
		int RESULT_FAILED = 0x2;

		void onFailure(int errorType);
	}

	public interface DataCallback {
		void onData(byte[] data);
	}

	int getTransferCount();

	void sendData(String id, int type, byte[] data);

	void sendDataWithCallback(String id, int dataType, byte[] data, UploadCallback callback);

	void sendFile(DataCallback onDataCallback);

	void sendFileTo(String id, int type, DataCallback onDataCallback);
}
