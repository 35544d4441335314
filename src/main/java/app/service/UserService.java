package app.service;

import android.content.Context;

/**
 * The host app's answers about its user: role, app name and the common config.
 */
public abstract class UserService {
    public abstract Object getCommonConf();

    public abstract boolean isStudent();

    public abstract boolean isParent();

    public abstract boolean isTeacher();

    public abstract String getAppName();

    public abstract void performAction(Context context, int id, Object msg, ServiceCallback serviceCallback);
}
