/*
 * Manages a reader app's storage accounts and also provides static UI and file helpers. A lazily
 * created singleton loads accounts from shared preferences, where keys are numbered from 1 and
 * each value is a '|'-separated record whose first field is a type code. The accounts are kept in
 * a synchronized Vector, and the whole list is written back whenever it changes. Adding an account
 * goes through the picker dialog, which builds a provider with a unique folder under the cache
 * root. connectAccount then records it as active until updateAccount stores it. The static helpers
 * handle links, cache paths, file copying and deletion, size text and info dialogs.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.edmodo.cropper.a.a_2;
import com.nordabex.android.app.BoxCloudProvider;
import com.nordabex.android.app.ExternalFolderAccount;
import com.nordabex.android.app.GoogleDriveStorage;
import com.nordabex.android.app.SkyDriveProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;
import com.nordabex.android.student.R;

public class CloudAccountManager {
	/**
	 * Created lazily by getInstance and kept for the whole process; later calls ignore the context
	 * they pass.
	 */
	private static CloudAccountManager instance;
	/**
	 * Cached result of getRootPath, set on its first call.
	 */
	private static String rootPath;
	/**
	 * Set by resolveCachePath on its first call; every later path, for any context, is built under
	 * it.
	 */
	private static String cacheRoot;
	/**
	 * Pixel size set by initTextSize; while it is zero, drawCenteredText keeps the Paint's default
	 * size.
	 */
	private static int textSize;

	private Context context;
	/**
	 * Stored accounts in preference order; reads and writes synchronize on this Vector, and
	 * findAccount returns the first match in this order.
	 */
	private Vector<ResourceItem> accounts;
	/**
	 * Provider accepted by connectAccount and waiting for updateAccount, which stores it and then
	 * clears this field.
	 */
	private ResourceItem activeAccount;

	/**
	 * Runs CacheCleaner on its own thread so the caller does not wait for it.
	 */
	public static void startCleanup(Context context) {
		new Thread(new CacheCleaner(context)).start();
	}

	// Adds a scheme to bare links; text carrying any other scheme yields null.
	public static String normalizeLink(String link) {
		boolean phoneOnly;
		// The lower-cased copy is used only for the scheme test; a link that already has one of
		// the four schemes is returned with its original casing.
		String link2 = link.toLowerCase();
		if (link2.startsWith("http:") || link2.startsWith("https:") || link2.startsWith("mailto:") || link2.startsWith("tel:"))
			return link;
		if (link.indexOf(':') == -1) {
			if (link.indexOf('@') == -1) {
				phoneOnly = true;
				for (int i = 0, len = link.length(); i < len; ++i) {
					int c = link.charAt(i);
					// Digits, spaces, hyphens, dots and parentheses count as phone text, so "(01)
					// 23.45" gets tel:, while any letter sends the link to http.
					if (!Character.isDigit(c) && c != ' ' && c != '-' && c != '.' && c != '(' && c != ')') {
						phoneOnly = false;
						break;
					}
				}
				if (phoneOnly)
					link2 = "tel:" + link;
				else
					link2 = "http://" + link;
			} else
				link2 = "mailto:" + link;
			return link2;
		}
		return null;
	}

	public static void drawCenteredText(Canvas canvas, Rect rect, String text) {
		String[] lines = text.split("\n");
		Paint paint = new Paint();
		paint.setColor(Color.LTGRAY);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		if (textSize > 0)
			paint.setTextSize(textSize);
		// drawText places text by its baseline, so y0 is the first baseline and the block sits
		// half above the centre: two lines with spacing 20 and centre 100 get baselines at 80 and
		// 100.
		float lineH = paint.getFontSpacing(), x = rect.centerX(), y0 = (float) rect.centerY() - (float) lines.length * lineH / 2;
		for (int i = 0; i < lines.length; ++i)
			canvas.drawText(lines[i], x, y0 + (float) i * lineH, paint);
	}

	/**
	 * context must be an Activity, because the cast throws otherwise. The value is converted as
	 * scaled pixels, so the user's font scale applies along with the screen density.
	 */
	public static int dpToPx(Context context, int dps) {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dps, metrics));
	}

	public static void setKeepScreenOn(Activity activity, boolean set) {
		if (set)
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void initTextSize(Context context) {
		// Fourteen units through dpToPx; this must run before drawCenteredText for the size to
		// take effect.
		textSize = dpToPx(context, 14);
	}

	/**
	 * Returns the manifest version name, or "?" when the package lookup fails.
	 */
	public static String getAppVersion(Context context) {
		String version = "?";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/**
	 * From API 11 the height comes from the theme's actionBarSize attribute; older versions use
	 * the app's own dimension resource.
	 */
	public static int getActionBarHeight(Activity activity) {
		if (Build.VERSION.SDK_INT >= 11) {
			TypedValue tv = new TypedValue();
			activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			return TypedValue.complexToDimensionPixelSize(tv.data, metrics);
		}
		return activity.getResources().getDimensionPixelSize(R.dimen.action_bar_height);
	}

	public static void setScreenBrightness(Activity activity, int level) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams layout = window.getAttributes();
		// level is expected in 0..255 and is mapped onto the 0..1 brightness scale: 255 gives 1.0
		// and 128 gives about 0.5.
		layout.screenBrightness = (float) level / 255;
		window.setAttributes(layout);
	}

	// The resolved dimension is computed but a fixed width is returned.
	public static int getPreferredWidth(Activity activity) {
		TypedValue tv = new TypedValue();
		activity.getResources().getValue(R.dimen.layoutWidth, tv, true);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		TypedValue.complexToDimensionPixelSize(tv.data, metrics);
		return 400;
	}

	public static String getFormattedString(Context context, int formatResId, String key, String value) {
		return replaceAllOf(context.getResources().getString(formatResId), key, value);
	}

	/**
	 * Returns "" for a null str. key must not be empty, because an empty match leaves sofar where
	 * it was. Example: "%1 of %1" with key "%1" and value "x" gives "x of x".
	 */
	public static String replaceAllOf(String str, String key, String value) {
		if (str != null) {
			int sofar = 0, pos, keyLength = key.length();
			StringBuffer buffer = new StringBuffer();

			while ((pos = str.indexOf(key, sofar)) != -1) {
				buffer.append(str.substring(sofar, pos));
				buffer.append(value);
				// Scanning resumes after the replaced key and runs over str, not the buffer, so
				// text inside value is never matched again; "aaa" with key "aa" gives value
				// followed by "a".
				sofar = pos + keyLength;
			}
			buffer.append(str.substring(sofar));
			return buffer.toString();
		} else
			return "";
	}

	public static String sanitizeFileName(String filename) {
		// Replaces each of : \ / * ? | < > with an underscore, so "a/b:c" becomes "a_b_c".
		return filename.replaceAll("[:\\\\/*?|<>]", "_");
	}

	// Returns true when no probe file can be created next to the target.
	public static boolean isWritable(File target) {
		if (target.canWrite()) {
			// The probe file takes the target's path plus ".tmp" and is deleted again once
			// created.
			File file = new File(target.getPath() + ".tmp");
			try {
				new FileOutputStream(file).close();
				file.delete();
			} catch (Throwable t) {
				return true;
			}
			return false;
		}
		return true;
	}

	public static Intent createShareIntent(Context context, String filename, Uri uri) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, getFormattedString(context, R.string.share_title, "%1", filename));
		share.putExtra(Intent.EXTRA_STREAM, uri);
		share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		share.setType("application/pdf");
		return share;
	}

	/**
	 * Computed once and cached. The result is /mnt/sdcard when the filtered listing of / holds
	 * only /mnt and the listing of /mnt holds only /mnt/sdcard. It is /mnt when only the first
	 * condition holds, and / otherwise.
	 */
	public static String getRootPath() {
		if (rootPath == null) {
			File rootfs = new File("/");
			FileListFilter filter = new FileListFilter();
			File[] files = rootfs.listFiles(filter), files2;
			if (files != null && files.length == 1 && files[0].getAbsolutePath().equalsIgnoreCase("/mnt")) {
				File mnt = new File(files[0].getAbsolutePath());
				if ((files2 = mnt.listFiles(filter)) != null && files2.length == 1 && files2[0].getAbsolutePath().equalsIgnoreCase("/mnt/sdcard"))
					rootPath = files2[0].getAbsolutePath();
				else
					rootPath = mnt.getAbsolutePath();
			} else
				rootPath = "/";
		}

		return rootPath;
	}

	/**
	 * Creates the folder temp/<current millis> under the cache root and returns a File for the
	 * sanitized name inside it; the file itself is not created.
	 */
	public static File createTempDir(Context context, String fileName) {
		long t = System.currentTimeMillis();
		String path = resolveCachePath(context, "temp" + File.separator + Long.toString(t));
		File dir = new File(path);
		dir.mkdirs();
		dir.mkdir();
		return new File(path + File.separator + sanitizeFileName(fileName));
	}

	/**
	 * On the first call, picks the cache root in this order: the external cache dir on API 8 and
	 * up, else Android/data/<package>/files on mounted external storage, else the internal cache
	 * dir. Each call then appends path with a single separator, so "cloud" gives "<root>/cloud"; a
	 * null path returns the root alone.
	 */
	public static String resolveCachePath(Context context, String path) {
		if (cacheRoot == null) {
			if (Build.VERSION.SDK_INT >= 8) {
				File cacheDir = context.getExternalCacheDir();
				if (cacheDir != null)
					cacheRoot = cacheDir.getAbsolutePath();
			} else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File cacheDir = Environment.getExternalStorageDirectory();
				if (cacheDir != null) {
					cacheRoot = cacheDir.getAbsolutePath();
					if (!cacheRoot.endsWith(File.separator))
						cacheRoot += File.separator;
					cacheRoot += "Android/data/" + context.getPackageName() + "/files";
				}
			}

			if (cacheRoot == null)
				cacheRoot = context.getCacheDir().getAbsolutePath();
		}

		String folder = new String(cacheRoot);
		if (path != null) {
			if (!folder.endsWith(File.separator))
				folder += File.separator;
			folder += path;
		}

		return folder;
	}

	/**
	 * Copies in 4 KB chunks and returns true only when the whole copy finished; on any exception
	 * it deletes the partial destination and returns false.
	 */
	public static boolean copyFile(File src, File dst) {
		try {
			InputStream in = new FileInputStream(src);
			OutputStream out = new FileOutputStream(dst);

			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			in.close();
			out.close();
			return true;
		} catch (Exception ex) {
			if (dst.exists()) {
				try {
					dst.delete();
				} catch (SecurityException ex2) {
				}
			}
			return false;
		}
	}

	/**
	 * Deletes children depth first, but returns only the result of deleting target itself, so a
	 * child left behind shows up as false for its non-empty parent.
	 */
	public static boolean deleteRecursively(File target) {
		if (target.exists()) {
			File[] files = target.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; ++i) {
					if (files[i].isDirectory())
						deleteRecursively(files[i]);
					else
						files[i].delete();
				}
			}
		}
		return target.delete();
	}

	/**
	 * Passes the copy job to ListFilesTask, which reports through listener.
	 */
	public static void transferFile(Context context, String targetDir, String sourcePath, FileOperationListener listener) {
		ListFilesTask copy = new ListFilesTask(context, targetDir, sourcePath, listener);
		copy.execute(new Void[0]);
	}

	/**
	 * Appends all of src to the end of dest in 1 KB chunks; dest is opened in append mode, so its
	 * earlier content stays.
	 */
	public static void appendFile(Context context, File dest, File src, boolean flushPerPage) {
		try {
			OutputStream out = new FileOutputStream(dest, true);
			InputStream in = new FileInputStream(src);
			int len;
			byte[] buf = new byte[1024];
			while ((len = in.read(buf)) > 0)
				out.write(buf, 0, len);
			in.close();
			out.close();
		} catch (Exception ex) {
			context.getResources();
		}
	}

	/**
	 * Passes the items to DeleteFilesTask, which reports through listener.
	 */
	public static void deleteEntries(Context context, FileEntry[] items, FileOperationListener listener) {
		DeleteFilesTask delete = new DeleteFilesTask(context, items, listener);
		delete.execute(new Void[0]);
	}

	/**
	 * Returns the folder, base name and extension, so "/a/b/c.pdf" gives "/a/b", "c" and "pdf"; a
	 * path with no separator gives an empty folder.
	 */
	public static String[] splitPath(String path) {
		int i = path.lastIndexOf(File.separatorChar), j;
		String[] result = new String[3];
		if (i != -1)
			result[0] = path.substring(0, i);
		else
			result[0] = "";
		// The dot must come after the first character of the last segment, so "/a/.hidden" and
		// "/a.b/c" both get an empty extension, with ".hidden" and "c" as the names.
		if ((j = path.lastIndexOf('.')) > i + 1) {
			result[1] = path.substring(i + 1, j);
			result[2] = path.substring(j + 1);
		} else {
			result[1] = path.substring(i + 1);
			result[2] = "";
		}
		return result;
	}

	public static void showEntryInfo(Context context, FileEntry entry) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(R.layout.entry_info, null);
		TextView text;
		((TableLayout) layout.findViewById(R.id.TableLayout01)).setColumnShrinkable(1, true);
		((TextView) layout.findViewById(R.id.status_file_name)).setText(entry.getDisplayName(context));
		text = (TextView) layout.findViewById(R.id.status_file_folder);
		// For a path inside an account, the folder line shows the account name, its remark in
		// parentheses, and the folder relative to the account root, which is left out when it is
		// "/". Other paths show the raw parent path.
		ResourceItem provider = getInstance(context).findAccount(entry.getPath());
		if (provider != null) {
			String str = provider.getName2();
			if (provider.getRemark() != null)
				str += " (" + provider.getRemark() + ")";
			String path = provider.relativePath(entry.getParentPath());
			if (!path.equalsIgnoreCase("/"))
				str += path;
			text.setText(str);
		} else
			text.setText(entry.getParentPath());
		// Started before the dialog is shown; it gets the inflated layout, the entry and the
		// matching provider, which may be null.
		new Thread(new ThumbnailTextUpdater(context, layout, entry, provider)).start();
		((TextView) layout.findViewById(R.id.status_file_date)).setText(entry.getModifiedDateText());
		dlg.setTitle(R.string.entry_info);
		dlg.setIcon(android.R.drawable.ic_menu_info_details);
		dlg.setView(layout);
		dlg.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.ok), new NoOpClickListenerB());
		dlg.show();
	}

	public static void showAccountInfo(Context context, ResourceItem provider) {
		AlertDialog dlg = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(R.layout.account_info, null);
		TextView text;
		((TableLayout) layout.findViewById(R.id.TableLayout01)).setColumnShrinkable(1, true);
		if (provider.name != null)
			((TextView) layout.findViewById(R.id.status_file_name)).setText(provider.name);
		if (provider.remark != null)
			((TextView) layout.findViewById(R.id.free_space)).setText(provider.remark);
		text = (TextView) layout.findViewById(R.id.used_space);
		// -1 in either size means unknown and shows the no_space text; otherwise %1 becomes the
		// total size and %2 the free size.
		if (provider.totalSize != -1 && provider.freeSize != -1) {
			String total = formatSize(provider.totalSize, true), free = formatSize(provider.freeSize, true);
			text.setText(replaceAllOf(getFormattedString(context, R.string.space, "%1", total), "%2", free));
		} else
			text.setText(R.string.no_space);
		dlg.setTitle(R.string.entry_info);
		dlg.setIcon(android.R.drawable.ic_menu_info_details);
		dlg.setView(layout);
		dlg.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.ok), new NoOpClickListenerA());
		dlg.show();
	}

	/**
	 * Below 1024 returns plain bytes; otherwise exp is the power of 1024 that fits the size and
	 * picks the unit letter, so 1536 gives exp 1 and "1.5 KB". The range of long keeps exp at most
	 * 6, the letter E.
	 */
	public static String formatSize(long bytes, boolean localized) {
		if (bytes < 1024)
			return bytes + " bytes";
		else {
			int exp = (int) (Math.log(bytes) / Math.log(1024));
			char unit = "KMGTPE".charAt(exp - 1);
			return String.format("%.1f %cB", bytes / Math.pow(1024, exp), unit);
		}
	}

	private CloudAccountManager(Context context) {
		// Keeps the application context rather than the caller's, so the singleton holds no
		// Activity.
		this.context = context.getApplicationContext();
		accounts = loadAccounts();
	}

	public static CloudAccountManager getInstance(Context context) {
		if (instance == null)
			instance = new CloudAccountManager(context);
		return instance;
	}

	/**
	 * Writes the list under keys numbered from 1 with no gaps, because loadAccounts stops at the
	 * first missing key. The first loop removes every old key up to the first gap, so when the
	 * list shrinks from 3 to 2, key 3 is dropped; all edits apply in one commit.
	 */
	private void saveAccounts() {
		SharedPreferences settings = a_2.a_49(context);
		SharedPreferences.Editor editor = settings.edit();
		int i = 1;
		while (settings.contains("nordabex_account_" + i)) {
			editor.remove("nordabex_account_" + i);
			++i;
		}

		String value;

		i = 1;
		synchronized (accounts) {
			for (ResourceItem provider : accounts) {
				value = provider.toString();
				editor.putString("nordabex_account_" + i, value);
				++i;
			}
		}

		editor.commit();
	}

	/**
	 * Reads keys from 1 upward until one is missing. Each value is split on '|', and the first
	 * field, parsed as an integer, picks the provider class, which receives the whole split array.
	 */
	private Vector<ResourceItem> loadAccounts() {
		Pattern pattern = Pattern.compile("[|]");
		Vector<ResourceItem> result = new Vector<ResourceItem>();

		synchronized (result) {
			int i = 1, type;
			SharedPreferences settings = a_2.a_49(context);
			String key = "nordabex_account_" + i, value;
			String[] split;
			while (settings.contains(key)) {
				value = settings.getString(key, "");
				split = pattern.split(value);
				type = Integer.valueOf(split[0]);
				// Records with any other code are skipped but the key counter still advances, so
				// later accounts still load; a non-numeric first field makes Integer.valueOf throw
				// out of the constructor.
				if (type == 6)
					result.add(new BoxCloudProvider(context, split));
				else if (type == 4)
					result.add(new ExternalFolderAccount(context, split));
				else if (type == 5)
					result.add(new GoogleDriveStorage(context, split));
				else if (type == 7)
					result.add(new SkyDriveProvider(context, split));
				++i;
				key = "nordabex_account_" + i;
			}
		}

		return result;
	}

	/**
	 * Returns the first account in stored order whose isInside accepts path, or null if none does;
	 * the lock is reentrant, so removeAccount can call this while holding it.
	 */
	public final ResourceItem findAccount(String path) {
		synchronized (accounts) {
			for (ResourceItem account : accounts) {
				if (account.isInside(path))
					return account;
			}
		}

		return null;
	}

	/**
	 * Lists the account kinds that can be added, from listEntries(true); picking one creates a
	 * provider with a fresh folder and starts connecting it.
	 */
	final class AccountPickerDialog extends AlertDialog {
		private CloudAccountManager owner;

		protected AccountPickerDialog(final Activity context, final FileOperationListener listener) {
			super(context);
			owner = CloudAccountManager.this;
			final AccountPickerDialog dialog = this;
			setCanceledOnTouchOutside(false);

			setTitle(R.string.add_account);
			setIcon(0);
			setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public final void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			ListView listView = new ListView(context);
			final FileEntry[] entries = CloudAccountManager.this.listEntries(true);
			FileAdapter adapter = new FileAdapter(context, null);
			listView.setAdapter(adapter);
			adapter.update(entries, 2);
			setView(listView);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A type 7 pick is ignored, and the dialog stays open, below API 9 or when an
					// account of type 7 already exists.
					if (entries[position].getType() == 7) {
						if (Build.VERSION.SDK_INT >= 9) {
							for (ResourceItem acc : dialog.owner.getAccounts()) {
								if (acc.getType() == 7) {
									context.getResources();
									return;
								}
							}
						} else {
							context.getResources();
							return;
						}
					}

					// From here the pick is accepted, and the dialog closes before the provider is
					// built.
					dialog.dismiss();

					ResourceItem newProvider = null;
					int type = entries[position].getType();
					String name = null;
					if (type == 6)
						name = dialog.owner.context.getString(R.string.box_com);
					else if (type == 4)
						name = dialog.owner.context.getString(R.string.external_folder);
					else if (type == 5)
						name = dialog.owner.context.getString(R.string.google_drive);
					else if (type == 7)
						name = dialog.owner.context.getString(R.string.sky_drive);

					if (name != null) {
						// New account folders are created under cloud in the cache root.
						String connectionId = CloudAccountManager.resolveCachePath(dialog.owner.context, "cloud");
						String newId;
						// Pick the first folder name not yet used by an account.
						for (int i = 1;; ++i) {
							newId = connectionId + File.separator + name;
							if (i > 1)
								newId += " (" + i + ")";
							// Example: when an account already contains "<root>/cloud/" plus the
							// plain name, the next try adds " (2)", then " (3)", and so on.
							if (dialog.owner.findAccount(newId) == null) {
								if (type == 6)
									newProvider = new BoxCloudProvider(dialog.owner.context, newId);
								else if (type == 4)
									newProvider = new ExternalFolderAccount(dialog.owner.context, newId);
								else if (type == 5)
									newProvider = new GoogleDriveStorage(dialog.owner.context, newId);
								else if (type == 7)
									newProvider = new SkyDriveProvider(dialog.owner.context, newId);
								else
									break;
							}
							if (newProvider != null)
								break;
						}
					}

					// The provider is not in the list yet: connectAccount marks it active, and
					// updateAccount stores it later.
					if (newProvider != null)
						dialog.owner.connectAccount(context, newProvider, null, listener);
				};
			});
		}
	}

	public final void showAccountPicker(Activity context, FileOperationListener listener) {
		AlertDialog dlg = new AccountPickerDialog(context, listener);
		dlg.show();
	}

	/**
	 * Returns a shallow copy taken under the lock, so callers can iterate without holding it; the
	 * provider objects themselves are still shared.
	 */
	public final Vector<ResourceItem> getAccounts() {
		synchronized (accounts) {
			return (Vector<ResourceItem>) accounts.clone();
		}
	}

	/**
	 * Acts only when newProvider equals the provider recorded by connectAccount. It replaces the
	 * first stored account whose isInside accepts the new root path, or appends the provider, then
	 * saves. activeAccount is cleared in every case, so a second call for the same provider does
	 * nothing.
	 */
	public final void updateAccount(ResourceItem newProvider) {
		if (newProvider != null && activeAccount != null && newProvider.equals(activeAccount)) {
			synchronized (accounts) {
				boolean exists = false;
				for (int i = 0; i < accounts.size(); ++i) {
					ResourceItem account = accounts.elementAt(i);
					if (account.isInside(newProvider.getRootPath())) {
						accounts.setElementAt(newProvider, i);
						exists = true;
						break;
					}
				}
				if (!exists)
					accounts.add(newProvider);
				saveAccounts();
			}
		}
		activeAccount = null;
	}

	/**
	 * Under the list lock, removes the account found for path, runs its deleteAll with listener,
	 * and saves the shorter list.
	 */
	public final void removeAccount(String path, FileOperationListener listener) {
		synchronized (accounts) {
			ResourceItem account = findAccount(path);
			if (account != null) {
				accounts.remove(account);
				account.deleteAll(listener);
				saveAccounts();
			}
		}
	}

	/**
	 * Returns what handleIntent reports; only on true is the provider recorded for a later
	 * updateAccount. The picker passes a null intent.
	 */
	public final boolean connectAccount(Activity activity, ResourceItem newProvider, Intent intent, FileOperationListener listener) {
		boolean connected = false;
		if (newProvider.handleIntent(activity, intent, listener)) {
			activeAccount = newProvider;
			connected = true;
		}
		return connected;
	}

	/**
	 * Works like updateAccount without the active check: it replaces the first account whose
	 * isInside accepts the provider's root and saves only when one matched, so an unknown provider
	 * is never added.
	 */
	public final void refreshAccount(ResourceItem provider) {
		synchronized (accounts) {
			boolean exists = false;
			for (int i = 0; i < accounts.size(); ++i) {
				ResourceItem account = accounts.elementAt(i);
				if (account.isInside(provider.getRootPath())) {
					accounts.setElementAt(provider, i);
					exists = true;
					break;
				}
			}
			if (exists)
				saveAccounts();
		}
	}

	/**
	 * With virtual false, returns one entry per stored account, built from its root path and type.
	 * With virtual true, returns the kinds that can be added: codes 6, 4 and 7, plus 5 only when a
	 * market handler is found.
	 */
	public final FileEntry[] listEntries(boolean virtual) {
		FileEntry[] entries;

		if (!virtual) {
			synchronized (accounts) {
				entries = new FileEntry[accounts.size()];
				for (int i = 0; i < entries.length; ++i) {
					ResourceItem account = accounts.get(i);
					entries[i] = new FileEntry(account.getRootPath(), -1, -1, account.getType());
				}
			}
		} else {
			Context context = this.context;
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
			List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(marketIntent, 0);
			boolean marketAppFound = false;
			if (activities != null && activities.size() > 0) {
				for (int i = 0; i < activities.size(); ++i) {
					if (activities.get(i).activityInfo.packageName.startsWith("com.android.vending")) {
						marketAppFound = true;
						break;
					}
				}
			}
			// Three or four slots; i tracks the next free one, so type 7 lands last before
			// sorting.
			entries = new FileEntry[marketAppFound ? 4 : 3];
			entries[0] = new FileEntry(this.context.getString(R.string.box_com), -1, -1, 6);
			entries[1] = new FileEntry(this.context.getString(R.string.external_folder), -1, -1, 4);
			int i = 2;
			if (marketAppFound) {
				entries[i] = new FileEntry(this.context.getString(R.string.google_drive), -1, -1, 5);
				++i;
			}
			entries[i] = new FileEntry(this.context.getString(R.string.sky_drive), -1, -1, 7);
		}

		final CloudAccountManager manager = this;
		// Sorted case-insensitively by display name, then by description on ties, so the list
		// order does not follow the type codes.
		Arrays.sort(entries, new Comparator<Object>() {
			@Override
			public int compare(Object a, Object b) {
				FileEntry one = (FileEntry) a, two = (FileEntry) b;
				int diff = one.getDisplayName(manager.context).compareToIgnoreCase(two.getDisplayName(manager.context));
				if (diff == 0)
					diff = one.getDescription(manager.context).compareToIgnoreCase(two.getDescription(manager.context));
				return diff;
			}
		});

		return entries;
	}
}
