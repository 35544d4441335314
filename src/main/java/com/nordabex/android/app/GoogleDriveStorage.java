/*
 * Connects the reader to one Drive account and treats it as a remote folder tree of PDFs that is
 * mirrored into a local cache. createDriveService builds an authorized Drive client for the
 * account name held in remark, and every network path goes through it. syncTo refreshes the stored
 * quota and upload replaces a remote file's content. handleIntent runs account selection and error
 * recovery in the UI. Listing, download, delete and rename each run as a SerialAsyncTask off the
 * UI thread; each records failures in an errorCode and reports to a FileOperationListener when it
 * finishes. LocalCache holds folder listings and per-file metadata such as md5Checksum,
 * lastAccessed and lastSize.
 */
package com.nordabex.android.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.About;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.nordabex.android.reader.app.AppUtils;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.FileOperationListener;
import com.nordabex.android.reader.app.LocalCache;
import com.nordabex.android.reader.app.ResourceItem;
import com.nordabex.android.reader.app.SerialAsyncTask;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import com.nordabex.android.student.R;

/**
 * A ResourceItem whose remote operations all use the Drive API. Auth failures become an Intent
 * handed back to the listener so the UI can ask the user to recover.
 */
public final class GoogleDriveStorage extends ResourceItem
{
	/**
	 * remark must be the account name, because createDriveService selects the credential account
	 * from it; the display name is always the localized title.
	 */
	public GoogleDriveStorage( Context context, String remark )
	{
		super( context, remark );

		name = context.getString( R.string.title_google_drive );
	}

	/**
	 * Restores a saved instance from its serialized params; name is not set here and is left to
	 * the superclass.
	 */
	public GoogleDriveStorage( Context context, String[] params )
	{
		super( context, params );
	}

	@Override
	public boolean syncTo( SyncService context )
	{
		boolean isModified = false;
		Drive service = createDriveService( context );

		if ( service != null )
		{
			try
			{
				About about = service.about( ).get( ).execute( );

				if ( quotaUsed != about.getQuotaBytesUsed( ).longValue( ) )
				{
					quotaUsed = about.getQuotaBytesUsed( );
					isModified = true;
				}

				if ( quotaTotal != about.getQuotaBytesTotal( ).longValue( ) )
				{
					quotaTotal = about.getQuotaBytesTotal( );
					isModified = true;
				}
			}
			catch ( IOException e )
			{
				e.printStackTrace( );
			}
		}

		return isModified;
	}

