/*
 * Draws a linear progress bar in Compose that switches between a determinate bar and an
 * indeterminate sweep. drawProgressIndicator clamps the progress and resolves the bar height and
 * corner radius. It then emits a box node with a clipped, coloured background and animates two
 * floats: the shown progress and the indeterminate opacity. During a crossfade, when both branch
 * conditions hold, both layers are drawn. Each function ends with a restart scope that calls it
 * again with saved arguments, and the cached drawers are rebuilt only when their inputs change.
 */
package unnamed;

import kotlin.collections.EmptyList;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
public abstract class ProgressIndicatorKt2 {

    /**
     * A fixed 4.0f length that sets the bar height when strokeWidth is NaN.
     */
    public static final Length defaultStyle;
    /**
     * progressColor and trackColor are the fallback background colours. The debug setting picks
     * between them when the track colour is unspecified.
     */
    public static final long progressColor;
    public static final long trackColor;
    public static final CubicBezierEasing EaseInOutCurve;
    public static final CubicBezierEasing EaseOutCurve;

    static {
        defaultStyle = new Length(SizeMode.FIXED, 4.0f, null, null, null, null, null, EmptyList.INSTANCE);
        progressColor = ColorUtils.fromArgb(4293059300L);
        trackColor = ColorUtils.fromArgb(4282466628L);
        EaseInOutCurve = new CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f);
        EaseOutCurve = new CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f);
    }

    /**
     * changed and changed1 carry the caller's per-parameter change flags and default flags. Bit 4
     * of changed1 marks the modifier as defaulted, in which case Modifier.Companion is used.
     */
    public static final void drawProgressIndicator(
            Float progress, long color, Modifier modifier,
            long trackColorArg, float strokeWidth, float gap, double gapUnused,
            Composer composer, int changed, int changed1
    ) {
        // The group key is a fixed constant, so the composer can match this call's slots from one
        // composition to the next.
        composer.startRestartGroup(-1091223751);
        // Each parameter owns a slot of bits. A parameter whose slot is unset is checked with
        // composer.changed, which yields 4 when it changed and 2 when it did not, shifted into
        // that slot (32 and 16 for color).
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(progress) ? 4 : 2) : changed) | (composer.changed(color) ? 32 : 16);
        int modifierDefault = changed1 & 4;
        int dirty1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty1 = dirty | 384;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty1 = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        // These constant bits fill the slots of parameters that are not compared here.
        int dirty2 = dirty1 | 3072 | (composer.changed(strokeWidth) ? 16384 : 8192) | 1769472;
        // The body runs unless every compared slot reads unchanged and the low force bit is clear.
        // Otherwise skipToGroupEnd reuses the previous output.
        if (composer.shouldExecute((599187 & dirty2) != 599186, dirty2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            trackColorArg = ColorPalette2.DEFAULT_COLOR;
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.KEY);
            boolean debugMode = (Boolean) composer.consume(LocalBooleanSetting.KEY);
            // A NaN strokeWidth falls back to defaultStyle, resolved with the current density.
            float size = !Float.isNaN(strokeWidth) ? strokeWidth : ProgressIndicatorKt2.defaultStyle.resolve(density);
            // The NaN test is on a constant, so finalGap is always half the height; 8.0f gives
            // 4.0f, which becomes the corner radius.
            float finalGap = !Float.isNaN(Float.NaN) ? Float.NaN : size / 2.0f;
            // 16L is the unspecified colour
            long resolvedColor = trackColorArg != 16L ? trackColorArg : debugMode ? ProgressIndicatorKt2.trackColor : ProgressIndicatorKt2.progressColor;
            // Progress is clamped to 0..1, so 1.3f shows as 1.0f. A null progress selects the
            // indeterminate mode and animates the bar towards 0.
            Float p1 = progress != null ? AppUtils.coerceInFloat(progress, 0.0f, 1.0f) : null;
            float progressValue = p1 != null ? p1.floatValue() : 0.0f;
            State animatedProgress = FloatAnimations.animateFloatAsState(
                    progressValue,
                    AnimationSupport.tween(200, 2, MotionTokens.DEFAULT_SPEC),
                    "AppProgressViewProgress",
                    composer, 3072, 20
            );
            // The indeterminate layer fades towards 1 when progress is null and towards 0
            // otherwise, over 120 ms; the shown progress above moves over 200 ms.
            float indetOpacityTarget = p1 != null ? 0.0f : 1.0f;
            State indetOpacity = FloatAnimations.animateFloatAsState(
                    indetOpacityTarget,
                    AnimationSupport.tween(120, 2, MotionTokens.DEFAULT_SPEC),
                    "AppProgressViewIndeterminateOpacity",
                    composer, 3072, 20
            );
            // The modifier fills the width, fixes the height, rounds and clips the corners by
            // finalGap, and then paints the background colour.
            Modifier modifier3 = LayoutSupport.clip(SizeModifiers.height(modifier2.then(SizeModifiers.FILL_WIDTH), size), CornerShapes.rounded(finalGap));
            Modifier modifier4 = BackgroundModifiers.background(modifier3, resolvedColor, LocaleSource.DEFAULT_SHAPE);

            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(CloudSyncHelper.TOP_LEFT, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = GraphRequestUtils.materialize(composer, modifier4);
            ComposeUiNode.Companion.getClass();
            // The box node is emitted by hand: it is created when inserting and reused otherwise.
            // Its measure policy, locals, key hash and modifier are then set in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.DEFAULT_FACTORY);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            UiHelpers.updateComposer(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            UiHelpers.updateComposer(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(NodeSetters.SET_MODIFIER, composer, modifier5);
            // The determinate bar stays while progress is known or while the indeterminate layer
            // has not fully faded in.
            if (p1 != null || ((Number) indetOpacity.getValue()).floatValue() < 1.0f) {
                composer.startReplaceGroup(-1926661059);
                Modifier trailingAlignment = SizeModifiers.FILL_SIZE;
                // The drawer is rebuilt when the gap, the colour slot or either animated state
                // changes, or on first use, when the slot still holds EMPTY.
                boolean changedDirty = composer.changed(finalGap) | ((dirty2 & 112) == 32) | composer.changed(animatedProgress) | composer.changed(indetOpacity);
                Object nextSlot = composer.rememberedValue();
                if (changedDirty || nextSlot == ComposerCompanion.EMPTY) {
                    GradientBorderDrawer drawer = new GradientBorderDrawer(finalGap, color, animatedProgress, indetOpacity);
                    composer.updateRememberedValue(drawer);
                    nextSlot = drawer;
                }
                LayoutSupport.drawCanvas(composer, ColorUtils.drawBehind(trailingAlignment, (Function1) nextSlot));
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the composer's group sequence the same shape in both
                // branches.
                composer.startReplaceGroup(-1925997969);
                composer.endReplaceGroup();
            }
            // The sweep shows while progress is null or its opacity is still above 0, so the two
            // layers overlap during the fade.
            if (p1 == null || ((Number) indetOpacity.getValue()).floatValue() > 0.0f) {
                composer.startReplaceGroup(-1925925212);
                // Shifting by 3 moves the colour's flag slot into the first position, and & 14
                // keeps only that slot for the callee.
                int stateMask = dirty2 >> 3;
                drawIndeterminateIndicator(color, finalGap, indetOpacity, 0.0, 0.0f, 0.0f, composer, stateMask & 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1925699377);
                composer.endReplaceGroup();
            }
            composer.endNode();
            gapUnused = 0.12d;
            gap = Float.NaN;
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, it is given a lambda that runs this function again
        // with the saved arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ParamsLambda(progress, color, modifier2, trackColorArg, strokeWidth, gap, gapUnused, changed, changed1));
        }
    }

    /**
     * Draws the looping sweep. An infinite transition runs a value from 0 to 1 every 1600 ms and
     * restarts, and a remembered IndeterminateDrawer paints it with the gap, colour and opacity
     * state.
     */
    public static final void drawIndeterminateIndicator(
            long indicatorColor, float gap, State opacity,
            double gapUnused, float minProgress, float maxProgress,
            Composer composer, int changed
    ) {
        composer.startRestartGroup(-477817420);
        int dirty = (changed & 6) == 0 ? (composer.changed(indicatorColor) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(gap) ? 32 : 16;
        }
        int dirty1 = ((changed & 384) == 0 ? dirty | (composer.changed(opacity) ? 256 : 128) : dirty) | 224256;
        boolean matched = true;
        if (composer.shouldExecute((74899 & dirty1) != 74898, dirty1 & 1)) {
            InfiniteTransition ticker = LoopAnimations.rememberLoopTransition(0, composer);
            TweenSpec spec1 = AnimationSupport.tween(1600, 2, MotionTokens.DEFAULT_SPEC);
            State progressState = LoopAnimations.animateLoopFloat(ticker, 0.0f, 1.0f, new InfiniteRepeatableSpec(spec1, RepeatMode.Restart), composer, 29112, 0);

            Modifier trailingAlignment = SizeModifiers.FILL_SIZE;
            boolean changedDirty = ((57344 & dirty1) == 16384) | ((458752 & dirty1) == 131072) | composer.changed(progressState) | ((dirty1 & 112) == 32)
                    | ((dirty1 & 14) == 4) | ((dirty1 & 896) != 256 ? false : matched);
            Object nextSlot = composer.rememberedValue();
            if (changedDirty || nextSlot == ComposerCompanion.EMPTY) {
                // The values 0.08f and 0.55f go to the drawer and are also saved for the restart
                // scope.
                IndeterminateDrawer pathDrawer = new IndeterminateDrawer(0.08f, 0.55f, gap, indicatorColor, opacity, progressState);
                composer.updateRememberedValue(pathDrawer);
                nextSlot = pathDrawer;
            }
            LayoutSupport.drawCanvas(composer, ColorUtils.drawBehind(trailingAlignment, (Function1) nextSlot));
            gapUnused = 1.6d;
            minProgress = 0.08f;
            maxProgress = 0.55f;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IndeterminateParams(indicatorColor, gap, opacity, gapUnused, minProgress, maxProgress, changed));
        }
    }

    /** Restart block of drawIndeterminateIndicator: composes it again with the same arguments (updateScope). */
    record IndeterminateParams(long indicatorColor, float gap, State opacity, double gapUnused, float minProgress, float maxProgress, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // changed | 1 sets the low bit, which reaches shouldExecute as its second argument.
            ProgressIndicatorKt2.drawIndeterminateIndicator(this.indicatorColor, this.gap, this.opacity, this.gapUnused, this.minProgress, this.maxProgress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
