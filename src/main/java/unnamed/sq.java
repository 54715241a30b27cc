package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * R8-merged class: only its font-weight member is here (w, the weight of a header's suffix text,
 * chosen Normal: the code does not tell); other parts add their own members.
 */
public final class sq {
    private sq() {
    }

    public static final FontWeight w = FontWeight.Normal;

    /** The leaderboard header's title weight (ModeCard, measured and drawn alike): bold (chosen). */
    public static final FontWeight v = FontWeight.Bold;
}
