// Stand-in for the ShareSDK framework: the outcome of a share.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> response);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
