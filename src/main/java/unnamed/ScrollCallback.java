/*
 * Hands position changes and position sets to static notify methods on ScrollOwner, passing the
 * owner it was built with. That same owner is also passed to the CanvasTransform superclass.
 */
package unnamed;

public class ScrollCallback extends CanvasTransform {
   public final ScrollOwner owner;

   public ScrollCallback(ScrollOwner owner) {
      super(owner);
      this.owner = owner;
   }

   @Override
   public final void onPositionChanged(int position) {
      ScrollOwner.notifyPositionChanged(this.owner, position);
   }

   @Override
   public final void onPositionSet(int position) {
      ScrollOwner.notifyPositionSet(this.owner, position);
   }
}
