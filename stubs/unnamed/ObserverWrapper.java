package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/** STAND-IN: Compose foundation's FocusInteraction.Unfocus: the focus given by focus ended. */
public final class ObserverWrapper implements Interaction {
    public final FocusEventRecord focus;

    public ObserverWrapper(FocusEventRecord focus) {
        this.focus = focus;
    }
}
