package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The display style screen's content (DisplayStyles.displayStyleConfiguration): one tile per style
 * (DisplayStyles.displayStyles, in order), width by height, in a column that scrolls when the tiles
 * do not fit, a tile height apart by a tenth.
 */
public final class DisplayStyleConfigurationLambda implements Function2<Composer, Integer, Unit> {
    public final boolean dark;
    public final PaddingProvider metrics;
    public final SizeResolver sizes;
    public final DisplayStyleState state;
    public final float width;
    public final float height;

    public DisplayStyleConfigurationLambda(boolean dark, PaddingProvider metrics, SizeResolver sizes,
            DisplayStyleState state, float width, float height) {
        this.dark = dark;
        this.metrics = metrics;
        this.sizes = sizes;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier column = ModifierTranslate.verticalScroll(Modifier.Companion, ModifierTranslate.rememberScroll(composer),
                true, null);
        Function2<Composer, Integer, Unit> tiles = (c, ch) -> {
            for (Object style : (List) DisplayStyles.displayStyles) {
                DisplayStyles.displayStyleItem(this.state, (NotationStyle) style, this.width, this.height, c, 0);
            }
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(tiles, column, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(this.height / 10f),
                Alignment.CenterHorizontally, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
