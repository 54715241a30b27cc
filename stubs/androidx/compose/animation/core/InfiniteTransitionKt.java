// Stand-in for Compose Animation's androidx.compose.animation.core.InfiniteTransitionKt (Compose UI
// cannot be had here; see README "Stand-ins"): rememberInfiniteTransition and its animateFloat, in
// the shape the compiler lowers them to.
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class InfiniteTransitionKt {
    private InfiniteTransitionKt() {
    }

    /** A transition remembered in the composition. Bit 0 of defaults: no label given. */
    public static InfiniteTransition rememberInfiniteTransition(String label, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(1013651573);
        Object transition = composer.rememberedValue();
        if (transition == Composer.Companion.getEmpty()) {
            transition = new InfiniteTransition((defaults & 1) != 0 || label == null ? "InfiniteTransition" : label);
            composer.updateRememberedValue(transition);
        }
        composer.endReplaceGroup();
        return (InfiniteTransition) transition;
    }

    /** A float going from initialValue to targetValue over and over as animationSpec says. */
    public static State<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return animateValue(transition, initialValue, targetValue, VectorConverters.Float, animationSpec, label, composer,
                changed, defaults);
    }

    @SuppressWarnings("unchecked")
    public static <T, V extends AnimationVector> State<T> animateValue(InfiniteTransition transition, T initialValue,
            T targetValue, TwoWayConverter<T, V> typeConverter, InfiniteRepeatableSpec<T> animationSpec, String label,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1062847727);
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        MutableState<T> value = (MutableState<T>) state;
        EffectsKt.LaunchedEffect(initialValue, targetValue, animationSpec,
                transition.runEffect(value, initialValue, targetValue, typeConverter, animationSpec), composer, 0);
        composer.endReplaceGroup();
        return value;
    }
}
