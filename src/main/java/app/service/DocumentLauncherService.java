package app.service;

import android.content.Context;

import java.io.File;

/**
 * Opens a courseware document in the reader.
 */
public abstract class DocumentLauncherService {
    public abstract void start(Context context, File baseFile, int userType, boolean filtered, int room, String book,
            String chapter, boolean isLive, String coverSuffix);
}
