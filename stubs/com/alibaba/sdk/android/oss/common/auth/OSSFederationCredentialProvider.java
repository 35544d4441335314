// Stand-in for the Alibaba Cloud OSS Android SDK: the provider that fetches STS tokens from the app's server.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider {
    public abstract OSSFederationToken getFederationToken();
}
