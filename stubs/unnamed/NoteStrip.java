package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: the note strip composable ComposeSectionContent kind 2 calls (its body is not in the
 * first commit): composes nothing.
 */
public final class NoteStrip {
    private NoteStrip() {
    }

    public static void render(Modifier modifier, boolean selectable, boolean scrollable, float size,
            Function1 onClick, Composer composer, int changed, int defaults) {
    }
}
