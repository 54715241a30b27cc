/*
 * A three-argument composable lambda that draws badge text inside a container scope, using its
 * captured label, colour and float settings. It skips its body when the composer reports nothing
 * changed. Otherwise it pads a plain Modifier by $containerColor and passes everything to
 * LabelComponents.drawBadgeText.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ProgressHost implements CallbackTriple {
    public final String $label;
    public final Integer $color;
    public final float $textAlign;
    public final float $textAlign2;
    public final float $cornerRadius;
    public final float $containerColor;

    public ProgressHost(String label, Integer color, float textAlign, float textAlign2, float cornerRadius, float containerColor) {
        this.$label = label;
        this.$color = color;
        this.$textAlign = textAlign;
        this.$textAlign2 = textAlign2;
        this.$cornerRadius = cornerRadius;
        this.$containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContainerScope maxHeightInPx = (ContainerScope) obj;
        Composer composer = (Composer) obj2;
        int it = (Integer) obj3;
        // getClass() makes a null scope throw NullPointerException before anything is drawn.
        maxHeightInPx.getClass();
        // shouldExecute reads the change bits in the third argument. When it returns false,
        // skipToGroupEnd keeps the composer's group structure intact.
        if (!composer.shouldExecute((it & 17) != 16, it & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier = AppUiUtils.padding(Modifier.Companion, this.$containerColor);
        LabelComponents.drawBadgeText(this.$label, this.$color, this.$textAlign, this.$textAlign2, this.$cornerRadius, modifier,  composer, 0, 0);
        return Unit.INSTANCE;
    }
}
