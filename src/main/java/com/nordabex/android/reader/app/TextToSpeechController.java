/*
 * Runs speech mode. start creates a TextToSpeech engine or reuses one, and onInit, on success with
 * an available language, marks the controller as speaking, keeps the screen on, pins the current
 * orientation and, in scroll mode, begins reading. speakNext speaks either the current selection
 * once or the current page sentence by sentence, keeping each sentence's span in speechRange and
 * updating the page. Each completed utterance calls speakNext again. At the end of the page it
 * asks the view for the next page, or stops on the last one. stopSpeaking undoes this state, and
 * speakNext and stopSpeaking share the controller's lock.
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

import com.nordabex.android.app.RenderView;
import com.nordabex.android.reader.layout.SearchResult;
import com.nordabex.android.reader.layout.SpeechRange;
import com.nordabex.android.reader.render.Rect2;

import java.util.HashMap;
import java.util.Locale;

/** Implements speech mode */
public final class TextToSpeechController implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

	private RenderView view;
	private TextToSpeech textToSpeech;
	private boolean speaking;
	/**
	 * Span of the sentence being read within the page text, with an inclusive end; null when a
	 * page has been used up and after stopSpeaking.
	 */
	private SpeechRange speechRange;
	private Toast hintToast;

	private boolean orientationLocked; // speech mode state
	private String text;
	private SentenceIterator sentenceIterator;
	/**
	 * Selected text being spoken; while it is set, the next speakNext stops speech instead of
	 * reading on, so a selection is read once.
	 */
	private String currentSentence;
	/**
	 * Requested orientation captured in onInit and restored by stopSpeaking only when
	 * orientationLocked is set.
	 */
	private int savedOrientation;

	public TextToSpeechController( RenderView parent ) {
		
		view = parent;
		view.getContext();
	}

	// used for initialization of TextToSpeech
	@Override
	public final void onInit( int status ) {
		if ( status == TextToSpeech.SUCCESS ) {
			final Activity activity = (Activity)this.view.getContext();
			TextToSpeech textToSpeech = this.textToSpeech;
			Locale locale = com.edmodo.cropper.a.a_2.a_48( activity );
			int available = textToSpeech.isLanguageAvailable( locale );
			// Only the three available results start speech; missing data offers an installer
			// dialog and leaves speaking false.
			switch ( available ) {
				case TextToSpeech.LANG_AVAILABLE:
				case TextToSpeech.LANG_COUNTRY_AVAILABLE:
				case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
				this.speaking = true;
				textToSpeech.setOnUtteranceCompletedListener( TextToSpeechController.this );
				textToSpeech.setLanguage( com.edmodo.cropper.a.a_2.a_48( activity ) );
				CloudAccountManager.setKeepScreenOn( activity, true );

				// orientation
				this.savedOrientation = activity.getRequestedOrientation();
				// Pins the orientation the screen has now; any other value leaves
				// orientationLocked false, so nothing is restored later.
				int orientation = activity.getResources().getConfiguration().orientation;
				if ( orientation == Configuration.ORIENTATION_LANDSCAPE ) {
					activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
					this.orientationLocked = true;
				} else if ( orientation == Configuration.ORIENTATION_PORTRAIT ) {
					activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
					this.orientationLocked = true;
				}
				// Only scroll mode starts reading here; in paged mode onInit does not call
				// speakNext.
				if ( this.view.getPageState().scrollMode ) {
					speakNext();
				}
				break;
				case TextToSpeech.LANG_MISSING_DATA:
				AlertDialog.Builder builder = new AlertDialog.Builder( activity );
				builder.setTitle( com.nordabex.android.student.R.string.reader_tts_missing_title );
				builder.setMessage( com.nordabex.android.student.R.string.reader_tts_missing_message );
				builder.setPositiveButton( com.nordabex.android.student.R.string.reader_tts_install, new DialogInterface.OnClickListener() {
					@Override
					public void onClick( DialogInterface dialog, int which ) {
						Intent installIntent = new Intent();
						installIntent.setAction( TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA );
						activity.startActivity( installIntent );
					}
				} );
				builder.setNegativeButton( com.nordabex.android.student.R.string.cancel, null );
				builder.show();
				break;
				default:
				activity.getResources();
				break;
			}
		}
	}

	// used to initialize next utterance
	@Override
	public void onUtteranceCompleted( final String utteranceId ) {
		// A completion that arrives after stopSpeaking is ignored, so a finished utterance cannot
		// restart reading.
		if ( this.speaking ) {
			speakNext();
		}
	}

	// turns off TextToSpeech and restores previous screen state
	public final boolean stopSpeaking() {
		boolean status = false;
		synchronized ( this ) {
			// Returns false and changes nothing when not speaking, so a repeated call does
			// nothing.
			if ( this.speaking ) {
				this.speaking = false;
				if ( this.hintToast != null ) {
					this.hintToast.cancel();
					this.hintToast = null;
				}
				if ( this.textToSpeech != null ) {
					// The engine is dropped, so the next start builds a new one and waits for onInit.
					this.textToSpeech.stop();
					this.textToSpeech.shutdown();
					this.textToSpeech = null;
				}
				if ( this.orientationLocked ) {
					((Activity)this.view.getContext()).setRequestedOrientation( this.savedOrientation );
					this.orientationLocked = false;
				}
				Activity context = (Activity)this.view.getContext();
				// Keep-screen-on is set to whatever a_2.c_10 reports rather than simply turned
				// off.
				CloudAccountManager.setKeepScreenOn( context, com.edmodo.cropper.a.a_2.c_10( context ) );
				this.speechRange = null;
				this.text = null;
				// The selection is cleared only when speech was reading a selection.
				if ( this.currentSentence != null ) {
					this.view.clearSelection();
					this.currentSentence = null;
				}
				if ( ! com.edmodo.cropper.a.a_2.i( this.view.getContext() ).equals( "hidden" ) && com.edmodo.cropper.a.a_2.e_7( view.getContext() ) ) {
					RenderView view = this.view;
					view.showToolbar( true );
				}
				this.view.postInvalidate();
				status = true;
			}
		}
		return status;
	}

	// starts speech mode: a new engine reports through onInit, an existing one is reused at once
	public final void start() {
		if ( this.textToSpeech == null ) {
			this.textToSpeech = new TextToSpeech( this.view.getContext(), this );
		} else {
			onInit( TextToSpeech.SUCCESS );
		}
	}

	/**
	 * Callers get null when not speaking, even if a range is still stored.
	 */
	public final SpeechRange getSpeechRange() {
		return this.speaking ? this.speechRange : null;
	}

	// reads next sentence of given text
	public final void speakNext() {
		((Activity)this.view.getContext()).runOnUiThread( new Runnable() {
			@Override
			public void run() {
				// The work is posted to the UI thread and done under the same lock stopSpeaking
				// takes, so a stop cannot interleave with choosing the next sentence.
				synchronized ( TextToSpeechController.this ) {
					if ( TextToSpeechController.this.speaking ) {
						// On the first call after start, a selection, if there is one, is spoken
						// whole; without one the page is read by sentences.
						if ( TextToSpeechController.this.currentSentence == null ) {
							TextToSpeechController.this.currentSentence = TextToSpeechController.this.view.getSelectedText();
							if ( TextToSpeechController.this.currentSentence != null ) {
								TextToSpeech textToSpeech = TextToSpeechController.this.textToSpeech;
								final HashMap<String, String> textToSpeechParams = new HashMap<String, String>();
								textToSpeechParams.put( TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UID" );
								textToSpeech.speak( TextToSpeechController.this.currentSentence, TextToSpeech.QUEUE_FLUSH, textToSpeechParams );
							} else {
								if ( TextToSpeechController.this.speechRange == null ) {
									// A new page: its text is fetched, a fresh iterator is built
									// and the range starts at 0.
									TextToSpeechController.this.text = TextToSpeechController.this.view.getPageState().layout.getPageText( //
									TextToSpeechController.this.view.getCurrentPage() );
									TextToSpeechController.this.sentenceIterator = new SentenceIterator( TextToSpeechController.this.text );
									TextToSpeechController.this.speechRange = new SpeechRange( 0, 0 );
									// When zoomed, start moves to successive sentence ends until
									// one lies on screen. A value of -1 means none does; the
									// iterator is then used up, so the end read below is -1 too.
									if ( TextToSpeechController.this.view.isZoomed() ) {
										while ( TextToSpeechController.this.speechRange.start != -1 && ( ! isRangeVisible( TextToSpeechController.this, //
												TextToSpeechController.this.speechRange.start ) ) ) {
											TextToSpeechController.this.speechRange.start = TextToSpeechController.this.sentenceIterator.nextSentenceEnd();
										}
									}
								} else {
									// The stored end is inclusive, so the next sentence starts one
									// past it; a leading blank stays in the substring, because the
									// iterator skips blanks only for its own scan.
									TextToSpeechController.this.speechRange.start = TextToSpeechController.this.speechRange.end + 1;
								}
								// For "Hi. Yes." the first call gives end 3, speaking "Hi." with
								// range 0 to 2. The next gives start 3 and end 8, speaking " Yes."
								// with range 3 to 7. The third returns -1.
								TextToSpeechController.this.speechRange.end = TextToSpeechController.this.sentenceIterator.nextSentenceEnd();
								if ( TextToSpeechController.this.speechRange.end != -1 ) {
									String sentence = TextToSpeechController.this.text //
									.substring( TextToSpeechController.this.speechRange.start, TextToSpeechController.this.speechRange.end );
									TextToSpeechController.this.speechRange.end--;
									TextToSpeechController.this.view.updatePage( TextToSpeechController.this.view.getCurrentPage(), 3, null, 0, false );
									TextToSpeech textToSpeech = TextToSpeechController.this.textToSpeech;
									final HashMap<String, String> textToSpeechParams = new HashMap<String, String>();
									textToSpeechParams.put( TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "UID" );
									textToSpeech.speak( sentence, TextToSpeech.QUEUE_FLUSH, textToSpeechParams );
								} else {
									// Once the page is used up, the range is reset so a later call
									// fetches the new page's text from its start; on the last page
									// speech stops.
									TextToSpeechController.this.speechRange = null;
									if ( TextToSpeechController.this.view.getCurrentPage() < TextToSpeechController.this.view.getLastPage() ) {
										TextToSpeechController.this.view.goToPage( TextToSpeechController.this.view.getCurrentPage() + 1, null, true, true );
									} else {
										TextToSpeechController.this.stopSpeaking();
									}
								}
							}
						} else {
							// A selection has already been spoken, so this call ends speech mode.
							TextToSpeechController.this.stopSpeaking();
						}
					}
				}
			}
		} );
	}

	/**
	 * Shows the speech-on hint only while speaking; the toast is built once and reused until
	 * stopSpeaking cancels it. Returns whether speech is on, even when show is false.
	 */
	public final boolean showToast( boolean show ) {
		boolean status = this.speaking;
		if ( status && show ) {
			if ( this.hintToast == null ) {
				this.hintToast = Toast.makeText( this.view.getContext(), //
						this.view.getContext().getResources().getString( com.nordabex.android.student.R.string.reader_speech_on ), Toast.LENGTH_LONG );
				this.hintToast.setGravity( Gravity.CENTER_VERTICAL, 0, 0 );
			}
			this.hintToast.show();
		}
		return status;
	}

	// checks if speaking range is visible
	private static boolean isRangeVisible( final TextToSpeechController controller, final int position ) {
		boolean visible = false;
		SpeechRange speechRange = new SpeechRange( position, position );
		SearchResult result = controller.view.getPageState().layout.search( speechRange, false, controller.view.isZoomed(), controller.view.getCurrentPage() );
		// The position counts as visible when the centre of the first rectangle the layout returns
		// for a zero-length range there, mapped to screen coordinates, lies within the view bounds
		// inclusive; no match counts as not visible.
		if ( result != null && result.rects.size() > 0 ) {
			Rect2 rect = result.rects.firstElement();
			Point view = controller.view.pageToScreen( controller.view.getCurrentPage(), rect.x + rect.width / 2, ( rect.y + rect.height / 2 ) );
			int width = controller.view.getWidth();
			int height = controller.view.getHeight();
			if ( ( view.x >= 0 ) && ( view.x <= width ) && ( view.y >= 0 ) && ( view.y <= height ) ) {
				visible = true;
			}
		}
		return visible;
	}

	/**
	 * Walks the page text with a single cursor; each call returns an exclusive sentence end, and
	 * the cursor stays there for the next call.
	 */
	final class SentenceIterator {
		private int position;
		private String sentenceText;
		private int textLength;

		public SentenceIterator( String text ) {
			this.sentenceText = text;
			this.textLength = this.sentenceText.length();
		}

		// skips leading blanks and returns the end of the next sentence, or -1 when the text is exhausted
		public final int nextSentenceEnd() {
			int end = this.textLength;
			while ( ( this.position < end ) && //
			( this.sentenceText.charAt( this.position ) == ' ' || this.sentenceText.charAt( this.position ) == '\n' ) ) {
				this.position++;
			}
			if ( this.position == end ) {
				return -1;
			}
			// The earliest of ". ", "? " and "! " wins, and the end includes the punctuation mark;
			// with none found, the sentence runs to the end of the text.
			int found = this.sentenceText.indexOf( ". ", this.position );
			if ( found != -1 && found < end ) {
				end = found + 1;
			}
			found = this.sentenceText.indexOf( "? ", this.position );
			if ( found != -1 && found < end ) {
				end = found + 1;
			}
			found = this.sentenceText.indexOf( "! ", this.position );
			if ( found != -1 && found < end ) {
				end = found + 1;
			}
			// A newline before that end cuts the sentence there, excluding the newline, which the
			// next call skips as a blank.
			found = this.sentenceText.indexOf( "\n", this.position );
			this.position = ( found != -1 && found < end ) ? found : end;
			return this.position;
		}
	}

}
