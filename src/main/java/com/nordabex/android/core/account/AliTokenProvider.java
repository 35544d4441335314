/*
 * Supplies temporary OSS credentials by fetching a JSON reply from the app's "ali_token/get_token"
 * endpoint and copying its accessKeyId, accessKeySecret, securityToken and expiration fields into
 * an OSSFederationToken. Any failure in the request or in parsing is logged and turns into a null
 * return, so whoever calls getFederationToken has to cope with null.
 */
package com.nordabex.android.core.account;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.nordabex.android.download.HttpUtils;
import com.nordabex.android.download.Logger;

import org.json.JSONObject;

class AliTokenProvider extends OSSFederationCredentialProvider {

	@Override
	public OSSFederationToken getFederationToken() {

		OSSFederationToken token = null;
		// 从应用自己服务器返回当前请求对应的token信息
		try {
			String content = HttpUtils.httpGet(com.nordabex.android.core.ApiUrls.hostApiUrl("ali_token/get_token"),
					null);
			Logger.info("ossm AliOSSFederationCredentialProvider token fetched");
			JSONObject jobj = new JSONObject(content);
			String accessKey = jobj.getString("accessKeyId");
			String accessSecret = jobj.getString("accessKeySecret");
			String securityToken = jobj.getString("securityToken");
			// The expiration string is handed to OSSFederationToken as it arrives; no format
			// conversion happens here.
			String expiredTime = jobj.getString("expiration");
			token = new OSSFederationToken(accessKey, accessSecret,
					securityToken, expiredTime);
		} catch (Exception e) {
			Logger.logError2("ossm AliOSSFederationCredentialProvider", e);
		}
		return token;
	}
}
