package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: Compose foundation's focusable node as StateChangeHandler kind 1 reads it: the
 * listener told of focus changes, the pinned item while focused, the coordinates of the focused
 * bounds, the interaction source and the focus interaction it last sent.
 */
public class FocusableStateNode extends Modifier.Node {
    public Function1 focusListener;
    public PinHandle subscription;
    public BaseLayoutEffectNode coordinator;
    public InteractionChannel focusProperties;
    public FocusEventRecord observer;

    /** Tells the focused-bounds observers of the change; this host has none. */
    public void refreshFocus() {
    }

    /** Sends interaction through the interaction source. */
    public final void updateProperties(InteractionChannel source, Interaction interaction) {
        source.tryEmit(interaction);
    }
}
