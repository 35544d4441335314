/*
 * Shows a popup list of the document's annotations, collected page by page on a background thread
 * and appended on the UI thread. startLoading walks pages from loadingPageNum to totalPages and
 * reads each page's annotation list. It posts the annotations that are not movable into comments
 * and advances loadingPageNum. updateProgress derives the footer's spinner, status line and count
 * line from loadingThread, loadingPageNum and comments. stopLoading must end the worker before the
 * list is reset or the popup is dismissed. Tapping a row navigates the render view to that
 * annotation's page and center.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordabex.android.app.RenderView;
import com.nordabex.android.student.R;

import java.util.Iterator;
import java.util.Vector;

import pdf.annotation.Annotation;
import pdf.annotation.AnnotationContext;

public class CommentsPopup extends ActionBarPopup {
	private ListView listView;
	private View footerView;
	private ProgressBar footerProgress;
	private TextView footerTitle;
	private TextView footerSubtitle;
	private CommentsAdapter commentsAdapter;
	/**
	 * Filled only on the UI thread by the runnables the loader posts, and read by the adapter and
	 * by updateProgress.
	 */
	private Vector<Annotation> comments;
	private Thread loadingThread;
	/**
	 * Next page to load, 1-based. Reset to 1 by clearComments and incremented on the UI thread
	 * once a page's results are applied, so the footer shows how far the list has really got.
	 */
	private int loadingPageNum;
	/**
	 * Polled by the loader before each page and before posting results. stopLoading sets it only
	 * for the length of its join.
	 */
	private boolean cancelled;
	
	/**
	 * Draws a square icon, size pixels on each side, for an annotation type: a tinted bitmap, a
	 * shared bitmap with a colored mark, or a plain bitmap. A type with no branch draws nothing.
	 */
	private class TypeIconDrawable extends Drawable {
		private int color;
		private int size;
		private int type;

		TypeIconDrawable(Context context, int type, int colorVal) {
			super();
			this.color = colorVal;
			this.type = type;
			// Every coordinate below is a fraction of this value, computed with integer division.
			this.size = UiHandler.spToPx(context, 36);
		}

		public void draw(Canvas canvas) {
			canvas.save();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// For example, a size of 99 px gives a stroke of 9 px, and the horizontal mark runs
			// from x 18 to x 81 at y 49.
			paint.setStrokeWidth(this.size / 11);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.FILL);
			Rect destRect = new Rect(0, 0, this.size, this.size);
			Resources resources = CommentsPopup.this.activity.getResources();
			// These types use a single icon tinted with the annotation color
			if (this.type == 11 || this.type == 14 || this.type == 10
					|| this.type == 13 || this.type == 15 || this.type == 16
					|| this.type == 12 || this.type == 1) {
				// Stays -1 only if none of the branches below matches, which then skips the
				// drawing.
				int iconId = -1;
				if (this.type == 11) {
					iconId = 2130837555;
				} else if (this.type == 14) {
					iconId = 2130837557;
				} else if (this.type == 10) {
					iconId = 2130837558;
				} else if (this.type == 13) {
					iconId = 2130837559;
				} else if (this.type == 15) {
					iconId = 2130837561;
				} else if (this.type == 16) {
					iconId = 2130837562;
				} else if (this.type == 12) {
					iconId = 2130837563;
				} else if (this.type == 1) {
					iconId = 2130837565;
				}

				if (iconId != -1) {
					Bitmap bitmap = BitmapFactory.decodeResource(resources,
							iconId);
					// Decoded resource bitmaps are immutable, so a mutable ARGB copy is needed
					// before the tint can be drawn onto it.
					Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,
							true);
					Canvas mutableBitmapCanvas = new Canvas(mutableBitmap);
					// MULTIPLY scales each icon pixel by the color, so white parts take the
					// annotation color and black parts stay black.
					mutableBitmapCanvas.drawColor(this.color,
							PorterDuff.Mode.MULTIPLY);
					canvas.drawBitmap(mutableBitmap, (Rect) null, destRect,
							paint);
					bitmap.recycle();
					mutableBitmap.recycle();
				}
			} else if (this.type == 4 || this.type == 2 || this.type == 5
					|| this.type == 6 || this.type == 3) {
				// Text markup types: a shared icon with a colored mark drawn over it
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837567);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
				paint.setColor(this.color);
				// Each mark is drawn over the shared icon in the annotation color, using the
				// rounded stroke set above.
				if (this.type == 4) {
					canvas.drawLine(2 * this.size / 11,
							this.size / 2, 9 * this.size
									/ 11, this.size / 2, paint);
				} else if (this.type == 2) {
					// MULTIPLY lets the icon show through the colored band from a quarter to three
					// quarters of the height.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
					canvas.drawRect(0.0F, this.size / 4,
							this.size, 3 * this.size / 4,
							paint);
				} else if (this.type == 5) {
					// Two short strokes meeting at (8/11, 8/11) form a small peak near the lower
					// right corner.
					canvas.drawLine(7 * this.size / 11,
							9 * this.size / 11, 8 * this.size
									/ 11, 8 * this.size / 11, paint);
					canvas.drawLine(8 * this.size / 11,
							8 * this.size / 11, 9 * this.size
									/ 11, 9 * this.size / 11, paint);
				} else if (this.type == 6) {
					canvas.drawLine(2 * this.size / 11,
							this.size / 2, 9 * this.size
									/ 11, this.size / 2, paint);
					canvas.drawLine(7 * this.size / 11,
							9 * this.size / 11, 8 * this.size
									/ 11, 8 * this.size / 11, paint);
					canvas.drawLine(8 * this.size / 11,
							8 * this.size / 11, 9 * this.size
									/ 11, 9 * this.size / 11, paint);
				} else {
					canvas.drawLine(2 * this.size / 11,
							9 * this.size / 11, 9 * this.size
									/ 11, 9 * this.size / 11, paint);
				}
			} else if (this.type == 9) {
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837556);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
			} else if (this.type == 18) {
				// The line is drawn first, so the icon drawn after it sits on top of it. The alpha
				// is reset because setColor also sets the paint's alpha.
				paint.setColor(this.color);
				canvas.drawLine(2 * this.size / 11,
						10 * this.size / 11, 9 * this.size
								/ 11, 10 * this.size / 11, paint);
				paint.setAlpha(255);
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837560);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
			} else if (this.type == 17) {
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837564);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
				paint.setColor(this.color);
				// A line near the bottom edge, at 21/22 of the height, spanning 3/22 to 19/22 of
				// the width.
				canvas.drawLine(3 * this.size / 22,
						21 * this.size / 22,
						19 * this.size / 22, 21 * this.size
								/ 22, paint);
			} else if (this.type == 7) {
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837566);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
			} else if (this.type == 8) {
				Bitmap bitmap = BitmapFactory.decodeResource(resources,
						2130837568);
				canvas.drawBitmap(bitmap, (Rect) null, destRect, paint);
				bitmap.recycle();
			}

			canvas.restore();
		}

		public int getIntrinsicHeight() {
			return this.size;
		}

		public int getIntrinsicWidth() {
			return this.size;
		}

		public int getMinimumHeight() {
			return this.size;
		}

		public int getMinimumWidth() {
			return this.size;
		}

		/**
		 * -3 is PixelFormat.TRANSLUCENT, since the icons have transparent areas.
		 */
		public int getOpacity() {
			return -3;
		}

		/**
		 * Alpha and color filters are ignored. The color is fixed when the drawable is built.
		 */
		public void setAlpha(int alpha) {
		}

		public void setColorFilter(ColorFilter filter) {
		}
	}

	/**
	 * Binds comments to rows. The item is the row position itself, and the click listener looks
	 * the annotation up by that position.
	 */
	private class CommentsAdapter extends BaseAdapter {
		public CommentsAdapter() {
			super();
		}

		public int getCount() {
			return CommentsPopup.this.comments.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return (long) position;
		}

		/**
		 * Reuses the recycled row when there is one. The icon color is ORed with -16777216, which
		 * sets the alpha byte to 0xFF so the icon is always drawn opaque whatever alpha the
		 * annotation stores.
		 */
		public View getView(int position, View inVal, ViewGroup parent) {
			View view = inVal;
			if (inVal == null) {
				view = LayoutInflater.from(CommentsPopup.this.activity).inflate(
						R.attr.aliwx_divider_height, (ViewGroup) null);
			}

			// The first text view gets a formatted string with %1 replaced by the annotation's
			// page number.
			Annotation annotation = CommentsPopup.this.comments
					.elementAt(position);
			((TextView) view.findViewById(R.id.aliwx_empty_text))
					.setText(UiHandler.getFormattedString(
							CommentsPopup.this.activity, R.color.toolbar_work, "%1",
							Integer.toString(annotation.getPageNum())));
			TextView subjectView = (TextView) view.findViewById(R.id.aliwx_noresult_tip);
			String contents = annotation.getContents();
			// Non-empty contents win. Otherwise the subject is shown, and the text is cleared when
			// the subject is null or empty, so a recycled row never keeps an old subject.
			if (contents.length() > 0) {
				subjectView.setText(contents);
			} else {
				String subject = annotation.getSubject();
				if ((subject == null) || (subject.length() <= 0)) {
					subjectView.setText((CharSequence) null);
				} else {
					subjectView.setText(subject);
				}
			}

			((ImageView) view.findViewById(R.id.aliwx_listview))
					.setImageDrawable(new TypeIconDrawable(
							CommentsPopup.this.activity,
							annotation.getType(), annotation.getColor()
									.intValue()
									| -16777216));
			return view;
		}
	}

	/**
	 * Builds the list and the footer, and wires the row click and the dismiss handling. It ends
	 * with an empty list, page 1 pending and a footer update.
	 */
	public CommentsPopup(Activity activity, RenderView renderView) {
		super(activity, renderView);
		this.comments = new Vector<Annotation>();
		View contentView = LayoutInflater.from(activity).inflate(
				R.attr.aliwx_record_btn_bg, (ViewGroup) null);
		this.setContentView(contentView);
		this.listView = (ListView) contentView.findViewById(android.R.id.list);
		this.footerView = LayoutInflater.from(activity).inflate(
				R.attr.aliwx_title_rightbutton_visible, (ViewGroup) null);
		this.footerProgress = (ProgressBar) this.footerView
				.findViewById(com.nordabex.android.student.R.id.aliwx_search_iv);
		this.footerTitle = (TextView) this.footerView
				.findViewById(com.nordabex.android.student.R.id.aliwx_search_key);
		this.footerSubtitle = (TextView) this.footerView
				.findViewById(com.nordabex.android.student.R.id.aliwx_search_layout);
		// The footer is added before setAdapter and is not selectable, so it shows status without
		// acting as a comment row.
		this.listView.addFooterView(this.footerView, (Object) null, false);
		this.commentsAdapter = new CommentsAdapter();
		this.listView.setAdapter(this.commentsAdapter);
		// Navigates to the annotation's page, centered on the annotation's center point.
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> adapterView, View view,
							int position, long id) {
						Annotation annotation = CommentsPopup.this.comments
								.elementAt(position);
						CommentsPopup.this.renderView.navigate(
								annotation.getPageNum(), 10,
								annotation.getCenter(), 1, false);
					}
				});
		// Dismissing the popup ends any load still running.
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				CommentsPopup.this.stopLoading();
			}
		});
		this.clearComments();
	}

	/**
	 * Stops the loader first so that it cannot add to the list after it is emptied. The list then
	 * restarts from page 1 and the footer is refreshed.
	 */
	private void clearComments() {
		this.stopLoading();
		this.comments.removeAllElements();
		this.commentsAdapter.notifyDataSetChanged();
		this.loadingPageNum = 1;
		this.updateProgress();
	}

	/**
	 * Page results reach comments only through runOnUiThread, because the adapter and the list
	 * view must be changed on the UI thread.
	 */
	private void startLoading() {
		this.loadingThread = new Thread() {
			public void run() {
				AnnotationContext cache = CommentsPopup.this.pdfRender
						.getPageLinks();

				// Starts from the page that has not been applied yet and stops early once
				// cancelled is set.
				for (int page = CommentsPopup.this.loadingPageNum;
						page <= CommentsPopup.this.totalPages
								&& !CommentsPopup.this.cancelled; ++page) {
					CommentsPopup.this.updateProgress();
					// The annotations are final so the posted runnable can capture them.
					final Vector<Annotation> annotations = cache
							.getAnnotationList(page, true);
					if (!CommentsPopup.this.cancelled) {
						// Checked again after the slow read, so that a page read during
						// cancellation is not posted.
						CommentsPopup.this.activity.runOnUiThread(new Runnable() {
							public void run() {
								if (annotations.size() > 0) {
									Iterator<Annotation> iterator = annotations
											.iterator();

									while (iterator.hasNext()) {
										Annotation annotation = iterator.next();
										if (!annotation.isMovable()) {
											CommentsPopup.this.comments.add(annotation);
										}
									}

									CommentsPopup.this.commentsAdapter
											.notifyDataSetChanged();
								}

								// Advanced even for a page with no annotations, so that after page
								// 3 of 3, loadingPageNum becomes 4 and the footer reports the list
								// as finished.
								++CommentsPopup.this.loadingPageNum;
							}
						});
					}
				}

				// Clearing the field makes updateProgress treat loading as over.
				CommentsPopup.this.loadingThread = null;
				CommentsPopup.this.updateProgress();
			}
		};
		this.loadingThread.start();
	}

	/**
	 * Sets cancelled, waits for the worker to leave its loop, and then resets the flag and the
	 * field so that a later startLoading begins clean.
	 */
	private void stopLoading() {
		synchronized (this) {
			if (this.loadingThread != null) {
				this.cancelled = true;

				try {
					// Runs only while loadingThread is not null, and this method is the only place
					// that sets cancelled.
					this.loadingThread.join();
				} catch (InterruptedException e) {
					;
				} catch (NullPointerException e) {
					// the loading thread may clear itself before join()
					;
				} finally {
					this.cancelled = false;
					this.loadingThread = null;
				}
			}

		}
	}

	/**
	 * Always posts to the UI thread, because it is called from the worker too.
	 */
	private void updateProgress() {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				final boolean isLoading;
				if (CommentsPopup.this.loadingThread != null) {
					isLoading = true;
				} else {
					isLoading = false;
				}

				boolean isFinished;
				// Finished means no worker is running and every page has been passed. With a
				// totalPages of 3, that needs a loadingPageNum of 4.
				if (CommentsPopup.this.loadingThread != null
						|| CommentsPopup.this.loadingPageNum <= CommentsPopup.this.totalPages) {
					isFinished = false;
				} else {
					isFinished = true;
				}

				Resources resources = CommentsPopup.this.activity.getResources();
				String statusString = "";
				String commentCountString = "";
				final int statusStringResId;
				if (isLoading) {
					// Although named as a resource id, this holds the spinner's visibility: 0 is
					// View.VISIBLE while loading.
					statusStringResId = 0;
					// The status text gets %1 replaced by the current page and %2 by the total
					// page count.
					statusString = UiHandler.getFormattedString(CommentsPopup.this.activity, 2130968800, "%1", Integer.toString(CommentsPopup.this.loadingPageNum));
					statusString = UiHandler.replaceAll(statusString, "%2", Integer.toString(CommentsPopup.this.totalPages));
				} else {
					statusStringResId = View.GONE;
					if (isFinished) {
						// The status line is empty when loading was stopped part-way.
						statusString = resources.getString(R.color.yellow);
					}
				}

				int size;
				// When stopped part-way, the count line is empty as well. Otherwise separate
				// strings cover zero, one and many comments, with %1 replaced by the count.
				if (!isLoading && !isFinished) {
					commentCountString = "";
				} else {
					size = CommentsPopup.this.comments.size();
					if (size == 0) {
						commentCountString = resources
								.getString(com.nordabex.android.student.R.color.text_color_blue);
					} else if (size == 1) {
						commentCountString = resources
								.getString(com.nordabex.android.student.R.color.text_color_red);
					} else {
						commentCountString = UiHandler.getFormattedString(
								CommentsPopup.this.activity, com.nordabex.android.student.R.color.sobot_text_btn_bg_press,
								"%1", Integer.toString(size));
					}
				}

				CommentsPopup.this.footerTitle.setText(statusString);
				CommentsPopup.this.footerSubtitle.setText(commentCountString);
				CommentsPopup.this.footerProgress.setVisibility(statusStringResId);
			}
		});
	}

	/**
	 * Sizes the popup, resets the list, and starts loading when totalPages is at least 1.
	 * Otherwise it only refreshes the footer.
	 */
	public void show() {
		this.setWidth(this.getIdealWidth());
		this.setHeight(this.getAvailableHeight());
		this.clearComments();
		if (this.loadingPageNum >= 1 && this.loadingPageNum <= this.totalPages) {
			this.startLoading();
		} else {
			this.updateProgress();
		}

		// 53 is Gravity.TOP | Gravity.RIGHT, so the popup is anchored to the top right of the
		// render view, offset down by getTopPosition.
		this.showAtLocation(this.renderView, 53, 0, this.getTopPosition());
	}
}
