/*
 * Implements UserService by forwarding role, app-name and common-config queries to the
 * CoreApplication singleton, and implements performAction as a share through ShareHelper. A
 * negative id shares msg, which must be a MessageInfo, and can report the completing platform's
 * name through the callback. A non-negative id builds a ShareHelper from that id and shares with
 * no message and no callback.
 */
package app.bridge;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.share.ShareHelper;

import com.nordabex.android.core.CoreApplication;

import app.lesson.model.MessageInfo;
import app.service.ServiceCallback;
import app.service.UserService;

import java.util.HashMap;

public class HostAppAdapter extends UserService {

    @Override
    public Object getCommonConf() {
        CoreApplication ca = CoreApplication.getInstance();
        return ca.getCommonConf();
    }

    @Override
    public boolean isStudent() {
        return CoreApplication.getInstance().isStudent();
    }

    @Override
    public boolean isParent() {
        return CoreApplication.getInstance().isParent();
    }

    @Override
    public boolean isTeacher() {
        return CoreApplication.getInstance().isTeacher();
    }

    @Override
    public String getAppName() {
        return CoreApplication.getInstance().getAppName();
    }

    @Override
    public void performAction(Context context, int id, Object msg, final ServiceCallback serviceCallback) {
        if (id < 0) {
            ShareHelper sharehelper = new ShareHelper(context);
            // The cast is unchecked: a msg that is not a MessageInfo throws ClassCastException
            // before anything is shared.
            MessageInfo messageInfo = ((MessageInfo) msg);
            if (serviceCallback != null) {
                // The listener is attached only when a callback is given. Cancellations and errors
                // are ignored, so the callback fires only on completion and receives the platform
                // name.
                sharehelper.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, final HashMap<String, Object> response) {
                        serviceCallback.invoke(platform.getName());
                    }
                });
            }
            sharehelper.share(messageInfo);

        } else {
            ShareHelper sharehelper = new ShareHelper(context, id);
            sharehelper.share();
        }
    }


}
