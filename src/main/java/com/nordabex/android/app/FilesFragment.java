/*
 * Browses documents in one of three modes chosen by the ARG_FRAGMENT_ID argument: the
 * recent-documents list, a device directory, or cloud accounts and their folders. The fragment is
 * either embedded or shown as a dialog under the open-file or select-folder tag. refresh() is the
 * central step. It reads recent files synchronously, lists device folders asynchronously back into
 * onFilesListed, and lists either the cloud accounts or one account's folder, then hands the
 * entries to updateView. updateView feeds the single shared FileAdapter into either the list or
 * the grid, following the layout preference. Thumbnails load one at a time: nextThumbnail starts a
 * load, onThumbnailComplete chains to the next position, and the scroll callbacks cancel and
 * restart the chain, all while holding the fileAdapter lock. curDir is stored in preferences by
 * saveCurDir and in the saved state, and per-directory scroll positions in dirPosOffsets are
 * restored after each listing.
 */
package com.nordabex.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.nordabex.android.reader.app.AccountManager2;
import com.nordabex.android.reader.app.BookmarkStore;
import com.nordabex.android.reader.app.FileAdapter;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileItem;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.OperationListener;
import com.nordabex.android.reader.app.ReaderPrefs;
import com.nordabex.android.reader.app.RecentDocs;
import com.nordabex.android.reader.app.RenameDialog;
import com.nordabex.android.reader.app.RenderScreen;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.ThumbnailManager;
import com.nordabex.android.reader.app.UiUtils;
import com.nordabex.android.student.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own listener for item clicks, scrolling, file-operation results and thumbnail
 * completion, so every asynchronous callback comes back to this instance and its shared fields.
 */
public class FilesFragment extends DialogFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		FileOperationListener, ThumbnailManager.ThumbnailListener {
	/**
	 * Bundle key used both in the creation arguments and in the saved state; onCreate reads the
	 * saved state first and falls back to the arguments.
	 */
	public static final String ARG_CUR_DIR = "arg_cur_dir";
	/**
	 * Bundle key for the mode. Without arguments the mode is FRAGMENT_ID_NONE, no is*Fragment
	 * check matches, and refresh lists nothing.
	 */
	public static final String ARG_FRAGMENT_ID = "arg_fragment_id";
	/**
	 * Steps added to a just-finished thumbnail position to choose where the next search starts;
	 * stored in thumbIncrement.
	 */
	private static final int DIR_BACKWARD = -1;
	private static final int DIR_FORWARD = 1;
	public static final int FRAGMENT_ID_NONE = 0;
	public static final int FRAGMENT_ID_RECENT = 1;
	public static final int FRAGMENT_ID_DEVICE = 2;
	public static final int FRAGMENT_ID_CLOUD = 3;
	/**
	 * Sentinel for "no position". It is far outside any adapter index, so range checks against
	 * visible positions fail for it.
	 */
	private static final int INVALID_POS = Integer.MIN_VALUE;
	/**
	 * Preloading thumbnails outside the visible rows happens only while
	 * thumbnailManager.getAvailableCacheSize() is above this amount.
	 */
	private static final int RESERVE_CACHE_CAPACITY = 20000;
	public static final String TAG_OPEN_FILE_DIALOG = "tag_open_file_dialog";
	public static final String TAG_SELECT_FOLDER_DIALOG = "tag_select_folder_dialog";
	private AccountManager2 accountManager;
	private ActionMode actionMode;
	private DialogInterface.OnClickListener clickListener;
	private String curDir;
	/**
	 * Extension filter handed to StorageUtils.listFilesAsync; onCreateDialog sets it to null for
	 * the select-folder dialog.
	 */
	private String ext = ".pdf";
	private TextView emptyView;
	private FileAdapter fileAdapter;
	/**
	 * First visible item from the latest onScroll. It is set to INVALID_POS after new entries
	 * arrive, so the next onScroll starts the thumbnail chain again.
	 */
	private int firstVisiblePos;
	private GridView gridView;
	private AdapterView.OnItemClickListener itemClickListener;
	private ListView listView;
	private TextView statusLabel;
	/**
	 * Position of the thumbnail currently being loaded, or INVALID_POS when the chain has stopped.
	 */
	private int curPos = INVALID_POS;
	private int thumbIncrement = 1;
	/**
	 * Set between onPause and onResume. While set, onFilesListed and onThumbnailComplete ignore
	 * late results.
	 */
	private boolean paused = false;
	private boolean scrolling = false;
	/**
	 * Saved scroll position for each directory, keyed by the exact curDir string.
	 */
	private HashMap<String, ListPosition> dirPosOffsets = new HashMap<String, ListPosition>();
	private SyncReceiver syncServiceReceiver;
	private ThumbnailManager thumbnailManager;
	private ViewChangedListener viewChangedListener;

