package com.nordabex.android.reader.app;

import android.content.Intent;

/**
 * Callbacks reporting the outcome of storage operations: authentication, rename, delete, download,
 * listing and failure.
 */
public interface FileOperationListener {
    
    // entry is a StorageEntry (cloud account); typed Object while the cloud accounts stay out.
    public void onAuthenticationFailed(Object entry, Intent intent, int requestId);
    
    public void onAuthenticationSucceeded(Object entry);
    
    public void onFileRenamed(FileEntry item, String newName);

    public void onFilesDeleted(FileEntry[] items);
    
    public void onFileRename(FileEntry item, String newPath);
    
    public void onFilesDownloaded(FileEntry[] items, boolean full);
    
    public void onFilesListed(String path, FileEntry[] files, boolean cached);

    public void onOperationFailed(FileEntry item, int resultCode);

}
