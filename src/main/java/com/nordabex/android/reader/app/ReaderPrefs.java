/*
 * Reads and writes the reader's settings in one SharedPreferences file, with each value under its
 * own string key and each setter committing at once. Getters supply a default when a key is
 * absent. A few derive or repair values: the cache size is computed from free space and then
 * stored, saved directories are decoded through Codec and checked against a base path, and the
 * commenting-tools choice falls back to an older boolean key. The trial start time is kept in two
 * copies, the preference and a system property, and getTrialStartTime and startTrialIfNewVersion
 * keep those copies in step.
 */
package com.nordabex.android.reader.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Stores preferences used by the reader application.
 *
 */
public class ReaderPrefs {

	/**
	 * Default length of both the recent-document list and the bookmark list when no count is
	 * stored.
	 */
	public static final int DEFAULT_HISTORY_SIZE = 25;

	/**
	 * The three trial keys are private, so callers go through the trial methods, which also update
	 * the system property copy.
	 */
	private static final String KEY_TRIAL_START_TIME = "nordabex_trial_start_time";
	private static final String KEY_TRIAL_WARN_TIME = "nordabex_trial_warn_time";
	private static final String KEY_TRIAL_VERSION_CODE = "nordabex_trial_verson_code";

	/**
	 * Name of the single preferences file opened by getPreferences; every key below is stored in
	 * it.
	 */
	public static final String PREFS_NAME = "nordabex_reader_preferences";

	/**
	 * The cache size is stored as a string holding a byte count, not as a long, and getCacheSize
	 * parses it.
	 */
	public static final String KEY_CACHE_SIZE = "nordabex_cache_size";
	public static final String KEY_SHOW_STATUS_BAR = "nordabex_show_status_bar";
	public static final String KEY_SHOW_TOOLBARS = "nordabex_show_toolbars";

	// Page rendering
	public static final String KEY_PAGE_NAVIGATION = "nordabex_page_navigation";
	public static final String KEY_BACK_COLOR = "nordabex_back_color";
	public static final String KEY_FORE_COLOR = "nordabex_fore_color";
	private static final String KEY_TOOLBAR_PINNED = "nordabex_toolbar_pinned";

	public static final String KEY_VOLUME_KEY_NAVIGATION = "nordabex_volume_key_navigation";
	public static final String KEY_KEEP_SCREEN_ON = "nordabex_keep_screen_on";

	/** File view settings */
	private static final String KEY_FILE_VIEW_LAYOUT = "nordabex_file_view_layout";
	/**
	 * Both directory keys hold paths encoded through Codec rather than plain paths, so read and
	 * write them only through the matching getter and setter.
	 */
	private static final String KEY_CURRENT_CLOUD_DIRECTORY = "nordabex_current_cloud_directory";
	private static final String KEY_CURRENT_DEVICE_DIRECTORY = "nordabex_current_device_directory";

	private static final String KEY_DRAWING_WIDTH = "nordabex_drawing_width";
	private static final String KEY_DRAWING_COLOR = "nordabex_drawing_color";
	private static final String KEY_DRAWING_FILL_COLOR = "nordabex_drawing_fill_color";
	private static final String KEY_CROSS_OUT_COLOR = "nordabex_cross_out_color";
	private static final String KEY_UNDERLINE_COLOR = "nordabex_underline_color";
	private static final String KEY_FREEHAND_COLOR = "nordabex_freehand_color";
	private static final String KEY_FREEHAND_WIDTH = "nordabex_freehand_width";
	private static final String KEY_HIGHLIGHT_COLOR = "nordabex_highlight_color";
	private static final String KEY_BRIGHTNESS = "nordabex_brightness";
	private static final String KEY_RECENT_FIND_INFO = "nordabex_recent_find_info";
	private static final String KEY_TEXT_BOX_BORDER_WIDTH = "nordabex_text_box_border_width";
	private static final String KEY_TEXT_BOX_TEXT_COLOR = "nordabex_text_box_text_color";
	private static final String KEY_TEXT_BOX_FILL_COLOR = "nordabex_text_box_fill_color";
	private static final String KEY_TEXT_BOX_FONT_SIZE = "nordabex_text_box_font_size";
	private static final String KEY_STICKY_NOTE_COLOR = "nordabex_sticky_note_color";

