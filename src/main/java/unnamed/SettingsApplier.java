/*
 * Function1 that applies one user choice to a ProgressViewModel, chosen by kind: 0 takes an
 * ActionKind, any other value a RangeType. A choice equal to the current one does nothing.
 * Otherwise the view-model state and the stored preference are updated and statistics are
 * recomputed. A CUSTOM range instead starts a picker coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsApplier implements Function1 {
    public final ProgressViewModel owner;
    public final byte kind;

    public SettingsApplier(ProgressViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object invoker) {
        Unit returnValue = Unit.INSTANCE;
        ProgressViewModel owner = this.owner;

        switch(this.kind) {
            case 0:
                ActionKind clef = (ActionKind) invoker;
                clef.getClass();

                AnswerBuffer answerBuffer = owner.answerBuffer;
                answerBuffer.getClass();

                // Comparing with the current state skips the write and the stats refresh when the
                // same value is picked again.
                if (clef != (ActionKind)((ev3) answerBuffer.state).getValue()) {

                    AnswerBuffer buffer = owner.answerBuffer;
                    buffer.getClass();

                    ((ev3) buffer.state).setValue(clef);
                    Object[] formatArgs = new Object[0];
                    PreferenceStore.set(SettingKey.CLEF, formatArgs, null, clef, 10);

                    // updateStats is called after both the in-memory state and the stored
                    // preference hold the new clef.
                    owner.updateStats();
                }
                return returnValue;

            default:
                RangeType range = (RangeType) invoker;
                range.getClass();
                owner.getClass();

                if (range != owner.getRange()) {
                    // CUSTOM is not stored here: range state and preference stay unchanged, and a
                    // CustomPeriodPicker is launched in the shared app scope.
                    if (range == RangeType.CUSTOM) {
                        AppContainer app = AppContainer.shared;
                        // A missing shared container is reported through sm2.f0, after which throw
                        // null raises a NullPointerException.
                        if (app == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        BuildersKt.launch(app.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomPeriodPicker(owner, null));
                    } else {
                        owner.rangeState.setValue(range);

                        Object[] formatArgs = new Object[0];
                        PreferenceStore.set(SettingKey.PERIOD_RANGE, formatArgs, null, range, 10);

                        owner.updateStats();
                    }
                }
                return returnValue;
        }
    }
}
