package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The content of one navigation entry as the entry decorators of ComposeBlock pass it on. Kinds
 * 0-3 (a composable without parameters) compose the entry's screen; kind 4 (the body of an
 * entry's movable content, ComposeBlock 22) composes the content it is given.
 */
public final class ItemLambda implements Function2<Composer, Integer, Unit>, Function3<Object, Composer, Integer, Unit>,
        kotlin.jvm.internal.FunctionBase<Unit> {
    public final NavigationEntry item;
    public final byte kind;

    public ItemLambda(NavigationEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    /** Its kind's arity, which Kotlin's function casts read (kind 4 takes the content it composes). */
    @Override
    public int getArity() {
        return this.kind == 4 ? 3 : 2;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.item.Content(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object content, Composer composer, Integer changed) {
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ((Function2<Composer, Integer, Unit>) content).invoke(composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