	public static final String KEY_AUTHOR = "nordabex_author";
	public static final String KEY_READ_ALOUD_LANG = "nordabex_read_aloud_lang";

	/**
	 * KEY_COMMENTING_TOOLS holds a placement string; KEY_SHOW_COMMENTING_TOOLS is the boolean that
	 * is consulted only when that string is absent.
	 */
	public static final String KEY_COMMENTING_TOOLS = "nordabex_commenting_tools";
	public static final String KEY_SHOW_COMMENTING_TOOLS = "nordabex_show_commenting_tools";
	public static final String KEY_AUTO_SAVE = "nordabex_auto_save";
	public static final String KEY_CONFIRM_BEFORE_DELETING_COMMENTS = "nordabex_confirm_before_deleting_comments";

	private static final String KEY_APP_VERSION_NAME = "nordabex_app_version_name";
	private static final String KEY_ACCEPTED_LICENSE = "nordabex_accepted_license";
	private static final String KEY_VERIFIED_LICENSE = "nordabex_verified_license";

	/**
	 * Recent-document entries are stored under KEY_RECENT_DOC_INFO_PREFIX followed by 1, 2, 3 and
	 * so on, and RecentDocs reads them until the first missing number.
	 */
	private static final String KEY_NUM_RECENT_DOCS = "nordabex_num_recent_docs";
	public static final String KEY_RECENT_DOC_INFO_PREFIX = "nordabex_recent_doc_info_";
	public static final String KEY_ACCOUNT_PREFIX = "nordabex_account_";
	public static final String KEY_BOOKMARK_INFO_PREFIX = "nordabex_bookmark_info_";

	private static final String KEY_NUM_BOOKMARKS = "nordabex_num_bookmarks";

	/**
	 * Auto-save is on unless false has been stored.
	 */
	public static boolean isAutoSave(Context context) {
		return getPreferences(context).getBoolean(KEY_AUTO_SAVE, true);
	}

	/**
	 * Returns the earlier of two copies of the trial start: the stored preference and the
	 * "nordabex.reader.tst" system property. Each copy defaults to the current time when absent, so a
	 * missing copy never pulls the result earlier.
	 */
	public static long getTrialStartTime(Context context) {
		long lCurrentTime = System.currentTimeMillis();
		long lStartTimeSp = ReaderPrefs.getPreferences(context).getLong(KEY_TRIAL_START_TIME, lCurrentTime);
		String strStartTimeSys = System.getProperty("nordabex.reader.tst", Long.toString(lCurrentTime));
		// The property is parsed as a decimal long, and its default is the current time written in
		// that same form.
		long lStartTimeSys = Long.valueOf(strStartTimeSys);
		long lStartTime = Math.min(lStartTimeSp, lStartTimeSys);

		// Clamps a start time that lies in the future back to now, so the result is never later
		// than the current time.
		if (lStartTime > lCurrentTime) {
			lStartTime = lCurrentTime;
		}

		// Writes the result to both copies when no earlier start was found or when the copies
		// disagree, so afterwards both hold the same value. For example, with the preference at
		// 1000, the property unset and now at 5000, the minimum is 1000, the copies differ, and
		// both become 1000.
		if ((lStartTime == lCurrentTime) || lStartTimeSp != lStartTimeSys) {
			ReaderPrefs.getPreferences(context).edit().putLong(KEY_TRIAL_START_TIME, lStartTime).commit();
			System.setProperty("nordabex.reader.tst", Long.toString(lStartTime));
		}

		return lStartTime;
	}

