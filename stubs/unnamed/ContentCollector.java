package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * STAND-IN: a context menu's scope (Compose foundation's ContextMenuScope; ComposeBlockLambda 5):
 * the menu's builder adds its items, render composes them in order with the menu's colours.
 */
public final class ContentCollector {
    public final List<Function3> entries = new ArrayList<>();

    public void render(ContentSpec colors, Composer composer, int changed) {
        for (Function3 entry : this.entries) {
            entry.invoke(colors, composer, 0);
        }
    }
}
