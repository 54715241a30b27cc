// Stand-in for Compose Animation's androidx.compose.animation.core.AnimateAsStateKt (Compose UI
// cannot be had here; see README "Stand-ins"): animate*AsState, a state that follows its target
// through an animation on the composition's frame clock, in the shape the compiler lowers it to.
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimateAsStateKt {
    private static final SpringSpec<Float> DEFAULT_FLOAT_SPRING = new SpringSpec<>(1f, 1500f, 0.01f);

    private AnimateAsStateKt() {
    }

    /**
     * A float that animates to targetValue by animationSpec each time the target changes. Bit i of
     * defaults set means the i-th argument was left out (animationSpec 1: a spring,
     * visibilityThreshold 2: 0.01, label 3, finishedListener 4).
     */
    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec,
            float visibilityThreshold, String label, Function1<? super Float, Unit> finishedListener, Composer composer,
            int changed, int defaults) {
        float threshold = (defaults & 4) != 0 ? 0.01f : visibilityThreshold;
        AnimationSpec<Float> spec = (defaults & 2) != 0 || animationSpec == null
                ? (threshold == 0.01f ? DEFAULT_FLOAT_SPRING : new SpringSpec<>(1f, 1500f, threshold)) : animationSpec;
        return animateValueAsState(targetValue, VectorConverters.Float, spec, threshold, label,
                (defaults & 0x10) != 0 ? null : finishedListener, composer, changed, 0);
    }

    /** A dp value (a float) that animates to targetValue. Bits of defaults as for floats. */
    public static State<Float> animateDpAsState(float targetValue, AnimationSpec<Float> animationSpec, String label,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        AnimationSpec<Float> spec = (defaults & 2) != 0 || animationSpec == null ? new SpringSpec<>(1f, 1500f, 0.1f)
                : animationSpec;
        return animateValueAsState(targetValue, VectorConverters.Dp, spec, 0.1f, label,
                (defaults & 8) != 0 ? null : finishedListener, composer, changed, 0);
    }

    /**
     * A value of any type the converter turns into a vector, animating to each new target. The
     * running animation restarts from where the value is when the target changes.
     */
    @SuppressWarnings("unchecked")
    public static <T, V extends AnimationVector> State<T> animateValueAsState(T targetValue,
            TwoWayConverter<T, V> typeConverter, AnimationSpec<T> animationSpec, T visibilityThreshold, String label,
            Function1<? super T, Unit> finishedListener, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1994373980);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new Animatable<>(targetValue, typeConverter, visibilityThreshold);
            composer.updateRememberedValue(remembered);
        }
        Animatable<T, V> animatable = (Animatable<T, V>) remembered;
        EffectsKt.LaunchedEffect(targetValue,
                AnimatableKt.animateToTargetEffect(animatable, targetValue, animationSpec,
                        finishedListener == null ? null : value -> finishedListener.invoke(value)),
                composer, 0);
        composer.endReplaceGroup();
        return animatable.asState();
    }
}
