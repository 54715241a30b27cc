package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN: Compose UI's observeReads(ObserverModifierNode, block): runs block. The stand-in's
 * nodes keep no read observers, so onObservedReadsChanged is not called back later.
 */
public final class NodeObservation {
    private NodeObservation() {
    }

    public static void observeReads(Modifier.Node node, Function0 block) {
        block.invoke();
    }
}
