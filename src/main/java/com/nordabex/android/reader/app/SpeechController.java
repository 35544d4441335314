/*
 * Reads the current PDF page aloud with Android TextToSpeech one sentence at a time, or reads the
 * current text selection once. start creates the engine, whose onInit checks the chosen locale,
 * marks the controller active, locks the screen orientation and may call next. Each finished
 * utterance calls next again, which runs on the UI thread under the controller's lock, takes the
 * next sentence from a SentenceSplitter over the page text, records its span in currentRange and
 * speaks it. At the end of a page it moves the view to the following page, or on the last page
 * calls cancel, which shuts down the engine and restores the orientation, screen and toolbar
 * state.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.widget.Toast;

import com.nordabex.android.student.R;
import com.nordabex.android.app.RenderView;

import app.pdf.text.Annotation;
import app.pdf.text.Span;
import app.text2.Rect2;

import java.util.HashMap;
import java.util.Locale;

public class SpeechController implements TextToSpeech.OnInitListener,
		TextToSpeech.OnUtteranceCompletedListener {
	/**
	 * Scans forward from pos. The earliest of ". ", "? " and "! " ends a sentence just after the
	 * mark, and a newline ends it just before the newline. For "Hi. Yo", successive calls return
	 * 3, then 6 after skipping the space, then -1.
	 */
	private class SentenceSplitter {
		private String text;
		private int pos;
		private int len;

		public SentenceSplitter(String text) {
			this.text = text;
			this.len = this.text.length();
		}

		// Returns the end index of the next sentence, or -1 when the text is exhausted.
		public int next() {
			// end stays at len when no mark is found, so the last sentence runs to the end of the
			// text.
			int end = this.len;

			// Because separators are skipped first, the rest of the text after the last sentence,
			// or text made only of spaces and newlines, yields -1.
			while (this.pos < end
					&& (this.text.charAt(this.pos) == ' ' || this.text
							.charAt(this.pos) == '\n')) {
				this.pos++;
			}

			if (this.pos == end) {
				return -1;
			}

			int pos = this.text.indexOf(". ", this.pos);
			if (pos != -1 && pos < end) {
				end = pos + 1;
			}
			pos = this.text.indexOf("? ", this.pos);
			if (pos != -1 && pos < end) {
				end = pos + 1;
			}
			pos = this.text.indexOf("! ", this.pos);
			if (pos != -1 && pos < end) {
				end = pos + 1;
			}
			pos = this.text.indexOf("\n", this.pos);
			if (pos != -1 && pos < end) {
				end = pos;
			}

			this.pos = end;
			return this.pos;
		}
	}

	private SentenceSplitter splitter;
	private TextToSpeech tts;
	private boolean active;
	private RenderView renderView;
	private int mode;
	/**
	 * Holds the sentence being spoken. start is the splitter's previous result, and end is
	 * inclusive, one less than the splitter's result. A null value means the next call loads a new
	 * page.
	 */
	private Span currentRange;
	private String pageText;
	private Toast toast;
	private String selectedText;
	private boolean orientationChanged;
	private int orientation;

	public SpeechController(final RenderView renderView) {
		this.renderView = renderView;
		this.renderView.getContext();
	}

	/**
	 * Looks up a zero-length span at start through pdfRender.a and maps the centre of the first
	 * returned token through renderView.b. Returns true only when that point lies inside the view
	 * bounds, edges included; no annotation or no tokens counts as not visible.
	 */
	private boolean isRangeVisible(int start) {
		Span span = new Span(start, start);
		Annotation annotation = this.renderView.getRenderState().pdfRender.a(span,
				false, this.renderView.cL(), this.renderView.getPageNum());

		if (annotation != null && annotation.tokens.size() > 0) {
			Rect2 token = annotation.tokens.firstElement();
			Point point = this.renderView.b(
					this.renderView.getPageNum(),
					token.x + token.width / 2, token.y + token.height / 2);

			if (point.x >= 0 && point.x <= this.renderView.getWidth()
					&& point.y >= 0 && point.y <= this.renderView.getHeight()) {
				return true;
			}
		}

		return false;
	}

	public Span getCurrentRange() {
		return this.active ? this.currentRange : null;
	}

	public boolean cancel() {
		synchronized (this) {
			// Returns true only when reading was active. tts is shut down and set to null, so the
			// next start builds a new engine and waits for onInit again.
			if (this.active) {
				this.active = false;

				if (this.toast != null) {
					toast.cancel();
					this.toast = null;
				}

				if (this.tts != null) {
					this.tts.stop();
					this.tts.shutdown();
					this.tts = null;
				}
				// Restores the orientation saved by onInit, and only if onInit locked it.
				if (this.orientationChanged) {
					((Activity) this.renderView.getContext())
							.setRequestedOrientation(this.orientation);
					this.orientationChanged = false;
				}

				Activity activity = (Activity) this.renderView.getContext();
				// Keep-screen-on goes back to the user's preference instead of staying forced on.
				UiUtils.setKeepScreenOn(activity,
						ReaderPrefs.isKeepScreenOn(activity));
				this.currentRange = null;
				this.pageText = null;
				if (this.selectedText != null) {
					this.renderView.ed();
					this.selectedText = null;
				}
				if (!ReaderPrefs.getCommentingTools(this.renderView.getContext())
						.equals("hidden")
						&& ReaderPrefs.isToolbarAutoShow(this.renderView
								.getContext())) {
					this.renderView.getToolbar().show(true);
				}
				this.renderView.postInvalidate();
				return true;
			}
		}
		return false;
	}

	public int getMode() {
		return mode;
	}

	public boolean isActiveAndNotify(boolean notify) {
		if (!this.active) {
			return false;
		}

		// The toast is created once and reused until cancel drops it.
		if (notify) {
			if (this.toast == null) {
				this.toast = Toast.makeText(this.renderView.getContext(),
						this.renderView.getContext().getResources()
								.getString(R.string.reader_speech_on),
						Toast.LENGTH_LONG);
				this.toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			}
			this.toast.show();
		}
		return true;
	}

	public void next() {
		((Activity) this.renderView.getContext()).runOnUiThread(new Runnable() {
			public void run() {
				synchronized (SpeechController.this) {
					if (SpeechController.this.active) {
						// A selection is read once: the first call speaks it whole, and the call
						// after it finishes finds selectedText set and ends reading through
						// cancel.
						if (SpeechController.this.selectedText == null) {
							SpeechController.this.selectedText = SpeechController.this.renderView
									.getSelectedText();
							if (SpeechController.this.selectedText != null) {
								SpeechController.this.renderView.cI();
								HashMap<String, String> hash = new HashMap<String, String>();
								// The utterance id is needed for the engine to report completion
								// to onUtteranceCompleted, which drives the next sentence.
								hash.put(
										TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
										"UID");
								SpeechController.this.tts.speak(
										SpeechController.this.selectedText,
										TextToSpeech.QUEUE_FLUSH, hash);
							} else {
								if (SpeechController.this.currentRange == null) {
									SpeechController.this.pageText = SpeechController.this.renderView
											.getRenderState().pdfRender
											.B(SpeechController.this.renderView
													.getPageNum());
									SpeechController.this.splitter = new SentenceSplitter(
											SpeechController.this.pageText);
									SpeechController.this.currentRange = new Span(
											0, 0);

									// When cL() is true, sentences are skipped until one whose
									// start is visible. If none is visible, start becomes -1 and
									// the splitter's next call also returns -1, which moves to the
									// next page.
									if (SpeechController.this.renderView
											.cL()) {
										while (SpeechController.this.currentRange.start != -1
												&& !SpeechController.this
														.isRangeVisible(SpeechController.this.currentRange.start)) {
											SpeechController.this.currentRange.start = SpeechController.this.splitter
													.next();
										}
									}
								} else {
									// Because end was decremented after speaking, end + 1 restores
									// the splitter's previous result, so the new sentence starts
									// where the last one stopped.
									SpeechController.this.currentRange.start = SpeechController.this.currentRange.end + 1;
								}
								SpeechController.this.currentRange.end = SpeechController.this.splitter
										.next();
								if (SpeechController.this.currentRange.end != -1) {
									// For page text "Hi. Yo", the first call speaks "Hi." with
									// range 0..2, the second speaks " Yo" with range 3..5, and the
									// third gets -1 and clears the range.
									String sentence = SpeechController.this.pageText
											.substring(
													SpeechController.this.currentRange.start,
													SpeechController.this.currentRange.end);
									SpeechController.this.currentRange.end--;
									SpeechController.this.renderView
											.a(SpeechController.this.renderView
													.getPageNum(), 3, null, 0,
													false);
									HashMap<String, String> hash = new HashMap<String, String>();
									hash.put(
											TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
											"UID");
									SpeechController.this.tts.speak(sentence,
											TextToSpeech.QUEUE_FLUSH, hash);
								} else {
									// currentRange is cleared so that the call after the page
									// change loads and splits the new page. Once getPageNum is no
									// longer below getNumPages, reading ends.
									SpeechController.this.currentRange = null;
									if (SpeechController.this.renderView
											.getPageNum() < SpeechController.this.renderView
											.getNumPages()) {
										SpeechController.this.renderView
												.a(SpeechController.this.renderView
														.getPageNum() + 1, null,
														true, true);
									} else {
										SpeechController.this.cancel();
									}
								}
							}
						} else {
							SpeechController.this.cancel();
						}
					}
				}
			}
		});
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			final Activity activity = (Activity) renderView.getContext();

			Locale locale = ReaderPrefs.getReadAloudLocale(activity);
			// Only the three available results start reading. Missing data offers the engine's
			// install activity, and any other result reports that the language is not supported.
			int result = this.tts.isLanguageAvailable(locale);
			if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE
					|| result == TextToSpeech.LANG_AVAILABLE
					|| result == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
				this.active = true;
				this.tts.setOnUtteranceCompletedListener(this);
				this.tts.setLanguage(ReaderPrefs
						.getReadAloudLocale(activity));

				UiUtils.setKeepScreenOn(activity, true);
				// The previous requested orientation is saved for cancel, and the current one is
				// locked. An undefined orientation leaves the screen unlocked and
				// orientationChanged false.
				this.orientation = activity.getRequestedOrientation();
				int ori = activity.getResources().getConfiguration().orientation;
				if (ori == Configuration.ORIENTATION_LANDSCAPE) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					this.orientationChanged = true;
				} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					this.orientationChanged = true;
				}

				// Reading starts here only when renderState.gT is true.
				if (this.renderView.getRenderState().gT) {
					next();
				}
			} else if (result == TextToSpeech.LANG_MISSING_DATA) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle(R.string.reader_tts_missing_title);
				dialog.setMessage(R.string.reader_tts_missing_message);
				dialog.setPositiveButton(R.string.reader_tts_install,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent();
								intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
								activity.startActivity(intent);
							}
						});
				dialog.setNegativeButton(
						R.string.cancel, null);
				dialog.show();
			} else {
				UiUtils.ignoreResources(activity, R.string.reader_tts_not_supported, false);
			}
		}
	}

	@Override
	public void onUtteranceCompleted(String utteranceId) {
		// Completions that arrive after cancel are ignored.
		if (this.active) {
			next();
		}
	}

	public void start() {
		this.renderView.getToolbar().show(false);

		// A new engine reports back through onInit asynchronously; an existing one is reused by
		// calling onInit directly with SUCCESS.
		if (this.tts == null) {
			this.tts = new TextToSpeech(renderView.getContext(), this);
		} else {
			onInit(android.speech.tts.TextToSpeech.SUCCESS);
		}
	}
}
