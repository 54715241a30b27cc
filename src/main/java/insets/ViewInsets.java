package insets;

/** The system bars' insets around the older version's (B's) screens, in pixels. */
public final class ViewInsets {
  public final int left, top, right, bottom;

  public ViewInsets(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
