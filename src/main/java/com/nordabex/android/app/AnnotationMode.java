/*
 * Runs the form-filling mode for one PDF page. A single shared instance tracks the page's widget
 * annotations and sends touches, keys and IME actions to a per-field controller. It writes
 * accepted input back into field values. obtain builds the instance on first use and otherwise
 * only re-selects, so the page and the one TextInputController last until cancel clears the
 * instance. Whenever the selected widget changes, FieldController.create builds a list-box,
 * check-box, text or plain controller by field type, and all of them share the editor. Value
 * changes rebuild and dirty the field's widgets before the view is invalidated.
 */
package com.nordabex.android.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;

import app.text.PageResource;
import app.text2.Rect2;

import com.nordabex.android.reader.app.DocumentSession;
import com.nordabex.android.reader.app.PageOrderIterator;
import com.nordabex.android.student.R;

import pdf.annotation.Annotation;
import pdf.annotation.AnnotationContext;
import pdf.annotation.FormField;
import pdf.annotation.PdfFormatter;
import pdf.annotation.TextFieldAppearance;
import pdf.annotation.WidgetAnnotation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

// 附注模式：关联到PDF表单域
public class AnnotationMode extends ObjectSelector implements TextInputController.EditHost { 
	/**
	 * Shared instance used by obtain; cancel resets it to null so the next obtain builds a fresh
	 * mode.
	 */
	private static AnnotationMode sInstance;
	private PageResource   document;
	/**
	 * Widget found under the last ACTION_DOWN; ACTION_UP acts on it only if no drag happened in
	 * between.
	 */
	private WidgetAnnotation touchedItem;
	/**
	 * Holds only the type-21 annotations of pageNum, filled once by the constructor; all hit
	 * testing goes through this list.
	 */
	private Vector<WidgetAnnotation> formFields; //表单域列表
	private AnnotationContext pageList; //注释列表
	private FieldController controller; //表单域控制器
	private TextInputController  editor; //文本编辑器
	private int pageNum;
	private boolean dragging;
	/**
	 * Honoured only by the first touch event after creation, which lets that ACTION_DOWN select
	 * and activate a field at once.
	 */
	private boolean selectOnTouch;
	/**
	 * Raw screen coordinates of the previous touch sample, used for the slop check.
	 */
	protected PointF lastTouchPoint;

	AnnotationMode(RenderView view, Annotation item) {
		super(view);
		// Fixes the page used for hit testing and touch-to-page conversion for the life of this
		// instance.
		this.pageNum = item.getPageNum();

        DocumentSession state = view.getRenderState();
		document = state.pdfRender.getPageResource(pageNum);
        pageList = state.pdfRender.getPageLinks();

		this.lastTouchPoint = new PointF();
		// Must run after pageList is set, since it reads that page's annotation list.
		loadFormFields();

		// The editor is created before the controller because a text-field controller keeps a
		// reference to it.
		this.editor = new TextInputController(view, (WidgetAnnotation)item, this);
		this.controller = FieldController.create(view, this, (WidgetAnnotation)item, editor);
	}
    
	/**
	 * item must be a WidgetAnnotation, as the casts here and in the constructor require.
	 * selectOnTouch is applied only when the instance is created; later calls just select item.
	 */
	static ObjectSelector obtain(RenderView view, Annotation item, boolean selectOnTouch) {
		if (sInstance == null) {
			sInstance = new AnnotationMode(view, item);
			sInstance.selectOnTouch = selectOnTouch;
		} else
			sInstance.select((WidgetAnnotation)item);
		return sInstance;
	}

	@Override
	public int type() {
		return 5;
	}

	@Override
	public void cancel(boolean hasChanges) {
		// Controller cleanup comes first, then the editor is deactivated and the shared instance
		// released before the base class finishes.
		controller.cancel();
		if (editor != null)
		      editor.deactivate();
		sInstance = null;
		super.cancel(hasChanges);
	}

	@Override
	public boolean canCommit() {
		return false;
	}

	public boolean isEditorActive() {
		return editor.isActive();
	}

