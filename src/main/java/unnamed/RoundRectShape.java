/*
 * Describes a rectangle by its four edges plus a radius for each corner, with each radius packed
 * into a long of two float bit patterns. equals and hashCode combine all eight fields. toString
 * picks the shortest form that still describes the corners: a single radius, a shared x and y
 * pair, or all four corners listed.
 */
package unnamed;

public final class RoundRectShape {
   public final float left;
   public final float top;
   public final float right;
   public final float bottom;
   public final long topLeftRadius;
   public final long topRightRadius;
   public final long bottomRightRadius;
   public final long bottomLeftRadius;

   static {
      KeyUtils.createZero(0.0F, 0.0F, 0.0F, 0.0F, 0L);
   }

   public RoundRectShape(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
         long bottomRightRadius, long bottomLeftRadius) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.topLeftRadius = topLeftRadius;
      this.topRightRadius = topRightRadius;
      this.bottomRightRadius = bottomRightRadius;
      this.bottomLeftRadius = bottomLeftRadius;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof RoundRectShape) {
            RoundRectShape shape = (RoundRectShape) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // which matches Float.hashCode used below.
            if (Float.compare(this.left, shape.left) == 0
               && Float.compare(this.top, shape.top) == 0
               && Float.compare(this.right, shape.right) == 0
               && Float.compare(this.bottom, shape.bottom) == 0
               && KeyUtils.cornerRadiusEquals(this.topLeftRadius, shape.topLeftRadius)
               && KeyUtils.cornerRadiusEquals(this.topRightRadius, shape.topRightRadius)
               && KeyUtils.cornerRadiusEquals(this.bottomRightRadius, shape.bottomRightRadius)
               && KeyUtils.cornerRadiusEquals(this.bottomLeftRadius, shape.bottomLeftRadius)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each helper call folds one more field into result with factor 31, in declaration order,
      // and the bottom-left radius is added last.
      int result = Float.hashCode(this.left) * 31;
      result = InlineHelpers.hashFloat(this.top, result, 31);
      result = InlineHelpers.hashFloat(this.right, result, 31);
      result = InlineHelpers.hashLong(
            InlineHelpers.hashLong(
                  InlineHelpers.hashLong(InlineHelpers.hashFloat(this.bottom, result, 31), 31, this.topLeftRadius),
                  31, this.topRightRadius),
            31, this.bottomRightRadius);
      return Long.hashCode(this.bottomLeftRadius) + result;
   }

   @Override
   public String toString() {
      // The edges are formatted in left, top, right, bottom order and joined with commas into the
      // rect text that every form shares.
      String leftText = ContentHolder.formatFloat(this.left);
      String topText = ContentHolder.formatFloat(this.top);
      String rightText = ContentHolder.formatFloat(this.right);
      String bottomText = ContentHolder.formatFloat(this.bottom);
      String rect = BuilderHelpers.appendAndBuild(
            new StringBuilder().append(leftText).append(", ").append(topText).append(", ").append(rightText), ", ",
            bottomText);
      long topLeft = this.topLeftRadius;
      long topRight = this.topRightRadius;
      long bottomRight = this.bottomRightRadius;
      long bottomLeft = this.bottomLeftRadius;
      // The short forms apply only when all four corners compare equal, checked pairwise in a
      // chain.
      if (KeyUtils.cornerRadiusEquals(topLeft, topRight) && KeyUtils.cornerRadiusEquals(topRight, bottomRight)
            && KeyUtils.cornerRadiusEquals(bottomRight, bottomLeft)) {
         // A corner radius packs the x value in the high 32 bits and the y value in the low 32 bits
         int xBits = (int) (topLeft >> 32);
         int yBits = (int) (topLeft & 0xffffffffL);
         // Equal x and y floats print as a single radius value. NaN never equals itself here, so a
         // NaN radius falls to the x and y form.
         if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat(yBits)) {
            return HashCombiner.concat("RoundRect(rect=", rect, ", radius=",
                  ContentHolder.formatFloat(Float.intBitsToFloat(xBits)), ")");
         } else {
            String xText = ContentHolder.formatFloat(Float.intBitsToFloat(xBits));
            String yText = ContentHolder.formatFloat(Float.intBitsToFloat(yBits));
            return BuilderHelpers.appendAndBuild(InlineHelpers.startBuilder("RoundRect(rect=", rect, ", x=", xText, ", y="),
                  yText, ")");
         }
      } else {
         // Unequal corners are each formatted by KeyUtils.cornerToString and listed clockwise from
         // the top left.
         String topLeftText = KeyUtils.cornerToString(topLeft);
         String topRightText = KeyUtils.cornerToString(topRight);
         String bottomRightText = KeyUtils.cornerToString(bottomRight);
         String bottomLeftText = KeyUtils.cornerToString(bottomLeft);
         StringBuilder builder = InlineHelpers.startBuilder("RoundRect(rect=", rect, ", topLeft=", topLeftText,
               ", topRight=");
         InlineHelpers.appendFour(builder, topRightText, ", bottomRight=", bottomRightText, ", bottomLeft=");
         return BuilderHelpers.appendAndBuild(builder, bottomLeftText, ")");
      }
   }
}
