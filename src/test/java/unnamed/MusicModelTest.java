/*
 * Checks the music model the drills and settings share, with plain assertions and no shared state
 * between the three tests. The naming test spells single notes through NoteNames.spellNote in
 * several naming systems. The key test asks KeySignatureHelper which accidental each letter gets
 * and how many flats a key has. The settings test writes three enum settings through PrefIntWriter
 * into Robolectric's SharedPreferences, then reads the raw ints and the enums back through
 * PrefReader. It must commit before reading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The music model the drills and settings read, as it hands on to com.zalberio.musictheory: the
 * note names a naming setting gives (StaffRenderer, the keyboard labels), what a key signature
 * does to each letter (StaffRenderer, DrillState's answer check), and the codes the settings store.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicModelTest {

    @Test
    public void eachNamingSystemSpellsNotesItsOwnWay() {
        // With the octave flag on and empty bracket strings the octave number follows the
        // accidental. The next line turns the flag off and passes "(" and ")", which end up around
        // the accidental.
        assertEquals("C#4", NoteNames.spellNote(PitchName.C, Accidental.SHARP, 4, NoteNames.ENGLISH, true, "", ""));
        assertEquals("C(#)", NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, NoteNames.ENGLISH, false, "(", ")"));
        // The two German systems differ on B: plain GERMAN gives H for B natural, and GERMAN_FULL
        // gives B for B flat.
        assertEquals("H", NoteNames.spellNote(PitchName.B, Accidental.NATURAL, 3, NoteNames.GERMAN, false, "", ""));
        assertEquals("B", NoteNames.spellNote(PitchName.B, Accidental.FLAT, 3, NoteNames.GERMAN_FULL, false, "", ""));
        // The full systems spell accidentals as suffixes, "is" for a sharp here and "es" for the
        // Dutch flat on the next line.
        assertEquals("Cis", NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, NoteNames.GERMAN_FULL, false, "", ""));
        assertEquals("Bes", NoteNames.spellNote(PitchName.B, Accidental.FLAT, 3, NoteNames.DUTCH_FULL, false, "", ""));
        // French keeps the accent on Ré, while Latin on the next line spells the same note without
        // it.
        assertEquals("R\u00e9", NoteNames.spellNote(PitchName.D, Accidental.NATURAL, 3, NoteNames.FRENCH, false, "", ""));
        assertEquals("Re", NoteNames.spellNote(PitchName.D, Accidental.NATURAL, 3, NoteNames.LATIN, false, "", ""));
        assertEquals("F\u00e1", NoteNames.spellNote(PitchName.F, Accidental.NATURAL, 3, NoteNames.PORTUGUESE, false, "", ""));
        assertEquals("\u0421\u043e\u043b", NoteNames.spellNote(PitchName.G, Accidental.NATURAL, 3, NoteNames.BULGARIAN, false, "", ""));
        assertEquals("Di", NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, NoteNames.KOREAN_ALPHABET, false, "", ""));
    }

    @Test
    public void keySignaturesAlterTheirLettersInCircleOrder() {
        // Every letter is checked against D major, so an accidental on any letter other than F or
        // C fails the loop.
        for (PitchName letter : PitchName.values()) {
            boolean sharpInD = letter == PitchName.F || letter == PitchName.C;
            assertEquals(sharpInD ? Accidental.SHARP : Accidental.NATURAL, KeySignatureHelper.accidentalFor(KeySignature.D_MAJOR, letter));
        }
        // F major alters only B; E, the next flat in the circle, stays natural.
        assertEquals(Accidental.FLAT, KeySignatureHelper.accidentalFor(KeySignature.F_MAJOR, PitchName.B));
        assertEquals(Accidental.NATURAL, KeySignatureHelper.accidentalFor(KeySignature.F_MAJOR, PitchName.E));
        assertEquals(Accidental.FLAT, KeySignatureHelper.accidentalFor(KeySignature.C_FLAT_MAJOR, PitchName.F));
        // flatCount counts flats only, so the sharp key A major gives 0.
        assertEquals(3, KeySignatureHelper.flatCount(KeySignature.E_FLAT_MAJOR));
        assertEquals(0, KeySignatureHelper.flatCount(KeySignature.A_MAJOR));
        // The staff draws sharps for keys after C major and flats for keys before it.
        assertTrue(KeySignature.B_MAJOR.compareTo(KeySignature.C_MAJOR) > 0);
        assertTrue(KeySignature.G_FLAT_MAJOR.compareTo(KeySignature.C_MAJOR) < 0);
    }

    @Test
    public void settingsAreStoredUnderTheOlderVersionsCodes() {
        // Mode 0 is the private mode; the file name only keeps this test's values apart.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Each writer stores the enum's int code under the given key on the editor. Nothing is
        // saved until the commit below.
        PrefIntWriter.KIND_9.invoke(editor, "note_names", NoteNames.GERMAN_FULL);
        PrefIntWriter.KIND_8.invoke(editor, "note_values", NoteValues.QUARTER_NOTES);
        PrefIntWriter.KIND_5.invoke(editor, "sound_bank", SoundBankChoice.RANDOM);
        editor.commit();
        // The defaults -1, -1 and 0 differ from the expected codes, so a missing key fails instead
        // of passing.
        assertEquals(33, preferences.getInt("note_names", -1));
        assertEquals(4, preferences.getInt("note_values", -1));
        assertEquals(-2, preferences.getInt("sound_bank", 0));
        assertEquals(NoteNames.GERMAN_FULL, PrefReader.KIND_9.invoke(preferences, "note_names", NoteNames.ENGLISH));
        // The stored code reads back as QUARTER_NOTES, whose noteValue() gives the single
        // QUARTER_NOTE.
        assertEquals(NoteValue.QUARTER_NOTE, ((NoteValues) PrefReader.KIND_8.invoke(preferences, "note_values", NoteValues.RANDOM)).noteValue());
    }
}
