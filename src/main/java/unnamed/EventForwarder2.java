package unnamed;

public final class EventForwarder2 extends LayoutNode implements TouchEventListener {
   public Callback2 callback;

   @Override
   public final void onPointerEvent(PointerEvent event) {
      this.callback.accept(event);
   }
}
