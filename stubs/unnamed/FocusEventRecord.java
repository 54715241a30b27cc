package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/** STAND-IN: Compose foundation's FocusInteraction.Focus: the component gained the focus. */
public final class FocusEventRecord implements Interaction {
}
