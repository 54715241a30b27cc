package unnamed;

public abstract class LayoutDefaults {
  public static final EdgePadding defaultPadding;
  public static final float bottomBarHeight;
  public static final float iconSize;
  public static final float defaultStrokeWidth;

  static {
    float iconSizeX = ComposeHelpersKt.iconSizeX;
    float iconSizeY = ComposeHelpersKt.iconSizeY;
    float padding = 8.0f;
    new EdgePadding(iconSizeX, padding, iconSizeY, padding);
    // Only iconSizeY is checked; a negative value is reported through Validation.check.
    boolean result = (iconSizeY >= 0.0f ? 1 : 0) != 0;
    if (!result) {
      Validation.check("Padding must be non-negative");
    }
    defaultPadding = new EdgePadding(12.0f, padding, 12.0f, padding);
    bottomBarHeight = 58;
    iconSize = 40;
    defaultStrokeWidth = StrokeDefaults.strokeWidth;
  }
}
