/*
 * Implements DocumentLauncherService by passing every argument unchanged to ReaderActivity.start,
 * so the meaning and order of the parameters are defined there.
 */
package app.bridge;

import android.content.Context;

import com.nordabex.android.core.ui.ReaderActivity;

import app.service.DocumentLauncherService;

import java.io.File;

public class ReaderLauncher extends DocumentLauncherService {
    @Override
    public void start(Context context, File baseFile, int userType, boolean filtered, int room, String book, String chapter, boolean isLive, String coverSuffix) {
        ReaderActivity.start(context, baseFile, userType, filtered, room, book, chapter, isLive, coverSuffix);
    }
}
