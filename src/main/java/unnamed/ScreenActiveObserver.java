/*
 * View model whose constructor registers ShelfUpdateAction variant 0 for the screen-active event
 * and variant 1 for the screen-inactive event, both under the given screen name.
 */
package unnamed;

public final class ScreenActiveObserver extends BaseViewModel {
   public final String screenName;

   public ScreenActiveObserver(String screenName) {
      super();
      this.screenName = screenName;
      ShelfUpdateAction activeAction = new ShelfUpdateAction(this, (byte)0);
      BaseViewModel.registerEvent(this, screenName, LifecycleEvent.ON_SCREEN_ACTIVE, activeAction);
      ShelfUpdateAction inactiveAction = new ShelfUpdateAction(this, (byte)1);
      BaseViewModel.registerEvent(this, screenName, LifecycleEvent.ON_SCREEN_INACTIVE, inactiveAction);
   }

}