	@Override
	public boolean isPasswordMode() {
		// True when a PageOrderIterator started at the current widget yields another widget; false
		// with no controller.
		return (controller != null) && (nextItem(controller.getItem()) != null);
	}

	@Override
	public Rect2 getItemBounds(int offset) {
		// Valid only when the current widget's writer is a TextFieldAppearance, otherwise the cast
		// throws.
		return ((TextFieldAppearance)controller.getItem().getFieldWriter()).getCaretRect(offset);
	}

	Iterable<WidgetAnnotation> allItems() {
		return new PageOrderIterator(document, pageList, null);
	}

	WidgetAnnotation nextItem(WidgetAnnotation item) {
		// Each call builds a new iterator positioned by item, so repeated calls do not share
		// state.
		Iterator<WidgetAnnotation> items = new PageOrderIterator(document, pageList, item);
		return (items != null && items.hasNext())? items.next(): null;
	}

	@Override
	public int getMode() {
		return editor.getSavedCursor();
	}

	@Override
	public int getCursorHeight() {
		// Uses the text field's font size as the cursor height; the same TextFieldAppearance cast
		// applies.
		return ((TextFieldAppearance)controller.getItem().getFieldWriter()).getFontSize();
	}

	/**
	 * Returns the first filled widget whose bounds, widened by the highlight padding, contain pt.
	 * Overlapping widgets resolve by list order, and null means no hit.
	 */
	private WidgetAnnotation findFormFieldAt(Point pt) {
		for (Iterator<WidgetAnnotation> i = formFields.iterator(); i.hasNext();) {
			WidgetAnnotation item = i.next();
			if (item.isFilled() && FieldController.contains(item.getBounds(), pt.x, pt.y))
				return item;
		}
		return null;
	}

