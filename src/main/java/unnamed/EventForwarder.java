/*
 * Compose modifier node that passes each FocusState it receives to holder.key.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class EventForwarder extends Modifier.Node implements EventHandler {
    public KeyedWrapper holder;

    @Override
    public final void handleEvent(FocusState a) {
        holder.key.invoke(a);
    }
}
