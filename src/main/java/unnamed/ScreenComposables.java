/*
 * Holds the animation springs and keyboard options shared here, plus two composables. ContentFrame
 * emits one layout node whose modifier chain starts with an item animation element built from the
 * static springs, then lets its content lambda fill it with BoxScopeInstance as receiver.
 * ExerciseScreen remembers a settings object keyed on the category name, two focus requesters and
 * derived states, starts two reset tasks through oq.f, and remembers a SettingsListBuilder that it
 * hands to GraphRequestUtils.optionsItem. Both skip when their dirty bits show no change and
 * register a record that calls them again on recomposition.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class ScreenComposables {

    /**
     * Passed as both the fade-in and the fade-out spec of the item animation in ContentFrame.
     */
    public static final SpringSpec smallTextStyle = aq.K(0.8F, 322.3F, null, 4);
    public static final SpringSpec largeTextStyle;
    public static final KeyboardOptions primaryButtonStyle;
    public static final KeyboardOptions secondaryButtonStyle;

    static {
        l74 visibilityThreshold = kn5.a;
        // IntOffset packs x in the high 32 bits and y in the low 32, so this is the offset (1, 1),
        // used as the visibility threshold of a spring with damping ratio 0.8 and stiffness 322.3.
        IntOffset offsetThreshold = new IntOffset(0x100000001L);
        largeTextStyle = new SpringSpec(0.8F, 322.3F, offsetThreshold);
        Boolean autoCorrect;
        // The two options differ only in their fourth argument, 6 here and 1 below.
        primaryButtonStyle = new KeyboardOptions(3, autoCorrect = Boolean.TRUE, 1, 6, 112);
        secondaryButtonStyle = new KeyboardOptions(3, autoCorrect, 1, 1, 112);
    }

    /**
     * changed carries a dirty state per parameter (mask 6 for itemScope, 48 for modifier, 384 for
     * content) plus the force bit 1; defaults bit 1 means the caller omitted modifier.
     */
    public static final void ContentFrame(SlideTransitionSpecs itemScope, Modifier modifier, ComposableLambda content, Composer composer, int changed, int defaults) {
        int dirty;
        composer.startRestartGroup(-218495835);
        if ((changed & 6) == 0) {
            // When the caller sent no state for itemScope, the composer decides: 4 if it differs
            // from the last composition, else 2.
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted modifier is marked static (48) and is later replaced by Modifier.Companion.
        if ((defaults & 1) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 selects the force bit and the same-value bit of each parameter, and 146 means all
        // three are unchanged or static with no force, the only case that skips. Example: dirty =
        // 2 | 16 | 128 = 146 skips, while content reported as 256 gives 274, and 274 & 147 = 18,
        // so the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier itemModifier = Modifier.Companion;
            if ((defaults & 1) != 0) {
                modifier = itemModifier;
            }
            // A null itemScope throws NullPointerException here; the body makes no other use of
            // it.
            itemScope.getClass();
            SpringSpec fadeSpec = smallTextStyle;
            SpringSpec placementSpec = largeTextStyle;
            if (fadeSpec != null || placementSpec != null || fadeSpec != null) {
                // The element gets the fade spec as its first and third argument and the spring
                // with the (1, 1) threshold as its second.
                itemModifier = new LazyLayoutAnimateItemElement(fadeSpec, placementSpec, fadeSpec);
            }

            // The animation element comes before the caller's modifier in the chain.
            Modifier combined = itemModifier.then(modifier);
            // Shifts content's dirty bits (mask 384) up by three so the shift by six below lands
            // them in 0x70, the second-parameter slot of the content lambda; for example, 256
            // becomes 0x800, then 0x20.
            int contentDirty = dirty << 3 & 0x1c00;
            MeasurePolicy measurePolicy = fe0.c(ih2.t, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = sm2.R(composer, combined);
            cr0.d.getClass();
            // Node emission keeps this order: start the reusable node, create it only while
            // inserting and reuse the existing one otherwise, set its properties, invoke content,
            // then endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, measurePolicy);
            rm2.L(rl2.z, composer, localMap);
            rm2.L(rl2.B, composer, Integer.valueOf(hashCode));
            rm2.J(composer);
            rm2.L(rl2.y, composer, materialized);
            // The 6 marks the BoxScopeInstance receiver as static, so changed content passes 0x20
            // | 6 = 38.
            content.invoke(BoxScopeInstance.INSTANCE, composer, Integer.valueOf(contentDirty >> 6 & 0x70 | 6));
            composer.endNode();
        } else {
            // Nothing changed, so the previous output of the whole group is kept.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group cannot be recomposed on its own; otherwise
        // the stored record repeats the call with the original changed and defaults.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentFrameRestart(itemScope, modifier, content, changed, defaults));
        }
    }

    public static final void ExerciseScreen(String categoryName, Composer composer, int changed) {
        // A null categoryName throws NullPointerException before any group is started.
        categoryName.getClass();
        composer.startRestartGroup(-689987632);
        int dirty = (composer.changed(categoryName) ? 4 : 2) | changed;
        // The body runs unless categoryName is reported unchanged and the force bit is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int nameDirty = dirty & 14;
            Object[] keys = {categoryName};
            // When the category's dirty state is still unknown (nameDirty ^ 6 above 4), the
            // composer is asked again; otherwise only a recorded 4 counts as changed.
            boolean nameChanged = ((nameDirty ^ 6) > 4 && composer.changed(categoryName)) || (dirty & 6) == 4;
            // Each rememberedValue call reads the next slot of this group, so these calls and
            // their updateRememberedValue calls must keep the same order in every composition.
            // Reordering them, or making one conditional, would hand values to the wrong slot. The
            // empty sentinel marks a slot never written.
            Object factory = composer.rememberedValue();
            Object empty = ir0.a;
            if (nameChanged || factory == empty) {
                // A new factory is stored whenever the category changes, so rememberKeyed receives
                // a fresh factory together with the new key.
                factory = new NavigationAction(categoryName, (byte) 10);
                composer.updateRememberedValue(factory);
            }
            ClefAndKeyExerciseSettings clefAndKeyExerciseSettings = (ClefAndKeyExerciseSettings) CommonUtilsKt.rememberKeyed(ClefAndKeyExerciseSettings.class.getName().hashCode(), Arrays.copyOf(keys, 1), (Function0) factory, composer, 0);

            // The two FocusRequesters are created once for their slots and never rebuilt, so they
            // survive category changes and reach the list builder unchanged.
            Object firstHandler = composer.rememberedValue();
            if (firstHandler == empty) {
                firstHandler = new FocusRequester();
                composer.updateRememberedValue(firstHandler);
            }
            FocusRequester clickHandler = (FocusRequester) firstHandler;
            Object secondHandler = composer.rememberedValue();
            if (secondHandler == empty) {
                secondHandler = new FocusRequester();
                composer.updateRememberedValue(secondHandler);
            }
            FocusRequester clickHandler2 = (FocusRequester) secondHandler;
            AppContainer appContainer = AppContainer.shared;
            // AppContainer.shared must be set before this composes; otherwise sm2.f0 runs and the
            // call throws.
            if (appContainer == null) {
                sm2.f0("shared");
                throw null;
            }
            Settings2 settings = appContainer.getSettings();
            boolean booleanValue = ((Boolean) composer.consume(mm.a)).booleanValue();
            Resources resources = (Resources) composer.consume(pc.c);
            PaddingProvider paddingProvider = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            Density bd = (Density) composer.consume(bs0.h);
            WeakHashMap viewMap = kq5.v;
            yh insets = k96.a(composer).c;
            // The non-short-circuit | makes both changed calls run every time, because each reads
            // and updates its own slot, and || would skip the second and shift later slots. The
            // inset state is rebuilt when insets or density change.
            boolean insetsChanged = composer.changed(insets) | composer.changed(bd);
            Object insetStateValue = composer.rememberedValue();
            if (insetsChanged || insetStateValue == empty) {
                insetStateValue = ns4.b(new InsetsStateLambda(insets, bd, (byte) 1));
                composer.updateRememberedValue(insetStateValue);
            }
            ValueState insetState = (ValueState) insetStateValue;
            float width = paddingProvider.widthDp;
            // Wide means landscape with at least 450 dp of width, or at least 720 dp of height in
            // any orientation. For example, a landscape 600 x 400 window is wide, and a portrait
            // 400 x 700 one is not.
            boolean wideLayout = (paddingProvider.isLandscape && width >= 450.0f) || paddingProvider.heightDp >= 720.0f;
            if (wideLayout) {
                // Only wide layouts get a scaled width: 80 percent of the window width, passed to
                // ax0.n with 450 and 800, so 600 dp becomes 480 before the call.
                width = ax0.n(width * 0.8f, 450.0f, 800.0f);
            }
            float columnWidth = ExerciseScreenDefaults.intervalColumnWidth.resolve(sizeResolver);
            Length compactIntervalColumnWidth = ExerciseScreenDefaults.compactIntervalColumnWidth;
            compactIntervalColumnWidth.getClass();
            float compactColumnWidth = sizeResolver.measure(compactIntervalColumnWidth);
            // The settings state and both reset tasks are rebuilt only when the settings object
            // itself changes.
            boolean settingsChanged = composer.changed(clefAndKeyExerciseSettings);
            Object settingsStateValue = composer.rememberedValue();
            if (settingsChanged || settingsStateValue == empty) {
                settingsStateValue = ns4.b(new SettingsStateLambda(clefAndKeyExerciseSettings, (byte) 0));
                composer.updateRememberedValue(settingsStateValue);
            }
            ValueState settingsState = (ValueState) settingsStateValue;
            boolean firstTaskChanged = composer.changed(clefAndKeyExerciseSettings);
            Object firstTask = composer.rememberedValue();
            if (firstTaskChanged || firstTask == empty) {
                firstTask = new SettingsResetTask(clefAndKeyExerciseSettings, null, (byte) 0);
                composer.updateRememberedValue(firstTask);
            }
            // Each task goes to oq.f with the settings object as its last argument, the kind 0
            // task first and the kind 1 task second.
            oq.f((Function2) firstTask, composer, clefAndKeyExerciseSettings);
            boolean secondTaskChanged = composer.changed(clefAndKeyExerciseSettings);
            Object secondTask = composer.rememberedValue();
            if (secondTaskChanged || secondTask == empty) {
                secondTask = new SettingsResetTask(clefAndKeyExerciseSettings, null, (byte) 1);
                composer.updateRememberedValue(secondTask);
            }
            oq.f((Function2) secondTask, composer, clefAndKeyExerciseSettings);
            // Layouts that are not wide pass NaN as the dialog width.
            float dialogWidth = wideLayout ? width : Float.NaN;
            // As above, | keeps every changed call running; the two FocusRequesters are not
            // checked because their slots never change.
            boolean builderChanged = composer.changed(sizeResolver) | composer.changed(clefAndKeyExerciseSettings) | composer.changed(booleanValue) | composer.changed(columnWidth) | composer.changed(insetState) | composer.changedInstance(resources) | composer.changed(settings) | composer.changed(settingsState)
                    | composer.changed(compactColumnWidth);
            Object builder = composer.rememberedValue();
            if (builderChanged || builder == empty) {
                SettingsListBuilder listBuilder = new SettingsListBuilder(clefAndKeyExerciseSettings, sizeResolver, booleanValue, columnWidth, insetState, resources, settings, settingsState, compactColumnWidth, clickHandler, clickHandler2);
                composer.updateRememberedValue(listBuilder);
                builder = listBuilder;
            }
            // nameDirty passes on categoryName's dirty state, and the constant adds fixed flags
            // for the other arguments.
            GraphRequestUtils.optionsItem(categoryName, clefAndKeyExerciseSettings, null, null, dialogWidth, true, (Function1) builder, composer, nameDirty | 0xc00030);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart record keeps the caller's original changed bits, not the computed dirty
            // value.
            scope.updateScope(new StringRestartLambda(categoryName, changed, (byte) 29));
        }
    }

    /** Restart block of ContentFrame: composes it again with the same arguments (updateScope). */
    record ContentFrameRestart(SlideTransitionSpecs itemScope, Modifier modifier, ComposableLambda content, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * updateChangedFlags receives changed with its lowest bit set, the force bit passed to
         * shouldExecute, so the restarted call does not skip.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ScreenComposables.ContentFrame(this.itemScope, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ExerciseScreen: composes it again with the same arguments (updateScope). */
    record StringRestartLambda(String categoryName, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * Sets the same force bit, so the restarted ExerciseScreen runs its body and rebuilds what
         * its change checks require.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ScreenComposables.ExerciseScreen(this.categoryName, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
