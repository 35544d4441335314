package com.nordabex.android.app;

import pdf.annotation.Annotation;
import com.nordabex.android.reader.app.NoteDialog;

/**
 * Copies the saved note text into the annotation. The render view argument is not kept.
 */
final class NoteSaveListener implements NoteDialog.NoteSaveListener {
	private final Annotation annotation;

	@Override
	public final void onNoteSaved(final String text) {
		annotation.setContents(text);
	}

	NoteSaveListener(final RenderView renderview,
			final Annotation pdfannotation) {
		this.annotation = pdfannotation;
	}
}
