/*
 * Keeps a hidden EditText in step with a form text field drawn by a RenderView, so the soft
 * keyboard edits that field. Typed text goes from the EditText's TextWatcher to the EditHost. Once
 * the host accepts it, the controller moves a doubled cursor index, shifts the field's text runs
 * so the cursor cell stays inside the field's inner rectangle, and scrolls the page. The
 * keyboard's height is tracked as a pixel offset that decides scrolling, and a CursorBlink reposts
 * itself every 500 ms to draw the caret. A field must be set with setCurrentItem before activate,
 * and deactivate hides the keyboard and detaches the EditText.
 */
package com.nordabex.android.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DateKeyListener;
import android.text.method.DialerKeyListener;
import android.text.method.DigitsKeyListener;
import android.text.method.TimeKeyListener;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.pdf.text.Annotation;

import app.text2.Rect2;
import app.text2.TextRun;
import app.text2.VectorNode;

import pdf.annotation.FormField;
import pdf.annotation.TextFieldAppearance;
import pdf.annotation.WidgetAnnotation;

import java.util.Vector;

/**
 * The cursor index counts two slots per character: an even value is the left edge of a character
 * cell and an odd value its right edge. (cursor + 1) / 2 turns it into the EditText selection, and
 * -1 means no cursor. state becomes ACTIVE in activate, PAUSED in pause or when the keyboard goes
 * away, and IDLE in deactivate.
 */
class TextInputController {
    /** Marks the controller as inactive */
    private static final int STATE_IDLE = 0;

    /** Marks the controller as active */
    private static final int STATE_ACTIVE = 1;

    /** Marks the controller as paused */
    private static final int STATE_PAUSED = 2;

    /** Maximum number of digits accepted by the limited digit filters */
    static final int DIGIT_LIMIT = 9;

    /** Parent view */
    private RenderView view;

    /** Host that handles keys, editor actions and cursor layout */
    private TextInputController.EditHost host;

    /** Editable text view used to pass text to the keyboard */
    private InputEditText editText;

    /** Draws and toggles cursor visibility */
    private CursorBlink cursorBlink;

    /** Current field */
    private WidgetAnnotation item;

    /** Current keyboard offset; 0 when the keyboard is hidden */
    private int savedCursor;

    /** Current controller state */
    private int state;

    /** Current text cursor */
    private int cursor;

    /** Set once the layout was adjusted to the keyboard after typing */
    private boolean pendingCheck;

    /** Enables handling of text changes */
    private boolean watching;

    /** Set when the text changed since the last cursor blink */
    private boolean changed;

    /**
     * host is assigned before createEditText because the InputEditText constructor reads
     * owner.host for its action flags. setCursorIndex(-1) runs before cursorBlink exists, which
     * works because -1 skips the selection and caret updates. The controller's own field stays
     * null until setCurrentItem; item here only loads the EditText.
     */
    TextInputController(RenderView view, WidgetAnnotation item, TextInputController.EditHost host) {
        this.view = view;
        this.host = host;
        this.editText = createEditText(item);
        this.setCursorIndex(-1);
        this.cursorBlink = new CursorBlink(this);
        this.watching = true;
        this.state = STATE_IDLE;
    }

    /** Replaces the field value if the displayed text equals the given one */
    private void replaceTextIfMatch(String show, String hide) {
        // Only fields of type 2 are touched. setCurrentItem uses this both ways: leaving a
        // commit-on-change field turns an empty display value into "0", and entering one turns "0"
        // back into "". rebuildPaths regenerates the drawn text after the value changes.
        FormField field = this.item.getField();
        if (field.getType() == 2) {
            String text = this.item.getDisplayValue();
            if (show.equals(text)) {
                field.setValueAsString(hide);
                this.item.rebuildPaths();
            }
        }
    }

    /** Creates new edit text control and hooks up text watcher */
    protected InputEditText createEditText(WidgetAnnotation item) {
        InputEditText editText = new InputEditText(this.view.getContext(), item, this);
        editText.addTextChangedListener(new TextWatcher() {

            /** Set when a non-space char was typed right after a space
             * <p>
             * When this flag is true the layout is checked again against the keyboard
             * after the text has changed
             */
            private boolean armed = false;

            // Last single character typed while the keyboard was up, used to spot a space followed
            // by another character.
            private char lastChar;

            /** Passes entered text to the host and moves the cursor */
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
                // watching is false while setCurrentItem loads a new value, so that programmatic
                // setText never reaches the host as typing.
                if (watching) {
                    // Only the inserted characters are passed on; before tells the host how many
                    // characters starting at start they replace.
                    String text = seq.subSequence(start, start + count).toString();
                    if (host.onTextAccepted(text,start, before)) {
                        // Turns the end of the inserted text into the odd index of the last
                        // character's right edge: typing one character at 0 gives (0 + 1) * 2 - 1
                        // = 1. A deletion back to position 0 gives -1, which is mapped to 0, the
                        // left edge of the first cell, because -1 would mean no cursor.
                        int cursor = (start + text.length()) * 2 - 1;
                        setCursorIndex(cursor == -1 ? 0 : cursor);
                        changed = true;
                        ensureCursorVisible(false, false);
                        view.invalidate();

                        // Only single-character inserts made while the keyboard is up, and before
                        // the one-time recheck has happened, update the space tracking.
                        if (!pendingCheck && savedCursor > 0 && before == 0 && count == 1) {
                            char current = seq.charAt(start);
                            armed = (current != ' ' && (lastChar == ' '));
                            lastChar = current;
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void afterTextChanged(Editable s) {
                // 500 ms after a non-space follows a space, the keyboard offset is read again. If
                // it grew, the layout is adjusted once, and pendingCheck blocks further rechecks
                // until onCursorChanged(0) clears it.
                if (watching && savedCursor > 0 && !pendingCheck && armed) {
                    editText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int cursor = getKeyboardOffset();
                            if (cursor > savedCursor) {
                                pendingCheck = true;
                                onCursorChanged(cursor);
                            }
                        }
                    }, 500);
                }
            }
        });

        // The EditText has to be in the view hierarchy to take focus and keyboard input.
        attachEditText(editText);
        return editText;
    }

