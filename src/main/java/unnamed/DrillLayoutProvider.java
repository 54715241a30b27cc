/*
 * Gives composables a DrillLayoutSpec whose TextMeasurer is kept in the composition and rebuilt
 * only when the density, font family resolver or layout direction it was built from changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.unit.Density;

/**
 * R8-merged static helpers. This part's members: the app's text measurer, remembered
 * while the density, font resolver and layout direction stay (Compose's rememberTextMeasurer).
 */
public final class DrillLayoutProvider {
    private DrillLayoutProvider() {
    }

    public static DrillLayoutSpec currentSpec(Composer composer) {
        Density density = composer.consume(CompositionLocalsKt.LocalDensity);
        Object resolver = composer.consume(CompositionLocalsKt.LocalFontFamilyResolver);
        Object direction = composer.consume(CompositionLocalsKt.LocalLayoutDirection);
        // The non-short-circuit | makes all three changed calls run on every composition, so each
        // records its value and later slots stay in step.
        boolean invalid = composer.changed(density) | composer.changed(resolver) | composer.changed(direction);
        Object spec = composer.rememberedValue();
        // Empty means nothing is remembered here yet, as on first composition.
        if (invalid || spec == Composer.Companion.getEmpty()) {
            spec = new DrillLayoutSpec(new TextMeasurer((androidx.compose.ui.text.font.FontFamily.Resolver) resolver, density,
                    (androidx.compose.ui.unit.LayoutDirection) direction), density);
            composer.updateRememberedValue(spec);
        }
        return (DrillLayoutSpec) spec;
    }
}
