/*
 * Forwards a choice-row call to ComponentsKt.themedCard unchanged, except that the options list is
 * turned into an immutable list first; the Composer, the changed flags and the defaults mask pass
 * straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ExtensionsKt;

/** Holder: the display-style setting's name for a choice row (ComponentsKt.themedCard). */
public final class ChoiceSettings {
    private ChoiceSettings() {
    }

    public static void choiceRow(String title, String summary, Object current, List options, boolean disabled,
            boolean flag, Function1 onSelect, Composer composer, int changed, int defaults) {
        ComponentsKt.themedCard(title, summary, current, ExtensionsKt.toImmutableList(options), disabled, flag, onSelect,
                composer, changed, defaults);
    }
}
