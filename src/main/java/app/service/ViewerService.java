package app.service;

import android.content.Context;

/**
 * Picks and opens the screens of a lesson.
 */
public abstract class ViewerService {
    public abstract void openViewer(Context context, Object roomObject, boolean isLive);

    public abstract Class<?> resolveClass(int type, Object roomObject);

    public abstract void init(Context context);
}
