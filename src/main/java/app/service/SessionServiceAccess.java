package app.service;

import android.content.Context;

/**
 * Static access to the registered SessionService. Without one there is no session: calls do
 * nothing and hasDatabase answers false.
 */
public class SessionServiceAccess {
    private static SessionService service() {
        return ServiceRegistry.get(SessionService.class);
    }

    public static void init(Context context) {
        SessionService s = service();
        if (s != null) {
            s.init(context);
        }
    }

    public static boolean hasDatabase() {
        SessionService s = service();
        return s != null && s.hasDatabase();
    }

    public static void login(Context context, Object account, Object conf) {
        SessionService s = service();
        if (s != null) {
            s.login(context, account, conf);
        }
    }

    public static void logout() {
        SessionService s = service();
        if (s != null) {
            s.logout();
        }
    }

    public static void destroy() {
        SessionService s = service();
        if (s != null) {
            s.destroy();
        }
    }

    public static void track(String action, String value) {
        SessionService s = service();
        if (s != null) {
            s.track(action, value);
        }
    }
}