    /** Add edit text to parent view */
    protected void attachEditText(EditText editText) {
        // The parent must be a ViewGroup; bringToFront puts the render view above the newly added
        // EditText in the parent's drawing order.
        ViewGroup parent = ((ViewGroup) this.view.getParent());
        parent.addView(editText);
        view.bringToFront();
    }

    /** Update current field in editable text view */
    void setCurrentItem(WidgetAnnotation item) {
        // Setting the same field again does nothing. The previous field is finished first: its
        // empty value may become "0", and if it is editable its shifted text cells are moved back
        // inside the field by fitItemsToView.
        if (item != this.item) {
            if (this.item != null) {
                if (this.item.isCommitOnChange()) {
                    replaceTextIfMatch("", "0");
                }
                if (isEditable()) {
                    fitItemsToView();
                }
            }
            if (item != null) {
                // watching is off while editText.setup loads the new value, so the load is not
                // reported to the host as typed text; it is switched on again at the end.
                this.watching = false;
                this.item = item;

                if (item.isCommitOnChange()) {
                    replaceTextIfMatch("0", "");
                }

                this.editText.setup(item);

                this.cursorBlink.setItem(item);
                // The cursor is reset to -1, so the next activate places it through
                // host.findPositionAt with the largest coordinates.
                this.setCursorIndex(-1);

                this.watching = true;
            }
        }
    }