	/**
	 * A default is computed only on first use and then stored, so later calls return the stored
	 * value even if free space changes.
	 */
	public static long getCacheSize(Context context) {
		String strCacheSize = getPreferences(context).getString(KEY_CACHE_SIZE, null);

		if (strCacheSize == null) {
			// Fallback of 25 MiB (25 × 1024 × 1024 bytes), which is kept when half the free space
			// is 50 MiB or less, or when StatFs fails.
			strCacheSize = "26214400";

			try {
				final StatFs fs = new StatFs(StorageUtils.getCachePath(context, null));
				// Casts to long before multiplying so that the byte count cannot overflow an int.
				final long lAvailable = ((long) fs.getAvailableBlocks()) * fs.getBlockSize();
				// The cache is capped at half the free space and then set to the 100 MiB or 50 MiB
				// tier. For example, 150 MiB free gives 75 MiB, which is over 50 MiB but not over
				// 100 MiB, so 50 MiB is chosen.
				final long lCacheMax = lAvailable / 2;

				if (lCacheMax > 100 * 1024 * 1024) {
					strCacheSize = Long.toString(100 * 1024 * 1024);
				} else if (lCacheMax > 50 * 1024 * 1024) {
					strCacheSize = Long.toString(50 * 1024 * 1024);
				}
			} catch (IllegalArgumentException e) {
				// StatFs rejects an unusable path with IllegalArgumentException; in that case the
				// 25 MiB default is kept.
				e.printStackTrace();
			} finally {
				// This runs even after the exception, so whichever value was chosen, default or
				// tier, is always persisted.
				getPreferences(context).edit().putString(KEY_CACHE_SIZE, strCacheSize).commit();
			}
		}

		return Long.parseLong(strCacheSize);
	}

	public static boolean isShowStatusBar(Context context) {
		return getPreferences(context).getBoolean(KEY_SHOW_STATUS_BAR, false);
	}

	public static boolean isShowToolbars(Context context) {
		return getPreferences(context).getBoolean(KEY_SHOW_TOOLBARS, true);
	}

	public static void startTrialIfNewVersion(Context context, int iAppVersionCode) {
		// The stored code defaults to 0, so the first run of any version code above 0 resets the
		// trial, while a repeat call with the same code does nothing.
		if (getPreferences(context).getInt(KEY_TRIAL_VERSION_CODE, 0) < iAppVersionCode) {
			final long lCurrentTime = System.currentTimeMillis();
			// Resets both copies of the start time to the same instant so that getTrialStartTime
			// finds them equal, then clears the warn time to 0.
			ReaderPrefs.getPreferences(context).edit().putLong(KEY_TRIAL_START_TIME, lCurrentTime).commit();
			System.setProperty("nordabex.reader.tst", Long.toString(lCurrentTime));
			ReaderPrefs.getPreferences(context).edit().putLong(KEY_TRIAL_WARN_TIME, 0L).commit();
			// The version code is written last, in its own commit, after the other trial values.
			ReaderPrefs.getPreferences(context).edit().putInt(KEY_TRIAL_VERSION_CODE, iAppVersionCode).commit();
		}
	}

	public static long getTrialWarnTime(Context context) {
		return ReaderPrefs.getPreferences(context).getLong(KEY_TRIAL_WARN_TIME, 0L);
	}

	public static void setTrialWarnTime(Context context, long warnTime) {
		ReaderPrefs.getPreferences(context).edit().putLong(KEY_TRIAL_WARN_TIME, warnTime).commit();
	}

	public static Locale getReadAloudLocale(Context context) {
		final String strLocale = getPreferences(context).getString(KEY_READ_ALOUD_LANG, null);

		if (strLocale == null) {
			// Without a stored value the locale is Locale.US.
			return Locale.US;
		} else {
			// The stored value is a language and a country separated by '|'; for example "en|GB"
			// gives language en and country GB.
			final int iSeparator = strLocale.indexOf('|');
			return new Locale(strLocale.substring(0, iSeparator), strLocale.substring(iSeparator + 1));
		}
	}

	public static int getRecentDocCount(Context context) {
		return getPreferences(context).getInt(KEY_NUM_RECENT_DOCS, DEFAULT_HISTORY_SIZE);
	}

	/**
	 * Shares DEFAULT_HISTORY_SIZE with the recent-document count, so both lists default to 25.
	 */
	public static int getNumBookmarks(Context context) {
		return getPreferences(context).getInt(KEY_NUM_BOOKMARKS, DEFAULT_HISTORY_SIZE);
	}

	public static String getPageNavigation(Context context) {
		// Defaults to the string "cont" when nothing is stored.
		return getPreferences(context).getString(KEY_PAGE_NAVIGATION, "cont");
	}

	/**
	 * The background color defaults to white and the foreground color to black.
	 */
	public static int getBackColor(Context context) {
		return getPreferences(context).getInt(KEY_BACK_COLOR, Color.WHITE);
	}

	public static void setBackColor(Context context, int iColor) {
		getPreferences(context).edit().putInt(KEY_BACK_COLOR, iColor).commit();
	}

