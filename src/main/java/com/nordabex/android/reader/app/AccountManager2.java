/*
 * Keeps one process-wide list of StorageEntry accounts. The list is read from preferences when
 * getInstance first builds the manager, and save() rewrites it after each add, replace or removal.
 * The chooser dialog offers the account kinds from listAccounts(true). Picking one makes
 * newAccount build an entry under a free cache folder, and activateAccount tries to open it,
 * remembering it as current on success. dispatchIntent forwards later intents to current, and
 * saveAccount stores current in the list and then clears it. Every read or write of the shared
 * vector locks on it, and copyAccounts hands out a snapshot.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nordabex.android.app.BoxCloudProvider;
import com.nordabex.android.app.DropboxSyncSource;
import com.nordabex.android.app.RecycleAccount;
import com.nordabex.android.app.ShelfAccount;
import com.nordabex.android.student.R;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Process-wide registry of accounts. They are persisted as preference keys nordabex_account_1 to n,
 * which must be contiguous.
 */
public class AccountManager2 {
	/**
	 * Application context, so the singleton never keeps an Activity alive.
	 */
	private Context ctx;
	/**
	 * Built lazily by getInstance; the Context passed to later calls is ignored.
	 */
	private static AccountManager2 instance;
	private Vector<StorageEntry> accounts;
	/**
	 * Set only by a successful activateAccount, read by dispatchIntent, and cleared by
	 * saveAccount.
	 */
	private StorageEntry current;

	protected AccountManager2(Context ctx) {
		this.ctx = ctx.getApplicationContext();
		this.accounts = loadAccounts();
	}

	/**
	 * Maps type codes 6, 4, 5 and 7 to a folder name and a subclass, and returns null for any
	 * other code. It tries "<base>/<name>", then "<name> (2)", "<name> (3)" and so on until
	 * findAccount reports that no stored account owns the path. For example, if the plain folder
	 * and "(2)" are already taken, the new account gets "(3)".
	 */
	private StorageEntry newAccount(int type) {
		StorageEntry acc = null;
		String dirName = null;
		if (type == 6) {
			dirName = ctx.getString(R.string.box_com);
		} else if (type == 4) {
			dirName = ctx.getString(R.string.external_folder);
		} else if (type == 5) {
			dirName = ctx.getString(R.string.google_drive);
		} else if (type == 7) {
			dirName = ctx.getString(R.string.sky_drive);
		}

		if (dirName != null) {
			int nameSuffix = 1;
			String base = StorageUtils.getCachePath(ctx, "cloud");
			while (true) {
				String accountPath = base + File.separator + dirName;
				if (nameSuffix > 1) {
					accountPath += " (" + nameSuffix + ")";
				}

				// findAccount uses contains, so a path lying inside an existing account also
				// counts as taken.
				StorageEntry entry = findAccount(accountPath);
				if (entry == null) {
					if (type == 6) {
						acc = new BoxCloudProvider(ctx, accountPath);
					} else if (type == 4) {
						acc = new DropboxSyncSource(ctx, accountPath);
					} else if (type == 5) {
						acc = new ShelfAccount(ctx, accountPath);
					} else if (type == 7) {
						acc = new RecycleAccount(ctx, accountPath);
					}
				}

				// acc stays null only while the path is taken, so the loop ends at the first free
				// suffix, because a non-null dirName always has a matching constructor.
				if (acc != null) {
					break;
				}

				nameSuffix++;
			}
		}

		return acc;
	}

	public static AccountManager2 getInstance(Context ctx) {
		if (instance == null) {
			instance = new AccountManager2(ctx);
		}
		return instance;
	}