    /** Lets the host handle the key first, then handles cursor keys and Enter */
    public boolean handleKey(int keyCode, KeyEvent event) {
        // The host sees every key first; the controller handles left, right and Enter only when
        // the host declines.
        boolean handled = host.onKey(keyCode, event);
        if (!handled) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Left moves one whole character, two index slots, and stops at 0.
                setCursorIndex(cursor >= 2 ? cursor - 2 : 0);
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                String value = this.item.getDisplayValue();
                if (value != null) {
                    int length = value.length();
                    // limit is the right edge of the last character. A 3-character value gives 3 *
                    // 2 - 1 = 5, so from 1, Right goes to 3, then 5, and stays there. An empty
                    // value pins the cursor at 0.
                    int limit = length == 0 ? 0 : length * 2 - 1;
                    setCursorIndex(cursor + 2 < limit ? cursor + 2 : limit);
                }
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER &&
                       item.getField().hasFlag(4096)) {
                // Enter inserts a newline only in fields with flag 4096, which imeOptionsFor maps
                // to a multi-line keyboard, and only if the field accepts it. The insert goes
                // through the Editable, so the TextWatcher moves the cursor.
                Editable editable = editText.getEditableText();
                if (editable != null && item.canAcceptText("\n")) {
                    editable.insert((cursor+1)/2, "\n");
                }
                handled = true;
            }
        }

        // A forced blink shows the caret at once after any handled key, but only when the
        // controller is not idle.
        if (handled && isActive()) {
            cursorBlink.blink(true);
        }
        return handled;
    }

    /** Called to adjust layout to keyboard status */
    protected void onCursorChanged(int cursor) {
        // The argument is the keyboard offset from getKeyboardOffset, not a text index. It is
        // stored in savedCursor, and a positive value means the keyboard covers the bottom of the
        // view.
        this.savedCursor = cursor;

        int num = item.getPageNum();
        //Adjust position only when keyboard shows up
        if (savedCursor > 0) {
            Rect2 rect = view.getRenderState().layoutState.getPageBounds(num);
            boolean scrolled = false;
            // Scrolling to the cursor is tried only when the page is taller than the client area
            // or the layout is not fit-to-screen. If no scroll was made, the whole page is shown
            // instead.
            if (view.getClientHeight() < rect.height || !view.getRenderState().layoutState.isFitToScreen()) {
                boolean animate = (this.view.getHeight() > rect.height);
                scrolled = ensureCursorVisible(animate, false);
            }
            if (!scrolled) {
                this.view.showPage(num, true);
            }
        } else {
            // With the keyboard gone the controller pauses and clears pendingCheck, so the next
            // keyboard show can recheck. The view is restored only when the field's page is the
            // centred one.
            state = STATE_PAUSED;
            pendingCheck = false;

            int current = view.getRenderState().layoutState.findCenterPage(null);
            if (num == current) {
                if (view.getRenderState().layoutState.isFitToScreen()) {
                    view.showPage(num, true);
                } else {
                    view.scrollContent(0, 0, 0);
                }
            }
        }
    }

    /** Sets changed flag */
    protected void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** Shifts layout to ensure that characters fit in form cells */
    protected void shiftLayoutForCursor(int cursor) {
        // Moves the field's TextRuns and cells so the cell at the cursor stays inside the inner
        // rectangle: horizontally for single-line fields, vertically for multi-line ones.
        if (this.isEditable()) {
            Vector<VectorNode> paths = this.item.getPaths();
            TextFieldAppearance appearance = (TextFieldAppearance)this.item.getFieldWriter();
            Rect2 inner = appearance.getInnerRect();
            Rect2 bounds = this.host.getItemBounds(cursor);
            boolean multiline = this.item.getField().hasFlag(4096);

            int dx = 0;
            if (!multiline) {
                // Single-line fields only shift left. A cell at x 90 with width 20 against an
                // inner rect at x 0 with width 100 gives offset 110 over limit 100, so dx becomes
                // -10.
                int offset = bounds.x + bounds.width;
                int limit = inner.x + inner.width;
                if (offset > limit) {
                    dx = limit - offset;
                }
            }

            int dy = 0;
            if (multiline) {
                int min = bounds.y;
                int max = bounds.y + bounds.height;

                int imin = inner.y;
                int imax = inner.y + inner.height;

                // A cell that already lies between the inner top and bottom needs no vertical
                // move.
                if (min >= imin && imax >= max) {
                    dy = 0;
                } else {
                    // cells collects the top y of each TextRun in path order, which stands for the
                    // line positions.
                    int[] cells = new int[paths.size()];
                    int cell = 0;

                    for (VectorNode path : paths) {
                        if (path instanceof TextRun) {
                            TextRun run = (TextRun)path;
                            cells[cell++] = run.bounds.y;
                        }
                    }

                    //Shift layout if cell doesn't fit in inner rect
                    if (min < imin) {
                        // If the cell is above the inner top, the first line at or below the
                        // cell's top is moved to the inner top. If it is below, the first line
                        // whose span of one inner height reaches the cell's bottom is moved to the
                        // inner top, which brings the cell's bottom inside.
                        for (int i : cells) {
                            if (i >= min) {
                                dy = inner.y - i;
                                break;
                            }
                        }
                    } else {
                        for (int i : cells) {
                            if (i + inner.height >= max) {
                                dy = inner.y - i;
                                break;
                            }
                        }
                    }
                }
            }

            if (dx != 0 || dy != 0) {
                for (VectorNode path : paths) {
                    if (path instanceof TextRun) {
                        TextRun run = (TextRun)path;
                        run.bounds.y += dy;

                        // positions holds x,y pairs, so the loop adds dx to each even slot and dy
                        // to each odd slot; getPositionLength has to be even.
                        int[] points = run.positions;
                        int index = 0;
                        int length = run.getPositionLength();
                        while (index < length) {
                            points[index++] += dx;
                            points[index++] += dy;
                        }
                    }
                }
                ((TextFieldAppearance)this.item.getFieldWriter()).shiftCells(dx, dy);
            }
        }
    }

    /** Sets cursor index and updates selection, layout and cursor position */
    void setCursorIndex(int cursor) {
        // With -1 only the field changes and the selection, cell layout and caret stay as they
        // are, so the constructor and deactivate can call it safely. Otherwise the selection
        // becomes (cursor + 1) / 2; index 3, for example, selects position 2.
        this.cursor = cursor;
        if (this.cursor != -1) {
            this.editText.setSelection((this.cursor + 1) / 2);
            this.shiftLayoutForCursor(cursor);
            this.cursorBlink.updatePosition();
        }
    }

    /** Scrolls document to make text field fully visible */
    protected boolean ensureCursorVisible(boolean animate, boolean keepRight) {
        // Works in page coordinates: the client area is mapped to a page rectangle, the shift that
        // rectangle needs is computed, and navigateTo scrolls to the shifted rectangle. Returns
        // whether a scroll was requested.
        Rect2 bounds = host.getItemBounds(cursor);

        int left = bounds.x;
        int right = bounds.x + bounds.width - 1;

        int top = bounds.y;
        int bottom = bounds.y + bounds.height - 1;

        //Convert top-left and bottom-right screen coordinate to page coordinate
        int num = item.getPageNum();
        int w = this.view.getClientWidth();
        int h = this.view.getClientHeight();
        // This local view is the visible page rectangle and hides the view field, which the code
        // below reaches through this.view.
        Rect view = this.view.screenToPage(num, new Rect2(0, 0, w, h));

        // The cursor height doubles as the horizontal margin kept around the cell.
        int cursorWidth = this.host.getCursorHeight();

        int dx = 0;

        if (left < view.left) {
            dx = left - cursorWidth - view.left;
        } else {
            if (right > view.right) {
                // Scrolling right is capped by left - view.left, so the cell's left edge never
                // leaves the visible area.
                dx = Math.min(right + cursorWidth - view.right, left - view.left);
            }
        }

        // keepRight tries to show the field's right edge plus 10 units, but never scrolls further
        // than the cell's left edge minus the margin.
        if (keepRight) {
            Rect2 rect = item.getBounds();
            int rectR = rect.x + rect.width - 1;
            if (rectR > view.right) {
                dx = Math.min(rectR + 10 - view.right, left - cursorWidth - view.left);
            }
        }

        // The vertical margin is one and a half cursor heights, e.g. 30 for a cursor height of 20.
        int y = cursorWidth * 3 / 2;

        int dy = 0;
        if (top < view.top) {
            dy = top - y - view.top;
        } else {
            // The bottom limit comes from the visible height, which leaves out the part behind the
            // keyboard, rather than from view.bottom.
            Point bp = this.view.screenPointToPage(num, 0, this.view.getVisibleBottom() - this.view.getVisibleTop());
            if (bottom > bp.y) {
                dy = bottom + y - bp.y;
            }
        }

        // When animating, an upward shift is limited to -bp.y, where bp.y is the page y of screen
        // row 5.
        if (animate) {
            Point bp = this.view.screenPointToPage(num, 0, 5);
            if (dy < -bp.y) {
                dy = -bp.y;
            }
        }

        boolean shifted = false;
        if (dx != 0 || dy != 0) {
            view.offset(dx, dy);

            Vector<Rect2> rc = new Vector<Rect2>();
            rc.addElement(new Rect2(view.left, view.top, view.width(), view.height()));
            Annotation update = new Annotation(rc, 3);

            this.view.navigateTo(update);
            shifted = true;
        }

        return shifted;
    }

    protected int getSavedCursor() {
        return savedCursor;
    }

    boolean isEditable() {
        FormField field = this.item.getField();
        return field.getType() == 2 &&
               field.lacksFlag(8388608) &&
               !item.hasNoBorder();
    }

    protected boolean isChanged() {
        return changed;
    }

    /**
     * Returns how many pixels at the bottom are hidden. With a height of 1000, visible top 0 and
     * visible bottom 600, the result is 1000 - 1 - 600 = 399. When the visible bottom equals the
     * height plus the visible top, the result is 0.
     */
    protected int getKeyboardOffset() {
        int bottom = view.getVisibleBottom();
        int bottomSize = view.getHeight() + view.getVisibleTop();
        return bottomSize != bottom ? bottomSize - 1 - bottom : 0;
    }

    boolean isActive() {
        return state != STATE_IDLE;
    }

    /**
     * Any visible bottom above the view's height counts as a shown keyboard.
     */
    boolean isKeyboardShown() {
        return view.getVisibleBottom() < view.getHeight();
    }

    /** Closes active controller */
    void deactivate() {
        // Order matters: hideKeyboard runs onCursorChanged(0), which sets the state to PAUSED, and
        // the last assignment then makes it IDLE. The keyboard and EditText are released only when
        // the controller was active or paused, so repeated calls skip them.
        this.setCursorIndex(-1);
        this.cursorBlink.stop();
        if (this.state != STATE_IDLE) {
            this.hideKeyboard();
            this.detachEditText();
        }
        this.state = STATE_IDLE;
    }

    /** Hides soft keyboard */
    protected void hideKeyboard() {
        // The layout is reset right away through onCursorChanged(0) instead of waiting for the
        // visible area to change.
        InputMethodManager imm =
            (InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
        this.onCursorChanged(0);
    }

    /** Displays soft keyboard and initializes keyboard result listener */
    protected void showKeyboard() {
        // The EditText takes focus first, so that showSoftInput targets a focused view.
        this.focusEditText();
        InputMethodManager imm =
            (InputMethodManager)this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A ResultReceiver built without a Handler may be called on any thread, so the
            // follow-up is posted to the EditText. After 500 ms the keyboard offset is measured,
            // and onCursorChanged runs only if it differs from the stored one.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT, new ResultReceiver(null) {
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultCode == InputMethodManager.RESULT_SHOWN ||
                        resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN) {

                        editText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int offset = getKeyboardOffset();
                                if (savedCursor != offset) {
                                    onCursorChanged(offset);
                                }
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    /** Draws cursor */
    void draw(Canvas canvas) {
        if (this.state != STATE_IDLE) {
            this.cursorBlink.draw(canvas);
        }
    }

    /** Activate edit text */
    protected void focusEditText() {
        // The selection mirrors the doubled cursor index; a cursor of -1 gives (-1 + 1) / 2 = 0.
        editText.requestFocus();
        editText.setSelection((cursor + 1) / 2);
    }

    /** Detach edit text from parent */
    protected void detachEditText() {
        // disableEditing makes onCheckIsTextEditor and onCreateInputConnection refuse input until
        // setup runs again.
        view.bringToFront();
        ViewGroup parent = ((ViewGroup) this.view.getParent());
        parent.removeView(this.editText);
        editText.disableEditing();
    }

    /** Resets cursor and scroll position if keyboard is invisible */
    void resetCursorIfKeyboardHidden() {
        // Called on each visible blink, this catches a keyboard that closed without a callback: a
        // stored offset with no keyboard showing now resets the layout.
        if (savedCursor > 0 && !isKeyboardShown()) {
            onCursorChanged(0);
        }
    }

    /** Shifts text cells back into the inner rectangle of the field */
    protected void fitItemsToView() {
        // Undoes the shifts of shiftLayoutForCursor when leaving an editable field. For multi-line
        // fields the first TextRun's distance from the inner top gives dy. Only a positive dy,
        // meaning text was moved above the inner top, is applied to every run's y and to the
        // cells.
        if (item.getField().hasFlag(4096)) {
            Vector<VectorNode> paths = item.getPaths();
            TextFieldAppearance writer = (TextFieldAppearance)item.getFieldWriter();

            int dy = 0;
            for (VectorNode path : paths) {
                if (path instanceof TextRun) {
                    TextRun run = (TextRun)path;
                    dy = writer.getInnerRect().y - run.bounds.y;
                    break;
                }
            }

            if (dy <= 0) {
                return;
            }

            for (VectorNode path : paths) {
                if (path instanceof TextRun) {
                    TextRun run = (TextRun)path;
                    run.bounds.y += dy;

                    int[] points = run.positions;
                    // Starting at 1 and stepping by 2 touches only the y values of the x,y pairs.
                    int index = 1;
                    int length = run.getPositionLength();
                    while (index < length) {
                        points[index] += dy;
                        index += 2;
                    }
                }
            }
            writer.shiftCells(0, dy);
        } else {
            // For single-line fields, the first TextRun whose first x lies left of the inner rect
            // is moved right by the gap. A first x of -15 with inner x 5 gives a shift of 20; only
            // that run and the cells move.
            for (VectorNode path : item.getPaths()) {
                if (path instanceof TextRun) {
                    TextRun run = (TextRun)path;

                    TextFieldAppearance writer = (TextFieldAppearance)item.getFieldWriter();
                    Rect2 inner = writer.getInnerRect();

                    if (run.positions[0] < inner.x) {
                        int shift = inner.x - run.positions[0];
                        int index = 0;
                        int length = run.getPositionLength();
                        while (index < length) {
                            run.positions[index] += shift;
                            index += 2;
                        }

                        writer.shiftCells(shift, 0);
                        break;
                    }
                }
            }
        }
    }

    /** Activates current text item */
    void activate(int x, int y) {
        this.showKeyboard();

        int cursorIndex = -1;
        // A fresh field has cursor -1 and gets the index the host reports for the largest
        // coordinates. An existing cursor moves only when a tap point is given; x or y of -1 keeps
        // it, and a host result of -1 is ignored.
        if (this.cursor == -1) {
            cursorIndex = host.findPositionAt(Integer.MAX_VALUE, Integer.MAX_VALUE);
        } else if (x != -1 && y != -1) {
            cursorIndex = host.findPositionAt(x, y);
        }

        //Update cursor if selected index has changed
        if (cursorIndex != -1) {
            setCursorIndex(cursorIndex);
            ensureCursorVisible(false, false);
        }

        // The first activation waits 1000 ms before the first blink, while resuming from PAUSED
        // starts at once. startBlinking cancels any pending blink, so only one chain runs.
        int delayInit = (state == STATE_IDLE) ? 1000 : 0;
        this.cursorBlink.startBlinking(delayInit);
        this.state = STATE_ACTIVE;
    }

    /** Pauses cursor blinking */
    void pause() {
        // Only an active controller pauses; an idle one stays idle, so isActive stays false.
        if (state == STATE_ACTIVE) {
            state = STATE_PAUSED;
        }
    }

    /** Appends text to the edit text of a button field that does not commit on change */
    void setText(String text) {
        // Only button fields that don't commit on change collect text. The combined value goes
        // through EditText.setText, so the length and key filters apply and the TextWatcher
        // reports it to the host as a replacement of the old text.
        if (item != null) {
            if (item.isButton() && !item.isCommitOnChange()) {
                text = editText.getText().toString() + text;
                editText.setText(text);
            }
        }
    }

    /** Input edit text manager
     * Implements key listener. Delegates most operations to {@link TextInputController}
     */
    private class InputEditText extends EditText {
        /**
         * The enclosing controller, passed in explicitly; host and the current item are read
         * through it.
         */
        private TextInputController owner;

        /**
         * True only while setup loads a field value, so the filters let that value through
         * unchecked.
         */
        protected boolean settingText;

        /**
         * Set by setup and cleared by disableEditing; it gates whether the keyboard may connect.
         */
        protected boolean editable;

        /**
         * setup runs before setImeOptions. inputTypeFor reads owner.host, which the controller
         * assigns before it creates this view.
         */
        InputEditText(Context context, WidgetAnnotation item, TextInputController owner) {
            super(context);
            this.owner = owner;
            setup(item);
            setImeOptions(inputTypeFor(item.getField()));
        }

        @Override
        public boolean onCheckIsTextEditor() {
            return editable;
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the measure specs and always reports Integer.MAX_VALUE by 100 pixels.
            setMeasuredDimension(Integer.MAX_VALUE, 100);
        }

        /**
         * Filters are installed before setText, and settingText is raised around setText so
         * MaxLengthFilter and LimitedDigitsKeyListener accept the stored value even when it breaks
         * their limits. setRawInputType changes the input type without replacing the filters set
         * just before.
         */
        private void setup(WidgetAnnotation item) {
            this.editable = true;

            setupFilters(item);

            int type = imeOptionsFor(item);
            setRawInputType(type);

            this.settingText = true;
            setText(item.getDisplayValue());
            this.settingText = false;
        }

        private void setupFilters(WidgetAnnotation item) {
            Vector<InputFilter> filters = new Vector<InputFilter>();
            // Trigger flags choose both a default maximum length and a key listener. A nonzero
            // field maximum length takes priority over the defaults of 11, 5 and 10.
            int type = item.getTriggerFlags();

            if (item.getField().getMaxLength() != 0) {
                filters.addElement(new MaxLengthFilter(this, item.getField().getMaxLength()));
            } else if (item.getTriggerFlags() == 8) {
                filters.addElement(new MaxLengthFilter(this, 11));
            } else if (item.getTriggerFlags() == 5) {
                filters.addElement(new MaxLengthFilter(this, 5));
            } else if (item.getTriggerFlags() == 6) {
                filters.addElement(new MaxLengthFilter(this, 10));
            }

            // The key listeners are installed as InputFilters, so they restrict characters for
            // text coming from the input connection. Types 6 and 8 allow 9 digits with at most 1
            // or 2 dashes.
            if (type == 1) {
                DigitsKeyListener keyListener = new DigitsKeyListener(true, true);
                filters.addElement(keyListener);
            } else if (type == 3) {
                filters.addElement(new DateKeyListener());
            } else if (type == 4) {
                filters.addElement(new TimeKeyListener());
            } else if (type == 7) {
                filters.addElement(new DialerKeyListener());
            } else if (type == 5) {
                filters.addElement(new DigitsKeyListener());
            } else if (type == 6) {
                filters.addElement(new LimitedDigitsKeyListener(this, DIGIT_LIMIT, 1));
            } else if (type == 8) {
                filters.addElement(new LimitedDigitsKeyListener(this, DIGIT_LIMIT, 2));
            }

            InputFilter[] array = new InputFilter[filters.size()];
            filters.toArray(array);
            setFilters(array);
        }

        /**
         * Returns InputType class and flag bits, which setup and onCreateInputConnection use as
         * the input type. Multi-line fields get a sentence-capitalising multi-line text keyboard
         * whatever their trigger flags are.
         */
        private int imeOptionsFor(WidgetAnnotation item) {
            int trigger = item.getTriggerFlags();
            int flags;
            if (item.getField().hasFlag(4096)) {
                flags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                flags |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            } else if (trigger == 1) {
                flags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL;
            } else if (trigger == 3) {
                flags = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
            } else if (trigger == 4) {
                flags = InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME;
            } else if (trigger == 7) {
                flags = InputType.TYPE_CLASS_PHONE;
            } else if (trigger == 5 || trigger == 6) {
                flags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL;
            } else if (trigger == 8) {
                flags = InputType.TYPE_CLASS_NUMBER;
            } else {
                flags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            }
            return flags;
        }

        /**
         * Returns EditorInfo option bits, which the constructor and onCreateInputConnection use as
         * imeOptions. Single-line fields get Next in password mode and Done otherwise, multi-line
         * fields get no action, and extract UI is turned off in each case.
         */
        private int inputTypeFor(FormField field) {
            int inputType;

            if (field.lacksFlag(4096)) {
                if (owner.host.isPasswordMode()) {
                    inputType = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT;
                } else {
                    inputType = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE;
                }
            } else {
                inputType = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
            }
            return inputType;
        }

        private void disableEditing() {
            editable = false;
        }

        boolean isSettingText() {
            return this.settingText;
        }

        /**
         * Returns null once editing is disabled, so no keyboard can connect to a detached field.
         * The options are recomputed from the current item each time.
         */
        public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            InputConnection ic = null;
            int type;
            if (editable) {
                type = inputTypeFor(owner.item.getField());
                outAttrs.imeOptions = type;
                type = imeOptionsFor(owner.item);
                outAttrs.inputType = type;
                ic = new EditInputConnection();
            }
            return ic;
        }

        /**
         * Key downs go to the controller first and reach EditText's own handling only if neither
         * the host nor the controller took them.
         */
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            boolean handled = owner.handleKey(keyCode, event);
            if (!handled) {
                handled = super.onKeyDown(keyCode, event);
            }
            return handled;
        }

        public boolean onKeyUp(int keyCode, KeyEvent event) {
            // Tab, matched by key code or by character, and Enter key-ups are consumed here and
            // never reach EditText.
            boolean handled = event.getUnicodeChar() == '\t' || keyCode == KeyEvent.KEYCODE_TAB;
            if (!handled && keyCode != KeyEvent.KEYCODE_ENTER) {
                handled = super.onKeyUp(keyCode, event);
            } else {
                handled = true;
            }
            return handled;
        }

        private class EditInputConnection extends BaseInputConnection {
            EditInputConnection() {
                super(InputEditText.this, true);
            }

            public boolean commitText(CharSequence seq, int count) {
                boolean rv;
                // A committed tab becomes a Next action. Text the field rejects is dropped but
                // still reported as handled, and composing text is treated the same way below.
                if (seq.equals("\t")) {
                    rv = owner.host.onEditorAction(EditorInfo.IME_ACTION_NEXT);
                } else if (owner.item.canAcceptText(seq.toString())) {
                    rv = super.commitText(seq, count);
                } else {
                    rv = true;
                }
                return rv;
            }

            public boolean setComposingText(CharSequence text, int count) {
                if (owner.item.canAcceptText(text.toString())) {
                    super.setComposingText(text, count);
                }
                return true;
            }

            public boolean sendKeyEvent(KeyEvent event) {
                return super.sendKeyEvent(event);
            }

            public boolean performEditorAction(int editorAction) {
                boolean rv = false;
                // Next and Done go to the host; other actions keep BaseInputConnection's handling.
                if (editorAction == EditorInfo.IME_ACTION_NEXT || editorAction == EditorInfo.IME_ACTION_DONE) {
                    rv = owner.host.onEditorAction(editorAction);
                } else {
                    rv = super.performEditorAction(editorAction);
                }
                return rv;
            }

            public Editable getEditable() {
                // Returning the EditText's own Editable makes committed and composing text land in
                // it, which fires the TextWatcher.
                return InputEditText.this.getEditableText();
            }
        }

        private class MaxLengthFilter extends InputFilter.LengthFilter {
            private InputEditText owner;

            MaxLengthFilter(InputEditText owner, int max) {
                super(max);
                this.owner = owner;
            }

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the source unchanged, so no length cut is made while
                // settingText is set.
                return this.owner.isSettingText() ? null : super.filter(source, start, end, dest, dstart, dend);
            }
        }

        private class LimitedDigitsKeyListener extends DigitsKeyListener {
            private int maxDigits;
            private int maxDashes;
            private InputEditText owner;

            LimitedDigitsKeyListener(InputEditText owner, int digits, int dashes) {
                super();
                this.owner = owner;
                this.maxDigits = digits;
                this.maxDashes = dashes;
            }

            /**
             * Replaces DigitsKeyListener's own filtering. It counts dashes and digits in the new
             * text plus the text outside the replaced range dstart..dend, then returns "" to
             * reject or null to accept unchanged.
             */
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!this.owner.isSettingText()) {
                    int dash = 0;
                    int digit = 0;
                    int exception = 0;

                    while (start < end) {
                        char item = source.charAt(start);

                        if (item == '-') {
                            dash++;
                        } else if (Character.isDigit(item)) {
                            digit++;
                        } else {
                            exception++;
                        }
                        start++;
                    }

                    // Any character other than a digit or a dash rejects the whole insert.
                    if (exception != 0) {
                        return "";
                    }

                    start = 0;
                    // Existing characters before and after the replaced range count as a dash or a
                    // digit without further checks.
                    while (start < dstart) {
                        char item = dest.charAt(start);
                        if (item == '-') {
                            dash++;
                        } else {
                            digit++;
                        }
                        start++;
                    }

                    dstart = dend;
                    int len = dest.length();
                    while (dstart < len) {
                        char item = dest.charAt(dstart);
                        if (item == '-') {
                            dash++;
                        } else {
                            digit++;
                        }
                        dstart++;
                    }

                    // Example with 9 digits and 1 dash allowed: dest "1234-5678" accepts "9" for 9
                    // digits, but after that rejects "0", and it rejects any second "-".
                    if (dash > this.maxDashes) {
                        return "";
                    }

                    if (digit > this.maxDigits) {
                        return "";
                    }
                }
                return null;
            }
        }
    }

    private class CursorBlink {
        /**
         * The enclosing controller, through which state, cursor and host are read; view is reached
         * as the outer instance's field.
         */
        private TextInputController owner;

        /** Message handler used to invoke runnable to have time delay */
        private Handler handler = new Handler();

        /** Blinks cursor every 500 milliseconds */
        private Runnable blinkTask;

        /** Brightness of the field color, used to pick the cursor color */
        private int brightness;

        /** Flag that indicates whether the cursor is visible */
        private boolean visible;

        /** Coordinates of cursor rectangle */
        private Rect2 bounds;

        /** Current select field */
        private WidgetAnnotation item;

        CursorBlink(TextInputController owner) {
            this.owner = owner;
        }

        /**
         * Brightness is recomputed for each field, so the caret colour follows that field's
         * colours.
         */
        void setItem(WidgetAnnotation item) {
            this.item = item;
            this.brightness = computeBrightness();
        }

        /** Redraws cursor. Toggles internal flag that corresponds to cursor visibility */
        void blink(boolean force) {
            // After a text change, or when forced, the caret becomes visible and is repainted
            // unless it was already visible after an unforced change. With no change it toggles
            // and always repaints. changed is cleared each time, so typing keeps the caret on
            // until the next tick toggles it.
            boolean repaint = (!visible && owner.isChanged() || !owner.isChanged() || force);
            visible = (owner.isChanged() | force) ? true : !visible;

            if (repaint) {
                view.invalidate();
                if (visible) {
                    // Each time the caret appears, the controller checks whether the keyboard
                    // closed unnoticed.
                    owner.resetCursorIfKeyboardHidden();
                }
            }

            owner.setChanged(false);
        }

        /** Initialises runnable that toggles cursor visibility and starts to repeat it */
        void startBlinking(int delayInit) {
            // The runnable is created once and reposts itself every 500 ms. Removing pending posts
            // first keeps a single chain even when activate is called again.
            if (blinkTask == null) {
                blinkTask = new Runnable() {
                    public void run() {
                        blink(false);
                        handler.postDelayed(this, 500);
                    }
                };
            }

            handler.removeCallbacks(blinkTask);
            handler.postDelayed(blinkTask, delayInit);
        }

        /** Calculate brightness can be used to determine suitable cursor color */
        protected int computeBrightness() {
            // Uses the default colour, or, when it is missing or 0, the plain colour with the
            // result inverted. Brightness is sqrt(0.241 r² + 0.691 g² + 0.068 b²) in integer
            // steps: white gives sqrt(15671 + 44932 + 4421) = 254, or 1 after inversion.
            boolean invert;
            int color = item.getDefaultColor() == null ? 0 : item.getDefaultColor().intValue();
            if (color == 0) {
                color = item.getColor() == null ? 0 : item.getColor().intValue();
                invert = true;
            } else {
                invert = false;
            }

            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;

            int rg = r*r*241/1000 + g*g*691/1000;
            int sum =
                ((int)FloatMath.sqrt(b*b*68/1000 + rg));
            return invert ? 255 - sum : sum;
        }

        /** Draws cursor and applies blinking */
        void draw(Canvas canvas) {
            if (owner.state != STATE_IDLE && visible) {
                Paint paint = new Paint();

                // Below 130 the caret is light grey, otherwise black.
                if (brightness < 130) {
                    paint.setColor(Color.LTGRAY);
                } else {
                    paint.setColor(Color.BLACK);
                }

                paint.setStyle(Paint.Style.STROKE);

                //Cursor width based on the current scale
                float size = view.getRenderState().layoutState.zoomWidth;
                float zoom = view.getRenderState().layoutState.baseWidth;

                // The stroke width grows with zoom and is capped at 3: a zoomWidth to baseWidth
                // ratio of 1 gives 1.8, and a ratio of 4 gives 3.
                float width = Math.min(3.0f, 0.8f + size / zoom);
                paint.setStrokeWidth(width);

                //Calculate pen position in client coordinates
                int sw = Math.max((int)width / 2, 1);
                Rect r = TextInputController.this.view.pageToScreen(item.getPageNum(), bounds);

                // sw is half the truncated stroke width, at least 1, so the line sits just inside
                // the cursor rectangle's left edge; a width of 1.8 gives sw 1.
                int x = sw + r.left;
                int top = r.top;
                int bottom = r.bottom;
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }

        //Calculates cursor position from cursor index
        void updatePosition() {
            // Asks the host for the cell at the index. An odd index moves x to the cell's right
            // edge and an even one keeps the left edge, and width is zeroed so bounds becomes a
            // vertical line.
            int cursor =
                TextInputController.this.cursor == -1 ? 0 : TextInputController.this.cursor;

            bounds = owner.host.getItemBounds(cursor);

            if (owner.cursor % 2 != 0) {
                bounds.x += bounds.width-1;
            }
            bounds.width = 0;

            int requiredHeight = owner.host.getCursorHeight();
            int height = bounds.height;

            // The caret is centred on the cell at the host's cursor height, so a height of 20 on a
            // 14-high cell starts 3 above it. It is then clipped to the inner rect's top and
            // bottom, and its x is kept inside the inner right edge.
            int dy = (requiredHeight - height) / 2;
            int top = bounds.y - dy;

            Rect2 inner = ((TextFieldAppearance)item.getFieldWriter()).getInnerRect();
            int bottom = Math.min(top + requiredHeight, inner.y + inner.height - 1);
            top = Math.max(top, inner.y);

            bounds.y = top;
            bounds.height = Math.max(0, bottom - top);

            bounds.x = Math.min(bounds.x, inner.x + inner.width - 1);

            // Each move redraws through blink(false), which after a text change shows the caret.
            blink(false);
        }

        void stop() {
            // blinkTask is dropped, so the next startBlinking builds a fresh runnable.
            handler.removeCallbacks(blinkTask);
            blinkTask = null;
        }
    }

    /**
     * Supplied by the caller. It handles text acceptance, keys and editor actions, and gives the
     * geometry of cells by doubled cursor index.
     */
    interface EditHost {
        /** Checks whether password editing mode is on */
        boolean isPasswordMode();

        /**
         * Maps a page point to a doubled cursor index; activate passes Integer.MAX_VALUE for both
         * coordinates to place a new cursor and ignores -1.
         */
        int findPositionAt(int x, int y);

        /** Checks that text is accepted by host */
        boolean onTextAccepted(CharSequence text, int start, int before);

        /** Lets the host handle a key before the controller does */
        boolean onKey(int keyCode, KeyEvent event);

        /** Handles an editor action such as next or done */
        boolean onEditorAction(int actionId);

        /**
         * Returns the rectangle of the cell at the index in page coordinates;
         * CursorBlink.updatePosition changes the returned object in place.
         */
        Rect2 getItemBounds(int cursor);

        /**
         * Height of the caret in page units, which ensureCursorVisible also uses as its scroll
         * margins.
         */
        int getCursorHeight();
    }
}
