package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * STAND-IN: a drag-tracking state R8 merged into AppUiUtils.showLoadingIndicator: whether it takes
 * gestures and the interaction source its drags are reported to.
 */
public class Track {
    public final MutableInteractionSource interactionState;
    public boolean enabled;

    public Track(MutableInteractionSource interactionState, boolean enabled) {
        this.interactionState = interactionState;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