	/**
	 * Picks the next list position whose entry is an existing file, searching from position. It
	 * scans the visible rows first. When there is cache room, it then scans a window of seven
	 * screens around the visible rows, forward up to upper and after that backward down to lower.
	 * Directories and missing files are skipped. It returns INVALID_POS when nothing remains.
	 */
	private int calcNextThumbnailPos(int position) {
		synchronized (fileAdapter) {
			if(thumbnailManager != null) {
				AbsListView v = getActiveView();
				int count = v.getCount(), firstPos = v.getFirstVisiblePosition(), lastPos = v.getLastVisiblePosition();

				// The search runs only when the last visible index lies inside the adapter count.
				if(lastPos < count) {
					// check if views are currently visible
					if(position >= firstPos && position <= lastPos) {
						// Forward scan within the visible rows only; a start position above or
						// below them skips this scan.
						for(int i = position; i <= lastPos; i++) {
							FileEntry entry = fileAdapter.getItem(i);
							if(entry.isFile() && entry.exists()) {
								return i;
							}
						}
					}

					// check if there are any available cache entries
					if(thumbnailManager.getAvailableCacheSize() > RESERVE_CACHE_CAPACITY) {
						// Worked example: with first=100, last=109 and count=500, margin is 70,
						// lower becomes 65+70=135, upper becomes min(135,499)=135, and lower is
						// then reset to 65, giving a window of 65..135. With first=10 the window
						// is 0..70, because the start is clamped at 0.
						int margin = (lastPos - firstPos + 1) * 7;
						int lower = Math.max(firstPos - margin / 2, 0) + margin;
						int upper = Math.min(lower, count - 1);
						lower = Math.max(upper - margin, 0);

						// check views in range of higher positions first
						if(position > lastPos && position <= upper) {
							for(int i = position; i <= upper; i++) {
								FileEntry entry = fileAdapter.getItem(i);
								if(entry.isFile() && entry.exists()) {
									return i;
								}
							}
						}

						// switch to lower positions
						if(position > upper) {
							position = firstPos - 1;
							thumbIncrement = DIR_BACKWARD;
						}

						// Backward scan from the start down to lower, reached only for positions
						// above the visible rows.
						if(position >= lower && position < firstPos) {
							for(int i = position; i >= lower; i--) {
								FileEntry entry = fileAdapter.getItem(i);
								if(entry.isFile() && entry.exists()) {
									return i;
								}
							}
						}
					}
				}

				// Reached when no candidate is found; direction is reset to forward so the next
				// chain starts by scanning downward.
				thumbIncrement = DIR_FORWARD;
			}

			return INVALID_POS;
		}
	}

	/**
	 * Builds a share intent from the checked entries' file URIs. With exactly one item it also
	 * passes that entry's title and uses the single-item intent; otherwise it uses the multi-item
	 * intent. Below API 11 it returns null.
	 */
	private Intent createShareIntent() {
		if(Build.VERSION.SDK_INT >= 11) {
			AbsListView v = getActiveView();
			int count = v.getCheckedItemCount(), numItems = v.getCount(), numUris = 0;
			String title = null;

			Uri[] uris = new Uri[count];
			// Stops as soon as getCheckedItemCount() URIs have been collected, so the uris array
			// is never overrun.
			for(int i = 0; i < numItems && numUris < count; i++) {
				if(v.isItemChecked(i)) {
					FileEntry entry = (FileEntry)v.getItemAtPosition(i);
					uris[numUris] = Uri.fromFile(entry.getFile());
					if(count == 1) {
						title = entry.getTitle(getActivity());
					}
					numUris++;
				}
			}

			if(count == 1) {
				return UiUtils.createShareIntent(getActivity(), title, uris[0]);
			}

			return UiUtils.createMultiShareIntent(getActivity(), uris);
		}

		return null;
	}

	/**
	 * Inflates the root view and wires both the grid and the list. Both views always exist;
	 * updateView decides which one is visible and holds the adapter.
	 */
	private View createView(LayoutInflater inflater) {
		final View v = inflater.inflate(R.attr.aliwx_title_left_textcolor, null);
		statusLabel = (TextView)v.findViewById(R.id.aliwx_receive_at_msg_time);
		emptyView = (TextView)v.findViewById(android.R.id.empty);

		gridView = (GridView)v.findViewById(R.id.aliwx_receive_at_msg_unread_notify);
		// Grid column width is the dialog width scaled by 120/100; for example, 300 becomes 360.
		int width = UiUtils.getDialogWidth(getActivity()) * 120 / 100;
		gridView.setColumnWidth(width);

		initFileView(gridView, v);

		listView = (ListView)v.findViewById(R.id.aliwx_scrollView);
		initFileView(listView, v);
		return v;
	}

