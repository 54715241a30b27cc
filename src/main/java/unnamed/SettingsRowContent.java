/*
 * Runs a settings section's row content as a composable lambda, invoking it only when Compose asks
 * this group to execute and otherwise skipping the whole group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rows of a settings section (ComponentsKt.settingsRow, kind 1), composed where the section's
 * row style is provided (LocalContentStyle).
 */
public final class SettingsRowContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver sizeResolver;
    public final Function2 content;
    public final byte kind;

    public SettingsRowContent(SizeResolver sizeResolver, Function2 content, byte kind) {
        this.sizeResolver = sizeResolver;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low two bits of changed equal to 2 allow skipping; bit 0 goes in as the force flag, so a
        // forced recomposition still runs the content.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
