/*
 * Searches the document's page text for a typed keyword and lists each match as a page number with
 * a snippet around it. Edits go through handleTextChanged, which clears old results and posts the
 * keyword as a delayed handler message. handleMessage stores that keyword and, when it has at
 * least three characters, calls startSearching. startSearching runs a background worker that calls
 * search page by page and hands each page's results to the UI thread. searchPageNum, searchResults
 * and searchGeneration are shared between the worker and the UI thread, and the generation counter
 * drops page results left over from a search that was cleared. Picking a result sends the render
 * view to that page with an index:keyword anchor.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

import java.text.BreakIterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPopup extends ActionBarPopup implements Handler.Callback {

	/**
	 * One keyword match: its page, its zero-based position among that page's matches, the snippet
	 * shown in the list, and the offset in that snippet where the match begins.
	 */
	public class SearchResult {

		private String keyword;
		private int pageNum;
		private int index;
		private String text;
		private int offset;

		private SearchResult(String keyWord, int pageNum, int index,
				String aText, int aOffset) {
			this.keyword = keyWord;
			this.pageNum = pageNum;
			this.index = index;
			this.text = aText;
			this.offset = aOffset;
		}

		public String getKeyword() {
			return keyword;
		}

		public int getIndex() {
			return index;
		}

		public int getOffset() {
			return offset;
		}

		public int getPageNum() {
			return pageNum;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * Backs the list with searchResults; getItem returns the position itself, so callers index
	 * searchResults directly.
	 */
	private class ResultAdapter extends BaseAdapter {

		public ResultAdapter() {
		}

		@Override
		public int getCount() {
			return searchResults.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The highlight runs from the snippet offset for the keyword's length, capped by the
			// snippet length; for "tree" at offset 5 it covers characters 5 to 9.
			SearchResult result = searchResults.elementAt(position);

			String title = UiUtils.getFormattedString(activity,
					R.color.toolbar_work, "%1",
					Integer.toString(result.getPageNum()));
			String detail = result.getText();
			int start = result.getOffset();
			int end = start
					+ Math.min(result.getKeyword().length(), detail.length());

			ResultItemView itemView = null;
			// A recycled row is updated in place; a new row is built only when the list has none
			// to reuse.
			if (convertView == null) {
				itemView = new ResultItemView(activity, title, detail, start,
						end);
			} else {
				itemView = (ResultItemView) convertView;
				itemView.setTitle(title);
				itemView.highlight(detail, start, end);
			}

			return itemView;
		}
	}

	/**
	 * A list row with the bold page title stacked above the highlighted snippet.
	 */
	private class ResultItemView extends LinearLayout {
		private TextView titleView;
		private TextView detailView;

		public ResultItemView(Context context, String title, String detail,
				int start, int end) {
			super(context);

			setOrientation(VERTICAL);

			titleView = new TextView(context);
			setTitle(title);
			addView(titleView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));

			detailView = new TextView(context);
			highlight(detail, start, end);
			addView(detailView, new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT));
		}

		public void highlight(String text, int start, int end) {
			// Setting the text as SPANNABLE is what lets getText be cast to Spannable below; start
			// and end must lie within the text.
			detailView.setText(text, TextView.BufferType.SPANNABLE);
			detailView.setTextColor(activity.getResources().getColor(
					R.drawable.aliwx_bg_source));

			Spannable span = (Spannable) detailView.getText();

			span.setSpan(new StyleSpan(Typeface.BOLD), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(
					new ForegroundColorSpan(activity.getResources().getColor(
							R.drawable.aliwx_arrow)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		public void setTitle(String title) {
			titleView.setTextColor(activity.getResources().getColor(
					R.drawable.aliwx_alert_dialog_item_bg));
			titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
			titleView.setText(title);
		}
	}

	/**
	 * The handler message that carries a newly typed keyword.
	 */
	private static final int MSG_SEARCH_CHANGED = 1;

	/**
	 * Shorter keywords are never searched; search also uses this length to decide whether to
	 * narrow match bounds.
	 */
	private static final int MIN_KEYWORD_LENGTH = 3;

	private ListView listView;
	private View footerView;
	private ProgressBar footerProgress;
	private TextView footerTitle;
	private TextView footerSubtitle;
	private EditText searchEdit;
	private ImageButton clearBtn;
	private ResultAdapter searchAdapter;

	private Handler handler;
	private String keyword;
	/**
	 * Next page to search, reset to 1 on clear and advanced on the UI thread after each page's
	 * results are merged, so a later startSearching resumes there.
	 */
	private int searchPageNum;
	private Vector<SearchResult> searchResults;

	private Thread searchThread;
	/**
	 * Set by stopSearching while it waits for the worker; the worker checks it before each page
	 * and before posting results.
	 */
	private boolean cancelled;
	/**
	 * Advanced on the UI thread whenever the results are cleared, so page results posted by an
	 * earlier worker are dropped.
	 */
	private int searchGeneration;

	public SearchPopup(Activity activity, RenderView renderView) {
		super(activity, renderView);

		// Starts empty so that the first typed keyword differs from it.
		keyword = "";
		searchResults = new Vector<SearchResult>();
		handler = new Handler(this);

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View layoutView = layoutInflater.inflate(R.attr.eventPadding,
				null);
		setContentView(layoutView);

		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				stopSearching();
			}
		});

		listView = ((ListView) layoutView.findViewById(android.R.id.list));

		footerView = layoutInflater.inflate(
				R.attr.aliwx_title_rightbutton_visible, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.aliwx_search_iv);
		footerTitle = (TextView) footerView
				.findViewById(R.id.aliwx_search_key);
		footerSubtitle = (TextView) footerView
				.findViewById(R.id.aliwx_search_layout);
		// Added as not selectable, so clicks reach the item listener only for real result rows.
		listView.addFooterView(footerView, null, false);

		searchAdapter = new ResultAdapter();
		listView.setAdapter(searchAdapter);

		// Click item in listView
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goToSearchResult(searchResults.elementAt(position), activity
						.getResources().getColor(R.drawable.aliwx_at6));
			}
		});

		// Hide virtual keyboard
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false hides the keyboard but still lets the list scroll.
				if (v.equals(listView)) {
					showVirtualKeyboard(false);
				}
				return false;
			}
		});
		listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.equals(listView) && hasFocus) {
					showVirtualKeyboard(false);
				}
			}
		});

		// Back to Renderer
		listView.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_SEARCH) {
					SearchPopup.this.dismiss();
					ret = true;
				}
				return ret;
			}
		});

		// Enter search text
		searchEdit = (EditText) layoutView.findViewById(R.id.assistant_img);
		searchEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Typing passes true, so the search waits one second after the last change.
				handleTextChanged(true);
			}

			public void afterTextChanged(Editable s) {
			}
		});
		searchEdit.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_SEARCH) {
					SearchPopup.this.dismiss();
					ret = true;
				}

				return ret;
			}
		});

		// Clear search key
		clearBtn = (ImageButton) layoutView
				.findViewById(R.id.assistant_nick_txt);
		clearBtn.setEnabled(false);
		clearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEdit.setText("");
				searchEdit.requestFocus();
				showVirtualKeyboard(true);
				// Passing false applies the empty keyword at once.
				handleTextChanged(false);
			}
		});
	}

	/**
	 * Incrementing the generation makes the UI thread ignore page results the stopped worker had
	 * already posted; searchPageNum goes back to 1.
	 */
	private void clearSearchResults() {
		stopSearching();

		searchGeneration++;
		searchResults.removeAllElements();
		searchAdapter.notifyDataSetChanged();

		searchPageNum = 1;
		updateProgress();
	}

	private void goToSearchResult(SearchResult aResult, int aColor) {
		renderView.setSearchColor(aColor);
		// For the fourth match of "tree" on a page the anchor is "3:tree".
		String anchor = new StringBuilder(Integer.toString(aResult.getIndex()))
				.append(":").append(aResult.getKeyword()).toString();
		renderView.goToPage(aResult.getPageNum(), 2,
				anchor, 0, false);
	}

	/**
	 * Compares the trimmed text with the current keyword, ignoring case, so "Tree " after "tree"
	 * does nothing. A change removes any pending keyword message, so only the latest edit is
	 * applied, then clears results and posts the new keyword. It also clears the render view's
	 * search range and repaints.
	 */
	private void handleTextChanged(boolean aAutoInput) {
		String newKeyword = searchEdit.getText().toString().trim();
		if (!newKeyword.equalsIgnoreCase(keyword)) {
			handler.removeMessages(MSG_SEARCH_CHANGED);

			clearSearchResults();

			Message msg = Message.obtain();
			msg.what = MSG_SEARCH_CHANGED;
			msg.obj = newKeyword;
			handler.sendMessageDelayed(msg, aAutoInput ? 1000 : 0);

			clearBtn.setEnabled(newKeyword.length() > 0);

			if (renderView.getSearchRange() != null) {
				renderView.setSearchRange(null);
				renderView.postInvalidate();
			}
		}
	}

	/**
	 * Finds every case-insensitive literal match on the page, so regex characters in the keyword
	 * are matched as plain text. A null keyword or null page text returns an empty vector.
	 */
	private Vector<SearchResult> search(String aKeyword, int pageNum) {
		Vector<SearchResult> results = new Vector<SearchResult>();

		if (aKeyword != null) {
			String pageText = pdfRender.getPageText(pageNum);
			if (pageText != null) {
				BreakIterator sentenceIterator = BreakIterator
						.getSentenceInstance();
				sentenceIterator.setText(pageText);

				Matcher matcher = Pattern.compile(aKeyword,
						Pattern.LITERAL | Pattern.CASE_INSENSITIVE)
						.matcher(pageText);
				int index = 0;
				while (matcher.find()) {
					// For longer keywords the sentence bounds are looked up
					// one character inside each end of the match
					int start = matcher.start();
					int end = matcher.end();
					// BreakIterator.preceding and following return boundaries strictly before and
					// after their offset. Moving in by one keeps a match that touches a sentence
					// edge from pulling in the neighbouring sentence.
					if (aKeyword.length() >= MIN_KEYWORD_LENGTH) {
						start++;
						end--;
					}

					// Sentence range
					int sentenceStart = sentenceIterator.preceding(start);
					if (sentenceStart == BreakIterator.DONE) {
						sentenceStart = 0;
					}
					int sentenceEnd = sentenceIterator.following(end);
					if (sentenceEnd == BreakIterator.DONE) {
						sentenceEnd = pageText.length();
					}

					String sentence = pageText
							.substring(sentenceStart, sentenceEnd);
					// Uses the unnarrowed match start, measured from the sentence start.
					int keywordStartPos = matcher.start() - sentenceStart;

					// Cut the words 10 back from the keyword location
					boolean pruneStart = false;
					BreakIterator wordIterator = BreakIterator
							.getWordInstance();
					wordIterator.setText(sentence);
					// Walks word boundaries backward from the match. Spaces form their own
					// segments, so ten boundaries span roughly five words. The tenth becomes the
					// new snippet start, and the keyword offset moves left by the characters
					// dropped. With fewer boundaries the start is kept.
					int pos = wordIterator.preceding(keywordStartPos);
					for (int i = 1; pos != BreakIterator.DONE; i++) {
						if (i == 10) {
							sentence = sentence.substring(pos);
							keywordStartPos -= pos;
							pruneStart = true;
							break;
						}
						pos = wordIterator.previous();
					}

					// Cut the words 10 after the keyword location
					boolean pruneEnd = false;
					wordIterator = BreakIterator
							.getWordInstance();
					wordIterator.setText(sentence);
					// Starts from the match's last character; the tenth boundary after it becomes
					// the snippet end.
					pos = wordIterator.following(keywordStartPos
							+ matcher.end() - matcher.start() - 1);
					for (int i = 1; pos != BreakIterator.DONE; i++) {
						if (i == 10) {
							sentence = sentence.substring(0, pos);
							pruneEnd = true;
							break;
						}
						pos = wordIterator.next();
					}

					// Counts the leading whitespace that trim removed and moves the offset left by
					// the same amount. "  The tree" with the offset at 6 becomes "The tree" with
					// the offset at 4. Trailing-only trimming leaves the offset alone.
					String trimmed = sentence.trim();
					if (trimmed.length() < sentence.length()) {
						int offset = 0;
						char leadingChar = trimmed.charAt(0);
						while (leadingChar != sentence.charAt(offset)) {
							offset++;
							keywordStartPos--;
						}
					}
					sentence = trimmed;

					// Add ellipsis if there were words cut out
					if (pruneStart) {
						sentence = "..." + sentence;
						// The leading ellipsis shifts the highlight right by its three characters.
						keywordStartPos += 3;
					}
					if (pruneEnd) {
						sentence += "...";
					}

					results.add(new SearchResult(aKeyword, pageNum, index++,
							sentence, keywordStartPos));
				}
			}
		}

		return results;
	}

	private void showVirtualKeyboard(final boolean aFlag) {
		// Runs 100 ms later on the edit field; showing the keyboard also gives the field focus.
		searchEdit.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (aFlag) {
					searchEdit.requestFocus();
					imm.showSoftInput(searchEdit, 1);
				} else {
					imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
				}
			}
		}, 100);
	}

	private void startSearching() {
		// The generation is captured when the worker starts, so its posted results are discarded
		// if the list is cleared meanwhile. The worker reads the keyword field for each page and
		// runs from searchPageNum to totalPages.
		final int generation = searchGeneration;
		searchThread = new Thread() {
			@Override
			public void run() {
				for (int pageNum = searchPageNum; pageNum <= totalPages
						&& !cancelled; pageNum++) {
					// Update status for every page
					updateProgress();

					final Vector<SearchResult> foundResults = search(keyword,
							pageNum);

					if (!cancelled) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (generation != searchGeneration) {
									return;
								}
								if (foundResults.size() > 0) {
									searchResults.addAll(foundResults);
									searchAdapter.notifyDataSetChanged();
								}

								// Advanced only here on the UI thread, so the footer's page count
								// and a later resume both reflect merged pages.
								searchPageNum++;
							}
						});
					}
				}

				// Clearing the reference before updateProgress makes the footer switch from the
				// searching state to the finished state.
				searchThread = null;
				updateProgress();
			}
		};
		searchThread.setPriority(Thread.MIN_PRIORITY);
		searchThread.start();
	}

	/**
	 * Blocks the calling thread until the worker's current page finishes. The worker nulls
	 * searchThread itself when it ends, so the field can become null between the check and these
	 * calls; that case is caught and ignored. Resetting cancelled lets the next worker run.
	 */
	private void stopSearching() {
		if (searchThread != null) {
			cancelled = true;

			try {
				searchThread.interrupt();
				searchThread.join();
			} catch (InterruptedException e) {
			} catch (NullPointerException e) {
			} finally {
				cancelled = false;
				searchThread = null;
			}
		}
	}

	private void updateProgress() {
		// Posted to the UI thread so the worker can call it. While a worker exists the footer
		// shows a spinner and "page of total". Once past the last page it shows the finished
		// title. The subtitle text depends on whether there are zero, one or more results.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				boolean isSearching = (searchThread != null);
				boolean isFinished = (searchThread == null && searchPageNum > totalPages);

				int progressVisibility = View.GONE;
				String title = "";
				String subtitle = "";

				if (isSearching) {
					progressVisibility = View.VISIBLE;
					title = UiUtils
							.replace(UiUtils.getFormattedString(activity,
									R.string.aliwx_search_doc, "%1",
									Integer.toString(searchPageNum)), "%2",
									Integer.toString(totalPages));
				} else if (isFinished) {
					title = activity.getResources().getString(2130968801);
				}
				if (isSearching || isFinished) {
					int totalResults = searchResults.size();
					if (totalResults == 0) {
						subtitle = activity.getResources().getString(
								R.color.text_color_blue_a90);
					} else if (totalResults == 1) {
						subtitle = activity.getResources().getString(
								R.color.text_color_red_a90);
					} else {
						subtitle = UiUtils
								.getFormattedString(activity,
										R.color.status_text,
										"%1", Integer.toString(totalResults));
					}
				}

				footerTitle.setText(title);
				footerSubtitle.setText(subtitle);

				footerProgress.setVisibility(progressVisibility);
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_SEARCH_CHANGED) {
			keyword = (String) msg.obj;
			if (keyword.length() >= MIN_KEYWORD_LENGTH) {
				startSearching();
			}
		}

		return true;
	}

	/**
	 * Sizes the popup and anchors it top right. New text that differs from the keyword is searched
	 * at once. Otherwise, a search stopped part way is resumed. With no results the keyboard is
	 * opened; otherwise the list gets focus.
	 */
	public void show(String searchText) {
		setWidth(getIdealWidth());
		setHeight(getAvailableHeight());

		if (searchText != null && !searchText.trim().equalsIgnoreCase(keyword)) {
			// Search for the given text
			searchEdit.setText(searchText);
			// setText already triggered a one-second search through the watcher; because keyword
			// is still unchanged, this call removes that message and posts one with no delay.
			handleTextChanged(false);
			listView.requestFocus();
		} else if (searchPageNum >= 1 && searchPageNum <= totalPages
				&& keyword.length() >= MIN_KEYWORD_LENGTH) {
			// Continue an unfinished search
			listView.requestFocus();
			startSearching();
		} else if (searchResults.size() == 0) {
			// No results yet, let the user type a keyword
			searchEdit.requestFocus();
			showVirtualKeyboard(true);
		} else {
			listView.requestFocus();
		}

		showAtLocation(renderView, Gravity.TOP | Gravity.RIGHT, 0,
				getTopPosition());
	}
}