	/**
	 * Asks for confirmation before deleting. The message names the title for one entry or gives
	 * the count for several. On confirm, the first entry decides the branch: if it is a special
	 * type, every entry is removed as an account and the view returns to the cloud root. Otherwise
	 * device files go to StorageUtils and files in each account go to that account.
	 */
	private void delete(final FileEntry[] entries) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.color.aliwx_rim_color);

		String msg;
		if(entries.length == 1) {
			msg = UiUtils.getFormattedString(getActivity(), R.color.aliwx_setting_bg_nor, "%1", entries[0].getTitle(getActivity()));
		}
		else {
			msg = UiUtils.getFormattedString(getActivity(), R.color.aliwx_share_form_color, "%1", Integer.toString(entries.length));
		}
		builder.setMessage(msg);

		builder.setPositiveButton(2130968813, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(entries[0].isSpecialType()) {
					for(FileEntry entry : entries) {
						accountManager.removeAccount(entry.getPath(), FilesFragment.this);
					}

					setCurDir(StorageUtils.getCachePath(getActivity(), "cloud"));
					saveCurDir();
				}
				else {
					// A null account selects entries whose path is outside the cloud cache folder,
					// that is, device files.
					FileEntry[] deviceEntries = getFilteredItems(entries, null);
					if(deviceEntries.length > 0) {
						StorageUtils.deleteFilesAsync(getActivity(), deviceEntries, FilesFragment.this);
					}
					// Each account receives only the entries its contains() accepts, and an
					// account with no matching entries is not called.
					for(StorageEntry account : accountManager.copyAccounts()) {
						FileEntry[] accountEntries = getFilteredItems(entries, account);
						if(accountEntries.length > 0) {
							account.deleteFiles(getActivity(), accountEntries, FilesFragment.this);
						}
					}
				}
			}
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		Dialog dialog = builder.show();
		// Stops a tap outside the dialog from dismissing it, so only the buttons or back close it.
		dialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Layout preference 2 means the list; any other value means the grid. updateView and
	 * onPrepareOptionsMenu use the same rule, so the active view matches the one that holds the
	 * adapter.
	 */
	private AbsListView getActiveView() {
		int layout = ReaderPrefs.getFileViewLayout(getActivity());
		return (layout == 2) ? listView : gridView;
	}

	/**
	 * Returns the first checked entry in index order, or null when nothing is checked.
	 */
	private FileEntry getCheckedItem() {
		AbsListView v = getActiveView();
		int numItems = v.getCount();

		for(int i = 0; i < numItems; i++) {
			if(v.isItemChecked(i)) {
				return (FileEntry)v.getItemAtPosition(i);
			}
		}

		return null;
	}

	/**
	 * The array is sized to getCheckedItemCount() and filled in index order.
	 */
	private FileEntry[] getCheckedItems() {
		AbsListView v = getActiveView();
		int count = v.getCheckedItemCount(), numItems = v.getCount(), numEntries = 0;

		FileEntry[] entries = new FileEntry[count];
		for(int i = 0; i < numItems && numEntries < count; i++) {
			if(v.isItemChecked(i)) {
				entries[numEntries++] = (FileEntry)v.getItemAtPosition(i);
			}
		}

		return entries;
	}

	/**
	 * Splits entries by where they are stored. With a null account it keeps paths that do not
	 * start with the cloud cache path, ignoring case; for example, "/X/Cloud/a.pdf" is excluded
	 * when the cache path is "/x/cloud". Otherwise it keeps the paths that account.contains
	 * accepts.
	 */
	private FileEntry[] getFilteredItems(FileEntry[] entries, StorageEntry account) {
		ArrayList<FileEntry> list = new ArrayList<FileEntry>();

		if(account == null) {
			// device items only
			String cachePrefix = StorageUtils.getCachePath(getActivity(), "cloud").toLowerCase();
			for(FileEntry entry : entries) {
				if(!entry.getPath().toLowerCase().startsWith(cachePrefix)) {
					list.add(entry);
				}
			}
		}
		else {
			for(FileEntry entry : entries) {
				if(account.contains(entry.getPath())) {
					list.add(entry);
				}
			}
		}

		return list.toArray(new FileEntry[list.size()]);
	}

	/**
	 * Every view gets this fragment as its click and scroll listener. Tags are compared by
	 * reference, so the dialog branch applies only when the exact constant strings were used as
	 * tags.
	 */
	private void initFileView(AbsListView view, View rootView) {
		view.setOnItemClickListener(this);
		view.setOnScrollListener(this);

		if(getTag() == TAG_SELECT_FOLDER_DIALOG || getTag() == TAG_OPEN_FILE_DIALOG) {
			if(UiUtils.isNookDevice()) {
				rootView.setBackgroundColor(0xff000000);
			}
		}
		else {
			if(Build.VERSION.SDK_INT >= 11) {
				// Multi-select with an action mode is set up only for an embedded fragment on API
				// 11 or higher. Below API 11 a context menu is registered instead. Dialogs with
				// other tags on API 11 or higher get neither.
				if(getDialog() == null) {
					view.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
					view.setMultiChoiceModeListener(new MultiChoiceCallback());
				}
			}
			else {
				registerForContextMenu(view);
			}
		}
	}

	/**
	 * A missing ARG_FRAGMENT_ID reads as FRAGMENT_ID_NONE, so the three mode checks are mutually
	 * exclusive and all false without arguments.
	 */
	private boolean isCloudFragment() {
		Bundle args = getArguments();
		return (args != null && args.getInt(ARG_FRAGMENT_ID, FRAGMENT_ID_NONE) == FRAGMENT_ID_CLOUD);
	}

	private boolean isDeviceFragment() {
		Bundle args = getArguments();
		return (args != null && args.getInt(ARG_FRAGMENT_ID, FRAGMENT_ID_NONE) == FRAGMENT_ID_DEVICE);
	}

	private boolean isRecentFragment() {
		Bundle args = getArguments();
		return (args != null && args.getInt(ARG_FRAGMENT_ID, FRAGMENT_ID_NONE) == FRAGMENT_ID_RECENT);
	}

	/**
	 * Moves the thumbnail chain forward: it finds the next candidate, marks it as in progress in
	 * the adapter, and starts loading it with this fragment as the completion listener. curPos
	 * records the result, including INVALID_POS, which means the chain has stopped.
	 */
	private int nextThumbnail(int position) {
		synchronized (fileAdapter) {
			if(thumbnailManager != null) {
				position = calcNextThumbnailPos(position);

				if(position != INVALID_POS) {
					AbsListView v = getActiveView();
					FileEntry entry = fileAdapter.getItem(position);

					fileAdapter.setProgressPos(position);
					thumbnailManager.loadThumbnail(entry, position, v, this);
				}

				curPos = position;
			}
			else {
				position = INVALID_POS;
			}

			return position;
		}
	}

	/**
	 * After confirmation, removes the entry's bookmarks and its recent-documents record, then
	 * rebuilds the list.
	 */
	private void promptRemoveRecent(final FileEntry entry) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.color.aliwx_rim_color);
		builder.setMessage(R.color.blue);
		builder.setPositiveButton(2130968813, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				BookmarkStore.removeBookmarks(getActivity(), entry);
				RecentDocs.removeRecentDoc(getActivity(), entry);
				refresh();
			}
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	/**
	 * Records the scroll position for curDir, so it must run before curDir changes. The recent
	 * list has no directories and is skipped. resetTop stores 0,0 so the next visit opens at the
	 * top.
	 */
	private void saveDirPosOffset(boolean resetTop) {
		if(!isRecentFragment()) {
			if(resetTop) {
				dirPosOffsets.put(curDir, new ListPosition(0, 0));
			}
			else {
				// get first visible position and pixel offset
				AbsListView v = getActiveView();
				int pos = v.getFirstVisiblePosition(), offset = 0;

				View child = v.getChildAt(0);
				if(child != null) {
					// The first child's top is zero or negative when the first row is partly
					// scrolled off, and setSelectionFromTop in onFilesListed restores that same
					// pixel shift.
					offset = child.getTop();
				}

				dirPosOffsets.put(curDir, new ListPosition(pos, offset));
			}
		}
	}

	/**
	 * Checks every row except a leading "up" entry at position 0.
	 */
	private void selectAll() {
		AbsListView v = getActiveView();
		int count = v.getCount();

		for(int i = 0; i < count; i++) {
			if(i != 0 || !((FileEntry)v.getItemAtPosition(0)).isUp()) {
				v.setItemChecked(i, true);
			}
		}
	}

	/**
	 * Counts checked special entries and checked directories, updates the action-mode menu from
	 * them, and writes the formatted checked count onto the custom button.
	 */
	private void updateActionMode() {
		if(actionMode != null) {
			AbsListView v = getActiveView();
			int checkedCount = v.getCheckedItemCount(), numItems = v.getCount(), numSpecials = 0;
			boolean dirsChecked = false;

			for(int i = 0; i < numItems; i++) {
				if(v.isItemChecked(i)) {
					FileEntry entry = (FileEntry)v.getItemAtPosition(i);
					if(entry.isSpecialType()) {
						numSpecials++;
					}
					else if(entry.isDirectory()) {
						dirsChecked = true;
					}
				}
			}

			Menu menu = actionMode.getMenu();
			updateMenu(menu, numSpecials, checkedCount, dirsChecked);
			String msg = UiUtils.getFormattedString(getActivity(), R.color.text_color_hint, "%1", Integer.toString(checkedCount));
			((Button)actionMode.getCustomView()).setText(msg);
			actionMode.invalidate();
		}
	}

	/**
	 * Shared visibility rules for the context menu and the action mode. balance_ll (remove from
	 * recent) needs the recent mode. back_ball (delete) needs any selection. bank_back_img
	 * (details) needs exactly one. balance_txt (rename) needs exactly one non-special entry.
	 * back_img (share) is hidden for directories and in cloud mode.
	 */
	private void updateMenu(Menu menu, int specialCount, int checkedCount, boolean dirsChecked) {
		menu.findItem(R.id.balance_ll).setVisible(isRecentFragment() && checkedCount > 0);
		menu.findItem(R.id.back_ball).setVisible(checkedCount > 0);
		menu.findItem(R.id.bank_back_img).setVisible(checkedCount == 1);
		menu.findItem(R.id.balance_txt).setVisible(checkedCount == 1 && specialCount == 0);
		menu.findItem(R.id.back_img).setVisible(checkedCount > 0 && !dirsChecked && !isCloudFragment());
	}

	/**
	 * Sets the status text, or derives a default when msg is null. Nothing changes while
	 * SyncService reports an upload, so SyncReceiver's progress text stays. With no mode and a
	 * null msg, the label is left as it is.
	 */
	private void updateStatusBar(String msg) {
		if(statusLabel == null) {
			return;
		}

		if(!SyncService.isUploading()) {
			if(msg == null) {
				if(isRecentFragment()) {
					msg = getString(R.color.white_a19);
				}
				else if(isDeviceFragment()) {
					msg = curDir;
				}
				else if(isCloudFragment()) {
					// get current path to show in label
					if(canNavigateUp()) {
						// The cloud label is built as getPassword(), then " (user)" if a user name
						// exists, then the relative path unless it is "/". For example, "A", "u"
						// and "/docs" give "A (u)/docs". findAccount must find an account whenever
						// canNavigateUp is true.
						StorageEntry account = accountManager.findAccount(curDir);
						String accountTitle = account.getPassword();
						if(account.getUserName() != null) {
							accountTitle += " (" + account.getUserName() + ")";
						}
						String relPath = account.toRelativePath(curDir);
						if(!relPath.equalsIgnoreCase("/")) {
							accountTitle += relPath;
						}
						msg = accountTitle;
					}
					else {
						msg = getString(com.nordabex.android.student.R.color.sobot_postMsg_url_color);
					}
				}
				else {
					return;
				}
			}

			statusLabel.setText(msg);
		}
	}

	/**
	 * Reports whether there is a parent to move to. Device mode stops at the storage root and
	 * cloud mode at the cloud cache folder, both compared ignoring case. The recent and unset
	 * modes never navigate.
	 */
	public boolean canNavigateUp() {
		if(isDeviceFragment()) {
			return !curDir.equalsIgnoreCase(StorageUtils.getStorageRoot());
		}
		else if(isCloudFragment()) {
			return !curDir.equalsIgnoreCase(StorageUtils.getCachePath(getActivity(), "cloud"));
		}

		return false;
	}

	public void finishActionMode() {
		if(actionMode != null) {
			actionMode.finish();
		}
	}

	public String getCurDir() {
		return curDir;
	}

	/**
	 * Resets the saved position of the directory being left to the top, moves to the parent, and
	 * stores it. It returns false at the root so the caller can handle back itself.
	 */
	public boolean navigateUp() {
		if(canNavigateUp()) {
			saveDirPosOffset(true);
			setCurDir(FileEntry.getParentPath(curDir));
			saveCurDir();
			return true;
		}

		return false;
	}

	@Override
	public void onAuthenticationFailed(final StorageEntry account, final Intent loginIntent, int errorCodeResId) {
		// One specific error code gets a dialog that offers to activate the account again; every
		// other code clears the saved account and shows the code's message.
		if(errorCodeResId == R.color.aliwx_third_text_color) {
			updateStatusBar(getString(R.color.aliwx_white));

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.color.aliwx_rim_color);
			builder.setMessage(errorCodeResId);

			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(!accountManager.activateAccount(getActivity(), account, loginIntent, FilesFragment.this)) {
						// When activateAccount returns false, a fixed message is shown instead.
						UiUtils.ignoreResources(getActivity(), R.color.bg_color_light_gray, false);
					}
				}
			});

			builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					accountManager.saveAccount(null);
				}
			});

			// Not cancelable, so the user must choose OK or cancel and one of the two handlers
			// always runs.
			builder.setCancelable(false);
			builder.show();
		}
		else {
			accountManager.saveAccount(null);
			UiUtils.ignoreResources(getActivity(), errorCodeResId, false);
		}
	}

	@Override
	public void onAuthenticationSucceeded(StorageEntry account) {
		// After saving the account, returns to the cloud root so the account list is rebuilt.
		accountManager.saveAccount(account);
		setCurDir(StorageUtils.getCachePath(getActivity(), "cloud"));
		saveCurDir();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Android offers a context item to fragments in turn until one returns true. Checking
		// getUserVisibleHint keeps a hidden fragment from acting on a menu that belongs to another
		// one.
		if(getUserVisibleHint()) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
			FileEntry[] entries = { (FileEntry)getActiveView().getItemAtPosition(info.position) };

			switch(item.getItemId()) {
				// Each action receives a one-element array, so delete and remove-from-recent
				// follow the same paths as a single checked item in the action mode.
				case R.id.back_ball:
					delete(entries);
					break;

				case R.id.bank_back_img:
					FileEntry entry = entries[0];
					if(entry.isSpecialType()) {
						StorageEntry account = accountManager.findAccount(entry.getPath());
						UiUtils.showBookInfoDialog(getActivity(), account);
					}
					else {
						UiUtils.showFileDetailDialog(getActivity(), entry);
					}
					break;

				case R.id.balance_txt:
					new RenameDialog(getActivity(), (OperationListener)(Object)this, (FileItem)(Object)entries[0]).show();
					break;

				case R.id.back_img:
					Intent shareIntent = UiUtils.createShareIntent(getActivity(), entries[0].getTitle(getActivity()),
							Uri.fromFile(entries[0].getFile()));
					getActivity().startActivity(Intent.createChooser(shareIntent, null));
					break;

				case R.id.balance_ll:
					RecentDocs.removeRecentDocs(getActivity(), entries);
					refresh();
					break;

			}

			return true;
		}

		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// curDir comes from the saved state, then from the arguments, then from the per-mode
		// preference. The adapter is created here because the thumbnail and view code lock on it.
		super.onCreate(savedInstanceState);

		if(savedInstanceState == null) {
			savedInstanceState = getArguments();
		}
		if(savedInstanceState != null) {
			String curDir = savedInstanceState.getString(ARG_CUR_DIR);
			if(curDir != null) {
				this.curDir = curDir;
			}
		}

		if(curDir == null && isDeviceFragment()) {
			curDir = ReaderPrefs.getCurrentDeviceDirectory(getActivity());
		}
		else if(curDir == null && isCloudFragment()) {
			curDir = ReaderPrefs.getCurrentCloudDirectory(getActivity());
		}

		setHasOptionsMenu(true);
		accountManager = AccountManager2.getInstance(getActivity());
		thumbnailManager = new ThumbnailManager(getActivity());
		fileAdapter = new FileAdapter(getActivity(), thumbnailManager);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		if(getDialog() == null) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
			FileEntry entry = (FileEntry)getActiveView().getItemAtPosition(info.position);

			if(!entry.isUp()) {
				getActivity().getMenuInflater().inflate(R.raw.aliwx_play_completed, menu);
				updateMenu(menu, entry.isSpecialType() ? 1 : 0, 1, entry.isDirectory());
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if(getTag() == TAG_SELECT_FOLDER_DIALOG) {
			ext = null;
		}

		View v = createView(LayoutInflater.from(getActivity()));
		// make dialog almost as large as screen
		v.setMinimumWidth(10000);
		v.setMinimumHeight(10000);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(v).setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(clickListener != null) {
							clickListener.onClick(dialog, which);
						}

						// close dialog in all negative cases
						dialog.dismiss();
					}
				});

		if(getTag() == TAG_OPEN_FILE_DIALOG) {
			builder.setTitle(R.color.possible_result_points);
		}
		else if(getTag() == TAG_SELECT_FOLDER_DIALOG) {
			builder.setTitle(2130968803);
			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(clickListener != null) {
						clickListener.onClick(dialog, which);
					}

					dialog.dismiss();
				}
			});
		}

		Dialog dialog = builder.create();
		// Back moves up one folder inside the dialog without storing curDir. At the root it
		// returns false, so the default back handling applies.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN) {
					if(keyCode == KeyEvent.KEYCODE_BACK) {
						if(canNavigateUp()) {
							setCurDir(FileEntry.getParentPath(curDir));
							return true;
						}
					}
				}
				return false;
			}
		});
		return dialog;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		getActivity().getMenuInflater().inflate(R.raw.aliwx_sent, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getDialog() == null ? createView(inflater) : null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if(thumbnailManager != null) {
			// Stops the thumbnail manager created in onCreate.
			thumbnailManager.stop();
		}
	}

	@Override
	public void onFileRename(FileEntry entry, String newName) {
		// nothing to rename if the name is unchanged
		if((entry.isSpecialType() && entry.getTitle(getActivity()).equals(newName)) || entry.getPath().equalsIgnoreCase(newName)) {
			if(actionMode != null) {
				actionMode.finish();
			}
		}
		else {
			StorageEntry account = accountManager.findAccount(entry.getPath());
			if(account != null) {
				// check if the fileItem to rename is an account
				if(account.getPath().equalsIgnoreCase(entry.getPath())) {
					account.setPassword(newName);
					accountManager.updateAccount(account);
					refresh();
				}
				else {
					account.copyFile(getActivity(), entry, newName, this);
				}
			}
			else {
				StorageUtils.renameFile(entry, newName, this);
			}
		}
	}

	@Override
	public void onFileRenamed(FileEntry entry, String newName) {
		BookmarkStore.renameBookmarks(getActivity(), entry, newName);
		RecentDocs.renameRecentDoc(getActivity(), entry, newName);
		if(viewChangedListener != null) {
			viewChangedListener.onFilesChanged();
		}
	}

	@Override
	public void onFilesDeleted(FileEntry[] entries) {
		BookmarkStore.removeBookmarks(getActivity(), entries);
		RecentDocs.removeRecentDocs(getActivity(), entries);
		if(viewChangedListener != null) {
			viewChangedListener.onFilesChanged();
		}
	}

	@Override
	public void onFilesDownloaded(FileEntry[] entries, boolean openFile) {
		if(openFile) {
			Intent renderIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(entries[0].getFile()), getActivity(),
					RenderScreen.class);
			renderIntent.putExtra("fileItem", entries[0].toString());
			startActivity(renderIntent);
		}
	}

	@Override
	public void onFilesListed(String dir, FileEntry[] entries, boolean done) {
		// Listings that arrive while paused or for a directory other than curDir are dropped, so a
		// slow listing cannot overwrite a newer folder; a null dir is always accepted. Resetting
		// firstVisiblePos lets the next onScroll restart thumbnails.
		if(!paused && (dir == null || dir.equalsIgnoreCase(curDir))) {
			// update display only if there are files
			if(entries != null) {
				firstVisiblePos = INVALID_POS;
				updateView(entries);

				// restore the saved scroll position of this directory
				if(!scrolling) {
					ListPosition position = dirPosOffsets.get(curDir);
					// A saved position is restored only when the user is not scrolling and the
					// index is still inside the new list.
					if(position != null && position.pos < entries.length) {
						AbsListView v = getActiveView();
						if(v instanceof ListView) {
							((ListView)v).setSelectionFromTop(position.pos, position.offset);
						}
						else if(Build.VERSION.SDK_INT >= 11) {
							// The grid path scrolls with a duration of 0, so it jumps in one step;
							// before API 11 only the row is restored, without the pixel offset.
							v.smoothScrollToPositionFromTop(position.pos, position.offset, 0);
						}
						else {
							v.setSelection(position.pos);
						}
					}
				}
			}

			// A listing may arrive in several calls; the status label is reset only on the last
			// one.
			if(done) {
				updateStatusBar(null);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// While the action mode is active, taps only toggle checks and do not navigate.
		if(actionMode == null) {
			FileEntry entry = (FileEntry)parent.getItemAtPosition(position);
			if(entry.isUp()) {
				navigateUp();
			}
			else if(entry.isSpecialType() || entry.isDirectory()) {
				saveDirPosOffset(false);
				setCurDir(entry.getPath());
				saveCurDir();
			}
			else {
				// A file that belongs to an account is passed to account.moveFiles with this
				// fragment as listener instead of being opened directly.
				StorageEntry account = accountManager.findAccount(entry.getPath());
				if(account != null) {
					FileEntry[] entries = { entry };
					account.moveFiles(getActivity(), entries, true, this);
				}
				else if(isRecentFragment()) {
					if(entry.exists()) {
						Intent renderIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(entry.getFile()), getActivity(),
								RenderScreen.class);
						renderIntent.putExtra("fileItem", entry.toString());
						startActivity(renderIntent);
					}
					else {
						promptRemoveRecent(entry);
					}
				}
				else if(isDeviceFragment()) {
					if(entry.exists()) {
						// A host item listener, as in the open-file dialog, takes the tap instead
						// of RenderScreen being started.
						if(itemClickListener != null) {
							itemClickListener.onItemClick(parent, v, position, id);
						}
						else {
							Intent renderIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(entry.getFile()), getActivity(),
									RenderScreen.class);
							renderIntent.putExtra("fileItem", entry.toString());
							startActivity(renderIntent);
						}
					}
					else {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle(R.color.aliwx_rim_color);
						builder.setMessage(R.color.bg_color_green);
						builder.setPositiveButton(android.R.string.ok, null);
						builder.show();
					}
				}
			}
		}
	}

	@Override
	public void onOperationFailed(FileEntry entry, int errorCodeResId) {
		// One error code is only shown in the status label. A failed open in recent mode offers to
		// remove the entry. Any other error shows its message, keeps the scroll position and lists
		// again.
		if(errorCodeResId == R.color.aliwx_white) {
			updateStatusBar(getString(errorCodeResId));
		}
		else if(isRecentFragment() && entry != null && errorCodeResId == R.color.bg_color_red) {
			promptRemoveRecent(entry);
		}
		else {
			UiUtils.ignoreResources(getActivity(), errorCodeResId, false);
			saveDirPosOffset(false);
			refresh();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.bank_rl:
				ReaderPrefs.setFileViewLayout(getActivity(), 2);
				if(viewChangedListener != null) {
					viewChangedListener.onViewModeChanged();
				}
				break;

			case R.id.bank_img:
				ReaderPrefs.setFileViewLayout(getActivity(), 1);
				if(viewChangedListener != null) {
					viewChangedListener.onViewModeChanged();
				}
				break;

			case R.id.banner:
				saveDirPosOffset(true);
				refresh();
				break;

			case R.id.bar_select_text:
				accountManager.showChooser(getActivity(), this);
				break;

			case R.id.bar_select_icon:
				RecentDocs.clearRecentDocInfo(getActivity());
				refresh();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();

		if(syncServiceReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncServiceReceiver);
			syncServiceReceiver = null;
		}

		paused = true;
		if(thumbnailManager != null) {
			thumbnailManager.cancelAll();
		}
		saveDirPosOffset(false);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		int layout = ReaderPrefs.getFileViewLayout(getActivity());

		menu.findItem(R.id.bank_rl).setVisible(layout != 2);
		menu.findItem(R.id.bank_img).setVisible(layout != 1);

		MenuItem item = menu.findItem(R.id.banner);
		if(item != null) {
			item.setVisible(isDeviceFragment() || (isCloudFragment() && canNavigateUp()));
		}

		item = menu.findItem(R.id.bar_select_icon);
		if(item != null) {
			item.setVisible(isRecentFragment() && fileAdapter.getCount() > 0);
		}

		item = menu.findItem(R.id.bar_select_text);
		if(item != null) {
			item.setVisible(isCloudFragment());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if(syncServiceReceiver == null) {
			syncServiceReceiver = new SyncReceiver();
			IntentFilter filter = new IntentFilter("SyncService");
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncServiceReceiver, filter);
		}

		paused = false;
		refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The directory goes into preferences and into outState. After recreation onCreate reads
		// it from the saved state first.
		saveCurDir();
		outState.putString(ARG_CUR_DIR, curDir);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if(visibleItemCount > 0) {
			if(thumbnailManager != null && !scrolling && firstVisiblePos == INVALID_POS) {
				thumbnailManager.cancelAll();
				thumbIncrement = DIR_FORWARD;
				nextThumbnail(firstVisibleItem);
			}
			firstVisiblePos = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(thumbnailManager != null) {
			if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				scrolling = true;
				AbsListView v = getActiveView();
				if(curPos < v.getFirstVisiblePosition() || curPos > v.getLastVisiblePosition()) {
					thumbnailManager.cancelAll();
				}
			}
			else if(scrolling) {
				scrolling = false;
				thumbIncrement = DIR_FORWARD;
				thumbnailManager.cancelAll();
				nextThumbnail(firstVisiblePos);
			}
		}
	}

	@Override
	public void onThumbnailComplete(FileEntry entry, int position, Bitmap bitmap) {
		int pos = INVALID_POS;

		synchronized (fileAdapter) {
			if(!paused) {
				AbsListView v = getActiveView();
				if(scrolling && (position < v.getFirstVisiblePosition() || position >= v.getLastVisiblePosition())) {
					curPos = INVALID_POS;
				}
				else {
					// get next thumbnail
					pos = nextThumbnail(position + thumbIncrement);
				}

				// check both the finished and the next thumbnail position against the visible range
				if((position >= v.getFirstVisiblePosition() && position <= v.getLastVisiblePosition())
						|| (pos >= v.getFirstVisiblePosition() && pos <= v.getLastVisiblePosition())) {
					// clear progress status from last even if pos = INVALID_POS
					fileAdapter.setProgressPos(pos);
					// The adapter is redrawn only when the finished or the next position is on
					// screen, so preloads of off-screen rows do not trigger redraws.
					fileAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Ends any action mode because the checked positions no longer match new content. Recent mode
	 * fills the view at once. Device mode lists in the background into onFilesListed. A cloud
	 * folder calls rename(curDir, this) on its account and starts a file sync. The cloud root
	 * shows the accounts and syncs their info when any exist.
	 */
	public void refresh() {
		synchronized (this) {
			if(actionMode != null) {
				actionMode.finish();
			}

			if(isRecentFragment()) {
				// prevent scroll correction
				firstVisiblePos = INVALID_POS;
				updateView(RecentDocs.getRecentFiles(getActivity()));
				updateStatusBar(null);
			}
			else if(isDeviceFragment()) {
				updateStatusBar(getString(R.color.viewfinder_corner));
				StorageUtils.listFilesAsync(getActivity(), curDir, ext, this);
			}
			else if(isCloudFragment()) {
				if(canNavigateUp()) {
					updateStatusBar(getString(R.color.viewfinder_corner));
					accountManager.findAccount(curDir).rename(curDir, this);
					SyncService.syncFiles(getActivity());
				}
				else {
					// prevent scroll correction
					firstVisiblePos = INVALID_POS;

					FileEntry[] accounts = accountManager.listAccounts(false);
					if(accounts.length > 0) {
						// SyncReceiver calls refresh again at the cloud root when the account-info
						// sync broadcast arrives.
						SyncService.syncAccountInfo(getActivity());
					}
					updateView(accounts);
					updateStatusBar(null);
				}
			}
		}
	}

	/**
	 * The two dialog tags never store curDir, so browsing in a picker leaves the directory the
	 * embedded device and cloud views remember unchanged.
	 */
	public void saveCurDir() {
		if(curDir != null && getTag() != TAG_SELECT_FOLDER_DIALOG && getTag() != TAG_OPEN_FILE_DIALOG) {
			if(isDeviceFragment()) {
				ReaderPrefs.setCurrentDeviceDirectory(getActivity(), curDir);
			}
			else if(isCloudFragment()) {
				ReaderPrefs.setCurrentCloudDirectory(getActivity(), curDir);
			}
		}
	}

	/**
	 * Sets curDir and lists it again, but does not store it; callers that want it remembered call
	 * saveCurDir afterwards.
	 */
	public void setCurDir(String dir) {
		curDir = dir;
		refresh();
	}

	public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setOnViewChangedListener(ViewChangedListener mListener) {
		viewChangedListener = mListener;
	}

	/**
	 * Detaches the adapter from the hidden view and attaches it to the active one once, then loads
	 * the entries under the adapter lock with the layout code. The empty-state text depends on the
	 * mode, and an empty account list at the cloud root gets its own text.
	 */
	public void updateView(FileEntry[] entries) {
		int layout = ReaderPrefs.getFileViewLayout(getActivity());

		if(layout == 2) {
			gridView.setAdapter(null);
			gridView.setEmptyView(null);
			gridView.setVisibility(View.GONE);

			if(listView.getAdapter() == null) {
				listView.setAdapter(fileAdapter);
			}
			listView.setEmptyView(emptyView);
			listView.setVisibility(View.VISIBLE);

			synchronized (fileAdapter) {
				fileAdapter.update(entries, 2);
			}
		}
		else {
			listView.setAdapter(null);
			listView.setEmptyView(null);
			listView.setVisibility(View.GONE);

			if(gridView.getAdapter() == null) {
				gridView.setAdapter(fileAdapter);
			}
			gridView.setEmptyView(emptyView);
			gridView.setVisibility(View.VISIBLE);

			synchronized (fileAdapter) {
				fileAdapter.update(entries, 1);
			}
		}

		// set empty view text depending on fragment
		if(isRecentFragment()) {
			emptyView.setText(2130968822);
		}
		else if(isCloudFragment() && !canNavigateUp() && entries != null && entries.length == 0) {
			emptyView.setText(2130968819);
		}
		else {
			emptyView.setText(2130968821);
		}

		// Removes the in-memory thumbnail of each listed file; directories are skipped.
		if(thumbnailManager != null && entries != null) {
			for(FileEntry entry : entries) {
				if(entry.isFile()) {
					thumbnailManager.removeFromMemory(entry);
				}
			}
		}
	}

	/**
	 * Runs the multi-select action mode of the embedded views on API 11 and higher. Its actions
	 * mirror onContextItemSelected but act on every checked entry.
	 */
	private class MultiChoiceCallback implements AbsListView.MultiChoiceModeListener {
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			switch(item.getItemId()) {
				case R.id.back_img:
					Intent shareIntent = createShareIntent();
					getActivity().startActivity(Intent.createChooser(shareIntent, null));
					break;

				case R.id.balance_txt:
					new RenameDialog(getActivity(), (OperationListener)(Object)FilesFragment.this,
							(FileItem)(Object)getCheckedItem()).show();
					break;

				case R.id.bank_back_img:
					FileEntry entry = getCheckedItem();
					if(entry.isSpecialType()) {
						StorageEntry account = accountManager.findAccount(entry.getPath());
						UiUtils.showBookInfoDialog(getActivity(), account);
					}
					else {
						UiUtils.showFileDetailDialog(getActivity(), entry);
					}
					break;

				case R.id.balance_ll:
					RecentDocs.removeRecentDocs(getActivity(), getCheckedItems());
					refresh();
					break;

				case R.id.back_ball:
					delete(getCheckedItems());
					break;
			}

			return true;
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// Stored so that updateActionMode, refresh, finishActionMode and onItemClick can see
			// that selection is active.
			actionMode = mode;
			getActivity().getMenuInflater().inflate(R.raw.aliwx_play_completed, menu);

			// The spinner is used only to give the count button a spinner's background.
			Spinner spinner = new Spinner(getActivity());
			Button button = new Button(getActivity());
			button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			button.setBackgroundDrawable(spinner.getBackground());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PopupMenu popup = new PopupMenu(getActivity(), v);
					// The popup handler ignores which item was picked; any choice checks all rows.
					popup.getMenuInflater().inflate(R.raw.arimoi, popup.getMenu());
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							selectAll();
							return true;
						}
					});
					popup.show();
				}
			});
			mode.setCustomView(button);

			// Called once with position -1 to fill the menu and the count label; -1 skips the "up"
			// entry check.
			onItemCheckedStateChanged(mode, -1, -1, true);
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Clearing the field makes onItemClick navigate again.
			actionMode = null;
		}

		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
			// A check on a leading "up" entry is undone right away, so it never counts toward a
			// selection.
			if(checked && position == 0) {
				AbsListView v = getActiveView();
				if(((FileEntry)v.getItemAtPosition(0)).isUp()) {
					v.setItemChecked(0, false);
				}
			}
			updateActionMode();
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returns false because updateActionMode already changes the menu directly and then
			// invalidates the mode.
			return false;
		}
	}

	/**
	 * Scroll position of one directory: pos is the first visible index and offset the pixel top of
	 * that row.
	 */
	private static class ListPosition {
		public int offset, pos;

		public ListPosition(int position, int offset) {
			pos = position;
			this.offset = offset;
		}
	}

	/**
	 * Callbacks for the host: onFilesChanged after a rename or delete, and onViewModeChanged after
	 * the layout preference changes.
	 */
	interface ViewChangedListener {
		void onFilesChanged();

		void onViewModeChanged();
	}

	/**
	 * Registered only between onResume and onPause. An account-info broadcast lists the cloud root
	 * again; a file broadcast shows the upload name and progress in the status label.
	 */
	private class SyncReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("SyncService")) {
				String syncType = intent.getStringExtra("sync_type");

				if(syncType.equals("type_account_info")) {
					if(isResumed() && isCloudFragment() && !canNavigateUp()) {
						refresh();
					}
				}
				else if(syncType.equals("type_files")) {
					String name = intent.getStringExtra("upload_name");
					// A missing progress reads as 100. Values from 0 to 100 show the progress
					// text, negative values show the other text, and values above 100 show
					// nothing.
					int progress = intent.getIntExtra("upload_progress", 100);
					if(name != null && progress <= 100) {
						String msg;

						if(progress >= 0) {
							msg = UiUtils.replaceAll(UiUtils.replaceAll(getString(2130968812), "%1", name),
									"%2", Integer.toString(progress));
						}
						else {
							msg = UiUtils.replaceAll(getString(2130968811), "%1", name);
						}

						if(statusLabel != null) {
							statusLabel.setText(msg);
						}
					}

					// At 100 the default label is restored after one second, through
					// updateStatusBar, which still leaves the label alone while an upload is
					// reported.
					if(progress == 100) {
						// clear upload message
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								updateStatusBar(null);
							}
						}, 1000);
					}
				}
			}
		}
	}
}
