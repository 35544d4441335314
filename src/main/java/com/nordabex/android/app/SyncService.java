/*
 * Runs background sync jobs on the IntentService worker thread. The request's EXTRA_SYNC_TYPE
 * picks the job for each account returned by AccountManager2. For account info, each account's
 * startSync runs, and changed accounts are saved back and announced with one local broadcast at
 * the end. For files, the first cached file of each account is copied to a temp file under the
 * CloudFileCache.class lock, then uploaded through stopSync outside the lock. Afterwards its
 * metadata is updated only if the cached file kept its length. The public fields hold the current
 * account's file state between these steps.
 */
package com.nordabex.android.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.nordabex.android.reader.app.AccountManager2;
import com.nordabex.android.reader.app.CloudFileCache;
import com.nordabex.android.reader.app.FileEntry;
import com.nordabex.android.reader.app.StorageEntry;
import com.nordabex.android.reader.app.StorageUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

public class SyncService extends IntentService
{
    public static final String ACTION_SYNC_SERVICE = "SyncService";
    public static final String EXTRA_SYNC_TYPE = "sync_type";
    public static final String EXTRA_UPLOAD_PROGRESS = "upload_progress";
    public static final String EXTRA_UPLOAD_NAME = "upload_name";
    
    public static final String EXTRA_TYPE_ACCOUNT_INFO = "type_account_info";
    public static final String EXTRA_TYPE_FILES = "type_files";
    
    /**
     * Static, so it is shared by every instance. It is true only while stopSync runs for a file
     * upload.
     */
    private static boolean uploading = false;
    
    public static boolean isUploading()
    {
        return uploading;
    }
    
    public static void syncAccountInfo(Context context)
    {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(EXTRA_SYNC_TYPE, EXTRA_TYPE_ACCOUNT_INFO);
        context.startService(intent);
    }

    public static void syncFiles(Context context)
    {
        Intent intent = new Intent(context, SyncService.class);
        intent.putExtra(EXTRA_SYNC_TYPE, EXTRA_TYPE_FILES);
        context.startService(intent);
    }
    
    /**
     * Filled in for each account inside the first locked block of the files branch.
     * broadcastProgress reads fileItem, so it needs one to have been set first.
     */
    public FileEntry fileItem;
    public File tempFile;
    public long lastSize;
    public Hashtable<String, String> metadata;
    
    /**
     * Sends a local broadcast on ACTION_SYNC_SERVICE with the file type, the current file's title
     * and the percent.
     */
    public void broadcastProgress(int percent) 
    {
        Intent intent = new Intent(ACTION_SYNC_SERVICE);
        intent.putExtra(EXTRA_SYNC_TYPE, EXTRA_TYPE_FILES);
        intent.putExtra(EXTRA_UPLOAD_NAME, fileItem.getTitle(this));
        intent.putExtra(EXTRA_UPLOAD_PROGRESS, percent);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onHandleIntent(Intent request)
    {
        Vector<StorageEntry> accounts = AccountManager2.getInstance(this).copyAccounts();
        // A type other than the two EXTRA_TYPE constants makes the loop below do nothing.
        String type = request.getStringExtra(EXTRA_SYNC_TYPE);
        boolean hasFileSynced = false;
        for (StorageEntry entry : accounts)
        {
            if (type.equals(EXTRA_TYPE_ACCOUNT_INFO))
            {
                // Only accounts whose startSync returns true are written back and count toward the
                // final broadcast.
                if (entry.startSync(this)) 
                {
                    AccountManager2.getInstance(this).updateAccount(entry);
                    hasFileSynced = true;
                }
            }
            else if (type.equals(EXTRA_TYPE_FILES))
            {
                // The lock covers only choosing, copying and reading the metadata of the file.
                // Leaving the block through continue releases it.
                synchronized (CloudFileCache.class)
                {
                    fileItem = CloudFileCache.findFirstFile(this, new File(entry.getPath()));
                    if (fileItem != null) 
                    {
                        tempFile = StorageUtils.createTempFile(this, fileItem.getTitle(this));
                        if (!StorageUtils.copyFile(fileItem.getFile(), tempFile)) 
                        {
                            continue;  // copy failed, skip this account
                        }
                        // The length at copy time is kept so that a change to the cached file
                        // during the upload can be spotted afterwards.
                        lastSize = fileItem.getFile().length();
                        metadata = CloudFileCache.readMetadata(fileItem.getFile());
                    }
                    else
                    {
                        continue;  // nothing to upload for this account
                    }
                }
                uploading = true;
                
                // The upload runs without the CloudFileCache.class lock held, so the cached file
                // can change meanwhile.
                boolean success = entry.stopSync(this);
                
                uploading = false;
                // The temp copy is deleted whether or not the upload succeeded.
                tempFile.delete();
                
                // after the upload, record metadata only if the file is unchanged
                synchronized (CloudFileCache.class)
                {
                    if (success)
                    {
                        // For example, a file that was 1000 bytes at copy time and is 1200 bytes
                        // now takes the else branch. Its metadata is not written.
                        if (fileItem.exists() && fileItem.getFile().length() == lastSize) // file length unchanged
                        {
                            // update last accessed time in metadata
                            metadata.put("lastAccessed", Long.toString(System.currentTimeMillis()));
                            metadata.put("lastSize", Long.toString(lastSize));
                            CloudFileCache.writeMetadata(fileItem.getFile(), metadata);
                        }
                        else 
                        {
                            // This break, like the one below, leaves the whole account loop, so
                            // the remaining accounts are not uploaded in this request.
                            break;  
                        }
                    }
                    else 
                    {
                        break; // cannot upload
                    }
                }
            }
        }
        
        // hasFileSynced is set only in the account-info branch, so a files request never sends
        // this broadcast.
        if (hasFileSynced)
        {
            Intent intent = new Intent(ACTION_SYNC_SERVICE);
            intent.putExtra(EXTRA_SYNC_TYPE, EXTRA_TYPE_ACCOUNT_INFO);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * IntentService uses the name ACTION_SYNC_SERVICE for its worker thread.
     */
    public SyncService()
    {
        super(ACTION_SYNC_SERVICE);
    }

}
