/*
 * Composable content lambda that takes a transition spec, a layer index, the Composer and change
 * flags. When composition runs, it asks provider for the key state at that index. It then emits a
 * layout node with a top-left box measure policy and a modifier built from the spec's enterSpec.
 * Inside, ContentRenderer draws that key state with the stored colors, timing, delay, text style,
 * shape, palette and the provider's locale.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ScreenContent implements ComposeFunction4 {
    public final gh0 provider;
    public final jh0 key;
    public final Function1 colors;
    public final eh0 timing;
    public final Long delayMillis;
    public final TextStyleState textStyle;
    public final ShapeState shape;
    public final PaletteState palette;

    public ScreenContent(gh0 provider, jh0 key,
                         Function1 colors, eh0 timing,
                         Long delayMillis, TextStyleState textStyle,
                         ShapeState shape, PaletteState palette) {
        this.provider = provider;
        this.key = key;
        this.colors = colors;
        this.timing = timing;
        this.delayMillis = delayMillis;
        this.textStyle = textStyle;
        this.shape = shape;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SlideTransitionSpecs transitionSpec = (SlideTransitionSpecs) obj;
        int layersIndex = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // A slot is filled only when the caller left it unset: 4 or 32 mean the argument changed,
        // 2 or 16 mean it did not.
        if ((changed & 6) == 0) {
            changed |= (composer.changed(transitionSpec) ? 4 : 2);
        }
        if ((changed & 0x30) == 0) {
            changed |= (composer.changed(layersIndex) ? 32 : 16);
        }
        // (changed & 0x93) equals 146 only when both arguments are marked unchanged, bit 0x80 is
        // set and bit 0 is clear. In that case composition is skipped.
        if (composer.shouldExecute((changed & 0x93) != 146, changed & 1)) {
            jh0 key = this.key;
            gh0 provider = this.provider;
            jh0 keyState = provider.k(key, layersIndex);
            IntCounter size = transitionSpec.enterSpec;
            LayerElement fillLayer = new LayerElement(size);
            MeasurePolicy boxMeasurePolicy = BoxLayout.createPolicy(CloudSyncHelper.TOP_LEFT, false);
            // From here on, changed holds the composite key hash instead of flags.
            changed = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentComposerLocal = composer.getCurrentCompositionLocalMap();
            Modifier combined = GraphRequestUtils.materializeModifier(composer, fillLayer);
            // The existing node is reused when recomposing, and a node is created from
            // NodeFactories.DEFAULT only while inserting. endNode must close it before the lambda
            // returns.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.DEFAULT);
            } else {
                composer.useNode();
            }
            UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
            UiHelpers.updateComposer(ComposeSetters.SET_LOCAL_MAP, composer, currentComposerLocal);
            // The key hash is written only on insert or when it differs from the remembered value.
            if (composer.getInserting() || !GraphRequestUtils.objectsEqual(composer.rememberedValue(), changed)) {
                ArrayLengths.setKeyHash(changed, composer, changed, ComposeSetters.SET_KEY_HASH);
            }
            UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, combined);
            long timeMillis = this.timing.u;
            Locale locale = provider.locale;
            ContentRenderer.render(keyState, this.colors, timeMillis, this.delayMillis, this.textStyle,
                    this.shape, this.palette, locale, composer, 221184);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
