package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The subtitle line of a scaled header (ComposeContentLambda kind 0): the text at 16 x scale in the
 * palette's secondary text colour (size and colour chosen; the suffix beside it is 14 x scale).
 */
public final class SubtitleLambda implements Function2 {
    public final String subtitle;
    public final float scale;

    public SubtitleLambda(String subtitle, float scale) {
        this.subtitle = subtitle;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextStyle style = new TextStyle(ColorPalette.INSTANCE.secondaryText.color, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            fp4.b(this.subtitle, 16 * this.scale, null, null, style, 0, false, 0, 0, composer, 0, 2028);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
