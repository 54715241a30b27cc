/*
 * Composes one choice row's title and description through ComponentsKt.titledSection, wrapped in
 * the style holder's overlay modifier and carrying the disabled flag. All fields are fixed at
 * construction; invoke runs as Compose content and reads the change bits to decide whether to draw
 * or skip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The texts of a choice row (ComponentsKt.themedCard, kind 3): its title and description
 * (ComponentsKt.titledSection) inside the row style's overlay modifier, in the disabled colours
 * when disabled.
 */
public final class ThemedCardContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public final String title;
    public final String description;
    public final StyleHolder styleHolder;
    public final boolean disabled;

    public ThemedCardContent(byte kind, String title, String description, StyleHolder styleHolder, boolean disabled) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.styleHolder = styleHolder;
        this.disabled = disabled;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The group is skipped only when the low two bits of changed equal 2, meaning no argument
        // changed, and the composer agrees to skip.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // A null holder or a holder with no overlay falls back to the empty
            // Modifier.Companion, so titledSection always gets a non-null modifier.
            Modifier overlay = this.styleHolder != null && this.styleHolder.overlayModifier != null
                    ? this.styleHolder.overlayModifier : Modifier.Companion;
            ComponentsKt.titledSection(this.title, this.description, overlay, this.disabled, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
