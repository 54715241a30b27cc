package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: the note-reading drill's tappable staff renderer (UiHelpers.DrillStaff), whose body is
 * in no file. It keeps the staff's place on the screen (width x height dp) and draws nothing; no
 * tap reaches onTap.
 */
public final class StaffViews {
    private StaffViews() {
    }

    public static void staff(NoteNames noteNames, float width, float height, Modifier modifier, HintType hint,
            float offset, HighlightColor highlight, boolean interactive, boolean flag, Function2 onTap,
            Function0 onAnimationDone, Composer composer, int changed, int defaults) {
        SpacerKt.Spacer(SizeKt.size(modifier != null ? modifier : Modifier.Companion, width, height), composer, 0);
    }
}
