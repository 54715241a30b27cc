package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.ui.Modifier;

/**
 * The style a settings row gives its rows through ComponentsKt.LocalContentStyle: the row's
 * modifier (its clipped card background), the overlay modifier inside it (minimum height and
 * padding) and the indication of a pressed row (border).
 */
public final class StyleHolder {
    public final Modifier modifier;
    public final Modifier overlayModifier;
    public final Indication border;

    public StyleHolder(Modifier modifier, Modifier overlayModifier, Indication border) {
        this.modifier = modifier;
        this.overlayModifier = overlayModifier;
        this.border = border;
    }
}
