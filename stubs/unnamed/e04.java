package unnamed;

import androidx.compose.ui.Modifier;

/** STAND-IN for the modifier element made from an ff (named e04); it only carries its value. */
public final class e04 implements Modifier.Element {
    public final ff value;

    public e04(ff value) {
        this.value = value;
    }
}
