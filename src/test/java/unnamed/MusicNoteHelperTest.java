package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MusicNoteHelper's note rules as the drills use them: DrillState accepts an answer that sounds
 * the same as the note shown (isEnharmonic), and the drill lists pack notes with encodeNote
 * (Helpers.addNote).
 */
public class MusicNoteHelperTest {

    @Test
    public void anAnswerSpelledDifferentlyButSoundingTheSameIsEnharmonic() {
        assertTrue(MusicNoteHelper.isEnharmonic(PitchName.C, Accidental.SHARP, PitchName.D, Accidental.FLAT));
        assertTrue(MusicNoteHelper.isEnharmonic(PitchName.E, Accidental.SHARP, PitchName.F, Accidental.NATURAL));
        // Across the octave line: B sharp is C, C flat is B, B double sharp is C sharp.
        assertTrue(MusicNoteHelper.isEnharmonic(PitchName.B, Accidental.SHARP, PitchName.C, Accidental.NATURAL));
        assertTrue(MusicNoteHelper.isEnharmonic(PitchName.C, Accidental.FLAT, PitchName.B, Accidental.NATURAL));
        assertTrue(MusicNoteHelper.isEnharmonic(PitchName.B, Accidental.DOUBLE_SHARP, PitchName.C, Accidental.SHARP));
        assertFalse(MusicNoteHelper.isEnharmonic(PitchName.E, Accidental.NATURAL, PitchName.F, Accidental.NATURAL));
        assertFalse(MusicNoteHelper.isEnharmonic(PitchName.G, Accidental.SHARP, PitchName.G, Accidental.NATURAL));
    }

    @Test
    public void notesPackAsOctaveLetterAndShiftAndOnlyInOctavesOneToEight() {
        assertEquals(432, MusicNoteHelper.encodeNote(PitchName.E, Accidental.NATURAL, 4));
        assertEquals(413, MusicNoteHelper.toNote(PitchName.C, Accidental.SHARP, 4));
        assertEquals(820, MusicNoteHelper.encodeNote(PitchName.D, Accidental.DOUBLE_FLAT, 8));
        assertEquals(MusicNoteHelper.encodeNote(PitchName.C, Accidental.NATURAL, 3), MusicNoteHelper.defaultNote());
        assertThrows(IllegalArgumentException.class, () -> MusicNoteHelper.encodeNote(PitchName.C, Accidental.NATURAL, 9));
    }
}