	/**
	 * Reads keys 1, 2, 3 and onward and stops at the first missing key, so a gap hides all later
	 * accounts. The first '|' token picks the subclass. An unknown type is skipped, but its key
	 * number is still used up. A non-numeric first token throws NumberFormatException.
	 */
	private Vector<StorageEntry> loadAccounts() {
		StorageEntry acc;
		Vector<StorageEntry> accounts = new Vector<StorageEntry>();
		synchronized (accounts) {
			SharedPreferences prefs = ReaderPrefs.getPreferences(ctx);
			String key, value;
			for (int i = 1;; i++) {
				key = "nordabex_account_" + i;
				if (prefs.contains(key)) {
					value = prefs.getString(key, "");
					String[] tokens = Pattern.compile("[|]").split(value);
					int itemType = Integer.valueOf(tokens[0]);
					if (itemType == 6) {
						acc = new BoxCloudProvider(ctx, tokens);
						accounts.add(acc);
					} else if (itemType == 4) {
						acc = new DropboxSyncSource(ctx, tokens);
						accounts.add(acc);
					} else if (itemType == 5) {
						acc = new ShelfAccount(ctx, tokens);
						accounts.add(acc);
					} else if (itemType == 7) {
						acc = new RecycleAccount(ctx, tokens);
						accounts.add(acc);
					}
				} else {
					break;
				}
			}
		}

		return accounts;
	}

	/**
	 * Removes every existing contiguous key, then writes the list from 1 in order, so the keys
	 * stay contiguous when the list shrinks. For example, with three keys stored and one account
	 * removed, keys 1 and 2 are rewritten and key 3 is only removed.
	 */
	private void save() {
		SharedPreferences prefs = ReaderPrefs.getPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		String key;
		for (int i = 1;; i++) {
			key = "nordabex_account_" + i;
			if (prefs.contains(key)) {
				editor.remove(key);
			} else {
				break;
			}
		}

		int i = 1;

		synchronized (accounts) {
			for (StorageEntry acc : accounts) {
				key = "nordabex_account_" + i;
				editor.putString(key, acc.toString());
				i++;
			}
		}

		// commit writes the changes synchronously before returning.
		editor.commit();
	}

