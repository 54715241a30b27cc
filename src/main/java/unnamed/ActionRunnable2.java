/*
 * Zero-argument callback that stores an item id, a level and a kind byte, and on invoke picks one
 * action by kind: launch a drill, submit a score in arcade or classic mode, or open the chapter
 * chooser through the shared container's navigator. Both constructors set the same three fields
 * and differ only in parameter order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Function0 {
    public final String itemId;
    public final int level;
    public final byte kind;

    public ActionRunnable2(int level, String itemId, byte kind) {
        this.kind = kind;
        this.level = level;
        this.itemId = itemId;
    }

    public ActionRunnable2(String itemId, int level, byte kind) {
        this.kind = kind;
        this.itemId = itemId;
        this.level = level;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        byte kind = this.kind;
        GameMode arcadeMode = GameMode.ARCADE_MODE;
        GameMode classicMode = GameMode.CLASSIC_MODE;
        String itemId = this.itemId;
        int level = this.level;
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 2 act the same, as do 4 and 5. Kinds 1 and 3 both submit an arcade score but
        // pass 48 and 56 as the last argument. Any kind outside 0 to 5 opens the chooser.
        switch (kind) {
            case 0:
                AppHelper.launchDrill$default(this.level, this.itemId, 0, null, null, null, null, null, false, 508);
                return unit;
            case 1:
                AppHelper.submitScore(itemId, arcadeMode, level, 0, 48);
                return unit;
            case 2:
                AppHelper.launchDrill$default(this.level, this.itemId, 0, null, null, null, null, null, false, 508);
                return unit;
            case 3:
                AppHelper.submitScore(itemId, arcadeMode, level, 0, 56);
                return unit;
            case 4:
                AppHelper.submitScore(itemId, classicMode, level, 0, 48);
                return unit;
            case 5:
                AppHelper.submitScore(itemId, classicMode, level, 0, 48);
                return unit;
            default:
                AppContainer appContainer = AppContainer.shared;
                if (appContainer != null) {
                    // The level travels to the chooser as a single "level" entry in the argument
                    // bundle.
                    Navigator.open(appContainer.navigator, ChooserType.CHAPTERS, this.itemId, new ArgumentBundle(new Pair2[]{new Pair2("level", Integer.valueOf(level))}), 0, 24);
                    return unit;
                }
                // No value is returned on this path: if the shared container is unset, this call
                // reports it, and throw null ends the path if the call returns.
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
        }
    }
}
