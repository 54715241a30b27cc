package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventForwarder2 extends LayoutNode implements TouchEventListener {
   public Function1 callback;

   @Override
   public final void onPointerEvent(PointerEvent event) {
      this.callback.accept(event);
   }
}
