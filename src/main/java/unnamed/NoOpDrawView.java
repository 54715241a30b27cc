package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A {@link DrawHostView} subclass whose drawing methods do nothing.
 */
public final class NoOpDrawView extends DrawHostView {

   /**
    * Constructor for creating a {@code NoOpDrawView} in code.
    *
    * @param context The {@link android.content.Context} in which the view is running.
    */
   public NoOpDrawView(Context context) {
      super(context);
   }

   /**
    * Does nothing, so no display list operations occur.
    */
   @Override
   public final void dispatchGetDisplayList() {
   }

   /**
    * Skips all drawing of children.
    *
    * @param canvas The {@link Canvas} to draw to. This parameter is ignored since no drawing occurs.
    */
   @Override
   public final void dispatchDraw(Canvas canvas) {
   }
}