	public static int getForeColor(Context context) {
		return getPreferences(context).getInt(KEY_FORE_COLOR, Color.BLACK);
	}

	public static void setForeColor(Context context, int color) {
		getPreferences(context).edit().putInt(KEY_FORE_COLOR, color).commit();
	}

	public static boolean isToolbarPinned(Context context) {
		return getPreferences(context).getBoolean(KEY_TOOLBAR_PINNED, false);
	}

	public static void setToolbarPinned(Context context, boolean bPinned) {
		getPreferences(context).edit().putBoolean(KEY_TOOLBAR_PINNED, bPinned).commit();
	}

	public static boolean isVolumeKeyNavigation(Context context) {
		return getPreferences(context).getBoolean(KEY_VOLUME_KEY_NAVIGATION, false);
	}

	public static boolean isKeepScreenOn(Context context) {
		return getPreferences(context).getBoolean(KEY_KEEP_SCREEN_ON, false);
	}

	public static int getFileViewLayout(Context context) {
		// Layout 1 is used when nothing has been stored.
		return getPreferences(context).getInt(KEY_FILE_VIEW_LAYOUT, 1);
	}

	public static void setFileViewLayout(Context context, int iLayout) {
		getPreferences(context).edit().putInt(KEY_FILE_VIEW_LAYOUT, iLayout).commit();
	}

	/**
	 * Returns the stored cloud directory only when it decodes and lies under the cloud cache path;
	 * otherwise it returns that cache path.
	 */
	public static String getCurrentCloudDirectory(Context context) {
		String strCurrentDir = getPreferences(context).getString(KEY_CURRENT_CLOUD_DIRECTORY, "");
		final String strCacheDir = StorageUtils.getCachePath(context, "cloud");

		// An empty string is the default for a missing key and means nothing is stored.
		if (strCurrentDir.length() > 0) {
			try {
				strCurrentDir = new String(Codec.decode(strCurrentDir, 16));
			} catch (IOException e) {
				strCurrentDir = strCacheDir;
			}

			// This prefix check keeps the result inside the cloud cache directory even when the
			// stored path points elsewhere.
			if (!strCurrentDir.startsWith(strCacheDir)) {
				strCurrentDir = strCacheDir;
			}
		} else {
			strCurrentDir = strCacheDir;
		}

		return strCurrentDir;
	}

	public static void setCurrentCloudDirectory(Context context, String strCurrentDir) {
		// A null directory removes the key, so the getter then falls back to the cache path.
		if (strCurrentDir != null) {
			try {
				// If Codec.encode throws, nothing is written and the previously stored value
				// stays.
				strCurrentDir = Codec.encode(strCurrentDir.getBytes(), 16);
				getPreferences(context).edit().putString(KEY_CURRENT_CLOUD_DIRECTORY, strCurrentDir).commit();
			} catch (IOException e) {
			}
		} else {
			getPreferences(context).edit().remove(KEY_CURRENT_CLOUD_DIRECTORY).commit();
		}
	}

	/**
	 * Returns the stored device directory when it decodes, exists on disk and contains the storage
	 * root path; otherwise it returns the storage root.
	 */
	public static String getCurrentDeviceDirectory(final Context context) {
		String strCurrentDir = ReaderPrefs.getPreferences(context).getString(KEY_CURRENT_DEVICE_DIRECTORY, "");
		final String strStorageDir = StorageUtils.getStorageRoot();

		if (strCurrentDir.length() > 0) {
			try {
				strCurrentDir = new String(Codec.decode(strCurrentDir, 16));
			} catch (IOException e) {
				strCurrentDir = strStorageDir;
			}
		} else {
			strCurrentDir = strStorageDir;
		}

		final File currentDir = new File(strCurrentDir);

		// Uses indexOf rather than startsWith, so a path containing the root anywhere passes. A
		// directory deleted since it was saved falls back to the root.
		return (!currentDir.exists() || strCurrentDir.indexOf(strStorageDir) == -1) ? strStorageDir : strCurrentDir;
	}

	public static void setCurrentDeviceDirectory(Context context, String strCurrentDir) {
		try {
			// Unlike setCurrentCloudDirectory, this setter has no null branch, so strCurrentDir
			// must be non-null.
			strCurrentDir = Codec.encode(strCurrentDir.getBytes(), 16);
			getPreferences(context).edit().putString(KEY_CURRENT_DEVICE_DIRECTORY, strCurrentDir).commit();
		} catch (IOException e) {
		}
	}

