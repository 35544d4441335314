package com.nordabex.android.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nordabex.android.reader.app.CloudAccountManager;

import java.io.File;
import com.nordabex.android.student.R;

/**
 * Dialog click handler that reloads the document. It acts only when no file is pending.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final RenderView renderView;
	private final boolean keepPage;

	@Override
	public final void onClick(final DialogInterface dialog, final int i) {
		if (this.renderView.session.pendingFile != null) {
			final Context context = renderView.context;
		} else {
			final File file = new File(renderView.session.source.getPath());

			// A non-writable source is reopened, synced and reloaded. If any of these steps
			// throws, the exception is swallowed and the view is not reloaded.
			if (!CloudAccountManager.isWritable(file)) {
				try {
					renderView.openFile(file.getPath(), true, false);
					SyncService.syncFiles(renderView.context);
					renderView.reloadView(keepPage);
				} catch (final Exception exception) {
					renderView.context.getResources();
				}
			} else {
				// For a writable source the user is asked to confirm first. Cancel reloads with
				// the same keepPage choice.
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						renderView.context);
				builder.setTitle(R.string.alert_title);
				builder.setMessage(R.string.checkout_dialog_prompt);
				builder.setPositiveButton(R.string.accept,
						new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(
									final DialogInterface dialog, final int i) {
								final Context context = renderView.context;
							}
						});

				builder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(
									final DialogInterface dialog, final int i) {
								renderView.reloadView(keepPage);
							}
						});
				builder.show();

			}
		}
	}

	ConfirmClickListener(final RenderView renderview, final boolean keepPage) {
		this.renderView = renderview;
		this.keepPage = keepPage;
	}
}
