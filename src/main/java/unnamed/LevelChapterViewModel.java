/*
 * Builds a screen view model from a route string. It resolves the route through the shared app
 * container's navigator, reads the level and chapter arguments, and binds a ComposeBlock to the
 * screen-active event.
 */
package unnamed;

import java.util.Map;

public final class LevelChapterViewModel extends BaseViewModel {
    public final int chapter;
    public final int level;
    public final StateValue stateHolder;

    public LevelChapterViewModel(String str) {
        str.getClass();
        this.stateHolder = MutableStateFactory.mutableState(null);
        AppContainer app = AppContainer.shared;
        // Fails if the shared container is not yet set up, before any argument is read.
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        Map arguments = app.navigator.resolve(str).arguments;
        Object orDefault = arguments.get("level");
        // A missing or non-Integer level falls back to 1; for example, a string "3" gives level 1.
        // The chapter argument follows the same rule.
        if (!(orDefault instanceof Integer)) {
            orDefault = null;
        }
        Integer num = (Integer) orDefault;
        this.level = num != null ? num.intValue() : 1;
        Object orDefault2 = arguments.get("chapter");
        Integer num2 = (Integer) (orDefault2 instanceof Integer ? orDefault2 : null);
        this.chapter = num2 != null ? num2.intValue() : 1;
        ComposeBlock composeBlock = new ComposeBlock(this, (byte) 11);
        bindEvent(this, str, LifecycleEvent.ON_SCREEN_ACTIVE, composeBlock);
    }
}