	public static float getDrawingWidth(Context context) {
		// Drawing defaults are a width of 3.0, a blue stroke and a transparent fill.
		return getPreferences(context).getFloat(KEY_DRAWING_WIDTH, 3.0F);
	}

	public static void setDrawingWidth(Context context, float fDrawingWidth) {
		getPreferences(context).edit().putFloat(KEY_DRAWING_WIDTH, fDrawingWidth).commit();
	}

	public static int getDrawingColor(Context context) {
		return getPreferences(context).getInt(KEY_DRAWING_COLOR, Color.BLUE);
	}

	public static void setDrawingColor(Context context, int iDrawingColor) {
		getPreferences(context).edit().putInt(KEY_DRAWING_COLOR, iDrawingColor).commit();
	}

	public static int getDrawingFillColor(Context context) {
		return getPreferences(context).getInt(KEY_DRAWING_FILL_COLOR, Color.TRANSPARENT);
	}

	public static void setDrawingFillColor(Context context, int iFillColor) {
		getPreferences(context).edit().putInt(KEY_DRAWING_FILL_COLOR, iFillColor).commit();
	}

	public static int getCrossOutColor(Context context) {
		// Cross-out defaults to red and underline to green.
		return getPreferences(context).getInt(KEY_CROSS_OUT_COLOR, Color.RED);
	}

	public static void setCrossOutColor(Context context, int iDrawingColor) {
		getPreferences(context).edit().putInt(KEY_CROSS_OUT_COLOR, iDrawingColor).commit();
	}

	public static int getUnderlineColor(Context context) {
		return getPreferences(context).getInt(KEY_UNDERLINE_COLOR, Color.GREEN);
	}

	public static void setUnderlineColor(Context context, int iDrawingColor) {
		getPreferences(context).edit().putInt(KEY_UNDERLINE_COLOR, iDrawingColor).commit();
	}

	public static int getFreehandColor(Context context) {
		// Freehand defaults to blue with a width of 2.0.
		return getPreferences(context).getInt(KEY_FREEHAND_COLOR, Color.BLUE);
	}

	public static void setFreehandColor(Context context, int iFreehandColor) {
		getPreferences(context).edit().putInt(KEY_FREEHAND_COLOR, iFreehandColor).commit();
	}

	public static float getFreehandWidth(Context context) {
		return getPreferences(context).getFloat(KEY_FREEHAND_WIDTH, 2.0F);
	}

	public static void setFreehandWidth(Context context, float fFreehandWidth) {
		getPreferences(context).edit().putFloat(KEY_FREEHAND_WIDTH, fFreehandWidth).commit();
	}

	public static int getHighlightColor(Context context) {
		return getPreferences(context).getInt(KEY_HIGHLIGHT_COLOR, Color.YELLOW);
	}

	public static void setHighlightColor(Context context, int iHighlightColor) {
		getPreferences(context).edit().putInt(KEY_HIGHLIGHT_COLOR, iHighlightColor).commit();
	}

	public static int getBrightness(Context context) {
		// The default is -115 when unset; any stored value is returned as given.
		return getPreferences(context).getInt(KEY_BRIGHTNESS, -115);
	}

	public static void setBrightness(Context context, int iFreehandColor) {
		getPreferences(context).edit().putInt(KEY_BRIGHTNESS, iFreehandColor).commit();
	}

	public static String getRecentFindInfo(Context context) {
		// Returns null when no search info has been stored.
		return getPreferences(context).getString(KEY_RECENT_FIND_INFO, null);
	}

	public static void setRecentFindInfo(Context context, String strFindInfo) {
		getPreferences(context).edit().putString(KEY_RECENT_FIND_INFO, strFindInfo).commit();
	}

	public static float getTextBoxBorderWidth(Context context) {
		// Text box defaults are a border width of 5.0, red text, a white fill and a font size of
		// 12.0.
		return getPreferences(context).getFloat(KEY_TEXT_BOX_BORDER_WIDTH, 5.0F);
	}

	public static void setTextBoxBorderWidth(Context context, float fTextBoxBorderWidth) {
		getPreferences(context).edit().putFloat(KEY_TEXT_BOX_BORDER_WIDTH, fTextBoxBorderWidth).commit();
	}

