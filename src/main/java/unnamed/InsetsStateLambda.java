package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;

/**
 * A derived state's calculation over window insets (ScreenComposables.ExerciseScreen, kind 1):
 * the insets' bottom in dp, the room the options list leaves below its last row.
 */
public final class InsetsStateLambda implements Function0 {
    public final yh insets;
    public final Density density;
    public final byte kind;

    public InsetsStateLambda(yh insets, Density density, byte kind) {
        this.insets = insets;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return insets.e().bottom / density.getDensity();
    }
}
