/*
 * Adapts a captured GraphRequestUtils.optionsItem call to a two-argument function that Compose can
 * invoke with a Composer and a changed int. The text, settings, two lengths, fraction, enabled
 * flag and content function are all fixed at construction time.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
public final class ParameterizedComposable implements Function2 {
    public final String text;
    public final ClefAndKeyExerciseSettings textStyle;
    public final Length firstLambda;
    public final Length secondLambda;
    public final float fraction;
    public final boolean enabled;
    public final Function1 content;

    /**
     * The final int argument is accepted but never stored.
     */
    public ParameterizedComposable(String str, ClefAndKeyExerciseSettings clefAndKeyExerciseSettings, Length dimension, Length dimension2, float f, boolean z, Function1 function3, int i) {
        this.text = str;
        this.textStyle = clefAndKeyExerciseSettings;
        this.firstLambda = dimension;
        this.secondLambda = dimension2;
        this.fraction = f;
        this.enabled = z;
        this.content = function3;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed is only cast-checked. A fixed constant goes through spreadBits instead of the
        // caller's flags.
        GraphRequestUtils.optionsItem(this.text, this.textStyle, this.firstLambda, this.secondLambda, this.fraction, this.enabled, this.content, (Composer) composer, ComposeHelpersKt.spreadBits(12582961));
        return Unit.INSTANCE;
    }
}