	public static int getTextBoxTextColor(Context context) {
		return getPreferences(context).getInt(KEY_TEXT_BOX_TEXT_COLOR, Color.RED);
	}

	public static void setTextBoxTextColor(Context context, int iTextBoxTextColor) {
		getPreferences(context).edit().putInt(KEY_TEXT_BOX_TEXT_COLOR, iTextBoxTextColor).commit();
	}

	public static int getTextBoxFillColor(Context context) {
		return getPreferences(context).getInt(KEY_TEXT_BOX_FILL_COLOR, Color.WHITE);
	}

	public static void setTextBoxFillColor(Context context, int iTextBoxFillColor) {
		getPreferences(context).edit().putInt(KEY_TEXT_BOX_FILL_COLOR, iTextBoxFillColor).commit();
	}

	public static float getTextBoxFontSize(Context context) {
		return getPreferences(context).getFloat(KEY_TEXT_BOX_FONT_SIZE, 12.0F);
	}

	public static void setTextBoxFontSize(Context context, float fTextBoxFontSize) {
		getPreferences(context).edit().putFloat(KEY_TEXT_BOX_FONT_SIZE, fTextBoxFontSize).commit();
	}

	public static int getStickyNoteColor(Context context) {
		// Sticky notes default to yellow, like highlights.
		return getPreferences(context).getInt(KEY_STICKY_NOTE_COLOR, Color.YELLOW);
	}

	public static void setStickyNoteColor(Context context, int iColor) {
		getPreferences(context).edit().putInt(KEY_STICKY_NOTE_COLOR, iColor).commit();
	}

	public static String getAuthor(Context context) {
		// Returns null until an author is set.
		return getPreferences(context).getString(KEY_AUTHOR, null);
	}

	public static void setAuthor(Context context, String strAuthor) {
		getPreferences(context).edit().putString(KEY_AUTHOR, strAuthor).commit();
	}

	public static String getCommentingTools(Context context) {
		// Reads the placement string. When it is absent, the value is derived from the older show
		// flag: true or missing gives "right" and false gives "hidden". The derived value is not
		// written back.
		String strCommentingTools = getPreferences(context).getString(KEY_COMMENTING_TOOLS, null);

		if (strCommentingTools == null) {
			strCommentingTools = getPreferences(context).getBoolean(KEY_SHOW_COMMENTING_TOOLS, true) ? "right"
					: "hidden";
		}

		return strCommentingTools;
	}

	public static String getAppVersionName(Context context) {
		// Reports "0.0.0" before any version name has been stored.
		return getPreferences(context).getString(KEY_APP_VERSION_NAME, "0.0.0");
	}

	public static boolean isConfirmBeforeDeletingComments(Context context) {
		return getPreferences(context).getBoolean(KEY_CONFIRM_BEFORE_DELETING_COMMENTS, true);
	}

	public static void setConfirmBeforeDeletingComments(Context context, Boolean bConfirmBeforeDeleting) {
		// The Boolean argument is unboxed for putBoolean, so it must be non-null.
		getPreferences(context).edit().putBoolean(KEY_CONFIRM_BEFORE_DELETING_COMMENTS, bConfirmBeforeDeleting).commit();
	}

	public static boolean isVerifiedLicense(Context context) {
		// Both license flags default to false until they are set.
		return getPreferences(context).getBoolean(KEY_VERIFIED_LICENSE, false);
	}

	public static void setVerifiedLicense(Context context, boolean bVerified) {
		getPreferences(context).edit().putBoolean(KEY_VERIFIED_LICENSE, bVerified).commit();
	}

	public static boolean isLicenseAccepted(Context context) {
		return getPreferences(context).getBoolean(KEY_ACCEPTED_LICENSE, false);
	}

	public static void setAcceptedLicense(Context context, boolean bAccepted) {
		getPreferences(context).edit().putBoolean(KEY_ACCEPTED_LICENSE, bAccepted).commit();
	}

	public static void setAppVersionName(Context context, String VerisonName) {
		getPreferences(context).edit().putString(KEY_APP_VERSION_NAME, VerisonName).commit();
	}

	public static SharedPreferences getPreferences(Context context) {
		// Every accessor opens the file through this method. MODE_MULTI_PROCESS makes Android
		// check the file on disk for changes made by another process even when it is already
		// loaded.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
	}

}
