/*
 * Declares a receiver for document commands: callers can ask whether it is enabled and can pass it
 * a command kind with a mode value. The nineteen kind constants hold distinct codes from 1 to 19,
 * so a kind can be switched on directly.
 */
package app.text2;

public interface CommandSink {

  public final static int KIND_OPEN = 1;
  public final static int KIND_SAVE = 2;
  public final static int KIND_CLOSE = 3;
  public final static int KIND_SHARE = 4;
  public final static int KIND_COPY = 5;
  public final static int KIND_FIRST_PAGE = 6;
  public final static int KIND_PREV_PAGE = 7;
  public final static int KIND_ZOOM_IN = 8;
  public final static int KIND_LAST_PAGE = 9;
  public final static int KIND_REDO = 10;
  public final static int KIND_PRINT = 11;
  public final static int KIND_ROTATE = 12;
  public final static int KIND_UNDO = 13;
  public final static int KIND_BOOKMARK = 14;
  public final static int KIND_PASTE = 15;
  public final static int KIND_ZOOM_OUT = 16;
  public final static int KIND_SELECT = 17;
  public final static int KIND_NEXT_PAGE = 18;
  public final static int KIND_SEARCH = 19;

  public boolean isEnabled();

  public void onCommand(int kind, int mode);
}