	/**
	 * Returns the first account whose root equals path or is an ancestor of it, ignoring case, or
	 * null when none matches.
	 */
	public StorageEntry findAccount(String path) {
		StorageEntry ret = null;
		synchronized (accounts) {
			for (StorageEntry acc : accounts) {
				if (acc.contains(path)) {
					ret = acc;
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * DropboxSyncSource receives the intent even when it is null, BoxCloudProvider and
	 * ShelfAccount only when it is non-null, and other types never. Nothing happens when no
	 * account is current.
	 */
	public void dispatchIntent(Activity activity, Intent intent,
			FileOperationListener listener) {

		if (current != null) {
			if (current instanceof DropboxSyncSource) {
				current.handleIntent(activity, intent, listener);
			} else if ((current instanceof BoxCloudProvider || current instanceof ShelfAccount)
					&& intent != null) {
				current.handleIntent(activity, intent, listener);
			}
		}
	}

	public void showChooser(Activity activity, FileOperationListener listener) {
		new AccountDialog(activity, listener).show();
	}

	/**
	 * Persists only when as equals current. It replaces the first account whose root contains as's
	 * path, or appends as when none does. current is cleared in every case, including when nothing
	 * was saved.
	 */
	public void saveAccount(StorageEntry as) {
		if (as != null && current != null && as.equals(current)) {
			synchronized (accounts) {
				boolean found = false;
				for (int i = 0; i < accounts.size(); i++) {
					if (accounts.elementAt(i).contains(as.getPath())) {
						found = true;
						accounts.setElementAt(as, i);
						break;
					}
				}

				if (!found) {
					accounts.add(as);
				}

				save();
			}
		}

		current = null;
	}

	/**
	 * On failure current keeps its previous value.
	 */
	public boolean activateAccount(Activity activity, StorageEntry acc,
			Intent intent, FileOperationListener listener) {
		boolean ret = false;

		if (acc.tryOpen(activity, intent, listener)) {
			ret = true;
			this.current = acc;
		}

		return ret;
	}

	/**
	 * With false, returns one entry per stored account, built from its path and type. With true,
	 * returns one fixed entry per offered kind: 6, 4, 5 when a market app exists, and 7. Both
	 * results are sorted by title and then by subtitle, ignoring case.
	 */
	public FileEntry[] listAccounts(boolean standardAccount) {
		FileEntry[] files = null;
		if (!standardAccount) {
			synchronized (accounts) {
				files = new FileEntry[accounts.size()];
				for (int i = 0; i < files.length; i++) {
					StorageEntry acc = accounts.get(i);
					files[i] = new FileEntry(acc.getPath(), -1, -1,
							acc.getType());
				}
			}
		} else {
			int i = 0;
			boolean hasMarket = UiUtils.hasMarketApp(ctx);

			// Google Drive is offered only when a market app is installed, giving 4 entries
			// instead of 3.
			files = new FileEntry[hasMarket ? 4 : 3];
			FileEntry eycloud = new FileEntry(
					ctx.getString(R.string.box_com), -1, -1,
					6);

			FileEntry dropbox = new FileEntry(
					ctx.getString(R.string.external_folder), -1,
					-1, 4);
			files[i++] = eycloud;
			files[i++] = dropbox;
			if (hasMarket) {
				FileEntry bookshelf = new FileEntry(
						ctx.getString(R.string.google_drive), -1, -1,
						5);
				files[i++] = bookshelf;
			}
			FileEntry recycleBin = new FileEntry(
					ctx.getString(R.string.sky_drive), -1, -1,
					7);
			files[i++] = recycleBin;
		}

		Arrays.sort(files, new Comparator<FileEntry>() {
			private int cmp(FileEntry e1, FileEntry e2) {
				int v = e1.getTitle(ctx).compareToIgnoreCase(e2.getTitle(ctx));
				if (v == 0) {
					v = e1.getSubtitle(ctx).compareToIgnoreCase(
							e2.getSubtitle(ctx));
				}

				return v;
			}

			@Override
			public int compare(FileEntry e1, FileEntry e2) {
				return cmp(e1, e2);
			}
		});

		return files;
	}

	/**
	 * Replaces only an account that already contains the source path, then saves; it never adds a
	 * new account.
	 */
	public void updateAccount(StorageEntry sourceAccount) {
		synchronized (accounts) {
			for (int i = 0; i < accounts.size(); i++) {
				StorageEntry acc = accounts.elementAt(i);
				if (acc.contains(sourceAccount.getPath())) {
					accounts.setElementAt(sourceAccount, i);
					save();
					break;
				}
			}
		}
	}

	/**
	 * findAccount locks the same vector again, which Java monitors allow. The list is persisted
	 * after deleteAll has been started.
	 */
	public void removeAccount(String accountPath,
			FileOperationListener listener) {
		synchronized (accounts) {
			StorageEntry acc = findAccount(accountPath);
			if (acc != null) {
				accounts.remove(acc);
				acc.deleteAll(listener);
				save();
			}
		}
	}

	/**
	 * Vector.clone is shallow, so the copy shares the same StorageEntry objects.
	 */
	public Vector<StorageEntry> copyAccounts() {
		synchronized (accounts) {
			return (Vector<StorageEntry>) accounts.clone();
		}
	}

	private class AccountDialog extends AlertDialog {

		protected AccountDialog(final Activity activity,
				final FileOperationListener listener) {
			super(activity);
			setCanceledOnTouchOutside(false);
			setTitle(R.color.color_reading_selected);
			setIcon(0);
			setButton(
					DialogInterface.BUTTON_NEGATIVE,
					activity.getResources().getString(
							com.nordabex.android.student.R.color.sobot_listview_remind_text_color),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dismiss();
						}
					});
			ListView lv = new ListView(activity);
			// The click handler indexes this array by list position.
			final FileEntry[] entries = listAccounts(true);

			FileAdapter adapter = new FileAdapter(activity, null);
			lv.setAdapter(adapter);
			adapter.update(entries, 2);
			setView(lv);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// A type 7 entry is refused on SDK levels below 9, or when any stored account
					// already has type 7. In both cases the dialog stays open.
					if (entries[position].getType() == 7) {
						if (Build.VERSION.SDK_INT < 9) {
							UiUtils.ignoreResources(activity,
									R.color.btn_blue_unable, false);
							return;
						} else {
							// only one recycle bin account may exist
							boolean hasAdded = false;
							for (StorageEntry account : copyAccounts()) {
								if (account.getType() == 7) {
									hasAdded = true;
									break;
								}
							}

							if (hasAdded) {
								UiUtils.ignoreResources(activity,
										R.color.btn_gray, false);
								return;
							}
						}
					}
					// The dialog is dismissed before the account is built and opened.
					dismiss();
					StorageEntry acc = newAccount(entries[position].getType());
					if (acc != null) {
						activateAccount(activity, acc, null, listener);
					}
				}
			});

		}
	}

}
