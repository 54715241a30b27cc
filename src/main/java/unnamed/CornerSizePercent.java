/*
 * Corner size given as a percentage of the smaller side of a shape's size and turned into pixels
 * by toPx. Two instances are equal exactly when their percent floats compare equal, and hashCode
 * follows the same float.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.ui.unit.Density;

public final class CornerSizePercent implements CornerSize {

  public final float percent;

  public CornerSizePercent(float percent) {
    super();
    this.percent = percent;
    // Out-of-range values are passed to cj2.a with the message; percent is already assigned by
    // then.
    if ((percent < 0.0F || percent > 100.0F))
      cj2.a("The percent should be in the range of [0, 100]");
  }

  @Override
  public final float toPx(long size, Density density) {
    // Example: a minimum dimension of 200 at 25 percent gives 50.
    return Size.getMinDimension(size) * (percent / 100.0f);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CornerSizePercent)) {
      return false;
    } else {
      CornerSizePercent percent = (CornerSizePercent)other;
      return java.lang.Float.compare(this.percent, percent.percent) == 0;
    }
  }

  public final int hashCode() {
    return java.lang.Float.hashCode(percent);
  }

  public final String toString() {
    return "CornerSize(size = " + percent + "%)";
  }
}
