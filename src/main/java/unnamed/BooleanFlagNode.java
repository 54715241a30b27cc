/*
 * Passes its flag straight to the Cancellable constructor and adds the Clickable interface.
 */
package unnamed;

public final class BooleanFlagNode extends Cancellable implements Clickable {
   public BooleanFlagNode(boolean flag) {
      super(flag);
   }
}
