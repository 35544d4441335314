package app.service;

import android.content.Context;

import com.nordabex.android.core.model.BaseConf;

/**
 * Static access to the registered UserService. Without one, the user has no role and no config.
 */
public class UserServiceAccess {
    private static UserService service() {
        return ServiceRegistry.get(UserService.class);
    }

    public static BaseConf getCommonConf() {
        UserService s = service();
        return s == null ? null : (BaseConf) s.getCommonConf();
    }

    public static boolean isStudent() {
        UserService s = service();
        return s != null && s.isStudent();
    }

    public static boolean isParent() {
        UserService s = service();
        return s != null && s.isParent();
    }

    public static String getAppName() {
        UserService s = service();
        return s == null ? null : s.getAppName();
    }

    public static void performSimple(Context context, int id) {
        UserService s = service();
        if (s != null) {
            s.performAction(context, id, null, null);
        }
    }
}
