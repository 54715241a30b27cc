/*
 * Composable body that draws a clickable, shadowed, clipped box with a background and centered
 * text. The constructor captures every setting as a field. invoke checks the change bits and then
 * either skips the group or emits a Box layout node, builds its modifier chain and draws the text.
 * The text color is chosen from the ordinal of $clef and dimmed when the box is disabled.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
public final class NoteHeaderRenderer implements Function2 {
    public final Modifier $modifier;
    public final float $width;
    public final Shape $verticalAlignment;
    public final long $durationNanos;
    public final Indication $shape;
    public final boolean $enabled;
    public final Function0 $textAlign;
    public final float $height;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final float $labelSize;
    public final ChooserStyle $clef;
    public final boolean $includeEmptySpace;
    public final boolean $showLabelText;
    public final String $text;
    public final float $textSize;
    
    public NoteHeaderRenderer(final Modifier $modifier, final float $width, final Shape $verticalAlignment, final long $durationNanos, final Indication $shape, final boolean $enabled, final Function0 $textAlign, final float $height, final float $horizontalPadding, final float $verticalPadding, final float $labelSize, final ChooserStyle $clef, final boolean $includeEmptySpace, final boolean $showLabelText, final String $text, final float $textSize) {
        this.$modifier = $modifier;
        this.$width = $width;
        this.$verticalAlignment = $verticalAlignment;
        this.$durationNanos = $durationNanos;
        this.$shape = $shape;
        this.$enabled = $enabled;
        this.$textAlign = $textAlign;
        this.$height = $height;
        this.$horizontalPadding = $horizontalPadding;
        this.$verticalPadding = $verticalPadding;
        this.$labelSize = $labelSize;
        this.$clef = $clef;
        this.$includeEmptySpace = $includeEmptySpace;
        this.$showLabelText = $showLabelText;
        this.$text = $text;
        this.$textSize = $textSize;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // Composition runs when the low two bits are not 2 or when the composer asks for it. For
        // example, changed = 2 gives false and a 0 flag, so the composer may skip.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            // $width is truncated to an int and used as the shadow elevation, so 4.7 becomes 4.
            final int elevation = (int)this.$width;
            final Modifier modifier = this.$modifier;
            final Shape shape = this.$verticalAlignment;
            // The clip uses the same shape as the shadow, so the content corners match the shadow
            // outline.
            final Modifier clipped = CoreUtils.clip(PaddingHelpers.applyShadow(modifier, elevation, shape), shape);
            final Shape backgroundShape = LocaleSource.DEFAULT_SHAPE;
            // $durationNanos is passed as the background color, painted with
            // LocaleSource.DEFAULT_SHAPE.
            final Modifier withBackground = BackgroundModifier.background(clipped, this.$durationNanos, backgroundShape);
            final Role role = new Role(0);
            final Indication indication = this.$shape;
            final boolean enabled = this.$enabled;
            // Clickable uses $shape as the indication, $enabled, Role(0) and $textAlign as the
            // click action. Size constraints from $height and $horizontalPadding and symmetric
            // padding from $verticalPadding and $labelSize come after background and clickable in
            // the chain, so the padding sits inside the painted and clickable area.
            final Modifier padded = AppUiUtils.paddingSymmetric(ModifierExtensions.constrainSize(ModifierTranslate.clickable(withBackground, null, indication, enabled, role, this.$textAlign, 8), this.$height, this.$horizontalPadding, 0.0f, 12), this.$verticalPadding, this.$labelSize);
            final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(CloudSyncHelper.CENTER, false);
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = GraphRequestUtils.materializeModifier(composer, padded);
            // Emits the Box node. A new node is created only while inserting, and an existing one
            // is reused on recomposition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.NODE_CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            // Measure policy, local map, key hash and modifier are written into the node in the
            // same order Compose uses for layout nodes. startReusableNode must be matched by
            // endNode below.
            UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            UiHelpers.updateComposer(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
            final Integer value = hashCode;
            UiHelpers.updateComposer(ComposeSetters.SET_KEY_HASH, composer, value);
            UiHelpers.insertPlaceholder(composer);
            UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, materialized);
            final FontWeight fontFamily = FontFamilyType.STANDARD;
            final Object defaultParams = TextStyle.Default;
            final long c2;
            // Ordinals 0 and 1 use the primary color, 8 uses the current accent color from its
            // state, 9 and 10 use fixed ARGB values, and every other ordinal uses the fallback.
            switch (this.$clef.ordinal()) {
                default: {
                    c2 = ColorPalette2.fallbackColor;
                    break;
                }
                case 10: {
                    c2 = ColorUtils.fromArgb(4291611852L);
                    break;
                }
                case 9: {
                    c2 = ColorUtils.fromArgb(4281545523L);
                    break;
                }
                case 8: {
                    c2 = ((ColorPair)ColorPalette.INSTANCE.accentColor.getValue()).color;
                    break;
                }
                case 1:
                case 0: {
                    c2 = ColorPalette2.primaryColor;
                    break;
                }
            }
            // Disabled text keeps 30 percent alpha. For example, the primary color with enabled
            // false is drawn at alpha 0.3.
            float n = 0.3f;
            if (enabled) {
                n = 1.0f;
            }
            final long w = ContentHolder.withAlpha(c2, n);
            final TextStyle textParams = new TextStyle(w, 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446);
            // With $includeEmptySpace the text is limited to 1 line. Otherwise it is effectively
            // unlimited at Integer.MAX_VALUE.
            int n3 = 1;
            if (!this.$includeEmptySpace) {
                n3 = Integer.MAX_VALUE;
            }
            Modifier a2;
            if (this.$showLabelText) {
                // $showLabelText makes the text fill the box. Otherwise it has a plain modifier.
                a2 = ModifierExtensions.FILL;
            }
            else {
                a2 = Modifier.Companion;
            }
            ErrorReporter.drawText(this.$text, this.$textSize, a2, fontFamily, textParams, 0, false, n3, 0, composer, 3072, 1760);
            composer.endNode();
        }
        else {
            // When skipping, the whole group is jumped over, so no node or text is emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
