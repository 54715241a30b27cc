package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.text.font.FontWeight;

/**
 * R8-merged class: only its Compose UI members are here (Alignment constants);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
public final class Alignments {
    private Alignments() {
    }

    public static final BiasAlignment.Vertical verticalAlignment = (BiasAlignment.Vertical) Alignment.Top;

    public static final BiasAlignment boxAlignment = (BiasAlignment) Alignment.TopStart;

    public static final BiasAlignment.Horizontal horizontalAlignment = (BiasAlignment.Horizontal) Alignment.Start;

    public static final BiasAlignment textAlignment = (BiasAlignment) Alignment.Center;

    /** A footnote label's weight (TrainerLambda kind 0; the code passes it where the text's weight goes). */
    public static final FontWeight LABEL = FontWeight.Medium;
}
