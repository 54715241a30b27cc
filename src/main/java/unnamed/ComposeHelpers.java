package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static bag: one class holding static members of several libraries. The members
 * here are the Kotlin runtime's (Intrinsics, outlined string templates and arithmetic), the Compose
 * runtime's (setting the key hash) and Compose UI's (materializeModifier, the end of
 * withTransform), handing on to them; other parts add their own members (the screen scaffold).
 */
public final class ComposeHelpers {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private ComposeHelpers() {
    }

    /**
     * Sets the key hash on the current node as Compose's Updater.set does (its callers call it
     * unconditionally): while the node is made, or when the hash differs from the one remembered,
     * the value is remembered and handed to the node through setter. The remembered slot is read
     * either way, so the slots after it stay in step when the node composes again.
     */
    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        if (composer.getInserting() || !areEqual(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            applyComposer.apply(hash, setter);
        }
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposeHelpers.setCompositeKeyHash. */
    public static void setCompositeHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Outlined float arithmetic: (end - start) / divisor + offset, e.g. the centre of a span. */
    public static float centerOffset(float end, float start, float divisor, float offset) {
        return (end - start) / divisor + offset;
    }

    /** Outlined float arithmetic: (total - count * each) / parts, e.g. the width left per part. */
    public static float splitRemaining(float count, float each, float total, float parts) {
        return (total - count * each) / parts;
    }

    /** An outlined string template: first then second. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** An outlined string template's end: the builder, then the two parts. */
    public static String appendAndBuild(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    /**
     * The end of DrawScope.withTransform: the canvas state saved before the transform is restored
     * (the stand-in's draw context keeps its size).
     */
    public static void restoreTransform(DrawContext context, long previousSize) {
        context.getCanvas().restore();
    }

    /** The drill's header (UiHelpers.DrillHeader): DrillHeaderView. */
    public static void drillHeader(DrillMode drillType, com.zalberio.completetrainerapps.api.data.CustomProgram program,
            int stars, int maxStars, int questionCount, int answeredCount, boolean inProgress, boolean complete, int score,
            int mistakeCount, ColorPair color, Long startTime, Long endTime, kotlin.jvm.functions.Function0 onPendingAction,
            Modifier modifier, Composer composer, int changed) {
        DrillHeaderView.show(drillType, program, stars, maxStars, questionCount, answeredCount, inProgress, complete, score,
                mistakeCount, color, startTime, endTime, onPendingAction, modifier, composer, changed);
    }
}
