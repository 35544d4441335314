/*
 * Links a StorageEntry to a Live Connect cloud drive, with local copies kept through
 * CloudFileCache. tryOpen runs the interactive login and stores the resulting LiveConnectClient.
 * Every later remote call gets that client from getConnectClient, which builds it lazily from a
 * silent session under a lock. Listing, downloading, renaming and deleting each run as an
 * AsyncTaskSerial subclass. Each task records its failure as a resource id in its err field, and
 * its UI-thread callback reports that id to the FileOperationListener. startSync refreshes the
 * account name and quota fields, and stopSync uploads the sync service's temp file back to its
 * folder.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.microsoft.live.LiveAuthClient;
import com.microsoft.live.LiveAuthException;
import com.microsoft.live.LiveAuthListener;
import com.microsoft.live.LiveConnectClient;
import com.microsoft.live.LiveConnectSession;
import com.microsoft.live.LiveStatus;
import com.microsoft.live.OverwriteOption;
import com.nordabex.android.reader.app.AsyncTaskSerial;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;
import com.nordabex.android.reader.app.UiHandler;
import com.nordabex.android.student.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecycleAccount extends StorageEntry {

	final private static String clientId = "YOUR_LIVE_CLIENT_ID";
	/**
	 * Both the interactive login in tryOpen and the silent initialize in getConnectClient use this
	 * same scope list.
	 */
	final private static Iterable<String> SCOPES = Arrays.asList("wl.emails", "wl.offline_access", "wl.skydrive_update");
	
	/**
	 * Built lazily by getConnectClient, or replaced with a fresh client after a successful login
	 * in tryOpen; all tasks share it.
	 */
	private LiveConnectClient connectClient;
	private LiveAuthClient authClient;
	
	public RecycleAccount(Context ctx, String folderPath) {
		
		super(ctx, folderPath);
		
		password = ctx.getString(R.color.aliwx_refresh_head_color);
		init(ctx);
		
	}

	public RecycleAccount(Context ctx, String[] folderPaths) {

		super(ctx, folderPaths);
		
		init(ctx);
		
	}

	/**
	 * Thrown when no session can be obtained without user interaction, so callers can map it to
	 * the auth-failure code instead of a general error.
	 */
	private class AuthRequiredException extends Exception {};
	
	/**
	 * Returns the shared client, creating it on first use from authClient.initialize(SCOPES); the
	 * remote calls in this class all reach the client through here.
	 */
	private LiveConnectClient getConnectClient() throws AuthRequiredException, IOException {
		
		// Locking on the account lets two tasks that start together create the client only once;
		// the second caller gets the first one's client.
		synchronized (this) {
			if (connectClient == null) {
				try {
					connectClient = new LiveConnectClient(authClient.initialize(SCOPES));
				} catch (LiveAuthException e) {
					// An IOException cause is rethrown unchanged, so a network failure surfaces as
					// a general error and does not ask the user to log in again.
					if (e.getCause() != null && e.getCause() instanceof IOException) {
						throw (IOException) e.getCause();
					} else {
						throw new AuthRequiredException();
					}
				}
			}
			return connectClient;
		}
		
	}
	
	private void init(Context ctx) {
		// The application context is used, so the long-lived auth client keeps no reference to the
		// caller's context.
		authClient = new LiveAuthClient(ctx.getApplicationContext(), clientId);
	}

	@Override
	public void handleIntent(Activity activity, Intent data, final FileOperationListener listener) {
		
	}
	
	@Override
	public void copyFile(final Context ctx, FileEntry source, String dest, final FileOperationListener listener) {

		// Runs a RenameTask, which renames the remote item to the last path segment of dest and
		// then moves the cached local copy.
		new RenameTask(ctx, source, dest, listener).execute(new Void[0]);

	}

	@Override
	public void moveFiles(Context ctx, FileEntry[] sources,	final FileOperationListener listener) {
		
		// Runs a DeleteTask, which removes every source on the server and then its cached copy and
		// metadata.
		new DeleteTask(ctx, sources, listener).execute(new Void[0]);
		
	}

	@Override
	public void moveFiles(Context ctx, FileEntry[] sources, boolean sliceAndOpen, final FileOperationListener listener) {
		
		// Runs a DownloadTask; sliceAndOpen becomes its checkSpace flag, which trims the cache
		// first and selects which error codes are reported.
		new DownloadTask(ctx, sources, sliceAndOpen, listener).execute(new Void[0]);
		
	}

	@Override
	public void deleteAll(final FileOperationListener listener) {
		super.deleteAll(listener);
		// The stored Live session is dropped after the parent's deleteAll has run.
		authClient.logout(null);
	}
	
	@Override
	public void rename(String folderPath, final FileOperationListener listener) {

		// The listener receives the cached listing first, then the remote one marked final.
		new ListTask(folderPath, listener).execute();
		
	}

	@Override
	public boolean tryOpen(final Activity activity, Intent intent, final FileOperationListener listener) {

		// Any existing session is dropped before the interactive login starts.
		authClient.logout(null);
		authClient.login(activity, SCOPES, new LiveAuthListener() {

			@Override
			public void onAuthComplete(LiveStatus status, LiveConnectSession session, Object data) {

				if (status == LiveStatus.CONNECTED) {
					// The new client replaces any earlier one, so later tasks use this session
					// instead of initializing a silent one.
					connectClient = new LiveConnectClient(session);
					listener.onAuthenticationSucceeded(RecycleAccount.this);
				} else {
					authClient.logout(null);
					listener.onAuthenticationFailed(RecycleAccount.this, null, R.color.aliwx_transparent_bg_gray_color);
				}

			}

			@Override
			public void onAuthError(LiveAuthException e, Object data) {
                
				// The session is cleared on every auth error, whether or not the error is
				// reported.
				authClient.logout(null);

				// a denied or cancelled login is not reported as a failure
				if ((e.getError() == null || !e.getError().equals("access_denied"))
						&& (e.getMessage() == null || !e.getMessage().equals("The user cancelled the login operation."))) {
					listener.onAuthenticationFailed(RecycleAccount.this, null, R.color.aliwx_transparent_bg_gray_color);
				}

			}
			
		});
		
		// Returns at once; the outcome arrives later through the auth callbacks.
		return true;
		
	}

	@Override
	public boolean startSync(SyncService syncService) {
		
		// True only when userName, timestamp or size actually changed; an error response or
		// exception leaves the result as it stood at that point.
		boolean result = false;
		
		try {
			
			LiveConnectClient client = getConnectClient();

			JSONObject response = client.get("me").getResult();
			if (response.has("error")) return result;

			// The account address from the "emails" object becomes userName; the comparison
			// ignores case, so a case-only difference does not count as a change.
			String userId1 = response.optJSONObject("emails").optString("account");
			if (userName == null || !userName.equalsIgnoreCase(userId1)) {
				userName = userId1;
				result = true;
			}
			
			JSONObject quota = client.get("me/skydrive/quota").getResult();
			if (quota.has("error")) return result;
			
			// The total quota is kept in the inherited timestamp field; a missing value reads as
			// 0.
			long totalQuota = quota.optLong("quota", 0);
			if (timestamp != totalQuota) {
				timestamp = totalQuota;
				result = true;
			}
			
			// Used space is total minus available; for example, quota 5000 and available 1200
			// store size 3800.
			long size1 = timestamp - quota.optLong("available", 0);
			if (size != size1) {
				size = size1;
				result = true;
			}
			
		} catch (AuthRequiredException e) {
			
			e.printStackTrace();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		return result;

	}

	@Override
	public boolean stopSync(SyncService syncService) {
		
		boolean success = false;
		
		try {
			
			// -1 is broadcast before the upload, and 100 in the finally block, so progress always
			// ends even when the upload fails.
			syncService.broadcastProgress(-1);
			LiveConnectClient client = getConnectClient();
			// Uploads the temp file into the parent folder whose id was cached, under the item's
			// title, replacing any existing file of that name.
			JSONObject response = client
				.upload(
					CloudFileCache.readId(syncService.fileItem.getParentFile()),
					syncService.fileItem.getTitle(syncService),
					syncService.tempFile, 
					OverwriteOption.Overwrite
				).getResult();
			if (response.has("error")) throw new Exception();
			
			success = true;
			
		} catch (AuthRequiredException e) {
			
			e.printStackTrace();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		} finally {
			
			syncService.broadcastProgress(100);
			
		}
		
		return success;

	}

	@Override
	public int getType() {
		return 7;
	}

	/**
	 * Lists one remote folder as FileEntry items, using the cached listing as a fallback and as an
	 * early result.
	 */
	private class ListTask extends AsyncTaskSerial<Void, FileEntry[], FileEntry[]> {

        private String dirPath;
        private FileOperationListener listener;
        private Intent intent;
        /**
         * 0 means success, aliwx_third_text_color means login required, and any other value is a
         * general failure id.
         */
        private int err;
		
	    public ListTask(String dirPath, FileOperationListener listener) {
	        this.dirPath = dirPath;
	        this.listener = listener;
	    }
		
	    @Override
	    protected void onPostExecute(FileEntry[] result) {
	        deliverResult(result);
	    }

	    @Override
	    protected void onProgressUpdate(FileEntry[]... values) {
	        publishListing(values);
	    }

	    @Override
	    protected FileEntry[] doInBackground(Void... params) {
	        return loadFiles(params);
	    }
	    
	    /**
	     * onFilesListed is always called as final before any error is reported; after a failure it
	     * gets whatever result held at that point.
	     */
	    protected void deliverResult(FileEntry[] result) {
	    	
	        if (listener != null) {
	        	listener.onFilesListed(dirPath, result, true);
	            if (err == R.color.aliwx_third_text_color) {
	            	listener.onAuthenticationFailed(RecycleAccount.this, intent, err);
	            } else if (err != 0) {
	            	listener.onOperationFailed(null, err);
	            }
	        }
	        
	    }

	    protected void publishListing(FileEntry[]... values) {
	    	
	    	FileEntry[] result = values[0];
	        
	    	// An intermediate listing, flagged not final.
	    	listener.onFilesListed(dirPath, result, false);
	    	
	    }
	    
	    protected FileEntry[] loadFiles(Void... params) {

	    	File parentFile = new File(dirPath);

	    	// cached listing is shown first, then replaced by the remote one
	    	FileEntry[] result = CloudFileCache.readFileList(ctx, parentFile);
	        publishProgress(result);
	        
	        try {

	        	// "/" marks the drive root; only the root's id is fetched from the server.
	        	String relativePath = toRelativePath(dirPath);

	        	LiveConnectClient client = getConnectClient();

	        	String parentId;
            	JSONObject response;

		        if (relativePath.equalsIgnoreCase("/")) {
	        	
	        		response = client.get("me/skydrive").getResult();
					if (response.has("error")) {
						err = R.color.aliwx_white;
						return result;
					}
					
					parentId = response.optString("id");
	        	
		        } else {
	        	
		        	// The id of a non-root folder comes from the cache, not from a remote lookup.
		        	parentId = CloudFileCache.getDirectoryId(ctx, parentFile);
	        	
		        }

		        response = client.get(parentId + "/files").getResult();
				if (response.has("error")) {
					err = R.color.aliwx_white;
					return result;
				}
			
				ArrayList<JSONObject> items = new ArrayList<JSONObject>();
			
				JSONArray files = response.optJSONArray("data");
				// Only folders and files whose name ends in ".pdf", in any case, are kept; all
				// other items are dropped.
				for (int i = 0; i < files.length(); i++) {

		        	JSONObject file = files.optJSONObject(i);

		            String fileName = file.optString("name");
		            String fileType = file.optString("type");

		            if ((fileType.equals("file") && fileName.toLowerCase().endsWith(".pdf"))
		            		|| fileType.equals("folder")) {
		                items.add(file);
		            } 
		        }
				
				JSONObject[] headOfList = items.toArray(new JSONObject[items.size()]);

				// Folders sort before files, then names compare in lower case; if both end in
				// ".pdf" the extension is stripped first, so "a.pdf" sorts before "a-b.pdf",
				// although "a." would sort after "a-".
				Arrays.sort(
						headOfList, 
						new Comparator<JSONObject>() {

							@Override
							public int compare(JSONObject item1, JSONObject item2) {

								boolean isDir1 = item1.optString("type").equals("folder");
								boolean isDir2 = item2.optString("type").equals("folder");

								if (isDir1 && !isDir2) return -1;
								if (!isDir1 && isDir2) return 1;

								String name1 = item1.optString("name").toLowerCase();
								String name2 = item2.optString("name").toLowerCase();

								if (name1.endsWith(".pdf") && name2.endsWith(".pdf")) {
									int extLen = ".pdf".length();
									return name1.substring(0, name1.length() - extLen)
											.compareTo(name2.substring(0, name2.length() - extLen));
								}

								return name1.compareTo(name2);

							}

						}
				);

				// One extra slot holds the fixed first entry, which has -1 for date and size and
				// type 3; remote items start at index 1.
				result = new FileEntry[headOfList.length + 1];
				result[0] = new FileEntry(ctx.getString(2130968810), -1, -1, 3);

				for (int i = 0; i < headOfList.length; i++) {

		        	JSONObject file = headOfList[i];

		            boolean isDir = file.optString("type").equals("folder");

		            String path = relativePath;

		            // Adds a separator only when the relative path lacks one, so the root "/" does
		            // not become "//name".
		            if (!path.endsWith(File.separator)) path += File.separator;

		            path += file.optString("name");

		            // updated_time is parsed with an RFC 822 "Z" offset such as +0000; a parse
		            // failure goes to the general error branch. Folders get size -1 and type 1,
		            // files type 2.
		            FileEntry fileItem = 
		                new FileEntry(
		                    resolvePath(path),
		                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(file.optString("updated_time")).getTime(),
		                    isDir ? -1 : file.optLong("size"),
		                    isDir ? 1 : 2,
		                    file.optString("id"),
		                    null
		                );

		        	result[i + 1] = fileItem;

	            }

				// Cached items no longer present remotely are removed before the new listing and
				// folder id are written.
				CloudFileCache.removeUnlisted(ctx, parentFile, result);
		        CloudFileCache.writeFileList(ctx, parentFile, null, parentId, result);
	        
	        } catch (AuthRequiredException e) {
	        	
	            err = R.color.aliwx_third_text_color;
	            
	        } catch (Exception e) {
	        	
	            err = R.color.aliwx_white;
				e.printStackTrace();
				
	        }

	        return result;

	    }
	    
	}
	
	/**
	 * Downloads the chosen entries into the cache one after another, skipping files that are
	 * current or locally modified, behind a cancelable progress dialog.
	 */
	private class DownloadTask extends AsyncTaskSerial {

		private FileEntry[] fileItems;
		private Context ctx;
		private FileOperationListener listener;
		/**
		 * bytesDone against totalBytes drives the progress percentage; skipped files also add
		 * their size.
		 */
		private long bytesDone;
		private ProgressDialog progressDialog;
		private int err;
		private InputStream input;
		private FileOutputStream fos;
		private BufferedOutputStream bufferedOut;
		private boolean checkSpace;
		private long totalBytes;
		/**
		 * Index of the entry being processed, read by updateProgress to build the message.
		 */
		private int currentIndex;

		public DownloadTask(Context ctx, FileEntry[] fileItems, boolean checkSpace, FileOperationListener listener) {
			
			this.ctx = ctx;
			this.fileItems = fileItems;
			this.checkSpace = checkSpace;
			this.listener = listener;
			
			for (int i = 0; i < fileItems.length; i++) {
				// The sum of the entries' stated sizes, used both for the cache trim and as the
				// progress denominator.
				totalBytes += fileItems[i].getSize();
			}
			
		}
		
		@Override
		protected void onCancelled() {
			// Dismisses the dialog on the cancel path.
			progressDialog.dismiss();
		}
		
		@Override
		protected void onPostExecute(Object result) {

			// Bridges the raw AsyncTaskSerial signature to the typed overload below.
			onPostExecute((Void) result);

		}
		
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (listener != null) {

				if (err == 0) {

					listener.onFilesDownloaded(fileItems, checkSpace);

				} else if (err == R.color.aliwx_third_text_color) {

					listener.onAuthenticationFailed(RecycleAccount.this, null, err);

				} else {

					// In checkSpace mode the failure carries the first entry; otherwise no entry
					// is passed.
					listener.onOperationFailed((checkSpace) ? fileItems[0] : null, err);

				}

			}

		}
		
		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(ctx);

			// setProgressNumberFormat exists only from API 11; null hides the "current/max"
			// numbers.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				progressDialog.setProgressNumberFormat(null);
			}

			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The back key may cancel; the Cancel button calls cancel(false), which does not
			// interrupt a blocked read, so the download loop polls isCancelled.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			// Stays indeterminate until updateProgress sees the first received bytes.
			progressDialog.setIndeterminate(true);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);
			progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, ctx.getString(android.R.string.cancel),
				new DialogInterface.OnClickListener() {
	
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                cancel(false);
		            }
	
				}
			);

			// Sets the first message before the dialog is shown.
			updateProgress();
			progressDialog.show();

		}
		
		@Override
		protected void onProgressUpdate(Object... values) {
			updateProgress((Void[]) values);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return downloadFiles((Void[]) params);
		}
		
		protected void updateProgress(Void... values) {
			
			@SuppressWarnings("unused")
			String title = fileItems[currentIndex].getTitle(ctx);
			String message;
			
			// The multi-file message fills %1 with the title, %2 with the 1-based index and %3
			// with the count; the third of five files gives "3" and "5".
			if (fileItems.length > 1) {
				
				message = 
						UiHandler.replaceAll(
								UiHandler.replaceAll(
										UiHandler.getFormattedString(ctx, com.nordabex.android.student.R.color.sobot_transparent, "%1", fileItems[currentIndex].getTitle(ctx)),
								"%2", Integer.toString(currentIndex + 1)),
						"%3", Integer.toString(fileItems.length));
				
			} else {

				message = UiHandler.getFormattedString(ctx, com.nordabex.android.student.R.color.sobot_title_category_unselect_color, "%1", fileItems[currentIndex].getTitle(ctx));

			}
			
			if (bytesDone > 0 && progressDialog.isIndeterminate()) {
				progressDialog.setIndeterminate(false);
			}
			
			progressDialog.setMessage(message);
			
			if (totalBytes > 0) {
				// Computed in long arithmetic before the int cast: 3 MB of 12 MB gives 25; a zero
				// total skips the update, avoiding a division by zero.
				progressDialog.setProgress((int) ((100 * bytesDone) / totalBytes));
			}

		}

		protected Void downloadFiles(Void... params) {
			
			// Makes room in the cache for the whole batch before the first download.
			if (checkSpace) CloudFileCache.trimCache(ctx, totalBytes);
			
			// The loop stops at the first recorded error or on cancel.
			for (int i = 0; i < fileItems.length && err == 0 && !isCancelled(); i++) {

				currentIndex = i;

				FileEntry fileItem = fileItems[i];
				File parentFile = fileItem.getParentFile();
				File targetFile = fileItem.getFile();
				File tempFile = CloudFileCache.getTempFile(targetFile);

				try {
					
					Hashtable<String, String> fileInfo = CloudFileCache.readMetadata(targetFile);
					
					// The access time is refreshed on every visit and written back below unless
					// the task was cancelled.
					fileInfo.put("lastAccessed", Long.toString(System.currentTimeMillis()));
					
					boolean download = false;

					// A missing local file is fetched only if the remote name and parent id still
					// match the cached entry; on a mismatch the error code depends on checkSpace,
					// and break leaves the loop after the finally block runs.
					if (!targetFile.exists()) {
						
						JSONObject response = getConnectClient().get(fileItem.getId()).getResult();
						if (response.has("error")) throw new Exception();

						String fileName = response.optString("name");
						String parentId = CloudFileCache.readId(parentFile);
						String parentId1 = response.optString("parent_id");

						if (!fileName.equalsIgnoreCase(fileItem.getTitle(ctx)) || !parentId.equalsIgnoreCase(parentId1)) {

							if (checkSpace) err = R.color.bg_color_red;

							else err = R.color.aliwx_wq_common_button_disable_color;

							break;
							
						}
						
						download = true;
						
					} else if (CloudFileCache.isModified(targetFile)) {
						
						// a locally modified file is kept
						download = false;
						
					} else {
						
						// For an unmodified cached file, the same name and parent check runs; the
						// file is downloaded again only when the remote size differs from the
						// recorded lastSize.
						try {
							
							JSONObject response = getConnectClient().get(fileItem.getId()).getResult();
							if (response.has("error")) throw new Exception();

							String fileName = response.optString("name");
							String parentId = CloudFileCache.readId(parentFile);
							String parentId1 = response.optString("parent_id");
							
							if (!fileName.equalsIgnoreCase(fileItem.getTitle(ctx)) || !parentId.equalsIgnoreCase(parentId1)) {

								if (checkSpace) err = R.color.bg_color_red;

								else err = R.color.aliwx_wq_common_button_disable_color;

								break;

							}

							download = !fileInfo.get("lastSize").equalsIgnoreCase(response.optString("size"));
							
						} catch (Exception e) {
														
							download = false;
							
						}
					
					}
					
					if (download) {
						
						if (!parentFile.exists()) parentFile.mkdirs();

						// Data goes to a temp file and replaces the target only after a complete,
						// uncancelled transfer, so a partial download never overwrites the cached
						// file.
						input = getConnectClient().download(fileItem.getId() + "/content").getStream();
						fos = new FileOutputStream(tempFile);
						bufferedOut = new BufferedOutputStream(fos);
						byte[] buffer = new byte[16384];
						int len = 0;

						while ((len = input.read(buffer)) >= 0) {

							bufferedOut.write(buffer, 0, len);

							if (isCancelled()) break;

							bytesDone += len;
							publishProgress(new Void[0]);

						}

						// Flush and fsync come before closing and the rename, so the renamed
						// file's contents are on disk.
						bufferedOut.flush();
						fos.getFD().sync();
						bufferedOut.close();
						bufferedOut = null;
						fos.close();
						fos = null;
						
						if (!isCancelled()) {
							
							tempFile.renameTo(targetFile);
							// lastSize comes from the local file's length, which is the value the
							// freshness check compares against the remote size next time.
							fileInfo.put("lastSize", Long.toString(targetFile.length()));

						}
						
					} else {
						
						// A skipped file still counts toward bytesDone, so the bar can reach 100%.
						bytesDone += fileItem.getSize();
						publishProgress(new Void[0]);
						
					}
					
					if (!isCancelled()) CloudFileCache.writeMetadata(targetFile, fileInfo);
					
				} catch (AuthRequiredException e) {

					err = R.color.aliwx_third_text_color;

				} catch (Exception e) {

					err = R.color.aliwx_transparent_bg_gray_color;
					e.printStackTrace();

				} finally {

					// Closes any stream left open by an exception or a break and nulls the field;
					// after a normal run these fields are already null.
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							input = null;
						}
					}

					if (bufferedOut != null) {
						try {
							bufferedOut.close();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							bufferedOut = null;
						}
					}
					
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							fos = null;
						}
					}
					
					// A leftover temp file, whether from cancel, error or a failed rename, is
					// always removed.
					if (tempFile.exists()) tempFile.delete();
					
				}
				
			}
			
			return null;

		}

	}

	/**
	 * Renames a remote item, then moves its cached copy, behind a non-cancelable progress dialog.
	 */
	private class RenameTask extends AsyncTaskSerial {

		private FileEntry fileItem;
		private String newPath;
		private Context ctx;
		private FileOperationListener listener;
		private ProgressDialog progressDialog;
		private int err;

		public RenameTask(Context ctx, FileEntry fileItem, String newPath, FileOperationListener listener) {
			this.ctx = ctx;
			this.fileItem = fileItem;
			this.newPath = newPath;
			this.listener = listener;
		}

		@Override
		protected void onPostExecute(Object result) {

			onPostExecute((Void) result);

		}
		
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (listener != null) {

				if (err == 0) {

					listener.onFileRenamed(fileItem, newPath);

				} else if (err == R.color.aliwx_third_text_color) {

					listener.onAuthenticationFailed(RecycleAccount.this, null, err);

				} else {

					listener.onOperationFailed(null, err);

				}

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(ctx);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage(ctx.getString(R.color.viewfinder_corner));
			progressDialog.show();

		}

		@Override
		protected Object doInBackground(Object... params) {
			return renameFile((Void[]) params);
		}

		protected Void renameFile(Void... params) {

			try {
				
				// The new name is the text after the last "/", so "/dir/sub/b.pdf" gives "b.pdf";
				// the item's remote folder is not changed.
				String newName = newPath.substring(newPath.lastIndexOf("/") + 1);
				
				JSONObject body = new JSONObject();
				body.put("name", newName);

				LiveConnectClient client = getConnectClient();
				JSONObject response = client.put(fileItem.getId(), body).getResult();
				// An error response skips the local move and reports a general failure.
				if (response.has("error")) throw new Exception();

				File sourceFile = fileItem.getFile();

				if (sourceFile.exists()) {

					File destFile = new File(newPath);

					sourceFile.renameTo(destFile);

					// Metadata moves only for regular files: the old metadata file is deleted and
					// its contents are rewritten beside the destination with a fresh access time.
					if (destFile.isFile()) {

						Hashtable<String, String> fileInfo = CloudFileCache.readMetadata(sourceFile);

						CloudFileCache.getMetadataFile(sourceFile).delete();

						fileInfo.put("lastAccessed", Long.toString(System.currentTimeMillis()));

						CloudFileCache.writeMetadata(destFile, fileInfo);

					}

				}

			} catch (AuthRequiredException e) {

				err = R.color.aliwx_third_text_color;

			} catch (Exception e) {

				err = R.color.aliwx_transparent_bg_gray_color;
				e.printStackTrace();

			}

			return null;

		}

	}

	/**
	 * Deletes remote items and then their cached copies, behind a non-cancelable progress dialog.
	 */
	private class DeleteTask extends AsyncTaskSerial {

		private FileOperationListener listener;
		private ProgressDialog progressDialog;
		private Context ctx;
		private FileEntry[] fileItems;
		private int err;

		public DeleteTask(Context ctx, FileEntry[] fileItems, FileOperationListener listener) {
			this.ctx = ctx;
			this.fileItems = fileItems;
			this.listener = listener;
		}

		@Override
		protected void onPostExecute(Object result) {

			onPostExecute((Void) result);

		}
		
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			if (listener != null) {

				if (err == 0) {

					listener.onFilesDeleted(fileItems);

				} else if (err == R.color.aliwx_third_text_color) {

					listener.onAuthenticationFailed(RecycleAccount.this, null, err);

				} else {

					listener.onOperationFailed(null, err);

				}

			}

		}

		@Override
		protected void onPreExecute() {

			progressDialog = new ProgressDialog(ctx);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage(ctx.getString(R.color.viewfinder_corner));
			progressDialog.show();

		}

		@Override
		protected Object doInBackground(Object... params) {
			return deleteFiles((Void[]) params);
		}

		protected Void deleteFiles(Void... params) {

			try {
				
				LiveConnectClient client = getConnectClient();

				// An exception leaves the loop; items deleted before it stay deleted, and the
				// listener gets a general failure.
				for (int i = 0; i < fileItems.length && err == 0; i++) {

					FileEntry fileItem = fileItems[i];
					JSONObject response = client.delete(fileItem.getId()).getResult();
					if (response.has("error")) throw new Exception();

					File targetFile = fileItem.getFile();

					if (targetFile.exists()) {

						if (targetFile.isDirectory()) {

							// A directory is removed recursively; a single file also needs its
							// separate metadata file removed.
							StorageUtils.deleteRecursively(targetFile);

						} else {

							targetFile.delete();

							File metadataFile = CloudFileCache.getMetadataFile(targetFile);

							if (metadataFile.exists()) metadataFile.delete();

						}

					}

				}

			} catch (AuthRequiredException e) {

				err = R.color.aliwx_third_text_color;

			} catch (Exception e) {

				err = R.color.aliwx_transparent_bg_gray_color;
				e.printStackTrace();

			}

			return null;

		}

	}
	
}
