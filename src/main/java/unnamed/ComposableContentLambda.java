/*
 * Compose content lambda that captures five render arguments and, when invoked with a Composer and
 * a changed-flags int, draws them through ComposableSurfaces.instance.render, or skips the group
 * when the flags say nothing changed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ComposableContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final fg3 colors;
    public final Modifier modifier;
    public final sn4 interactionSource;

    public ComposableContentLambda(boolean enabled, boolean selected, fg3 colors, Modifier modifier, sn4 interactionSource) {
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument carries the change flags; low bits equal to 2 mean nothing changed
        // and the call was not forced.
        int intValue = ((Number) object2).intValue();
        Composer composer = (Composer) object;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ComposableSurfaces.instance.render(this.enabled, this.selected, this.colors, null, this.modifier, this.interactionSource, 0.0f, 0.0f, composer, 100663296, 200);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
