// Stand-in for the Alibaba Cloud OSS Android SDK: an error answer of the storage server.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final String errorCode, requestId, hostId, rawMessage;

    public ServiceException(String errorCode, String requestId, String hostId, String rawMessage) {
        super(errorCode);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() { return errorCode; }

    public String getRequestId() { return requestId; }

    public String getHostId() { return hostId; }

    public String getRawMessage() { return rawMessage; }
}
