package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 registers a menu listener under programUid and starts a watcher. Any other kind
 * unregisters the listener under the same key. Kind 4 (the leaderboard header's account button,
 * ModeCard) is a click: it opens the account from the leaderboard's screen.
 */
public final class MenuActionLambda implements CallbackTriple, Function0 {
    public final byte kind;
    public final CustomProgramViewModel item;
    /** Kind 4's view model. */
    public final LeaderboardViewModel leaderboard;

    public MenuActionLambda(CustomProgramViewModel customProgramViewModel, byte kind) {
        this.kind = kind;
        this.item = customProgramViewModel;
        this.leaderboard = null;
    }

    public MenuActionLambda(LeaderboardViewModel leaderboardViewModel, byte kind) {
        this.kind = kind;
        this.item = null;
        this.leaderboard = leaderboardViewModel;
    }

    /** Kind 4: the account screen (or the login first) over the leaderboard's entry. */
    @Override
    public final Object invoke() {
        AppContainer.getShared().editorSession.openAccount(this.leaderboard.getNodeId());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object label, Object drillType, Object routeParams) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The three arguments only go to requireNonNull3. Neither branch reads them.
        Helpers.requireNonNull3((String) label, (ChooserType) drillType, (ArgumentBundle) routeParams);
        switch (kind) {
            case 0: {
                AppContainer app = AppContainer.shared;
                if (app != null) {
                    // The listener is keyed by programUid, matching the unregister call in the
                    // other branch.
                    app.getListeners().register(this.item.programUid, new ProgramMenuRef(1, this.item, CustomProgramViewModel.class, "onMenuAction", "onMenuAction(Lcom/zalberio/completetrainerapps/ui/common/menu/AppMenuItem;)Z", 0, (byte) 1));
                    // App.instance is read again before launching. If it is unset,
                    // throwUninitialized is called even though registration has already happened.
                    AppContainer current = AppContainer.shared;
                    if (current != null) {
                        BuildersKt.launch(current.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomDrillWatcher(this.item, null, (byte) 0));
                        return unit;
                    }
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            default: {
                AppContainer app = AppContainer.shared;
                if (app != null) {
                    app.getListeners().unregister(this.item.programUid);
                    return unit;
                }
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
        }
    }
}
