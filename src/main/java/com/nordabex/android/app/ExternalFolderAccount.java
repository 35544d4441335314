/*
 * Connects a reader account to a Dropbox folder through the DropboxAPI client, and mirrors remote
 * folders and PDF files into a local cache kept by CloudFileCache. Construction builds the
 * session, either unlinked or from a stored key and secret, and toString writes that pair back
 * hex-encoded so the token constructor can rebuild it. The rename, copyFile, moveFiles and
 * deleteFiles overrides each start one of four SerialAsyncTask subclasses. Each task calls the API
 * in the background and reports to a FileOperationListener, using string resource ids as error
 * codes, with 0 meaning success. syncTo refreshes account details and download2 uploads a
 * temporary file; both are driven by a SyncService.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.DropboxAPI.Account;
import com.dropbox.client2.DropboxAPI.DropboxFileInfo;
import com.dropbox.client2.DropboxAPI.Entry;
import com.dropbox.client2.DropboxAPI.UploadRequest;
import com.dropbox.client2.ProgressListener;
import com.dropbox.client2.RESTUtility;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxIOException;
import com.dropbox.client2.exception.DropboxPartialFileException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.client2.session.Session.AccessType;
import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.HexCodec;
import com.nordabex.android.reader.app.ResourceItem;
import com.nordabex.android.reader.app.SerialAsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import com.nordabex.android.student.R;

/**
 * Keeps one DropboxAPI client per account; the inner tasks reach it through their owner field,
 * which is set to the enclosing instance.
 */
public final class ExternalFolderAccount extends ResourceItem {
	
	/**
	 * Client used by every task; it is replaced each time initSession runs.
	 */
	private DropboxAPI<AndroidAuthSession> api;
	/**
	 * Token pair restored from serialized tokens, or null for an account created from a local
	 * path; toString falls back to the session's own pair when this is null.
	 */
	private AccessTokenPair accessToken;
	/**
	 * Holds the most recent upload request built by download2.
	 */
	private UploadRequest uploadRequest;

	/**
	 * Creates an account without a link: the name comes from a string resource and the session
	 * starts with no token pair until handleIntent begins authentication.
	 */
	public ExternalFolderAccount(Context context, String localPath) {
		super(context, localPath);
		
		this.name = context.getString(R.string.account_external_folder_remote);
		
		initSession(null, null);
	}
	
