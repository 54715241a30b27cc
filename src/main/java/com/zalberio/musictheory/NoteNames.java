package com.zalberio.musictheory;

/** Measures of the note names that a naming scheme gives (see Note.getName). */
public final class NoteNames {

    private NoteNames() {
    }

    /**
     * The length of the longest name among the seven notes in the given scheme: natural notes
     * only, or, when altered, the notes flat and sharp as well.
     */
    public static int getMaximumLength(int scheme, boolean altered, boolean includeOctave) {
        int lowest = altered ? Note.FLAT : Note.NATURAL;
        int highest = altered ? Note.SHARP : Note.NATURAL;
        int maximumLength = 0;
        for(int note = Note.C; note <= Note.B; note++) {
            for(int alteration = lowest; alteration <= highest; alteration++) {
                String name = Note.getName(note, alteration, Note.DEFAULT_OCTAVE, scheme, includeOctave);
                maximumLength = Math.max(maximumLength, name.length());
            }
        }
        return maximumLength;
    }
}
