/*
 * A value holder for eight corner-based shapes, each taken from a PercentConstants field when the
 * object is built. It also defines equals, hashCode and toString over all eight shapes and exposes
 * a static default shape.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;

public final class Shapes {
   /** Bag member: background's default shape, the rectangle (AppUiUtils' achievement row). */
   public static final androidx.compose.ui.graphics.Shape defaultShape = androidx.compose.ui.graphics.RectangleShapeKt.RectangleShape;

   public final CornerBasedShape extraSmall;
   public final CornerBasedShape small;
   public final CornerBasedShape medium;
   public final CornerBasedShape large;
   public final CornerBasedShape extraLarge;
   public final CornerBasedShape largeIncreased;
   public final CornerBasedShape extralargeIncreased;
   public final CornerBasedShape extraExtraLarge;

   /**
    * With no parameters, the constructor fills every new instance from the same PercentConstants
    * fields as they stand at that moment.
    */
   public Shapes() {
      CornerBasedShape extraSmall = PercentConstants.DEFAULT_STYLE;
      CornerBasedShape small = PercentConstants.HEADER_STYLE;
      CornerBasedShape medium = PercentConstants.BODY_STYLE;
      CornerBasedShape large = PercentConstants.CAPTION_STYLE;
      CornerBasedShape extraLarge = PercentConstants.SUBTITLE_STYLE;
      CornerBasedShape largeIncreased = PercentConstants.TITLE_STYLE;
      CornerBasedShape extralargeIncreased = PercentConstants.HINT_STYLE;
      CornerBasedShape extraExtraLarge = PercentConstants.ERROR_STYLE;
      this.extraSmall = extraSmall;
      this.small = small;
      this.medium = medium;
      this.large = large;
      this.extraLarge = extraLarge;
      this.largeIncreased = largeIncreased;
      this.extralargeIncreased = extralargeIncreased;
      this.extraExtraLarge = extraExtraLarge;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once. An object that is not a Shapes returns false.
      if (this != other) {
         if (!(other instanceof Shapes)) {
            return false;
         }

         Shapes shapes = (Shapes)other;
         // The fields are compared in declaration order through ComposeUtils.objectsEqual, and the
         // check stops at the first pair that differs.
         if (!ComposeUtils.objectsEqual(this.extraSmall, shapes.extraSmall)
            || !ComposeUtils.objectsEqual(this.small, shapes.small)
            || !ComposeUtils.objectsEqual(this.medium, shapes.medium)
            || !ComposeUtils.objectsEqual(this.large, shapes.large)
            || !ComposeUtils.objectsEqual(this.extraLarge, shapes.extraLarge)
            || !ComposeUtils.objectsEqual(this.largeIncreased, shapes.largeIncreased)
            || !ComposeUtils.objectsEqual(this.extralargeIncreased, shapes.extralargeIncreased)
            || !ComposeUtils.objectsEqual(this.extraExtraLarge, shapes.extraExtraLarge)) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // The hash folds the eight field hashes with multiplier 31, and int arithmetic wraps on
      // overflow. If every field hashed to 1, the sum 1 + 31 + 31^2 + ... + 31^7 = 28429701248
      // wraps to -1635069824. The method calls hashCode on each field directly.
      int result = this.extraSmall.hashCode();
      result = result * 31 + this.small.hashCode();
      result = result * 31 + this.medium.hashCode();
      result = result * 31 + this.large.hashCode();
      result = result * 31 + this.extraLarge.hashCode();
      result = result * 31 + this.largeIncreased.hashCode();
      result = result * 31 + this.extralargeIncreased.hashCode();
      return result * 31 + this.extraExtraLarge.hashCode();
   }

   /**
    * Each shape prints through its own toString, so the output is only as detailed as the shape
    * classes make it.
    */
   public final String toString() {
      return "Shapes(extraSmall="
         + this.extraSmall
         + ", small="
         + this.small
         + ", medium="
         + this.medium
         + ", large="
         + this.large
         + ", largeIncreased="
         + this.largeIncreased
         + ", extraLarge="
         + this.extraLarge
         + ", extralargeIncreased="
         + this.extralargeIncreased
         + ", extraExtraLarge="
         + this.extraExtraLarge
         + ")";
   }
}
