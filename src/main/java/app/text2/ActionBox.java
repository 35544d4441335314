/*
 * Holds one rectangle given by its left, top, right and bottom edges, together with a kind code
 * and integer priority and level values; the package-private constructor stores all seven values
 * unchanged.
 */
package app.text2;

public class ActionBox {

  public static final int KIND_NONE = 0;
  public static final int KIND_LINK = 1;
  public static final int KIND_BUTTON = 2;

  public int left;
  public int top;
  public int right;
  public int bottom;

  public int type;

  public int priority;
  public int level;

  ActionBox(int left, int top, int right, int bottom, int type, int priority, int level) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.type = type;
    this.priority = priority;
    this.level = level;
  }
}
