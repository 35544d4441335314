package app.service;

import android.content.Context;

/**
 * The chat session of the logged-in account.
 */
public abstract class SessionService {
    public abstract void init(Context context);

    public abstract boolean hasDatabase();

    public abstract void logout();

    public abstract void destroy();

    public abstract void login(Context context, Object account, Object conf);

    public abstract void track(String action, String value);
}
