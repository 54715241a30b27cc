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

    /**
     * The weight a chooser button's label is measured with (SoundBankUi; also ModeCard's title):
     * the weight NoteHeaderRenderer draws the label in (FontFamilyType.STANDARD), so the measured
     * width matches the drawn one.
     */
    public static final FontWeight v = FontWeight.Normal;
}
