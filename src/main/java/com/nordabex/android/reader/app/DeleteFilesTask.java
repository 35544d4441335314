/*
 * Deletes a batch of file entries off the UI thread behind an indeterminate progress dialog that
 * cannot be cancelled, then reports the outcome to an optional listener. onPreExecute creates and
 * shows the dialog, and doInBackground runs deleteFiles. onPostExecute then dismisses the dialog
 * and calls onFilesDeleted or onOperationFailed, depending on errorCode.
 */
package com.nordabex.android.reader.app;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;
import com.nordabex.android.student.R;

final class DeleteFilesTask extends SerialAsyncTask {

    private Context context;
    private FileEntry[] files;
    private FileOperationListener listener;

    /**
     * String resource id of the failure message, with 0 meaning no failure so far; it is set only
     * in deleteFiles and read in onPostExecute.
     */
    private int errorCode;
    private ProgressDialog progressDialog;

    @Override
    protected final void onPostExecute(Object o) {
        // The dialog exists only after onPreExecute has run, so this step depends on that call
        // order.
        progressDialog.dismiss();
        if (listener != null) {
            if (errorCode == 0)
                listener.onFilesDeleted(files);
            else {
                // The failing entry is not passed along, and entries deleted before the failure
                // stay deleted.
                listener.onOperationFailed(null, errorCode);
            }
        }
    }

    public DeleteFilesTask(Context context, FileEntry[] files, FileOperationListener listener) {
        super();
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    private Void deleteFiles() {
        // Stops at the first failure: with three entries where the second fails, the third is
        // never touched; paths that do not exist are skipped without setting an error.
        for (int i = 0; (i < files.length) && (errorCode == 0); ++i) {
            File file = files[i].getFile();
            try {
                if (file.exists()) {
                    if (file.isFile()) {
                        if (!file.delete()) {
                            errorCode = R.string.msg_delete_failed;
                        }
                    } else if (file.isDirectory()) {
                        // Directories go through CloudAccountManager's recursive delete, and a
                        // false result counts as a failure just like a failed file delete.
                        if (!CloudAccountManager.deleteRecursively(file)) {
                            errorCode = R.string.msg_delete_failed;
                        }
                    }
                }

            } catch (Throwable e) {
                errorCode = R.string.msg_delete_failed;
            }
        }
        return null;

    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return deleteFiles();
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(context.getResources().getString(R.string.msg_deleting_file));
        progressDialog.show();
    }
}
