package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The leaderboards switch's coroutine (PathLambda kind 3, launched in the app scope): the new
 * value is kept in the settings and stored, then the busy state the switch set before launching
 * is cleared.
 */
public final class SuspendToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Settings2 settings;
    public final FloatEasing busy;
    public final byte kind;

    public SuspendToggle(boolean enabled, Settings2 settings, FloatEasing busy, Continuation continuation, byte kind) {
        super(2, continuation);
        this.enabled = enabled;
        this.settings = settings;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendToggle(this.enabled, this.settings, this.busy, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendToggle) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            this.settings.leaderboards.setValue(this.enabled);
            PreferenceStore.set(PreferenceKeys.leaderboardsEnabled, new Object[0], null, this.enabled, 10);
        } finally {
            this.busy.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
