/*
 * A three-argument callback whose selector byte picks one of four composable bodies, with f$0, f$1
 * and f$2 holding the values that body captured. Selector 0 draws a small label, 1 lays out button
 * content, and 2 shows a formatted description from resources. Any other value, which the first
 * constructor sets to 3, builds a scrollable Modifier and returns it instead of Unit. Cases 0 to 2
 * skip their work when the composer reports nothing to redo. Every case reads its remembered
 * values in a fixed order within its group, as the slot table requires.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TrainerLambda implements CallbackTriple {
    public final byte $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final boolean f$2;

    /**
     * Selector 3: f$0 is the scroll controller, f$1 the interaction source, and f$2 whether
     * scrolling may be enabled.
     */
    public TrainerLambda(ScrollController scrollController, boolean z, MutableInteractionSource interactionTracker) {
        this.$r8$classId = 3;
        this.f$0 = scrollController;
        this.f$2 = z;
        this.f$1 = interactionTracker;
    }

    /**
     * General form used by selectors 0 and 2. There f$0 is a label string or Resources, f$1 is the
     * density, and f$2 picks the colour variant.
     */
    public TrainerLambda(Object obj, SizeResolver density, boolean z, byte b) {
        this.$r8$classId = b;
        this.f$0 = obj;
        this.f$1 = density;
        this.f$2 = z;
    }

    /**
     * Selector 1: f$0 is the content lambda, f$1 its FloatEasing state, and f$2 chooses between
     * the two layouts in case 1.
     */
    public TrainerLambda(boolean z, ComposableLambda content, FloatEasing state) {
        this.$r8$classId = 1;
        this.f$2 = z;
        this.f$0 = content;
        this.f$1 = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object obj4 = this.f$1;
        boolean z2 = this.f$2;
        Object obj5 = this.f$0;
        switch (b) {
            case 0: {
                String label = (String) obj5;
                SizeResolver density = (SizeResolver) obj4;
                LabelScope labelScope = (LabelScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                labelScope.getClass();
                // When shouldExecute declines, skipToGroupEnd keeps what the previous composition
                // emitted for this group.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    float textSize = TypographyStyles.footnoteStyle.resolve(density);
                    Modifier alignmentType = ModifierExtensions.DEFAULT;
                    Length tinyLabelStyle = TypographyStyles.tinyLabelStyle;
                    tinyLabelStyle.getClass();
                    // The label colour comes from labelColor.pick(f$2), so the flag changes the
                    // colour without changing size or layout.
                    TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.labelColor.pick(z2), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
                    CrashReporter.showText(label, textSize, ModifierOffsets.withDimension(alignmentType, density.resolveSize(tinyLabelStyle)), Alignments.LABEL, textParams, 0, false, 0, 0, composer, 3072, 2016);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposableLambda content = (ComposableLambda) obj5;
                FloatEasing state = (FloatEasing) obj4;
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (z2) {
                        // Separate replace groups with distinct keys keep each branch's remembered
                        // slots apart, so toggling f$2 never hands one branch the other's values.
                        composer.startReplaceGroup(-1844559755);
                        Object remembered = composer.rememberedValue();
                        // The ValueAction is created only while the slot is empty, so later
                        // compositions reuse the first one.
                        if (remembered == empty) {
                            remembered = new ValueAction(state, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        content.invoke((Function0) remembered, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1844484921);
                        // Otherwise the content is wrapped with its state in a ComposeLambda and
                        // shown through ChooserRunner.
                        ChooserRunner.show(FloatStateFactory.composableLambda(590087406, new ComposeLambda(content, state, (byte) 8), composer), composer, 54);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Resources resources = (Resources) obj5;
                SizeResolver density = (SizeResolver) obj4;
                SlideTransitionSpecs descriptionScope = (SlideTransitionSpecs) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                descriptionScope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean resourcesChanged = composer.changed(resources);
                    Object remembered = composer.rememberedValue();
                    // The markup text is rebuilt only when resources changes or on first
                    // composition.
                    if (resourcesChanged || remembered == empty) {
                        CharSequence text = resources.getText(R.string.sound_bank_desc_text);
                        text.getClass();
                        remembered = AppHelper.formatMarkup(text, true);
                        composer.updateRememberedValue(remembered);
                    }
                    AnnotatedString annotatedString = (AnnotatedString) remembered;
                    Length style15Sp = TextStyles.style15Sp;
                    style15Sp.getClass();
                    float textSize = density.resolveSize(style15Sp);
                    TextStyle textParams = new TextStyle(ThemeColorPalette.INSTANCE.descriptionColor.pick(z2), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
                    Length style22Sp2 = TextStyles.style22Sp2;
                    style22Sp2.getClass();
                    float horizontalPadding = density.resolveSize(style22Sp2);
                    // Horizontal padding from style22Sp2 is applied first, and vertical padding
                    // from style10Sp wraps it in the next step.
                    Modifier padded = ModifierOffsets.paddingSymmetricOrDefault(Modifier.Companion, horizontalPadding, 0.0f, 2);
                    Length style10Sp = TextStyles.style10Sp;
                    style10Sp.getClass();
                    CrashReporter.showAnnotatedText(annotatedString, textSize, ModifierOffsets.paddingSymmetricOrDefault(padded, 0.0f, density.resolveSize(style10Sp), 1), null, textParams, 0, false, 0, 0, null, null, composer, 0, 4072);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ScrollController scrollController = (ScrollController) obj5;
                StateValue orientationState = scrollController.orientation;
                MutableInteractionSource interactionTracker = (MutableInteractionSource) obj4;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-2137546592);
                boolean isRtl = composer.consume(Locals.LAYOUT_DIRECTION) == LayoutDirection.Rtl;
                // reverseDirection is false only for a horizontal orientation in an RTL layout.
                // For example, Horizontal with Rtl gives false, while Horizontal with Ltr, or any
                // Vertical, gives true.
                boolean reverseDirection = ((Orientation) orientationState.getValue()) == Orientation.Vertical || !isRtl;
                boolean controllerChanged = composer.changed(scrollController);
                Object remembered = composer.rememberedValue();
                // The ScrollLambda is rebuilt when the controller changes; rememberState then
                // turns it into the FloatEasing state.
                if (controllerChanged || remembered == empty) {
                    remembered = new ScrollLambda(scrollController, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                FloatEasing state = MutableStateFactory.rememberState((Function1) remembered, composer);
                Object rememberedHandler = composer.rememberedValue();
                // The DeltaScrollHandler is built only once, on first composition, around a
                // StateLambda over that state.
                if (rememberedHandler == empty) {
                    StateLambda stateLambda = new StateLambda(state, (byte) 8);
                    DeltaScrollHandler deltaScrollHandler = new DeltaScrollHandler(stateLambda);
                    composer.updateRememberedValue(deltaScrollHandler);
                    rememberedHandler = deltaScrollHandler;
                }
                ScrollHandler scrollHandler = (ScrollHandler) rememberedHandler;
                boolean changed = composer.changed(scrollHandler) | composer.changed(scrollController);
                Object rememberedBridge = composer.rememberedValue();
                // The bridge is recreated when either the handler or the controller differs from
                // the previous composition's.
                if (changed || rememberedBridge == empty) {
                    rememberedBridge = new ScrollBridge(scrollHandler, scrollController);
                    composer.updateRememberedValue(rememberedBridge);
                }
                ScrollBridge scrollBridge = (ScrollBridge) rememberedBridge;
                Orientation orientation = (Orientation) orientationState.getValue();
                // Scrolling is enabled only when f$2 is true and the controller's range has
                // nonzero size. An empty range disables scrolling even when f$2 is set.
                boolean enabled = z2 && scrollController.range.size() != 0.0f;
                Modifier result = Scrolling.scrollable(Modifier.Companion, scrollBridge, orientation, enabled, reverseDirection, interactionTracker);
                // The replace group is closed before returning so that it balances the start
                // above.
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
