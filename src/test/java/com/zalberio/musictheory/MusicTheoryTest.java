/*
 * Pins down the music-theory helpers with fixed cases: note spelling in three naming schemes, ids,
 * and enharmonic checks. It also covers interval sizes and interval arithmetic, key-signature
 * alterations, and chord spelling and naming. Every case is a static call or a small object with a
 * known answer. The chord test also checks that one shared IntervalCache hands out identical
 * interval objects.
 */
package com.zalberio.musictheory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** The music-theory rules the drills rest on: note names, intervals, key signatures, chords. */
public class MusicTheoryTest {

    @Test
    public void notesAreNamedInEachScheme() {
        // With scheme 0, the last flag decides whether the octave follows the name: false gives
        // C#, true gives Bb4.
        assertEquals("C#", Note.getName(Note.C, Note.SHARP, 3, 0, false));
        assertEquals("Bb4", Note.getName(Note.B, Note.FLAT, 4, 0, true));
        // German letters: H for B, "es"/"is" endings, B for B flat.
        assertEquals("H", Note.getName(Note.B, Note.NATURAL, 3, 33, false));
        assertEquals("B", Note.getName(Note.B, Note.FLAT, 3, 33, false));
        assertEquals("Fis", Note.getName(Note.F, Note.SHARP, 3, 33, false));
        assertEquals("Es", Note.getName(Note.E, Note.FLAT, 3, 33, false));
        // Solfege is the fallback scheme.
        assertEquals("R\u00e9", Note.getName(Note.D, Note.NATURAL, 3, 1, false));
        // A double flat is written as two b's after the syllable.
        assertEquals("Solbb", Note.getName(Note.G, Note.DOUBLE_FLAT, 3, 1, false));
        // getId folds note, accidental and octave into one int; getNoteFromId and getOctaveFromId
        // read back G and 4.
        int id = Note.getId(Note.G, Note.SHARP, 4);
        assertEquals(453, id);
        assertEquals(Note.G, Note.getNoteFromId(id));
        assertEquals(4, Note.getOctaveFromId(id));
        assertEquals(8, Note.getNumber(Note.A, Note.FLAT));
        // Enharmonic means the same pitch: C sharp and D flat match, but E sharp and F sharp
        // differ.
        assertTrue(Note.areEnharmonicallyEquivalent(Note.C, Note.SHARP, Note.D, Note.FLAT));
        assertFalse(Note.areEnharmonicallyEquivalent(Note.E, Note.SHARP, Note.F, Note.SHARP));
    }

    @Test
    public void longestNameCountsAlteredNotesOnlyWhenAsked() {
        // One letter is the longest name in scheme 0; either flag raises that to 2; scheme 33 with
        // the first flag reaches 3, as in Fis.
        assertEquals(1, NoteNames.getMaximumLength(0, false, false));
        assertEquals(2, NoteNames.getMaximumLength(0, true, false));
        assertEquals(2, NoteNames.getMaximumLength(0, false, true));
        assertEquals(3, NoteNames.getMaximumLength(33, true, false));
    }

    @Test
    public void intervalsAreMeasuredAndAdded() {
        // A diminished fifth is one semitone below the perfect fifth (6 against 7). Compound
        // intervals add an octave: a major tenth is a major third's 4 plus 12, which is 16, and a
        // fifteenth is two octaves, 24.
        assertEquals(7, Interval.numberOfSemitones(Interval.FIFTH, Interval.PERFECT));
        assertEquals(3, Interval.numberOfSemitones(Interval.THIRD, Interval.MINOR));
        assertEquals(6, Interval.numberOfSemitones(Interval.FIFTH, Interval.DIMINISHED));
        assertEquals(11, Interval.numberOfSemitones(Interval.SEVENTH, Interval.MAJOR));
        assertEquals(16, Interval.numberOfSemitones(Interval.TENTH, Interval.MAJOR));
        assertEquals(24, Interval.numberOfSemitones(Interval.FIFTEENTH, Interval.PERFECT));

        Interval interval = new Interval();
        // Given E4 before C4, the call reports a swap and measures upward from C4, which gives a
        // major third.
        boolean swapped = Interval.getInterval(new Note(Note.E, Note.NATURAL, 4), new Note(Note.C, Note.NATURAL, 4), interval);
        assertTrue(swapped);
        assertEquals(Interval.THIRD, interval.getNumber());
        assertEquals(Interval.MAJOR, interval.getQuality());

        // Adding a minor second to B3 crosses into the next octave and gives C4. Going down a
        // major third from C4 gives Ab3, not G#3, because a third spans three letter names, C to
        // A.
        Note up = Interval.addInterval(new Note(Note.B, Note.NATURAL, 3), Interval.SECOND, Interval.MINOR);
        assertEquals("C4", up.getName(0, true));
        Note down = Interval.addDescendingInterval(new Note(Note.C, Note.NATURAL, 4), Interval.THIRD, Interval.MAJOR);
        assertEquals("Ab3", down.getName(0, true));
    }

    @Test
    public void keySignaturesAlterTheirNotes() {
        // D major alters C by +1 but leaves G at 0; F major lowers B by 1; E flat major has three
        // flats and no sharps.
        assertEquals(1, KeySignature.getAlteration(KeySignature.D_MAJOR, Note.C));
        assertEquals(0, KeySignature.getAlteration(KeySignature.D_MAJOR, Note.G));
        assertEquals(-1, KeySignature.getAlteration(KeySignature.F_MAJOR, Note.B));
        assertEquals(3, KeySignature.getNumberOfFlats(KeySignature.E_FLAT_MAJOR));
        assertEquals(0, KeySignature.getNumberOfSharps(KeySignature.E_FLAT_MAJOR));
    }

    @Test
    public void chordsAreSpelledAndNamed() {
        IntervalCache cache = new IntervalCache();
        Chord chord = new Chord(Chord.DOMINANT_SEVENTH, cache);
        ArrayList<Note> notes = new ArrayList<>();
        // From the root G3, the dominant seventh adds a major third, a perfect fifth and a minor
        // seventh, which is why the names run into octave 4.
        chord.getNotes(new Note(Note.G, Note.NATURAL, 3), notes);
        ArrayList<String> names = new ArrayList<>();
        for(Note note : notes) names.add(note.getName(0, true));
        assertArrayEquals(new String[] {"G3", "B3", "D4", "F4"}, names.toArray());

        // The two strings are placed around the bracketed part of the name, as in m<7>.
        assertEquals("m<7>", Chord.getName(Chord.MINOR_SEVENTH, "<", ">", false));
        assertEquals("7<b5>", Chord.getName(Chord.DOMINANT_SEVENTH_FLAT_FIVE, "<", ">", true));
        assertEquals("+", Chord.getName(Chord.AUGMENTED));
        // The cache hands the same interval to every chord that asks.
        assertTrue(cache.getInterval(2, 2) == new Chord(Chord.MAJOR, cache).getIntervals().get(0));
    }
}
