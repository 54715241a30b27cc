package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/** STAND-IN: the MutableInteractionSource a focusable node sends its focus interactions to. */
public interface InteractionChannel extends MutableInteractionSource {
}
