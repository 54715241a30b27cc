package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

/** The label under a key-signature cell of the lesson wizard's key grid: the key's tonic, named in the naming. */
public final class KeyLabels {
    /** The tonics of the major keys by their accidentals, -7 (C flat) to 7 (C sharp), around the circle of fifths. */
    private static final PitchName[] TONICS = {PitchName.C, PitchName.G, PitchName.D, PitchName.A, PitchName.E, PitchName.B,
            PitchName.F, PitchName.C, PitchName.G, PitchName.D, PitchName.A, PitchName.E, PitchName.B, PitchName.F, PitchName.C};

    private KeyLabels() {
    }

    /** The major key's tonic: F sharp for six sharps, B flat for two flats. */
    public static String tonicName(KeySignature key, NoteNames naming) {
        int count = key.accidentalCount;
        Accidental accidental = count >= 6 ? Accidental.SHARP : count <= -2 ? Accidental.FLAT : Accidental.NATURAL;
        return NoteNames.spellNote(TONICS[count + 7], accidental, 4, naming, false, "", "");
    }

    public static void keyLabel(KeySignature key, NoteNames naming, Composer composer, int changed) {
        CrashReporter.Text(tonicName(key, naming), 14f, null, FontWeight.Normal, null, 0, true, 1, 0, composer, 0, 0x134);
    }
}
