/*
 * Captures every argument of one Composables.render call so the call can be replayed later as a
 * two-argument function of a Composer and an int. invoke takes the Composer, does not use the
 * int's value, and re-runs render with the stored arguments, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class ComposeLambdaWrapper implements Function2 {
    public final Object target;
    public final EncodingDescriptor modifier;
    public final Function1 parent;
    public final Modifier params;
    public final boolean enabled;
    public final ColorPalette colors;
    public final boolean visible;
    public final boolean interactive;
    public final ComposableLambda content;
    public final int changedFlags;
    public final short defaultsFlags;

    public ComposeLambdaWrapper(Object target, EncodingDescriptor modifier, Function1 parent, Modifier params, boolean enabled, ColorPalette colors, boolean visible, boolean interactive, ComposableLambda content, int changedFlags, int defaultsFlags) {
        this.target = target;
        this.modifier = modifier;
        this.parent = parent;
        this.params = params;
        this.enabled = enabled;
        this.colors = colors;
        this.visible = visible;
        this.interactive = interactive;
        this.content = content;
        this.changedFlags = changedFlags;
        // The narrowing cast keeps only the low 16 bits of defaultsFlags, so values outside the
        // short range wrap; for example, 65536 is stored as 0.
        this.defaultsFlags = (short) defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags reach spreadBits with their lowest bit forced on (4 becomes 5),
        // whatever flags the caller passed in obj2.
        Composables.render(this.target, this.modifier, this.parent, this.params, this.enabled, this.colors, this.visible, this.interactive, this.content, composer, ComposeHelpersKt.spreadBits(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
