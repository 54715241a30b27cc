/*
 * Function0 that ends by calling owner.perform. Mode 0 calls it directly; any other mode first
 * turns the enabled flag off, both in the shared state and in the stored preference.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupTask implements Function0 {
    public final byte mode;
    public final GoToDrillAction owner;

    public StartupTask(GoToDrillAction goToDrillAction, byte b) {
        this.mode = b;
        this.owner = goToDrillAction;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.perform();
                return Unit.INSTANCE;
            default:
                AppContainer app = AppContainer.shared;
                // Requires AppContainer.shared to be set; otherwise sm2.f0 is called and throw
                // null raises a NullPointerException.
                if (app == null) {
                    sm2.f0("shared");
                    throw null;
                }
                MutableState state = app.getStates().enabledState;
                Boolean bool = Boolean.FALSE;
                // The flag is cleared in state and then in preferences, so both are already off by
                // the time perform is called.
                state.setValue(bool);
                PreferenceStore preferenceStore = PreferenceKeys.store;
                Object[] objArr = new Object[0];
                PreferenceStore.set(SettingKey.ENABLED, objArr, null, bool, 10);
                this.owner.perform();
                return Unit.INSTANCE;
        }
    }
}
