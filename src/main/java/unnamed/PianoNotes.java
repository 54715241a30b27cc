package unnamed;

import com.zalberio.musictheory.Note;

/**
 * The names of the sound banks' note samples. A sample is named by the pitch it sounds, spelled
 * with sharps, and its sounding octave: "C#_4" for C sharp 4 and D flat 4, "C_5" for B sharp 4.
 * NAMES lists the 88 piano keys, A_0 to C_8, the samples the engine caches as WAV.
 */
public final class PianoNotes {
    private static final String[] PITCHES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    public static final String[] NAMES = new String[88];

    static {
        // MIDI keys 21 (A0) to 108 (C8); octave n starts at key 12 * (n + 1).
        for (int key = 21; key <= 108; key++) {
            NAMES[key - 21] = PITCHES[key % 12] + "_" + (key / 12 - 1);
        }
    }

    private PianoNotes() {
    }

    /** The pitch part of a packed note's sample name (com.zalberio.musictheory.Note id). */
    public static String getNoteName(int note) {
        return PITCHES[Note.getNumber(Note.getNoteFromId(note), Note.getAlterationFromId(note))];
    }

    /** The sounding octave of a packed note: B sharp and C flat cross into the next octave. */
    public static String getOctaveName(int note) {
        return String.valueOf(new Note(Note.getNoteFromId(note), Note.getAlterationFromId(note),
                Note.getOctaveFromId(note)).getSoundingOctave());
    }

    /** The note as written, in letter names with its octave: "C#4". */
    public static String describe(int note) {
        return Note.getName(Note.getNoteFromId(note), Note.getAlterationFromId(note), Note.getOctaveFromId(note), 0,
                true);
    }
}
