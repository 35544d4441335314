package app.service;

import android.content.Context;

import java.io.File;

/**
 * Static access to the registered DocumentLauncherService.
 */
public class DocumentLauncher {
    public static void start(Context context, File baseFile, int userType, boolean filtered, int room, String book,
            String chapter, boolean isLive, String coverSuffix) {
        ServiceRegistry.get(DocumentLauncherService.class).start(context, baseFile, userType, filtered, room, book,
                chapter, isLive, coverSuffix);
    }
}
