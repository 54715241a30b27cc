package K;

import android.graphics.Color;

/** Colour helper of the older version's graphs. */
public final class ColorHelper {

  private ColorHelper() {
  }

  /** The colour with its alpha replaced (0..255). */
  public static int withAlpha(int color, int alpha) {
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
  }
}
