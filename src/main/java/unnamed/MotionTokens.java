/*
 * Holds motion constants that are built once, at class initialization: a cubic-bezier easing and a
 * TypeDispatcher made with id 21.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class MotionTokens {
   public static final CubicBezierEasing FAST_OUT_SLOW_IN = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
   public static final TypeDispatcher DEFAULT_SPEC;

   static {
      new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
      new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      DEFAULT_SPEC = new TypeDispatcher((byte)21);
   }
}
