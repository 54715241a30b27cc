/*
 * Painter that hands drawing to a PainterState built from the given root, passing along the alpha
 * and color filter Compose applies to it. Its intrinsic size comes from snapshot state, and when
 * the visible flag is set in a right-to-left layout the drawing is mirrored before it is
 * delegated.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class AnimatedTrailPainter extends Painter {
   public final MutableState frameTime;
   public final MutableState visible;
   public final PainterState drawer;
   public ColorFilter colorFilter;
   public float alpha;
   public final MutableState tintState;

   public AnimatedTrailPainter(n92 root) {
      super();
      this.frameTime = StateFactory.Y(new TimeValue(0L));
      this.visible = StateFactory.Y(false);
      PainterState painterState = new PainterState(root);
      painterState.f = new FlowSource(this, (byte)10);
      this.drawer = painterState;
      SnapshotMutationPolicy policy = SnapshotStateKt.neverEqualPolicy();
      // The value is always Unit, so the never-equal policy is what makes each write count as a
      // change; onDraw reads this state, so a write requests a redraw.
      this.tintState = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, policy);
      this.alpha = 1.0F;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      this.alpha = alpha;
      // Returning true tells Painter that the alpha is handled here, so Painter does not add a
      // layer for it.
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilter colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final long getIntrinsicSize() {
      return ((TimeValue)this.frameTime.getValue()).a;
   }

   @Override
   public final void onDraw(DrawScope scope) {
      ColorFilter filter = this.colorFilter;
      PainterState drawer = this.drawer;
      ColorFilter activeFilter = filter;
      // A filter set through applyColorFilter wins, and only when none is set does the drawer's
      // own state supply one, which may itself be null.
      if (filter == null) {
         activeFilter = (ColorFilter)drawer.g.getValue();
      }

      if ((Boolean)this.visible.getValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
         long center = scope.l0();
         er context = scope.Q();
         // The value read before the transform is handed back to ComposeHelpers.s in the finally
         // block, which runs even if drawing throws.
         long previousSize = context.C();
         context.w().l();

         try {
            // Mirrors the drawing horizontally around the center.
            ((z66)context.r).s(-1.0F, 1.0F, center);
            drawer.e(scope, this.alpha, activeFilter);
         } finally {
            ComposeHelpers.s(context, previousSize);
         }
      } else {
         drawer.e(scope, this.alpha, activeFilter);
      }

      // Read so that changes to this state trigger a redraw.
      this.tintState.getValue();
   }
}
