// Stand-in for the Alibaba Cloud OSS Android SDK: the answer to an upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final String eTag, requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() { return eTag; }

    public String getRequestId() { return requestId; }
}
