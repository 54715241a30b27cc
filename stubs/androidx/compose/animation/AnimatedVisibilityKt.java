// Stand-in for Compose Animation's androidx.compose.animation.AnimatedVisibilityKt (Compose UI
// cannot be had here; see README "Stand-ins"): content that fades, scales and slides in when it
// becomes visible and out before it leaves, over the composition's frame clock.
package androidx.compose.animation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Runs AnimatedVisibility without Compose's Transition: one remembered Animatable drives the
 * layer's alpha, scale and translation, and a remembered shown flag keeps the content composed
 * until the exit animation finishes. Unlike Compose, where each enter or exit part runs on its own
 * spec and expandIn or shrinkOut change the measured size, the box here keeps the content's full
 * size throughout.
 */
public final class AnimatedVisibilityKt {
    private static final AnimatedVisibilityScope SCOPE = new AnimatedVisibilityScope() {
    };

    private AnimatedVisibilityKt() {
    }

    /**
     * Shows content while visible, animating it in and out. Bit i of defaults set means the i-th
     * argument was left out (modifier 1, enter 2: fade and expand in, exit 3: fade and shrink out,
     * label 4). One progress runs the parts of a transition, by the spec of its fade (else of its
     * scale, else of its slide).
     */
    @SuppressWarnings("unchecked")
    public static void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(2088733774);
        Modifier actualModifier = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        // A left-out enter or exit only fades here, unlike Compose, whose defaults add expandIn
        // and shrinkOut to the fade.
        EnterTransition actualEnter = (defaults & 4) != 0 || enter == null
                ? EnterExitTransitionKt.fadeIn(new SpringSpec<>(1f, 400f, null), 0f) : enter;
        ExitTransition actualExit = (defaults & 8) != 0 || exit == null
                ? EnterExitTransitionKt.fadeOut(new SpringSpec<>(1f, 400f, null), 0f) : exit;
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = AnimatableKt.Animatable(visible ? 1f : 0f, 0.01f);
            composer.updateRememberedValue(remembered);
        }
        Animatable<Float, AnimationVector1D> progress = (Animatable<Float, AnimationVector1D>) remembered;
        Object shownSlot = composer.rememberedValue();
        if (shownSlot == Composer.Companion.getEmpty()) {
            shownSlot = SnapshotStateKt.mutableStateOf(visible, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(shownSlot);
        }
        MutableState<Boolean> shown = (MutableState<Boolean>) shownSlot;
        if (visible) {
            shown.setValue(true);
        }
        TransitionData data = visible ? actualEnter.data : actualExit.data;
        EffectsKt.LaunchedEffect(visible, AnimatableKt.animateToTargetEffect(progress, visible ? 1f : 0f, specOf(data),
                visible ? null : value -> {
                    shown.setValue(false);
                    return Unit.INSTANCE;
                }), composer, 0);
        if (visible || shown.getValue()) {
            composer.startReplaceGroup(-1221862536);
            Modifier layer = GraphicsLayerModifierKt.graphicsLayer(actualModifier, scope -> {
                float p = progress.getValue();
                if (data.getFade() != null) {
                    scope.setAlpha(data.getFade().getAlpha() + (1f - data.getFade().getAlpha()) * p);
                }
                if (data.getScale() != null) {
                    float scale = data.getScale().getScale() + (1f - data.getScale().getScale()) * p;
                    scope.setScaleX(scale);
                    scope.setScaleY(scale);
                }
                if (data.getSlide() != null) {
                    long size = scope.getSize();
                    long offset = data.getSlide().getSlideOffset().invoke(
                            IntSize.pack((int) Size.getWidth(size), (int) Size.getHeight(size)));
                    scope.setTranslationX(IntOffset.getX(offset) * (1f - p));
                    scope.setTranslationY(IntOffset.getY(offset) * (1f - p));
                }
                return Unit.INSTANCE;
            });
            LayoutKt.Layout((c, ch) -> {
                content.invoke(SCOPE, c, 0);
                return Unit.INSTANCE;
            }, layer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1221660145);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                AnimatedVisibility(visible, modifier, enter, exit, label, content, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static AnimationSpec<Float> specOf(TransitionData data) {
        if (data.getFade() != null) {
            return data.getFade().getAnimationSpec();
        }
        if (data.getScale() != null) {
            return data.getScale().getAnimationSpec();
        }
        if (data.getSlide() != null) {
            return (AnimationSpec) data.getSlide().getAnimationSpec();
        }
        return new SpringSpec<>(1f, 400f, null);
    }
}