	private void loadFormFields() {
		formFields = new Vector();
		for (Annotation item : pageList.getAnnotationList(pageNum, true))
		{
			// 21: 表单域控件注释
			if (item.getType() == 21)
				formFields.addElement((WidgetAnnotation)item);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration c) {
		controller.onConfigurationChanged(c);
	}

	@Override
	public void draw(Canvas canvas) {
		// Highlight and caret stay hidden while state is 4 or the view is in fit-width layout.
		if ((state != 4) && !view.getRenderState().fitWidth) {
			controller.draw(canvas);
		}
	}

	@Override
	public int findPositionAt(int x, int y) {
		// Only text fields have caret positions; every other controller reports -1.
		return (controller instanceof TextFieldController)?
			((TextFieldAppearance)controller.getItem().getFieldWriter()).findCaretIndex(x, y):
			-1;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Moves to the next or previous widget in page order and selects it, or clears the editor's
	 * item when there is none. The caret is then placed and scrolled into view. Returns whether a
	 * neighbour existed.
	 */
	private boolean moveSelection(boolean forward) {
		WidgetAnnotation item = controller.getItem();
		WidgetAnnotation neighbour;

		if (forward)
			neighbour = nextItem(item);
		else
			neighbour = previousItem(item);
		select(neighbour);

		if (neighbour != null) {
			// Runs after select, so findPositionAt queries the neighbour's new controller; for
			// non-text fields the -1 it returns goes to the editor as is.
			int cursor = findPositionAt(Integer.MAX_VALUE, Integer.MAX_VALUE);
			editor.setCursorIndex(cursor);
			editor.ensureCursorVisible(false, true);
			return true;
		}

		return false;
	}

	@Override
	public boolean onEditorAction(int actionId) {
		// IME Next advances. Done closes the editor and still returns false, as does any other
		// action.
		if (actionId == EditorInfo.IME_ACTION_NEXT)
			return moveSelection(true);
		if (actionId == EditorInfo.IME_ACTION_DONE)
			view.closeEditor(true);
		return false;
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// Despite its name, alt tracks Shift, read from the event flag or from the left and right
		// meta bits.
		int action  = event.getMetaState();
		boolean alt = event.isShiftPressed() || (action & KeyEvent.META_SHIFT_LEFT_ON) != 0
			|| (action & KeyEvent.META_SHIFT_RIGHT_ON) != 0;
		boolean tab = (keyCode == KeyEvent.KEYCODE_TAB) || (event.getUnicodeChar() == '\t');
		WidgetAnnotation item = controller.getItem();
		// Tab always counts as submit; Enter counts only when the field lacks flag 4096, and
		// otherwise falls through unhandled.
		boolean submit = (tab || (keyCode == KeyEvent.KEYCODE_ENTER
			&& item.getField().lacksFlag(4096)));
		boolean done = false;

		// Shift plus submit, or D-pad up, goes backward; plain submit or D-pad down goes forward.
		// With no neighbour the editor closes, so Tab on the last widget calls closeEditor(true)
		// and returns true.
		if ((alt && submit) || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			if (!moveSelection(false))
				view.closeEditor(true);
			done = true;
		} else if (submit || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (!moveSelection(true))
				view.closeEditor(true);
			done = true;
		}

		return done;
	}

	@Override
	public void setText(String text) {
		editor.setText(text);
	}

	/**
	 * Until a drag is established, each move is compared with the previous sample, not with the
	 * down point, and that sample is then replaced. With a slop of 8, steps of 5 px never start a
	 * drag. Returns true once dragging is set.
	 */
	protected boolean isDragBeyondSlop(MotionEvent evt) {
		if (!dragging) {
			int x = (int)(lastTouchPoint.x - evt.getRawX());
			int y = (int)(lastTouchPoint.y - evt.getRawY());
			lastTouchPoint.x = evt.getRawX();
			lastTouchPoint.y = evt.getRawY();
			ViewConfiguration con = ViewConfiguration.get(view.getContext());
			int slop = con.getScaledTouchSlop();
			return (Math.abs(x) > slop) || (Math.abs(y) > slop);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		boolean result = false;
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchPoint.x = evt.getRawX();
			lastTouchPoint.y = evt.getRawY();
			Point pt = view.toPagePoint(pageNum, evt);
			touchedItem = findFormFieldAt(pt);
			// Immediate activation on down happens only for the first event after creation;
			// otherwise selection waits for ACTION_UP.
			if (touchedItem != null && selectOnTouch) {
				controller = FieldController.create(view, this, touchedItem, editor);
				editor.setCurrentItem(touchedItem);
				result = controller.handleTouch(pt, evt);
			} else if (isMultiTouch(evt)) {
				dragging = true;
				result = false;
			}
			// state becomes 3 when the controller accepted the touch, else 1.
			state = (result)? 3: 1;
		} else if (evt.getAction() == MotionEvent.ACTION_MOVE) {
			// Once set, dragging stays true until up or cancel.
			dragging |= isDragBeyondSlop(evt);
		}
		else if (evt.getAction() == MotionEvent.ACTION_UP) {
			if (!dragging) {
				if (touchedItem != null) {
					// A new controller is built only when the touched widget differs from the
					// current one, so a second tap on the same field reuses its controller.
					if (touchedItem != controller.getItem()) {
						controller = FieldController.create(view, this, touchedItem, editor);
						editor.setCurrentItem(touchedItem);
					}
					Point pt = view.toPagePoint(pageNum, evt);
					controller.handleTouch(pt, evt);
					result = true;
				} else {
					// Tapping outside every field clears the editor's item but keeps the current
					// controller.
					editor.setCurrentItem(null);
				}
				state = (result)? 3: 1;
			}
			dragging = false;
		} else if (evt.getAction() == MotionEvent.ACTION_CANCEL) {
			// Cancel folds any pending click or edit into editable and reports whether the field
			// is now editable.
			result = (controller != null)? controller.commitTouch(): false;
			dragging = false;
		}
		// Cleared after every event, so immediate selection applies at most to the first touch.
		selectOnTouch = false;
		return result;
	}

	/**
	 * A null item keeps the current controller and only clears the editor's item. A new controller
	 * is built only when the item changes, and selection always marks it editable.
	 */
	void select(WidgetAnnotation item) {
		if (item != null) {
			if (controller == null || controller.getItem() != item)
				controller = FieldController.create(view, this, item, editor);
			controller.setEditable(true);
		}
		editor.setCurrentItem(item);
		view.invalidate();
	}

	/**
	 * Linear scan in page order that remembers the last widget seen; returns null when item is
	 * first or absent. With order A, B, C and item C it returns B.
	 */
	public WidgetAnnotation previousItem(WidgetAnnotation item) {
		Iterable<WidgetAnnotation> items = allItems();
		Iterator<WidgetAnnotation> iter = items.iterator();
		WidgetAnnotation prev = null;
		while (iter.hasNext()) {
			WidgetAnnotation curr = iter.next();
			if (curr == item)
				return prev;
			prev = curr;
		}
		return null;
	}

	@Override
	public boolean onTextAccepted(CharSequence text, int start, int length) {
		WidgetAnnotation  item = controller.getItem();
		FormField field = item.getField();
		// Text fields (type 2) splice the input into the old value by replacing start to
		// start+length. Old "abcd", start 1, length 2 and text "X" give "aXd". If the field has no
		// value or no string, text alone becomes the value.
		if (field.getType() == 2) {
			String str = text.toString();
			FormField.FieldValue value = field.getValue();
			if (value != null) {
				String oldText = value.getString();
				if (oldText != null) {
					StringBuffer buf = new StringBuffer(oldText);
					// StringBuffer.replace clamps an end past the text, but start must lie within
					// the old string.
					buf.replace(start, start + length, str);
					str = buf.toString();
					// For borderless widgets, a value that got shorter makes the writer refresh
					// its font.
					if (item.hasNoBorder() && str.length() < oldText.length())
						((TextFieldAppearance)controller.getItem().getFieldWriter()).refreshFont();
				}
			}
			field.setValueAsString(str);
			// Every widget of the field is rebuilt and marked dirty, because they all show this
			// one value.
			for (Iterator<WidgetAnnotation> i = controller.getChildItems().iterator(); i.hasNext();) {
				item = i.next();
				item.rebuildPaths();
				item.setDirty(true);
			}
			return true;
		} else if (field.getType() == 1) {
			// A space toggles a check box (type 1) or opens the choice dialog of a list (type 3);
			// both paths return false.
			if (text.equals(" "))
				((CheckBoxController)controller).commitToggle();
		} else if (field.getType() == 3)
			if (text.equals(" "))
				((ListBoxController)controller).showChoiceDialog();
		return false;
	}

	/**
	 * Activates the shared editor at the touch point, and re-activates or re-scrolls it after
	 * configuration changes.
	 */
	private class TextFieldController extends FieldController {
		int orientation, hardKeyboardHidden;
		TextInputController editor;

		TextFieldController(RenderView view, WidgetAnnotation item, TextInputController editor) {
			super(view, item);
			
			this.editor = editor;
			// hardKeyboardHidden keeps its default 0 until the first configuration change, so that
			// change re-activates the editor unless the new value is also 0.
			this.orientation = view.getContext().getResources().getConfiguration().orientation;
		}

		@Override
		protected boolean handleTouch(Point pt, MotionEvent evt) {
			boolean result = super.handleTouch(pt, evt);
			if (result && editable) {
				editor.activate(pt.x, pt.y);
				view.invalidate();
			}
			return result;
		}

		@Override
		protected void draw(Canvas canvas) {
			super.draw(canvas);
			editor.draw(canvas);
		}

		@Override
		protected void onConfigurationChanged(Configuration c) {
			if (hardKeyboardHidden != c.hardKeyboardHidden)
			      editor.activate(-1, -1);
			if (orientation != c.orientation)
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						editor.onCursorChanged(editor.getKeyboardOffset());
						if (orientation == Configuration.ORIENTATION_LANDSCAPE)
							editor.ensureCursorVisible(false, true);
					}
				}, 500);
			hardKeyboardHidden = c.hardKeyboardHidden;
			this.orientation = c.orientation;
		}
	}

	private class CheckBoxController extends FieldController {
		CheckBoxController(RenderView view, WidgetAnnotation item) {
			super(view, item);
		}

		@Override
		protected boolean handleTouch(Point pt, MotionEvent evt) {
			boolean result = super.handleTouch(pt, evt);
			if (result && editable)
				commitToggle();
			return result;
		}

		protected void toggleValue() {
			FormField.FieldValue val = annotation.getValue();
			// With exactly one widget, a set value that is neither "Off" nor empty becomes Off.
			// Every other case, including several widgets, sets this widget's on-state name.
			boolean restrict = childItems.size() == 1;
			if (restrict && val != null && val.isObject()
				&& !val.getValueObject().equals("Off") && !val.getValueObject().equals(""))
				annotation.setValueAsName("Off");
			else
				annotation.setValue(item.getOnStateName());
		}

		/**
		 * Toggles, then rebuilds and dirties each widget of the field before redrawing.
		 */
		protected void commitToggle() {
			toggleValue();
			WidgetAnnotation item;
			for (Iterator<WidgetAnnotation> i = childItems.iterator(); i.hasNext();) {
				item = i.next();
				item.rebuildPaths();
				item.setDirty(true);
			}
			view.invalidate();
		}

		@Override
		protected void draw(Canvas canvas) {
			// The highlight is drawn only when the field lacks flag 65536.
			if (annotation.lacksFlag(65536))
				super.draw(canvas);
		}
	}

	private class ListBoxController extends FieldController {
		ListBoxController(RenderView view, WidgetAnnotation item) {
			super(view, item);
		}

		/**
		 * Returns the label at the index of value among the export values. It returns value
		 * unchanged when either array is missing or the first label is null, and null when value
		 * is absent. Values [a, b] with labels [A, B] map b to B.
		 */
		private String mapToValue(String value) {
			Object[] values = annotation.getExportValues();
			String[] labels = annotation.getOptionLabels();
			if (values == null || labels == null || labels[0] == null)
				return value;
			int index = 0;
			while (index < values.length && !value.equals(values[index]))
				index++;
			return (index < values.length)? labels[index]: null;
		}

		private void showChoiceDialog() {
			// Choices are the String entries of the export values in order, with others skipped;
			// no dialog is shown only when the array is null.
			Object[] items = annotation.getExportValues();
			if (items == null)
				return;
			int count = 0;
			String[] strings = new String[items.length];

			for (int i = 0, last = items.length; i < last; ++i)
				if (items[i] instanceof String)
					strings[count++] = (String)items[i];
			final String[] choices = Arrays.copyOf(strings, count);

			AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());

			// With flag 2097152 a multi-choice dialog is shown; for each current value, the first
			// choice starting with it is pre-checked.
			if (annotation.hasFlag(2097152)) {
				String[] values;
				final boolean[] checked = new boolean[choices.length];
				if ((values = PdfFormatter.getFieldValues(annotation)) != null)
					for (String str : values)
						for (int i = 0; i < choices.length; ++i)
							if (choices[i].startsWith(str)) {
								checked[i] = true;
								break;
							}

				dialog.setMultiChoiceItems(choices, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				});

				dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Vector<String> selections = new Vector();
						for (int i = 0; i < checked.length; ++i)
							if (checked[i])
								selections.addElement(mapToValue(choices[i]));
						// One selection is stored as a string, several as an array and none as a
						// null string.
						if (selections.size() == 1)
							annotation.setValueAsString(selections.elementAt(0));
						else if (selections.size() > 1)
							annotation.setValueArray(selections.toArray(new String[selections.size()]));
						else
							annotation.setValueAsString(null);
						item.rebuildPaths();
						item.setDirty(true);
						view.invalidate();
					}
				});
				dialog.setNegativeButton(android.R.string.cancel, null);
			} else
				dialog.setItems(choices, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							annotation.setValueAsString(mapToValue(choices[which]));
							item.rebuildPaths();
							item.setDirty(true);
							view.invalidate();
						}
					});
			dialog.show();
		}

		@Override
		protected boolean handleTouch(Point pt, MotionEvent evt) {
			boolean result = false;
			// Read-only fields never open the dialog.
			if (!annotation.isReadOnly())
				result = super.handleTouch(pt, evt);
			if (result) {
				view.invalidate();
				showChoiceDialog();
			}
			return result;
		}
	}

	private static class FieldController {
		private static final int HIGHLIGHT_COLOR = 0xffff9900;
		private static final int HIGHLIGHT_PADDING    = 10;
		protected Rect2  bounds;
		protected FormField  annotation;
		protected boolean editable;
		protected RenderView view;
		protected WidgetAnnotation item;
		protected Vector<WidgetAnnotation> childItems;
		/**
		 * Any pending flag turns editable on at the next handleTouch or commitTouch, which then
		 * clear both flags.
		 */
		protected boolean pendingClick, pendingEdit;

		FieldController(RenderView view, WidgetAnnotation item) {
			this.view = view;
			// setItem must run first, since collectChildItems and the read-only check use the
			// annotation it sets.
			setItem(item);
			collectChildItems();
			editable = !annotation.isReadOnly();
		}

		// 按表单域类型创建控制器：3 列表框，1 复选框，2 文本框
		static FieldController create(RenderView view, AnnotationMode mode, WidgetAnnotation item, TextInputController editor) {
			// Any other type gets the base controller, which only highlights.
			FormField field = item.getField();
			return (field.getType() == 3)?
				mode.new ListBoxController(view, item):
				((field.getType() == 1)?
				mode.new CheckBoxController(view, item):
				((field.getType() == 2)?
				mode.new TextFieldController(view, item, editor):
				new FieldController(view, item)));
		}

		/**
		 * Bounds test widened by HIGHLIGHT_PADDING on every side, strict at both ends; r.x 100
		 * with width 50 accepts px from 91 to 158.
		 */
		protected static boolean contains(Rect2 r, int px, int py) {
			return px > r.x-HIGHLIGHT_PADDING && px < r.x + r.width - 1+HIGHLIGHT_PADDING
					&& py > r.y-HIGHLIGHT_PADDING && py < r.y + r.height - 1+HIGHLIGHT_PADDING;
		}

		protected void setEditable(boolean flag) {
			editable = flag;
		}

		protected void cancel() {
		}

		protected WidgetAnnotation getItem() {
			return item;
		}

		protected Vector<WidgetAnnotation> getChildItems() {
			return childItems;
		}

		protected boolean commitTouch() {
			editable |= pendingClick || pendingEdit;
			pendingEdit = pendingClick = false;
			return !annotation.isReadOnly() && editable;
		}

		protected boolean handleTouch(Point pt, MotionEvent evt) {
			editable |= pendingClick || pendingEdit;
			pendingEdit = pendingClick = false;
			return !annotation.isReadOnly() && editable;
		}

		protected void setItem(WidgetAnnotation item) {
			// A null item only clears editable and leaves the previous item, field and bounds in
			// place.
			this.editable = (item != null);
			if (editable) {
				this.item = item;
				this.annotation = item.getField();
				this.bounds = item.getBounds();
			}
		}

		protected void onConfigurationChanged(Configuration c) {
		}

		protected void collectChildItems() {
			childItems = new Vector<WidgetAnnotation>();
			for (FormField.KidEntry kid: annotation.getKids()) {
				if (kid.isWidget())
					childItems.addElement(kid.getWidget());
			}
		}

		/**
		 * Draws a rounded outline around the padded bounds in view coordinates. Stroke width and
		 * corner radius scale with zoomWidth/baseWidth, so at 2x zoom both are 20.
		 */
		protected void draw(Canvas canvas) {
			if (item != null) {
				Rect2 r2 = new Rect2(bounds);
				r2.x -= HIGHLIGHT_PADDING; r2.y -= HIGHLIGHT_PADDING;
				r2.width += HIGHLIGHT_PADDING * 2;
				r2.height += HIGHLIGHT_PADDING * 2;
				Rect r = view.pageToViewRect(item.getPageNum(), r2);
				DocumentSession state = view.getRenderState();
				float scale = (float)state.layoutState.zoomWidth / state.layoutState.baseWidth;
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.STROKE);
				paint.setAntiAlias(true);
				paint.setColor(HIGHLIGHT_COLOR);
				paint.setStrokeWidth(scale * HIGHLIGHT_PADDING);
				float w = scale * HIGHLIGHT_PADDING;
				canvas.drawRoundRect(new RectF(r), w, w, paint);
			}
		}
	}
}