	/**
	 * Rebuilds an account from serialized tokens: index 6 holds the hex-encoded key and index 7
	 * the secret, matching the order in which toString appends them. If decoding throws, the error
	 * is only printed and initSession never runs, so api stays null.
	 */
	public ExternalFolderAccount(Context context, String[] tokens) {
		super(context, tokens);
		
		try {
			initSession(new String(HexCodec.decode(tokens[6], 16)), new String(HexCodec.decode(tokens[7], 16)));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the session and the client together. A stored token is reused only when both key and
	 * secret are non-null; if either is null, the token field is cleared and the session starts
	 * unlinked.
	 */
	private void initSession(String key, String secret) {
		// create a session using the Dropbox key-pair
		AppKeyPair appKeyPair = new AppKeyPair("YOUR_APP_KEY", "YOUR_APP_SECRET");
		AndroidAuthSession session;
		if (key != null && secret != null) {
			this.accessToken = new AccessTokenPair(key, secret);
			session = new AndroidAuthSession(appKeyPair, AccessType.DROPBOX, accessToken);
		} else {
			this.accessToken = null;
			session = new AndroidAuthSession(appKeyPair, AccessType.DROPBOX);
		}
		
		this.api = new DropboxAPI<AndroidAuthSession>(session);
	}

	
	@Override
	public final int getType() {
		return 4;
	}
	
	/**
	 * Starts the authentication flow on the application context, not on the given activity.
	 * Returns true when starting it threw nothing and false otherwise; the intent and callback are
	 * not used.
	 */
	@Override
	public final boolean handleIntent(Activity activity, Intent intent, FileOperationListener callback) {
		try {
			api.getSession().startAuthentication(this.appContext);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Fetches account info and copies the display name into remark, quotaNormal into modifiedTime
	 * and quota into totalSize. Returns true if any of the three changed, and false when the info
	 * call fails, since nothing is assigned before it returns.
	 */
	@Override
	public final boolean syncTo(SyncService syncService) {
		boolean modified = false;
		try {
			Account accountInfo = api.accountInfo();
			// The name is compared ignoring case, so a change of case alone is not stored.
			if (this.remark == null || !this.remark.equalsIgnoreCase(accountInfo.displayName)) {
				this.remark = accountInfo.displayName;
				modified = true;
			}
			
			if (this.modifiedTime != accountInfo.quotaNormal) {
				this.modifiedTime = accountInfo.quotaNormal;
				modified = true;
			}
			
			if (this.totalSize != accountInfo.quota) {
				this.totalSize = accountInfo.quota;
				modified = true;
			}
		} catch (DropboxException e) {
			e.printStackTrace();
		}
		
		return modified;
	}
	
	/**
	 * Uploads syncService.tempFile to the remote path of syncService.fileItem, passing the rev
	 * stored in syncService.metadata as the parent revision. On success, the rev returned by the
	 * server replaces the stored one and the method returns true.
	 */
	@Override
	public final boolean download2(SyncService syncService) {
		Entry responseEntry = null;
		
        BufferedInputStream inputStream = null;
        try {
            // Progress is always bracketed: 0 here and 100 in the finally block, even when the
            // upload fails.
            syncService.broadcastProgress(0);
            
            inputStream = new BufferedInputStream(new FileInputStream(syncService.tempFile));
            
            String remotePath = this.relativePath(syncService.fileItem.getPath());
            
            uploadRequest = api.putFileRequest(
            		remotePath,
            		inputStream,
            		syncService.tempFile.length(),
            		syncService.metadata.get("rev"),
            		new ProgressListener() {
		            	// Last percent sent, so each whole percent is broadcast at most once; for
		            	// example, 512 of 2048 bytes gives 25, and later callbacks still at 25 are
		            	// dropped.
		            	private long lastPercent = 0;
		            	
						@Override
						public void onProgress(long progress, long total) {
							long percent = progress * 100 / total;
							if (percent > lastPercent) {
								lastPercent = percent;
								syncService.broadcastProgress((int)percent);
							}
						}
					});
            
            // Blocks until the upload ends; any caught exception leaves responseEntry null, so the
            // method returns false.
            responseEntry = uploadRequest.upload();
        } catch (DropboxUnlinkedException e) {
			e.printStackTrace();
		} catch (DropboxException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} finally {
            if (inputStream != null) {
            	try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
            
            syncService.broadcastProgress(100);
        }
		
		if (responseEntry != null) {
			syncService.metadata.put("rev", responseEntry.rev);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Unlinks the session before the base class deletion runs.
	 */
	@Override
	public final void deleteAll(FileOperationListener callback) {
		((AndroidAuthSession)api.getSession()).unlink();
		super.deleteAll(callback);
	}

	/**
	 * Starts a ListTask for the folder at localPath; the callback receives the cached listing
	 * first and the server listing afterwards.
	 */
	@Override
	public final void rename(String localPath, FileOperationListener callback) {
		new ListTask(localPath, callback).execute();
	}
	
	/**
	 * Starts a RenameTask that moves fileEntry to newPath on the server and then renames the
	 * cached copy.
	 */
	@Override
	public final void copyFile(Context context, FileEntry fileEntry, String newPath, FileOperationListener callback) {
		new RenameTask(context, fileEntry, newPath, callback).execute();
	}
	
	@Override
	public final void moveFiles(Context context, FileEntry[] fileEntries, boolean sdCard, FileOperationListener callback) {
		// moveFiles downloads with move set to the caller's flag.
		new DownloadTask(context, fileEntries, sdCard, callback).execute();
	}
    
    /**
     * Starts a DeleteTask, which removes each entry on the server before removing its local copy.
     */
    @Override
	public final void deleteFiles(Context context, FileEntry[] fileEntries, FileOperationListener callback) {
		new DeleteTask(context, fileEntries, callback).execute();
	}

	/**
	 * Appends the key and secret hex-encoded after the base fields; the token constructor decodes
	 * them from indexes 6 and 7 in this same order. The stored pair takes precedence over the
	 * session pair, so an account restored from tokens writes back what it was given.
	 */
	@Override
	public final String toString() {
		String token = super.toString();
		
		try {
			AccessTokenPair pair = accessToken != null ? accessToken : api.getSession().getAccessTokenPair();
			token += "|" + HexCodec.encode(pair.key.getBytes(), 16);
			token += "|" + HexCodec.encode(pair.secret.getBytes(), 16);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return token;
	}
	
	/**
	 * Brings a set of entries into the local cache one after another, with a cancellable progress
	 * dialog. When move is true, the cache is trimmed up front for the whole set, and a failure
	 * reports the first entry.
	 */
	final class DownloadTask extends SerialAsyncTask {

		private Context context;
		private ProgressDialog progressDialog;
	    private FileEntry[] files;
	    /**
	     * Caller's flag; it selects the cache trim, the error message for remotely deleted files,
	     * and the cleanup path in onCancelled.
	     */
	    private boolean move;
	    /**
	     * Position of the entry being processed; read by updateProgress and onCancelled.
	     */
	    private int index;
	    /**
	     * String resource id of the first failure, 0 while none has happened; a non-zero value
	     * ends the loop.
	     */
	    private int errorCode;
	    /**
	     * Stream for the current temp file; it is a field so the cleanup thread in onCancelled can
	     * close it.
	     */
	    FileOutputStream output;
	    /**
	     * Sum of the entries' sizes, computed in the constructor and used as the denominator of
	     * the percentage.
	     */
	    private long totalBytes;
	    /**
	     * Bytes counted so far across all entries; skipped entries add their full size.
	     */
	    private long doneBytes;
	    private FileOperationListener callback;
		private ExternalFolderAccount owner;
		
		public DownloadTask(Context context, FileEntry[] fileEntries, boolean move, FileOperationListener callback) {
			this.owner = ExternalFolderAccount.this;
			
	    	this.context = context;
	    	this.files = fileEntries;
	    	this.move = move;
	    	this.callback = callback;
	    	
	        for (int i = 0; i < fileEntries.length; i++) {
	            this.totalBytes += fileEntries[i].getSize();
	        }
	    }

		/**
		 * Runs on the worker thread and decides per entry whether to fetch. An entry missing from
		 * the cache is downloaded unless the server marks it deleted. A cached file that
		 * CloudFileCache reports as modified is kept. Otherwise the server rev is compared with
		 * the stored rev, and a mismatch triggers a download.
		 */
		private Void downloadEntries() {
			if (this.move) {
                // Trimming happens once, for the total size of the set, before any transfer.
                CloudFileCache.trimCache(this.context, this.totalBytes);
            }
            
            for (int i = 0; i < files.length; i++) {
                // Checked before each entry, so an error or a cancel leaves the later entries
                // untouched.
                if (this.errorCode != 0 || this.isCancelled()) {
                    break;
                }
                
            	this.index = i;
                FileEntry fileEntry = this.files[i];
                File cacheFile = fileEntry.getFile();
                boolean download = false;
                File tempFile = CloudFileCache.getTempFile(cacheFile);
                try {
                	Hashtable<String, String> metadata = CloudFileCache.readMetadataMap(cacheFile);
                	// The entry is stamped with its access time here; the stamp is saved below
                	// only when the task was not cancelled.
                	metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
                	
                	String remotePath = owner.relativePath(fileEntry.getPath());
                    
                    if (!cacheFile.exists()) {
                        // A deleted remote file cannot be fetched, so the task fails with a
                        // move-specific or a not-cached message and the whole batch stops.
                        if (owner.api.metadata(remotePath, 1, null, false, null).isDeleted) {
                        	if (this.move) {
                        		this.errorCode = R.string.error_sync_failed;
                        	} else {
                            	this.errorCode = R.string.error_file_not_cached;
                        	}
                        	
                        	return null;
                        }
                        
                        download = true;
                    } else if (CloudFileCache.isModified(cacheFile)) {
                        download = false;
                    } else {
                        try {
                        	Entry metadataEntry = owner.api.metadata(remotePath, 1, null, false, null);
                        	if (metadataEntry.isDeleted) {
                        		if (this.move) {
                            		this.errorCode = R.string.error_sync_failed;
                            	} else {
                            		this.errorCode = R.string.error_file_not_cached;
                            	}
                        		
                        		return null;
                        	}
                        	
                        	// A missing rev reads as null, which never matches, so a cached file
                        	// without a recorded rev is fetched again.
                        	String currentHash = metadata.get("rev");
							if (!metadataEntry.rev.equalsIgnoreCase(currentHash)) {
								download = true;
							}
                        } catch (DropboxIOException ex) {
                        	// server unreachable: keep the cached copy
                        }
                    }
                    
                    if (download) {
                        // The cache folder may not exist yet for an entry that was never opened
                        // before.
                        final File parent = fileEntry.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        
                        // Data goes to a temp file first, so an incomplete transfer never replaces
                        // the cached copy.
                        this.output = new FileOutputStream(tempFile);
                        
                        DropboxFileInfo fi = owner.api.getFile(
                        		remotePath,
                        		null,
                        		this.output,
                        		new ProgressListener() {
                        			public void onProgress(long bytes, long total) {
                        				doneBytes += bytes;
                        				publishProgress();
                        			}
                        		});
                        
                        // Only a finished, uncancelled transfer is promoted: the temp file becomes
                        // the cache file, and the new rev and size are recorded.
                        if (!this.isCancelled()) {
                            tempFile.renameTo(cacheFile);
                            metadata.put("rev", fi.getMetadata().rev);
                            metadata.put("lastSize", Long.toString(cacheFile.length()));
                        }
                    } else {
                    	// Skipped entries still advance the bar by their full size, so the total
                    	// can reach 100 percent.
                    	this.doneBytes += fileEntry.getSize();
                        this.publishProgress();
                    }
                    
                    if (!this.isCancelled()) {
                    	CloudFileCache.writeMetadata(cacheFile, metadata);
                    }
                } catch (final DropboxPartialFileException e) {
                	if (!this.isCancelled()) {
                    	this.errorCode = R.string.error_cloud_service_exception;
                    	e.printStackTrace();
                    }
               	} catch (DropboxIOException e) {
               		this.errorCode = R.string.error_connect_failed;
               		e.printStackTrace();
                } catch (DropboxUnlinkedException e) {
                	this.errorCode = R.string.error_account_deprecated;
                } catch (DropboxException e) {
                	this.errorCode = R.string.error_cloud_service_exception;
                	e.printStackTrace();
                } catch (FileNotFoundException e) {
     				this.errorCode = R.string.error_cloud_service_exception;
     				e.printStackTrace();
                } finally {
                    if (this.output != null) {
                        try {
                            this.output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    
                    // Removes any leftover temp file; after a successful rename there is none, so
                    // this cleans up only failed or cancelled transfers.
                    if (tempFile.exists()) {
                    	tempFile.delete();
                    }
                }
            }
			
			return null;
		}
		
		/**
		 * Rebuilds the dialog text and bar from index, doneBytes and totalBytes. With several
		 * entries, %1 gets the name, %2 the 1-based position and %3 the count, so index 1 of 3
		 * files shows 2 and 3. The bar is a percentage: 250 of 1000 bytes gives 25.
		 */
		private void updateProgress() {
            files[index].getDisplayName(context);

            String message = null;
            if (files.length > 1) {
            	message = CloudAccountManager.getFormattedString(context, R.string.format_progress_multi_entries, "%1", files[index].getDisplayName(context));
            	message = CloudAccountManager.replaceAllOf(message, "%2", Integer.toString(index + 1));
            	message = CloudAccountManager.replaceAllOf(message, "%3", Integer.toString(files.length));
            } else {
            	message = CloudAccountManager.getFormattedString(context, R.string.format_progress_single_entry, "%1", files[index].getDisplayName(context));
            }
            
            // The bar stays indeterminate until some bytes have been counted.
            if (this.doneBytes > 0) {
                if (progressDialog.isIndeterminate()) {
                	progressDialog.setIndeterminate(false);
                }
            }
            
            progressDialog.setMessage(message);

            // Guards against dividing by zero when every entry reports size 0.
            if (totalBytes > 0) {
            	progressDialog.setProgress((int)(doneBytes * 100 / totalBytes));
            }
		}

		@Override
		protected Object doInBackground(Object... params) {
			return this.downloadEntries();
		}
		
		/**
		 * Sets up a horizontal dialog from 0 to 100 that can be cancelled with the back key or the
		 * cancel button, and shows the first entry's name before work starts.
		 */
		@Override
		protected void onPreExecute() {
			this.progressDialog = new ProgressDialog(this.context);
			// setProgressNumberFormat exists from Honeycomb on; passing null hides the raw count
			// shown beside the percentage.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.progressDialog.setProgressNumberFormat(null);
			}
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			this.progressDialog.setCancelable(true);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setIndeterminate(true);
			this.progressDialog.setProgress(0);
			this.progressDialog.setMax(100);
			final DownloadTask task = this;
			this.progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, this.context.getString(R.string.button_label_cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// cancel(false) does not interrupt the worker; the loop and the steps after
					// each transfer check isCancelled instead.
					task.cancel(false);
				}
				
			});
			
			this.updateProgress();
			this.progressDialog.show();
		}
		
		@Override
		protected void onProgressUpdate(Object... values) {
			this.updateProgress();
		}
		
		/**
		 * Routes the outcome: errorCode 0 reports all entries as downloaded, the unlinked-account
		 * code goes to onAuthenticationFailed, and any other code goes to onOperationFailed, with
		 * the first entry only when moving.
		 */
		@Override
	    protected void onPostExecute(Object result) {
			this.progressDialog.dismiss();
	    	
			if (this.callback != null) {
		        if (this.errorCode == 0) {
		        	this.callback.onFilesDownloaded(this.files, this.move);
		        } else if (this.errorCode == R.string.error_account_deprecated) {
		            this.callback.onAuthenticationFailed(this.owner, null, this.errorCode);
		        } else {
		        	this.callback.onOperationFailed(this.move? this.files[0] : null, this.errorCode);
		        }
	    	}
	    }
		
		/**
		 * Runs on the main thread after a cancel, so the file work moves to a new thread. That
		 * thread closes the stream, drops the current entry's temp file, rewrites its metadata
		 * when not moving, removes stale files in that folder and, when moving, trims the cache
		 * with -1.
		 */
		@Override
		protected void onCancelled() {
		    this.progressDialog.dismiss();
		    
		    Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						if (output != null) {
							output.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					Context context = owner.appContext;
						
					File cacheFile = files[index].getFile();
					File tempFile = CloudFileCache.getTempFile(cacheFile);
					if (tempFile.exists()) {
						tempFile.delete();
					}
					
					if (!move) {
						CloudFileCache.writeMetadata(cacheFile, CloudFileCache.readMetadataMap(cacheFile));
					}
					
					CloudFileCache.removeStaleFiles(context, cacheFile.getParentFile(), null);
					if (move) {
						CloudFileCache.trimCache(context, -1);
					}
				}
			});
			
		    thread.start();
		}
	}
	
	/**
	 * Lists one cached folder, first from the local index and then from the server, and reports
	 * both results to the listener.
	 */
	final class ListTask extends SerialAsyncTask<Void, FileEntry[], FileEntry[]> {

		private ExternalFolderAccount owner;
		/**
		 * Local path of the folder; relativePath maps it to the remote path.
		 */
		private String dirPath;
		private int errorCode;
		private FileOperationListener listener;
		
		public ListTask(String dirPath, FileOperationListener listener) {
			this.owner = ExternalFolderAccount.this;
			
			this.dirPath = dirPath;
			this.listener = listener;
		}

		/**
		 * Publishes the cached listing at once, then asks the server for the folder, sending the
		 * hash stored at the last refresh. Only undeleted folders and files ending in .pdf, in any
		 * case, are kept.
		 */
		private FileEntry[] listEntries() {
			FileEntry[] entries = null;
			
            File folder = new File(this.dirPath);
            
            entries = CloudFileCache.readFileEntries(this.owner.ctx, folder);
            
            // Lets the UI show cached entries while the network call runs; the listener receives
            // them with the final flag set to false.
            this.publishProgress(entries);
            try {
                String remotePath = this.owner.relativePath(this.dirPath);
                String oldHash = CloudFileCache.readHash(folder);
                // Sending the stored hash lets the server reply that nothing changed; that reply
                // is thrown and handled below, leaving entries as the cached listing.
                Entry folderEntry = this.owner.api.metadata(remotePath, 0, oldHash, true, null);
                String newHash = folderEntry.hash;
                
                List<Entry> cloudFolders = new ArrayList<Entry>();
                for (Entry child : folderEntry.contents) {
                	if (!child.isDeleted) {
                		if (child.isDir) {
                			cloudFolders.add(child);
                		} else {
                			String name = child.fileName().toLowerCase();
                			
                			if (name.endsWith(".pdf")) {
                				cloudFolders.add(child);
                			}
                		}
                	}
                }
                Entry[] cloudArray = cloudFolders.toArray(new Entry[cloudFolders.size()]);
                
                // Folders come before files, and within each group names compare ignoring case.
                // When both names end in .pdf, the last four characters are cut first, so
                // report.pdf sorts before report 2.pdf because report is a prefix of report 2;
                // with the extension kept, the space would sort first.
                Arrays.sort(cloudArray, new Comparator<Entry>() {

					@Override
					public int compare(Entry lhs, Entry rhs) {
						boolean lcd = lhs.isDir;
                        boolean rcd = rhs.isDir;
                        
                        if (lcd && !rcd) {
                            return -1;
                        } else if (!lcd && rcd) {
                            return 1;
                        } else {
                            boolean l1 = lhs.fileName().toLowerCase().endsWith(".pdf");
                            boolean r1 = rhs.fileName().toLowerCase().endsWith(".pdf");
                            if (l1 && r1) {
                                String lname = lhs.fileName().substring(0, lhs.fileName().length() - 4);
                                String rname = rhs.fileName().substring(0, rhs.fileName().length() - 4);
                                return lname.compareToIgnoreCase(rname);
                            } else {
                                return lhs.fileName().compareToIgnoreCase(rhs.fileName());
                            }
                        }
					}
                	
                });
                
                int index = 0;
                
                // One extra slot: index 0 holds the parent-folder entry with time and size -1, and
                // the sorted results follow from index 1.
                entries = new FileEntry[cloudArray.length + 1];
                FileEntry entry = new FileEntry(this.owner.ctx.getString(R.string.folder_parent), -1, -1, 3);
                entries[index] = entry;
                for (Entry cloudEntry : cloudArray) {
                	int nextIndex = (int)++index;
                	// Folders get size -1 and kind 1, files get their byte count and kind 2; the
                	// server's modified string is parsed into milliseconds.
                	entries[nextIndex] = new FileEntry(
                			this.owner.resolvePath(cloudEntry.path),
                			RESTUtility.parseDate(cloudEntry.modified).getTime(),
                			cloudEntry.isDir ? -1 : cloudEntry.bytes,
                			cloudEntry.isDir ? 1 : 2);
                }
                
                // Cache files that are no longer listed are removed before the new index and hash
                // are written, so the next refresh sends this hash.
                CloudFileCache.removeStaleFiles(this.owner.ctx, folder, entries);
                Context context = this.owner.ctx;
                CloudFileCache.writeFileIndex(folder, newHash, null, entries);
            } catch (DropboxServerException e) {
            	// 304: folder unchanged since the cached hash
            	if (e.error != 304) {
                	this.errorCode = R.string.error_refresh_failed;
                	e.printStackTrace();
                }
            } catch (DropboxUnlinkedException e) {
            	this.errorCode = R.string.error_account_deprecated;
            } catch (DropboxException e) {
            	this.errorCode = R.string.error_refresh_failed;
            	e.printStackTrace();
            }
            
            // After any failure, this is still the cached listing read at the start.
            return entries;
		}

		@Override
		protected FileEntry[] doInBackground(Object... params) {
			return this.listEntries();
		}
		
		@Override
		protected void onProgressUpdate(FileEntry[]... entries) {
			this.listener.onFilesListed(this.dirPath, entries[0], false);
		}
		
		/**
		 * The final listing is always delivered, even after an error, and the error is reported
		 * afterwards.
		 */
		@Override
	    protected void onPostExecute(Object result) {
	    	FileEntry[] entries = (FileEntry[])result;
	    	
	        if (this.listener != null) {
	            this.listener.onFilesListed(this.dirPath, entries, true);
	            if (this.errorCode == R.string.error_account_deprecated) {
		            this.listener.onAuthenticationFailed(this.owner, null, this.errorCode);
		        } else if (this.errorCode != 0) {
		        	this.listener.onOperationFailed(null, this.errorCode);
		        }
	        }
	    }
	}
	
	/**
	 * Moves one entry on the server and then mirrors the move in the cache; the dialog cannot be
	 * dismissed while the task runs.
	 */
	final class RenameTask extends SerialAsyncTask {

		private Context context;
		private ProgressDialog progressDialog;
		private String newPath;
	    private FileEntry file;
	    private int errorCode;
	    private FileOperationListener listener;
		private ExternalFolderAccount owner;
		
		public RenameTask(Context context, FileEntry fileEntry, String newPath, FileOperationListener callback) {
			this.owner = ExternalFolderAccount.this;
			
	    	this.context = context;
	    	this.file = fileEntry;
	    	this.newPath = newPath;
	    	this.listener = callback;
	    }
		
		/**
		 * The cache is touched only after the server move returned an entry and the old cached
		 * file exists. For a file, the metadata is moved by hand: it is read under the old name,
		 * its file is deleted, it is stamped with the server's new rev and the access time, and it
		 * is written for the new name.
		 */
		private Void renameEntry() {
            try {
            	Entry entry = this.owner.api.move(this.owner.relativePath(this.file.getPath()), this.owner.relativePath(this.newPath));
            	if (entry != null) {
            		File oldFile = file.getFile();
            		if (oldFile.exists()) {
                		File newFile = new File(this.newPath);
                		oldFile.renameTo(newFile);
                    	if (newFile.isFile()) {
	                    	Hashtable<String, String> metadata = CloudFileCache.readMetadataMap(oldFile);
	                    	CloudFileCache.getMetadataFile(oldFile).delete();
	                    	
                        	metadata.put("rev", entry.rev);
                        	metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
                        	
                        	CloudFileCache.writeMetadata(newFile, metadata);
                        }
                	}
            	}
            } catch (DropboxIOException e) {
            	this.errorCode = R.string.error_connect_failed;
            	e.printStackTrace();
            } catch (DropboxUnlinkedException e) {
            	this.errorCode = R.string.error_account_deprecated;
            } catch (DropboxException e) {
            	this.errorCode = R.string.error_file_rename_failed;
            	e.printStackTrace();
            }
            
            return null;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return this.renameEntry();
		}
		
		@Override
		protected void onPreExecute() {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setCancelable(false);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setIndeterminate(true);
			
			this.progressDialog.setMessage(this.context.getString(R.string.message_please_wait));
			this.progressDialog.show();
		}
		
		/**
		 * Success reports the original entry together with the new path; failures are routed by
		 * error code, as in the other tasks.
		 */
		@Override
	    protected void onPostExecute(Object result) {
			this.progressDialog.dismiss();
			
	        if (this.listener != null) {
	            if (this.errorCode == 0) {
	            	this.listener.onFileRenamed(this.file, this.newPath);
	            } else if (this.errorCode == R.string.error_account_deprecated) {
		            this.listener.onAuthenticationFailed(this.owner, null, this.errorCode);
		        } else {
		        	this.listener.onOperationFailed(null, this.errorCode);
		        }
	        }
	    }
	}

	/**
	 * Deletes entries on the server and then from the cache, one entry at a time.
	 */
	final class DeleteTask extends SerialAsyncTask {

		private Context context;
		private ProgressDialog progressDialog;
	    private FileEntry[] files;
	    private int errorCode;
		private FileOperationListener listener;
		private ExternalFolderAccount owner;
		
		public DeleteTask(Context context, FileEntry[] fileEntries, FileOperationListener callback) {
			this.owner = ExternalFolderAccount.this;
			
	    	this.context = context;
	    	this.files = fileEntries;
	    	this.listener = callback;
	    }
		
		/**
		 * Each entry is deleted remotely before its local copy, so a server failure leaves that
		 * cached file in place. The first exception ends the loop, and entries handled before it
		 * stay deleted on both sides.
		 */
		private Void deleteEntries() {
            try {
                int i = 0;
            	while (i < this.files.length && this.errorCode == 0) {
                    FileEntry entry = this.files[i];
                    
                    String remotePath = this.owner.relativePath(entry.getPath());
                    this.owner.api.delete(remotePath);

                    File file = entry.getFile();
                    if (file.exists()) {
                        // Folders are removed with all their contents; a single file also loses
                        // its metadata file.
                        if (file.isDirectory()) {
                        	CloudAccountManager.deleteRecursively(file);
                        } else {
                        	file.delete();
                        	
                        	File metadata = CloudFileCache.getMetadataFile(file);
                        	if (metadata.exists()) {
                        		metadata.delete();
                        	}
                        }
                    }
                    
                    i++;
                }
            } catch (DropboxIOException e) {
            	this.errorCode = R.string.error_connect_failed;
            	e.printStackTrace();
            } catch (DropboxUnlinkedException e) {
            	this.errorCode = R.string.error_account_deprecated;
            } catch (DropboxException e) {
            	this.errorCode = R.string.error_cloud_service_exception;
            	e.printStackTrace();
            }
            
            return null;
        }

		@Override
		protected Object doInBackground(Object... params) {
			return this.deleteEntries();
		}
		
		@Override
		protected void onPreExecute() {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setCancelable(false);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setIndeterminate(true);
			
			this.progressDialog.setMessage(this.context.getString(R.string.message_please_wait));
			this.progressDialog.show();
		}
		
		/**
		 * Success reports every requested entry; an unlinked account goes to
		 * onAuthenticationFailed and other codes go to onOperationFailed.
		 */
		@Override
	    protected void onPostExecute(Object result) {
			this.progressDialog.dismiss();
			
	        if (this.listener != null) {
	            if (this.errorCode == 0) {
	            	this.listener.onFilesDeleted(this.files);
	            } else if (this.errorCode == R.string.error_account_deprecated) {
		            this.listener.onAuthenticationFailed(this.owner, null, this.errorCode);
		        } else {
		        	this.listener.onOperationFailed(null, this.errorCode);
		        }
	        }
	    }
	}
}
