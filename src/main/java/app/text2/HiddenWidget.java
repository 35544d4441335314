/*
 * A vector node with no clip or overlays that draws nothing. It only carries a hidden flag and a
 * border width, and adds four bytes to its size estimate.
 */
package app.text2;

public class HiddenWidget extends VectorNode {

  public boolean hidden;
  public int borderWidth;

  public HiddenWidget(Rect2 bounds, boolean hidden, int borderWidth) {
    super(bounds, -1, null, null, null);

    this.hidden = hidden;
    this.borderWidth = borderWidth;
  }

  @Override
  public void draw(RenderContext rt) {
    // no rendering
  }

  @Override
  public int estimateSize() {
    return super.estimateSize() + 4;
  }
}
