package unnamed;

import androidx.compose.ui.Modifier;

/** STAND-IN for a layout node as its modifier update reads it (DispatchFunction kind 3). */
public final class ModifierNode {
    private Modifier modifier = Modifier.Companion;

    public Modifier getModifier() {
        return this.modifier;
    }

    public void setModifier(Modifier modifier) {
        this.modifier = modifier;
    }
}
