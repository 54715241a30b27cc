package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import kotlin.jvm.functions.Function1;

/** R8-merged modifier helpers; this part's member: withCallback = Compose's graphicsLayer block form. */
public final class ModifierCallbacks {
    private ModifierCallbacks() {
    }

    public static Modifier withCallback(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
