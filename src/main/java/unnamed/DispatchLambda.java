/*
 * Replays one of three container composables with a captured modifier and content lambda. Kind 0
 * calls CommonComposables.renderContainer, and kind 1 calls the nested AltComposables, which
 * passes every argument straight through to that same method. Every other kind calls
 * AppUtil.renderNoteContainer. Each call gets the fixed mask spreadBits(49) in place of the
 * incoming changed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class DispatchLambda implements Function2 {

    public final byte kind;
    public final Modifier state;
    public final ComposableLambda handler;

    /**
     * The flags argument is not stored, so only kind, state and handler affect invoke.
     */
    public DispatchLambda(Modifier state, ComposableLambda handler, int flags, byte kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ComposableLambda handler = this.handler;
        Modifier state = this.state;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch (kind) {
            case 0:
                // All three branches pass the same constant mask, so the result does not depend on
                // what the caller reports as changed.
                CommonComposables.renderContainer(state, handler, composer, ComposeHelpersKt.spreadBits(49));
                return unit;
            case 1:
                AltComposables.renderAltContainer(state, handler, composer, ComposeHelpersKt.spreadBits(49));
                return unit;
            default:
                AppUtil.renderNoteContainer(state, handler, composer, ComposeHelpersKt.spreadBits(49));
                return unit;
        }
    }

    /**
     * File-private holder of kind 1's container, which nothing in the program creates (the first
     * commit holds only its restart block): the content laid out as CommonComposables.renderContainer
     * lays it out, as AppUtil.renderNoteContainer does for kind 2.
     */
    private static final class AltComposables {
        static void renderAltContainer(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
            CommonComposables.renderContainer(modifier, content, composer, changed);
        }
    }
}
