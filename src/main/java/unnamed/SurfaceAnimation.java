/*
 * Composable that shows the dialog helper's current segment inside a box that fills its space. It
 * fades an overlay in or out depending on whether a segment exists, and uses AnimatedContent to
 * swap content when the segment changes. Remembered objects tie the dialog to a SegmentState, run
 * a SegmentEffect after each composition, and register a DisposableEffect keyed on the insets
 * connection and that state. The static block builds the shared spring plus the scale-and-fade
 * enter and exit transitions, and springSpec also drives the fades used here.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.SpringSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
public abstract class SurfaceAnimation {

    public static final long disabledColor;
    public static final SpringSpec springSpec;
    public static final EnterTransition enterTransition;
    public static final ExitTransition exitTransition;

    /**
     * Whenever defaults are evaluated, dialog is replaced by AppContainer.shared's dialogHelper,
     * so the argument survives only on the skip path. If shared is null, throwUninitialized is
     * called.
     */
    public static final void AnimatedSurface(Modifier modifier, DialogHelper dialog, Composer composer, int changed) {
        ConnectionHolder connectionHolder;
        Modifier modifier2;
        composer.startRestartGroup(-1809210846);
        int flags = changed | 22;
        // The group body runs only when shouldExecute allows it; otherwise the composer skips to
        // the group end and keeps the passed modifier.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.startDefaults();
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                AppContainer shared = AppContainer.shared;
                if (shared != null) {
                    dialog = shared.dialogHelper;
                    modifier2 = Modifier.Companion;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            } else {
                composer.skipToGroupEnd();
                modifier2 = modifier;
            }
            composer.endDefaults();
            SegmentBase segment = dialog.currentSegment();
            ConnectionHost windowInsetsHolder = (ConnectionHost) composer.consume(CompositionKeys.insetsHolder);
            // connectionHolder stays null when no insets holder is provided.
            if (windowInsetsHolder != null) {
                connectionHolder = windowInsetsHolder.connection();
            } else {
                connectionHolder = null;
            }
            boolean dialogChanged = composer.changed(dialog);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // SegmentState is rebuilt only when dialog changes or nothing has been remembered yet,
            // so it survives recompositions that use the same dialog.
            if (dialogChanged || cached == empty) {
                cached = new SegmentState(dialog);
                composer.updateRememberedValue(cached);
            }
            SegmentState holder = (SegmentState) cached;
            boolean holderChanged = composer.changedInstance(holder) | composer.changed(segment);
            Object cached2 = composer.rememberedValue();
            // The SegmentEffect is recreated when the state instance or the segment changes, and
            // SideEffect runs it after each successful composition.
            if (holderChanged || cached2 == empty) {
                cached2 = new SegmentEffect(holder, segment, (byte) 8);
                composer.updateRememberedValue(cached2);
            }
            EffectsKt.SideEffect((Function0) cached2, composer, 0);
            boolean combined = composer.changedInstance(connectionHolder) | composer.changedInstance(holder);
            Object cached3 = composer.rememberedValue();
            if (combined || cached3 == empty) {
                cached3 = new DispatchFunction(connectionHolder, holder, (byte) 5);
                composer.updateRememberedValue(cached3);
            }
            // The DisposableEffect restarts when either key changes, connectionHolder or holder,
            // and DispatchFunction serves as its setup block.
            EffectsKt.DisposableEffect(connectionHolder, holder, (Function1) cached3, composer, 0);
            Modifier alignmentType = ModifierExtensions.fillModifier;
            Modifier aligned = modifier2.then(alignmentType);
            MeasurePolicy outerPolicy = BoxLayout.boxPolicy(CloudSyncHelper.TOP_LEFT, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeNodeRef = composer.getCurrentCompositionLocalMap();
            Modifier contentMod = GraphRequestUtils.materializeModifier(composer, aligned);
            ConfigKeys.nodeCompanion.getClass();
            // Emits the box node directly, creating it while inserting and reusing it otherwise.
            // Its measure policy, locals, key hash and modifier are set before the content, and
            // endNode closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.setMeasurePolicy, composer, outerPolicy);
            UiHelpers.updateComposer(ComposeSetters.setLocalMap, composer, composeNodeRef);
            UiHelpers.updateComposer(ComposeSetters.setKeyHash, composer, Integer.valueOf(keyHash));
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.setModifier, composer, contentMod);
            // The overlay's visibility is simply whether a segment exists, and it fades with the
            // shared spring.
            boolean animateContent = segment != null;
            SpringSpec spec = springSpec;
            ComposeHelpersKt.AnimatedVisibilityWithDefaults(animateContent, null, Transitions.fadeEnter(spec, 2), Transitions.fadeExit(spec, 2), null, ComposableLambdaFactory.rememberLambda(-368212604, new ComposeBlockLambda(segment, dialog, (byte) 1), composer), composer, 200064, 18);
            // Both converters are remembered once with no keys, so each keeps its identity across
            // recompositions.
            Object cached4 = composer.rememberedValue();
            if (cached4 == empty) {
                cached4 = new ValueConverter((byte) 0);
                composer.updateRememberedValue(cached4);
            }
            Function1 callback = (Function1) cached4;
            Object cached5 = composer.rememberedValue();
            if (cached5 == empty) {
                cached5 = new ValueConverter((byte) 1);
                composer.updateRememberedValue(cached5);
            }
            AnimatedContentKt.AnimatedContent(segment, alignmentType, callback, null, null, (Function1) cached5, ComposableLambdaFactory.rememberLambda(2054545400, new SegmentContent(dialog, (byte) 0), composer), composer, 1769904, 24);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // The restart lambda captures changed, the resolved modifier and dialog for the next
        // recomposition of this scope.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda((byte) 9, changed, modifier2, dialog));
        }
    }

    static {
        long base = ColorPalette2.shadeColor;
        // disabledColor is the shade color at half alpha.
        long color = ColorPalette2.withAlpha(base, 0.5f);
        disabledColor = color;
        // One spring drives all four transitions. Enter passes scale value 1.16 and exit passes
        // 0.98, and each is combined with a fade.
        SpringSpec spring = SpecFactory.springOf(0.92f, 503.6f, null, 4);
        springSpec = spring;
        EnterTransition enter = Transitions.scaleEnter(spring, 1.16f, 4).plus(Transitions.fadeEnter(spring, 2));
        enterTransition = enter;
        ExitTransition exit = Transitions.scaleExit(spring, 0.98f, 4).plus(Transitions.fadeExit(spring, 2));
        exitTransition = exit;
    }
}