	@Override
	public boolean upload( SyncService context )
	{
		File file = null;

		try
		{
			Drive service = createDriveService( context );

			if ( service != null )
			{
				// Sent before any network call; the finally block always follows it with 100, even
				// when the update fails.
				context.broadcastProgress( -1 );

				// The current metadata is fetched first and sent back unchanged, so the update
				// changes only the content.
				File remoteFile = service.files( ).get( context.fileItem.getLabel( ) ).execute( );
				FileContent mediaContent = new FileContent( "application/pdf", context.tempFile );

				file = service.files( ).update( context.fileItem.getLabel( ), remoteFile, mediaContent ).execute( );
			}
		}
		catch ( UserRecoverableAuthIOException e )
		{
			e.printStackTrace( );
		}
		catch ( GoogleAuthIOException e )
		{
			e.printStackTrace( );
		}
		catch ( IOException e )
		{
			e.printStackTrace( );
		}
		finally
		{
			context.broadcastProgress( 100 );
		}

		if ( file != null )
		{
			// Storing the new checksum lets DownloadFilesTask see that the cached copy already
			// matches the remote file and skip downloading it again.
			String etag = file.getMd5Checksum( );

			if ( etag != null )
			{
				context.metadata.put( "md5Checksum", etag );
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	private Drive createDriveService( Context context )
	{
		GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2( context, DriveScopes.DRIVE );
		credential.setSelectedAccountName( remark );

		if ( context instanceof SyncService )
		// If user interaction is required, we must show a notification to the user
		{
			try
			{
				// Only a SyncService context fetches a token up front, because there is no
				// Activity there to show a consent screen. In foreground contexts, auth problems
				// surface later as UserRecoverableAuthIOException from execute().
				credential.getToken( );
			}
			catch ( UserRecoverableAuthException ue )
			{
				NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
				Intent intent = ue.getIntent( );
				// NEW_TASK is required because the intent is started from a non-Activity context
				// when the notification is tapped.
				intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ).addFlags( Intent.FLAG_FROM_BACKGROUND );
				PendingIntent pendingIntent = PendingIntent.getActivity( context, 0, intent, 0 );

				String title = AppUtils.formatString( context, R.string.notification_auth_failed_into_title, "%1", remark );
				Notification n = new NotificationCompat.Builder( context ).setSmallIcon( android.R.drawable.ic_dialog_alert ).setTicker( title ).setContentTitle( title ).setContentText( context.getString( R.string.notification_auth_failed_into_message ) ).setContentIntent( pendingIntent ).setAutoCancel( true ).build( );

				// The id is always 0, so a later auth failure replaces any earlier notification.
				notificationManager.notify( 0, n );

				return null;
			}
			catch ( Exception e )
			{
				e.printStackTrace( );

				// Any other failure, such as network or account errors, also yields null, and
				// callers then skip their work.
				return null;
			}
		}

		Drive.Builder builder = new Drive.Builder( AndroidHttp.newCompatibleTransport( ), new GsonFactory( ), credential );
		// Sends an application name in the form "<app name>/<version name>" with each request.
		builder.setApplicationName( context.getString( R.string.app_name ) + "/" + AppUtils.getVersionName( context ) );

		return builder.build( );
	}

	@Override
	public int getType( )
	{
		return 5;
	}

	@Override
	public boolean handleIntent( Activity activity, Intent data, FileOperationListener listener )
	{
		boolean handled = false;
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable( activity );

		if ( code == ConnectionResult.SUCCESS )
		{
			if ( data == null )
			{
				// With no intent supplied, the user is offered an account picker limited to
				// accounts of type "com.google".
				data = AccountPicker.newChooseAccountIntent( null, null, new String[] { "com.google" }, false, null, null, null, null );
			}
			else
			{
				// The first focus gain happens right after show(). Focus then moves to the
				// activity started below, so the next gain marks the return to this activity, and
				// the dialog closes then.
				ProgressDialog progressDialog = new ProgressDialog( activity )
				{
					private boolean hasFocused = false;

					// Dismissed the second time the window gains focus
					@Override
					public void onWindowFocusChanged( boolean hasFocus )
					{
						super.onWindowFocusChanged( hasFocus );

						if ( !hasFocused && hasFocus )
						{
							hasFocused = true;
						}
						else if ( hasFocused && hasFocus )
						{
							dismiss( );
						}
					}
				};

				progressDialog.setIndeterminate( true );
				progressDialog.setMessage( activity.getString( R.string.dialog_please_wait ) );
				progressDialog.show( );
			}

			activity.startActivityForResult( data, 10001 );
			handled = true;
		}
		else if ( GooglePlayServicesUtil.isUserRecoverableError( code ) )
		{
			// When Play Services is missing and the store app is labelled "Market", the method
			// returns false without showing a dialog. If the store package is absent, it falls
			// through to the standard error dialog.
			if ( code == ConnectionResult.SERVICE_MISSING )
			{
				try
				{
					PackageManager pm = activity.getPackageManager( );
					CharSequence label = pm.getPackageInfo( "com.android.vending", 0 ).applicationInfo.loadLabel( pm );

					if ( label != null && label.toString( ).equalsIgnoreCase( "Market" ) )
					{
						activity.getResources( );
						return handled;
					}
				}
				catch ( PackageManager.NameNotFoundException e )
				{
					e.printStackTrace( );
				}
			}

			GooglePlayServicesUtil.getErrorDialog( code, activity, 10001 ).show( );
			handled = true;
		}
		else
		{
			// A non-recoverable error shows nothing and returns false.
			activity.getResources( );
		}

		return handled;
	}

	@Override
	public void rename( Context context, FileEntry file, String newPath, FileOperationListener listener )
	{
		// Each file operation only starts its task and returns at once; results arrive later
		// through the listener on the UI thread.
		new RenameFileTask( context, file, newPath, listener ).execute( );
	}

	@Override
	public void delete( Context context, FileEntry[] files, FileOperationListener listener )
	{
		new DeleteFilesTask( context, files, listener ).execute( );
	}

	@Override
	public void download( Context context, FileEntry[] files, boolean singleFile, FileOperationListener listener )
	{
		new DownloadFilesTask( context, files, singleFile, listener ).execute( );
	}

	@Override
	public void listFiles( String path, FileOperationListener listener )
	{
		new ListFilesTask( path, listener ).execute( );
	}

	final class ListFilesTask extends SerialAsyncTask<Void, FileEntry[], FileEntry[]>
	{
		private GoogleDriveStorage driveSync = GoogleDriveStorage.this;

		private FileOperationListener listener;
		private String folderPath;

		/**
		 * 0 means success. Any other value is the string resource of the message to show; the
		 * authentication-failed id also makes onPostExecute pass authIntent to the listener.
		 */
		private int errorCode;
		private Intent authIntent;

		@Override
		protected void onProgressUpdate( Object ... values )
		{
			// publishProgress is given a FileEntry[][], so the varargs arrive wrapped and index 0
			// holds the listing.
			FileEntry[] files = ( (FileEntry[][]) values )[0];

			listener.onFilesListed( folderPath, files, false );
		}

		@Override
		protected void onPostExecute( Object results )
		{
			FileEntry[] files = (FileEntry[]) results;

			if ( listener != null )
			{
				listener.onFilesListed( folderPath, files, true );

				if ( errorCode == R.string.msg_authentication_failed )
				{
					listener.onAuthenticationFailed( driveSync, authIntent, errorCode );
				}
				else if ( errorCode != 0 )
				{
					listener.onOperationFailed( null, errorCode );
				}
			}
		}

		public ListFilesTask( String folderPath, FileOperationListener listener )
		{
			this.folderPath = folderPath;
			this.listener = listener;
		}

		private FileEntry[] listFolder( )
		{
			java.io.File dir = new java.io.File( folderPath );
			FileEntry[] files = LocalCache.loadListing( driveSync.ctx, dir );

			// Published before any network call so the UI fills immediately from the cache.
			publishProgress( new FileEntry[][] { files } );

			try
			{
				String rootPath = driveSync.relativePath( folderPath );
				// The relative path "/" maps to Drive's "root" alias. Any other folder's Drive id
				// comes from LocalCache for the matching local directory.
				String parentId = rootPath.equalsIgnoreCase( "/" ) ? "root" : LocalCache.getFolderId( driveSync.ctx, dir );

				// Selects direct children of the parent that are not trashed and are either PDFs
				// or folders; for the root this reads "'root' in parents AND trashed=false AND
				// (mimeType='application/pdf' OR mimeType='application/vnd.google-apps.folder')".
				String query = "'" + parentId + "' in parents" + " AND " + "trashed=false" + " AND " + "(" + "mimeType='application/pdf'" + " OR " + "mimeType='application/vnd.google-apps.folder'" + ")";
				List<com.google.api.services.drive.model.File> results = new ArrayList<com.google.api.services.drive.model.File>( );
				Drive.Files.List request = driveSync.createDriveService( driveSync.ctx ).files( ).list( );
				// Limits each response to the fields read below, plus nextPageToken, which drives
				// the paging loop.
				request.setFields( "items(downloadUrl,fileSize,id,mimeType,modifiedDate,title),nextPageToken" );
				request.setQ( query );

				// Each execute returns one page. The loop ends when Drive returns no next token or
				// an empty one. Items without an id or with an unusable title are dropped.
				do
				{
					FileList files2 = request.execute( );
					List<com.google.api.services.drive.model.File> items = files2.getItems( );

					for ( com.google.api.services.drive.model.File item : items )
					{
						if ( item.getId( ) != null && isValidTitle( item.getTitle( ) ) )
						{
							results.add( item );
						}
					}

					request.setPageToken( files2.getNextPageToken( ) );
				} while ( request.getPageToken( ) != null && request.getPageToken( ).length( ) > 0 );

				final com.google.api.services.drive.model.File[] googleFiles = results.toArray( new com.google.api.services.drive.model.File[results.size( )] );
				// Sorts folders before files, then by case-insensitive title, then by modified
				// date, oldest first. Entries with equal titles therefore end up next to each
				// other, which the duplicate numbering below depends on.
				Arrays.sort( googleFiles, new Comparator<Object>( )
				{
					@Override
					public int compare( Object lhs, Object rhs )
					{
						com.google.api.services.drive.model.File left = (com.google.api.services.drive.model.File) lhs;
						com.google.api.services.drive.model.File right = (com.google.api.services.drive.model.File) rhs;

						boolean isLeftFolder = left.getMimeType( ).equalsIgnoreCase( "application/vnd.google-apps.folder" );
						boolean isRightFolder = right.getMimeType( ).equalsIgnoreCase( "application/vnd.google-apps.folder" );

						if ( isLeftFolder && !isRightFolder )
						{
							return -1;
						}
						else if ( !isLeftFolder && isRightFolder )
						{
							return 1;
						}
						else
						{
							int result;

							// The ".pdf" extension is ignored only when both titles have it. For
							// example, "report.pdf" sorts before "report 2.pdf", while full titles
							// would put "report 2.pdf" first because ' ' sorts before '.'.
							if ( left.getTitle( ).toLowerCase( ).endsWith( ".pdf" ) && right.getTitle( ).toLowerCase( ).endsWith( ".pdf" ) )
							{
								result = left.getTitle( ).substring( 0, left.getTitle( ).length( ) - 4 ).compareToIgnoreCase( right.getTitle( ).substring( 0, right.getTitle( ).length( ) - 4 ) );
							}
							else
							{
								result = left.getTitle( ).compareToIgnoreCase( right.getTitle( ) );
							}

							if ( result != 0 )
							{
								return result;
							}
							else if ( left.getModifiedDate( ).getValue( ) < right.getModifiedDate( ).getValue( ) )
							{
								return -1;
							}
							else
							{
								return 1;
							}
						}
					}
				} );

				// Slot 0 is always the parent-folder entry, so Drive item i is stored at i + 1.
				files = new FileEntry[googleFiles.length + 1];
				files[0] = new FileEntry( driveSync.ctx.getString( R.string.label_parent_folder ), -1, -1, 3 );

				// j counts how many entries in the current run of equal titles have already been
				// numbered.
				for ( int i = 0, j = 0; i < googleFiles.length; i++ )
				{
					com.google.api.services.drive.model.File googleFile = googleFiles[i];

					boolean isFolder = googleFile.getMimeType( ).equalsIgnoreCase( "application/vnd.google-apps.folder" );
					// Makes sure exactly one separator sits between the folder path and the title.
					String filePath = rootPath.endsWith( java.io.File.separator ) ? rootPath : rootPath + java.io.File.separator;

					filePath = filePath + googleFile.getTitle( );

					// Entries with the same title and type get a " (n)" suffix
					if ( i > 0 )
					{
						if ( googleFile.getTitle( ).equalsIgnoreCase( googleFiles[i - 1].getTitle( ) ) && googleFile.getMimeType( ).equalsIgnoreCase( googleFiles[i - 1].getMimeType( ) ) )
						{
							// Three adjacent "Notes.pdf" files become "Notes.pdf", "Notes (2).pdf"
							// and "Notes (3).pdf". For folders and other names the suffix goes at
							// the end. Any entry that differs from the one before resets j to 0.
							String duplicateIndex = " (" + ( j + 2 ) + ")";

							if ( googleFile.getMimeType( ).equalsIgnoreCase( "application/pdf" ) && filePath.toLowerCase( ).endsWith( ".pdf" ) )
							{
								int length = filePath.length( );

								filePath = filePath.substring( 0, length - 4 ) + duplicateIndex + filePath.substring( length - 4 );
							}
							else
							{
								filePath = filePath + duplicateIndex;
							}

							j++;
						}
						else
						{
							j = 0;
						}
					}

					filePath = driveSync.resolvePath( filePath );

					long lastModified = googleFile.getModifiedDate( ).getValue( );
					// Folders get size -1, type 1 and no download URL; PDFs get type 2. The Drive
					// id and URL are kept in the entry, and the other tasks send the entry's label
					// as the file id and its subtitle as the URL.
					long fileSize = isFolder ? -1 : googleFile.getFileSize( ).longValue( );
					int fileType = isFolder ? 1 : 2;
					String fileId = googleFile.getId( );
					String downloadUrl = isFolder ? null : googleFile.getDownloadUrl( );

					files[i + 1] = new FileEntry( filePath, lastModified, fileSize, fileType, fileId, downloadUrl );
				}

				// Saved so that the next listing of this folder can be shown before the network
				// call.
				LocalCache.saveListing( driveSync.ctx, dir, files );
				LocalCache.updateListing( dir, null, null, files );
			}
			catch ( UserRecoverableAuthIOException e )
			{
				errorCode = R.string.msg_authentication_failed;
				authIntent = e.getIntent( );
			}
			catch ( GoogleAuthIOException e )
			{
				errorCode = R.string.msg_access_remote_disk_failed;
				e.printStackTrace( );
			}
			catch ( IOException e )
			{
				errorCode = R.string.msg_access_remote_disk_failed;
				e.printStackTrace( );
			}

			return files;
		}

		/**
		 * The title becomes a path segment, so names that would create extra segments or point to
		 * the current or parent directory are rejected.
		 */
		private boolean isValidTitle( String title )
		{
			return title != null && title.length( ) > 0 && !title.equals( "." ) && !title.equals( ".." ) && title.indexOf( '/' ) < 0 && title.indexOf( java.io.File.separatorChar ) < 0;
		}

		@Override
		protected Object runInBackground( Object ... params )
		{
			return listFolder( );
		}
	}

	final class DownloadFilesTask extends SerialAsyncTask
	{
		private GoogleDriveStorage driveSync = GoogleDriveStorage.this;

		private int errorCode;
		private FileEntry[] files;
		private boolean singleFile;

		private Context context;
		private ProgressDialog progressDialog;

		private FileOperationListener listener;
		/**
		 * totalBytes is summed once in the constructor. bytesDone grows by each chunk read, or by
		 * a skipped entry's whole size, so the bar shows progress across the whole batch.
		 */
		private long totalBytes, bytesDone;
		private int currentIndex;

		private Intent authIntent;

		/**
		 * Kept as fields so the finally block can close whatever is still open after an exception
		 * or a cancel.
		 */
		private InputStream inputStream;
		private FileOutputStream fileOutput;
		private BufferedOutputStream outputStream;

		@Override
		protected void onPreExecute( )
		{
			progressDialog = new ProgressDialog( context );
			// setProgressNumberFormat exists only from API 11; null hides the count text, so only
			// the percentage is shown.
			if ( Build.VERSION.SDK_INT >= 11 )
			{
				progressDialog.setProgressNumberFormat( null );
			}

			progressDialog.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
			progressDialog.setCancelable( true );
			progressDialog.setCanceledOnTouchOutside( false );
			progressDialog.setIndeterminate( true );
			progressDialog.setProgress( 0 );
			progressDialog.setMax( 100 );
			progressDialog.setButton( DialogInterface.BUTTON_NEGATIVE, context.getString( R.string.dialog_cancel ), new DialogInterface.OnClickListener( )
			{
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
					// cancel(false) does not interrupt the worker; the download loop polls
					// isCancelled between chunks and between files.
					cancel( false );
				}
			} );

			updateProgressMessage( );

			progressDialog.show( );
		}

		@Override
		protected void onProgressUpdate( Object ... values )
		{
			updateProgressMessage( );
		}

		private void updateProgressMessage( )
		{
			files[currentIndex].getDisplayName( context );

			// For 3 files at currentIndex 1, the multi-file text gets "%2" = "2" and "%3" = "3"; a
			// single file uses the shorter message.
			String msg = files.length > 1 ? AppUtils.replace( AppUtils.replace( AppUtils.formatString( context, R.string.msg_downloading_file_multi, "%1", files[currentIndex].getDisplayName( context ) ), "%2", Integer.toString( currentIndex + 1 ) ), "%3", Integer.toString( files.length ) ) : AppUtils.formatString( context, R.string.msg_downloading_file_single, "%1", files[currentIndex].getDisplayName( context ) );

			// The bar stays indeterminate until the first bytes arrive.
			if ( bytesDone > 0 && progressDialog.isIndeterminate( ) )
			{
				progressDialog.setIndeterminate( false );
			}

			progressDialog.setMessage( msg );

			if ( totalBytes > 0 )
			{
				// The multiplication is done in long before dividing; 5,000,000 of 20,000,000
				// bytes gives 25.
				progressDialog.setProgress( (int) ( bytesDone * 100 / totalBytes ) );
			}
		}

		@Override
		protected void onPostExecute( Object results )
		{
			progressDialog.dismiss( );

			if ( listener != null )
			{
				if ( errorCode == 0 )
				{
					listener.onFilesDownloaded( files, singleFile );
				}
				else if ( errorCode == R.string.msg_authentication_failed )
				{
					listener.onAuthenticationFailed( driveSync, authIntent, errorCode );
				}
				else
				{
					// The failing entry is passed only for a single-file download; for a batch the
					// listener gets null.
					listener.onOperationFailed( singleFile ? files[0] : null, errorCode );
				}
			}
		}

		@Override
		protected void onCancelled( )
		{
			// A cancelled download only closes the dialog; the listener is not called.
			progressDialog.dismiss( );
		}

		public DownloadFilesTask( Context context, FileEntry[] files, boolean singleFile, FileOperationListener listener )
		{
			this.context = context;
			this.files = files;
			this.singleFile = singleFile;
			this.listener = listener;

			for ( int i = 0; i < files.length; i++ )
			{
				totalBytes += files[i].getSize( );
			}
		}

		private Void downloadFiles( )
		{
			if ( singleFile )
			{
				LocalCache.reserveSpace( context, totalBytes );
			}

			Drive service = driveSync.createDriveService( context );

			for ( int i = 0; i < files.length; i++ )
			{
				// The first error, or a cancel, stops the remaining files.
				if ( errorCode != 0 || isCancelled( ) )
				{
					break;
				}

				currentIndex = i;

				FileEntry file = files[i];
				java.io.File localFile = file.getFile( );
				java.io.File tempFile = LocalCache.getTempFile( localFile );

				boolean isModified = true;

				try
				{
					Hashtable<String, String> metadata = LocalCache.loadMetadata( localFile );
					long currentTime = System.currentTimeMillis( );

					// lastAccessed is stamped on every attempt but saved only when the file is not
					// cancelled.
					metadata.put( "lastAccessed", Long.toString( currentTime ) );

					// With no local copy, the remote file must not be trashed and must still carry
					// the expected name. Its MD5 is recorded and the file is downloaded.
					if ( !localFile.exists( ) )
					{
						Drive.Files.Get request = service.files( ).get( file.getLabel( ) );
						request.setFields( "labels/trashed,md5Checksum,title" );

						com.google.api.services.drive.model.File googleFile = request.execute( );

						if ( googleFile.getLabels( ) != null )
						{
							// A remote rename counts as missing, just like trashing. The break
							// leaves the loop, and the finally block still runs.
							if ( googleFile.getLabels( ).getTrashed( ) || !googleFile.getTitle( ).equalsIgnoreCase( file.getDisplayName( context ) ) )
							{
								if ( singleFile )
								{
									errorCode = R.string.msg_file_not_found;
									break;
								}
								else
								{
									errorCode = R.string.msg_missing_files;
									break;
								}
							}
						}

						String fileMD5Checksum = googleFile.getMd5Checksum( );

						if ( fileMD5Checksum != null )
						{
							metadata.put( "md5Checksum", fileMD5Checksum );
						}
					}
					else if ( LocalCache.hasLocalChanges( localFile ) )
					{
						// A cached copy with local changes is kept rather than overwritten.
						isModified = false;
					}
					else
					{
						try
						{
							Drive.Files.Get request = service.files( ).get( file.getLabel( ) );
							request.setFields( "labels/trashed,md5Checksum,title" );

							com.google.api.services.drive.model.File googleFile = request.execute( );

							if ( googleFile.getLabels( ) != null )
							{
								if ( googleFile.getLabels( ).getTrashed( ) || !googleFile.getTitle( ).equalsIgnoreCase( file.getDisplayName( context ) ) )
								{
									if ( singleFile )
									{
										errorCode = R.string.msg_file_not_found;
										break;
									}
									else
									{
										errorCode = R.string.msg_missing_files;
										break;
									}
								}
							}

							String localMd5 = LocalCache.getMetadata( localFile, "md5Checksum" );
							String currentMd5 = googleFile.getMd5Checksum( );

							// The comparison ignores case, so a stored "ab12" matches a remote
							// "AB12" and the download is skipped. A missing stored value stores
							// the remote checksum and downloads the file.
							if ( localMd5 != null && currentMd5 != null && localMd5.equalsIgnoreCase( currentMd5 ) )
							{
								isModified = false;
							}
							else if ( currentMd5 != null )
							{
								metadata.put( "md5Checksum", currentMd5 );
							}
						}
						catch ( IOException e )
						{
							// If the check itself fails, the existing local copy is kept instead
							// of failing the batch.
							isModified = false;
						}
					}

					if ( isModified )
					{
						java.io.File parent = file.getParentFile( );

						if ( !parent.exists( ) )
						{
							parent.mkdirs( );
						}

						// The request goes through the service's request factory, so the Drive
						// credential is attached to the download URL taken from the subtitle.
						HttpResponse resp = service.getRequestFactory( ).buildGetRequest( new GenericUrl( file.getSubtitle( ) ) ).execute( );

						inputStream = resp.getContent( );
						fileOutput = new FileOutputStream( tempFile );
						outputStream = new BufferedOutputStream( fileOutput );

						byte[] buffer = new byte[8192 * 2];
						int length;

						// read returns -1 at end of stream; a zero-length read just loops again.
						while ( ( length = inputStream.read( buffer ) ) >= 0 )
						{
							outputStream.write( buffer, 0, length );

							// A cancel stops mid-file; the partial temp file is never renamed and
							// the finally block deletes it.
							if ( isCancelled( ) )
							{
								break;
							}

							bytesDone += length;
							publishProgress( );
						}

						// Flushed and synced to disk before the rename, so the cache file is
						// complete once it appears under its real name.
						outputStream.flush( );
						fileOutput.getFD( ).sync( );

						outputStream.close( );
						outputStream = null;
						fileOutput.close( );
						fileOutput = null;

						if ( !isCancelled( ) )
						{
							tempFile.renameTo( localFile );

							metadata.put( "lastSize", Long.toString( localFile.length( ) ) );
						}
					}
					else
					{
						// A skipped entry still advances progress by its full size.
						bytesDone += file.getSize( );
						publishProgress( );
					}

					if ( !isCancelled( ) )
					{
						LocalCache.saveMetadata( localFile, metadata );
					}
				}
				catch ( UserRecoverableAuthIOException e )
				{
					errorCode = R.string.msg_authentication_failed;
					authIntent = e.getIntent( );
				}
				catch ( GoogleAuthIOException e )
				{
					errorCode = R.string.msg_remote_file_operation_failed;
					e.printStackTrace( );
				}
				catch ( IOException e )
				{
					errorCode = R.string.msg_remote_file_operation_failed;
					e.printStackTrace( );
				}
				finally
				{
					// Each stream is closed and reset to null so the next file starts with no
					// stale handle.
					if ( inputStream != null )
					{
						try
						{
							inputStream.close( );
						}
						catch ( IOException e )
						{
							e.printStackTrace( );
						}
						finally
						{
							inputStream = null;
						}
					}

					if ( outputStream != null )
					{
						try
						{
							outputStream.close( );
						}
						catch ( IOException e )
						{
							e.printStackTrace( );
						}
						finally
						{
							outputStream = null;
						}
					}

					if ( fileOutput != null )
					{
						try
						{
							fileOutput.close( );
						}
						catch ( IOException e )
						{
							e.printStackTrace( );
						}
						finally
						{
							fileOutput = null;
						}
					}

					// After a successful rename the temp file no longer exists, so only leftovers
					// from failures or cancels are removed here.
					if ( tempFile.exists( ) )
					{
						tempFile.delete( );
					}
				}
			}

			return null;
		}

		@Override
		protected Object runInBackground( Object ... params )
		{
			return downloadFiles( );
		}
	}

	final class DeleteFilesTask extends SerialAsyncTask
	{
		private GoogleDriveStorage driveSync = GoogleDriveStorage.this;

		private int errorCode;
		private FileEntry[] files;

		private Context context;
		private ProgressDialog progressDialog;

		private FileOperationListener listener;
		private Intent authIntent;

		@Override
		protected void onPreExecute( )
		{
			progressDialog = new ProgressDialog( context );

			progressDialog.setCancelable( false );
			progressDialog.setCanceledOnTouchOutside( false );
			progressDialog.setIndeterminate( true );

			progressDialog.setMessage( context.getString( R.string.dialog_please_wait ) );

			progressDialog.show( );
		}

		@Override
		protected void onPostExecute( Object results )
		{
			progressDialog.dismiss( );

			if ( listener != null )
			{
				if ( errorCode == 0 )
				{
					listener.onFilesDeleted( files );
				}
				else if ( errorCode == R.string.msg_authentication_failed )
				{
					listener.onAuthenticationFailed( driveSync, authIntent, errorCode );
				}
				else
				{
					listener.onOperationFailed( null, errorCode );
				}
			}
		}

		public DeleteFilesTask( Context context, FileEntry[] files, FileOperationListener listener )
		{
			this.context = context;
			this.files = files;
			this.listener = listener;
		}

		private Void deleteFiles( )
		{
			try
			{
				Drive service = driveSync.createDriveService( context );

				for ( int i = 0; i < files.length; i++ )
				{
					if ( errorCode != 0 )
					{
						break;
					}

					FileEntry file = files[i];

					// The remote trash comes first, so a failed call leaves the local copy in
					// place.
					service.files( ).trash( file.getLabel( ) ).execute( );

					java.io.File localFile = file.getFile( );

					if ( localFile.exists( ) )
					{
						// A folder's cache is removed recursively. A file's metadata sidecar is
						// removed along with it.
						if ( localFile.isDirectory( ) )
						{
							AppUtils.deleteRecursively( localFile );
						}
						else
						{
							localFile.delete( );

							java.io.File metadataFile = LocalCache.getMetadataFile( localFile );

							if ( metadataFile.exists( ) )
							{
								metadataFile.delete( );
							}
						}
					}
				}
			}
			catch ( UserRecoverableAuthIOException e )
			{
				errorCode = R.string.msg_authentication_failed;
				authIntent = e.getIntent( );
			}
			catch ( GoogleAuthIOException e )
			{
				errorCode = R.string.msg_remote_file_operation_failed;
				e.printStackTrace( );
			}
			catch ( IOException e )
			{
				errorCode = R.string.msg_remote_file_operation_failed;
				e.printStackTrace( );
			}

			return null;
		}

		@Override
		protected Object runInBackground( Object ... params )
		{
			return deleteFiles( );
		}
	}

	final class RenameFileTask extends SerialAsyncTask
	{
		private GoogleDriveStorage driveSync = GoogleDriveStorage.this;

		private int errorCode;
		private FileEntry file;
		private String newPath;

		private Context context;
		private ProgressDialog progressDialog;

		private FileOperationListener listener;
		private Intent authIntent;

		@Override
		protected void onPreExecute( )
		{
			progressDialog = new ProgressDialog( context );

			progressDialog.setCancelable( false );
			progressDialog.setCanceledOnTouchOutside( false );
			progressDialog.setIndeterminate( true );

			progressDialog.setMessage( context.getString( R.string.dialog_please_wait ) );

			progressDialog.show( );
		}

		@Override
		protected void onPostExecute( Object results )
		{
			progressDialog.dismiss( );

			if ( listener != null )
			{
				if ( errorCode == 0 )
				{
					listener.onFileRenamed( file, newPath );
				}
				else if ( errorCode == R.string.msg_authentication_failed )
				{
					listener.onAuthenticationFailed( driveSync, authIntent, errorCode );
				}
				else
				{
					listener.onOperationFailed( null, errorCode );
				}
			}
		}

		public RenameFileTask( Context context, FileEntry file, String newPath, FileOperationListener listener )
		{
			this.context = context;
			this.file = file;
			this.newPath = newPath;
			this.listener = listener;
		}

		private Void renameFile( )
		{
			try
			{
				// Takes the part after the last '/'; "/Docs/new.pdf" gives "new.pdf". With no '/',
				// lastIndexOf is -1 and the whole string is used.
				String newName = newPath.substring( newPath.lastIndexOf( "/" ) + 1 );

				com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File( );
				fileMetadata.setTitle( newName );

				// patch sends only the title, so the rest of the remote metadata stays as it is.
				driveSync.createDriveService( context ).files( ).patch( file.getLabel( ), fileMetadata ).execute( );

				java.io.File localFile = file.getFile( );

				if ( localFile.exists( ) )
				{
					java.io.File newFile = new java.io.File( newPath );
					localFile.renameTo( newFile );

					if ( newFile.isFile( ) )
					{
						// Metadata is read from the old path and its sidecar deleted. It is then
						// saved under the new file with a fresh lastAccessed. Folders have no
						// sidecar to move.
						Hashtable<String, String> metadata = LocalCache.loadMetadata( localFile );

						java.io.File metadataFile = LocalCache.getMetadataFile( localFile );
						metadataFile.delete( );

						metadata.put( "lastAccessed", Long.toString( System.currentTimeMillis( ) ) );
						LocalCache.saveMetadata( newFile, metadata );
					}
				}
			}
			catch ( UserRecoverableAuthIOException e )
			{
				errorCode = R.string.msg_authentication_failed;
				authIntent = e.getIntent( );
			}
			catch ( GoogleAuthIOException e )
			{
				errorCode = R.string.msg_remote_file_operation_failed;
				e.printStackTrace( );
			}
			catch ( IOException e )
			{
				errorCode = R.string.msg_remote_file_operation_failed;
				e.printStackTrace( );
			}

			return null;
		}

		@Override
		protected Object runInBackground( Object ... params )
		{
			return renameFile( );
		}
	}
}
