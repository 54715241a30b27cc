package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A transparent area over a tile that runs onClick when tapped (DisplayStyles.displayStyleItem). */
public final class ClickRegion {
    private ClickRegion() {
    }

    public static void draw(Function0<Unit> onClick, Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(ModifierTranslate.clickable(modifier, null, null, true, null, onClick, 0x14), composer, 0);
    }
}
