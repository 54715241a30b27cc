package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 registers a menu listener under programUid and starts a watcher. Any other kind
 * unregisters the listener under the same key.
 */
public final class MenuActionLambda implements CallbackTriple {
    public final byte kind;
    public final CustomProgramViewModel item;

    public MenuActionLambda(CustomProgramViewModel customProgramViewModel, byte kind) {
        this.kind = kind;
        this.item = customProgramViewModel;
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
