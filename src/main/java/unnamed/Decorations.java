package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

/** Holder: Compose's TextDecoration constants under the name the code uses (see docs/names.md). */
public final class Decorations {
    public static final TextDecoration underline = TextDecoration.Underline;
    public static final TextDecoration lineThrough = TextDecoration.LineThrough;

    private Decorations() {
    }
}
