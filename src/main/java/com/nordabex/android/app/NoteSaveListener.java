package com.nordabex.android.app;

import com.nordabex.android.reader.annotation.PdfAnnotation2;
import com.nordabex.android.reader.app.NoteDialog;

/**
 * Copies the saved note text into the annotation. The render view argument is not kept.
 */
final class NoteSaveListener implements NoteDialog.NoteListener {
	private final PdfAnnotation2 annotation;

	@Override
	public final void onNoteSaved(final String s) {
		annotation.setContents(s);
	}

	NoteSaveListener(final RenderView renderview,
			final PdfAnnotation2 pdfannotation) {
		this.annotation = pdfannotation;
	}
}
