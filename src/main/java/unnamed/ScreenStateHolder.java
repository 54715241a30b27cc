/*
 * Keeps an ev3 made by zn3.Y(null) and registers a ComposeBlock for
 * LifecycleEvent.ON_SCREEN_ACTIVE under screenId, which must be non-null.
 */
package unnamed;

public final class ScreenStateHolder extends BaseViewModel {

    public final ev3 states;

    public ScreenStateHolder(String screenId) {
        super();
        this.states = zn3.Y(null);
        if (screenId == null) {
            throw new NullPointerException("screenId");
        }
        ComposeBlock block = new ComposeBlock(this, (byte) 1);
        BaseViewModel.d(this, screenId, LifecycleEvent.ON_SCREEN_ACTIVE, block);
    }
}
