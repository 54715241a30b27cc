package com.zalberio.musictheory;

import java.io.Serializable;

import n.StringUtils;

/**
 * Helper class to work with notes.
 */
public class Note implements Serializable {

    /**
     * A fixed id keeps previously serialized instances readable as long as the field names and
     * types stay the same.
     */
    private static final long serialVersionUID = 1L;

    // Alterations
    public static final int DOUBLE_FLAT = -2;
    public static final int FLAT = -1;
    public static final int NATURAL = 0;
    public static final int SHARP = 1;
    public static final int DOUBLE_SHARP = 2;

    // Notes
    public static final int C = 1;
    public static final int D = 2;
    public static final int E = 3;
    public static final int F = 4;
    public static final int G = 5;
    public static final int A = 6;
    public static final int B = 7;

    // Default octave for the note class
    public static final int DEFAULT_OCTAVE = 3;

    /**
     * Kept by the constructor and setters: alteration within -2..2, octave within 1-8, and note
     * within 1-7 when set from a positive value.
     */
    private int note;
    private int alteration;
    private int octave;

    /**
     * Build a Note instance (C natural in the default octave).
     */
    public Note() {
        this(C, NATURAL, DEFAULT_OCTAVE);
    }

    /**
     * Build a Note instance.
     *
     * @param note Note without alteration (@see class constants).
     */
    public Note(int note) {
        this(note, NATURAL, DEFAULT_OCTAVE);
    }

    /**
     * Build a Note instance.
     *
     * @param note Note without alteration (@see class constants).
     * @param alteration Alteration (@see class constants).
     */
    public Note(int note, int alteration) {
        this(note, alteration, DEFAULT_OCTAVE);
    }

    /**
     * Build a Note instance.
     *
     * @param note Note without alteration (@see class constants).
     * @param alteration Alteration (@see class constants).
     * @param octave Octave (1-8).
     */
    public Note(int note, int alteration, int octave) {
        // Throws IllegalArgumentException for an alteration outside -2..2 or an octave outside
        // 1-8.
        if(alteration < DOUBLE_FLAT || alteration > DOUBLE_SHARP ||
                   (octave < 1 || octave > 8)) {
            throw new IllegalArgumentException();
        }
        // Positive note numbers wrap into 1-7, e.g. 8 becomes 1 and 14 becomes 7. Unlike
        // alteration and octave, the note is not range-checked.
        this.note = (note - 1) % 7 + 1;
        this.alteration = alteration;
        this.octave = octave;
    }

    /**
     * Checks if two notes are enharmonically equivalent (not including octave).
     *
     * @param note1 Note number of the first note (1-7).
     * @param alteration1 Alteration of the first note (@see class constants).
     * @param note2 Note number of the second note (1-7).
     * @param alteration2 Alteration of the second note (@see class constants).
     *
     * @return Boolean True if the two notes are enharmonically equivalent,
     *                 false otherwise
     */
    public static boolean areEnharmonicallyEquivalent(int note1, int alteration1,
                                                      int note2, int alteration2) {
        // Compares pitch number only, ignoring octave, so C sharp (1, 1) and D flat (2, -1) both
        // give 1 and match.
        int number1 = Note.getNumber(note1, alteration1);
        int number2 = Note.getNumber(note2, alteration2);
        return number1 == number2;
    }

    /**
     * Convert a note ID to an alteration (@see class constants).
     *
     * @param noteId Note ID (octave, note and alteration compressed
     *               into an integer).
     *
     * @return Integer The alteration (@see class constants).
     */
    public static int getAlterationFromId(int noteId) {
        // The last digit holds alteration + 2, e.g. 453 % 10 - 2 = 1 (sharp).
        return (noteId % 10) - 2;
    }

    /**
     * Convert a note, an alteration and an octave to a note ID.
     * The first digit of the note ID will be the octave, the second will
     * be the note number. The alteration will be encoded by the last digit,
     * with double flat encoded as 0 up to double sharp encoded as 4.
     * Therefore, the ID of octave 3, note A (6), double flat (-2), would be:
     *   3 * 100 + 6 * 10 + (-2 + 2) = 360.
     *
     * @param note Note number (1-7).
     * @param alteration Alteration (@see class constants).
     * @param octave Octave (1-8).
     *
     * @return Integer the note ID (3-digit integer).
     */
    public static int getId(int note, int alteration, int octave) {
        // Example: G sharp in octave 4 gives 5 * 10 + 4 * 100 + 1 + 2 = 453. Decoding relies on
        // the note and alteration + 2 each fitting in one digit.
        return note * 10 + octave * 100 + alteration + 2;
    }

    /**
     * Get pretty names for a note with the given parameters.
     *
     * @param note Note number (1-7).
     * @param alteration Alteration (@see class constants).
     * @param octave Octave (1-8).
     * @param scheme Naming scheme.
     * @param includeOctave Whether or not to include the octave
     *                      in the result.
     *
     * @return String The note name.
     */
    public static String getName(int note, int alteration, int octave,
                                 int scheme, boolean includeOctave) {
        return getName(note, alteration, octave, scheme, includeOctave, "", "");
    }

    /**
     * Get pretty names for a note with the given parameters.
     *
     * @param note Note number (1-7).
     * @param alteration Alteration (@see class constants).
     * @param octave Octave (1-8).
     * @param scheme Naming scheme.
     * @param includeOctave Whether or not to include the octave in the result.
     * @param beforeAlteration Text put before the alteration sign.
     * @param afterAlteration Text put after the alteration sign.
     *
     * @return String The note name.
     */
    public static String getName(int note, int alteration, int octave,
                                 int scheme, boolean includeOctave,
                                 String beforeAlteration,
                                 String afterAlteration) {
        // A note outside 1-7 matches no case below, leaving the base name empty.
        String name = "";
        switch(scheme) {
            // Scheme 40 picks one syllable per note and alteration pair, which is why the
            // alteration pass below skips it. An alteration outside -2..2 leaves the name empty.
            case 40:
                // Hangul syllables, the alteration is part of the syllable
                switch(note) {
                    case C:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\ub3c4";
                                break;
                            case FLAT:
                                name = "\ub370";
                                break;
                            case NATURAL:
                                name = "\ub2e4";
                                break;
                            case SHARP:
                                name = "\ub514";
                                break;
                            case DOUBLE_SHARP:
                                name = "\ub450";
                                break;
                        }
                        break;
                    case D:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\ub85c";
                                break;
                            case FLAT:
                                name = "\ub808";
                                break;
                            case NATURAL:
                                name = "\ub77c";
                                break;
                            case SHARP:
                                name = "\ub9ac";
                                break;
                            case DOUBLE_SHARP:
                                name = "\ub8e8";
                                break;
                        }
                        break;
                    case E:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\ubaa8";
                                break;
                            case FLAT:
                                name = "\uba54";
                                break;
                            case NATURAL:
                                name = "\ub9c8";
                                break;
                            case SHARP:
                                name = "\ubbf8";
                                break;
                            case DOUBLE_SHARP:
                                name = "\ubb34";
                                break;
                        }
                        break;
                    case F:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\ubcf4";
                                break;
                            case FLAT:
                                name = "\ubca0";
                                break;
                            case NATURAL:
                                name = "\ubc14";
                                break;
                            case SHARP:
                                name = "\ube44";
                                break;
                            case DOUBLE_SHARP:
                                name = "\ubd80";
                                break;
                        }
                        break;
                    case G:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\uc18c";
                                break;
                            case FLAT:
                                name = "\uc138";
                                break;
                            case NATURAL:
                                name = "\uc0ac";
                                break;
                            case SHARP:
                                name = "\uc2dc";
                                break;
                            case DOUBLE_SHARP:
                                name = "\uc218";
                                break;
                        }
                        break;
                    case A:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\uace0";
                                break;
                            case FLAT:
                                name = "\uac8c";
                                break;
                            case NATURAL:
                                name = "\uac00";
                                break;
                            case SHARP:
                                name = "\uae30";
                                break;
                            case DOUBLE_SHARP:
                                name = "\uad6c";
                                break;
                        }
                        break;
                    case B:
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = "\ub178";
                                break;
                            case FLAT:
                                name = "\ub124";
                                break;
                            case NATURAL:
                                name = "\ub098";
                                break;
                            case SHARP:
                                name = "\ub2c8";
                                break;
                            case DOUBLE_SHARP:
                                name = "\ub204";
                                break;
                        }
                        break;
                }
                break;
            // Only the consonant is set here; the vowel for the alteration is appended in the
            // second switch, so C natural gives "Da" and C sharp "Di".
            case 41:
                // Single consonants, the alteration is added as a vowel
                switch(note) {
                    case C:
                        name = "D";
                        break;
                    case D:
                        name = "R";
                        break;
                    case E:
                        name = "M";
                        break;
                    case F:
                        name = "B";
                        break;
                    case G:
                        name = "S";
                        break;
                    case A:
                        name = "G";
                        break;
                    case B:
                        name = "N";
                        break;
                }
                break;
            case 10:
                switch(note) {
                    case C:
                        name = "\u0414\u043e";
                        break;
                    case D:
                        name = "\u0420\u0435";
                        break;
                    case E:
                        name = "\u041c\u0438";
                        break;
                    case F:
                        name = "\u0424\u0430";
                        break;
                    case G:
                        name = "\u0421\u043e\u043b\u044c";
                        break;
                    case A:
                        name = "\u041b\u044f";
                        break;
                    case B:
                        name = "\u0421\u0438";
                        break;
                }
                break;
            case 18:
                switch(note) {
                    case C:
                        name = "\u0414\u043e";
                        break;
                    case D:
                        name = "\u0420\u0435";
                        break;
                    case E:
                        name = "\u041c\u0438";
                        break;
                    case F:
                        name = "\u0424\u0430";
                        break;
                    case G:
                        name = "\u0421\u043e\u043b";
                        break;
                    case A:
                        name = "\u041b\u0430";
                        break;
                    case B:
                        name = "\u0421\u0438";
                        break;
                }
                break;
            case 9:
                switch(note) {
                    case C:
                        name = "\u0414\u043e";
                        break;
                    case D:
                        name = "\u0420\u0435";
                        break;
                    case E:
                        name = "\u041c\u0456";
                        break;
                    case F:
                        name = "\u0424\u0430";
                        break;
                    case G:
                        name = "\u0421\u043e\u043b\u044c";
                        break;
                    case A:
                        name = "\u041b\u044f";
                        break;
                    case B:
                        name = "\u0421\u0456";
                        break;
                }
                break;
            case 0:
            case 3:
            case 33:
            case 35:
                // Letter names
                switch(note) {
                    case C:
                        name = "C";
                        break;
                    case D:
                        name = "D";
                        break;
                    case E:
                        name = "E";
                        break;
                    case F:
                        name = "F";
                        break;
                    case G:
                        name = "G";
                        break;
                    case A:
                        name = "A";
                        break;
                    case B:
                        // Schemes 3 and 33 write "H" for every B except B flat. Scheme 3 still
                        // goes through the default alteration branch, so B flat there reads "Bb".
                        if((scheme == 3 || scheme == 33)
                                && alteration != FLAT)
                            name = "H";
                        else
                            name = "B";
                        break;
                }
                break;
            // Schemes not listed fall back to solfege. Scheme 5 adds accents on Do, Fa and La, and
            // every scheme except 4 writes D with an accent.
            default:
                // Solfege names
                switch(note) {
                    case C:
                        if(scheme == 5)
                            name = "D\u00f3";
                        else
                            name = "Do";
                        break;
                    case D:
                        if(scheme == 4)
                            name = "Re";
                        else
                            name = "R\u00e9";
                        break;
                    case E:
                        name = "Mi";
                        break;
                    case F:
                        if(scheme == 5)
                            name = "F\u00e1";
                        else
                            name = "Fa";
                        break;
                    case G:
                        name = "Sol";
                        break;
                    case A:
                        if(scheme == 5)
                            name = "L\u00e1";
                        else
                            name = "La";
                        break;
                    case B:
                        name = "Si";
                        break;
                }
                break;
        }
        // Second pass appends the alteration in the form each scheme uses, on top of the base name
        // chosen above.
        switch(scheme) {
            case 33:
            case 35:
                // In scheme 33, B flat is just written B
                if(!(scheme == 33 && note == B && alteration == FLAT)) {
                    if((note == A || note == E) && alteration == FLAT) {
                        name = StringUtils.concat(name, "s");
                    }
                    else if(note == E && alteration == DOUBLE_FLAT) {
                        name = StringUtils.concat(name, "ses");
                    }
                    else if(note == A && alteration == DOUBLE_FLAT) {
                        name = StringUtils.concat(name, "sas");
                    }
                    else {
                        switch(alteration) {
                            case DOUBLE_FLAT:
                                name = StringUtils.concat(name, "eses");
                                break;
                            case FLAT:
                                name = StringUtils.concat(name, "es");
                                break;
                            case SHARP:
                                name = StringUtils.concat(name, "is");
                                break;
                            case DOUBLE_SHARP:
                                name = StringUtils.concat(name, "isis");
                                break;
                        }
                    }
                }
                break;
            case 41:
                switch(alteration) {
                    case DOUBLE_FLAT:
                        name = StringUtils.concat(name, "o");
                        break;
                    case FLAT:
                        name = StringUtils.concat(name, "e");
                        break;
                    case NATURAL:
                        name = StringUtils.concat(name, "a");
                        break;
                    case SHARP:
                        name = StringUtils.concat(name, "i");
                        break;
                    case DOUBLE_SHARP:
                        name = StringUtils.concat(name, "u");
                        break;
                }
                break;
            case 40:
                // Alteration already included in the name
                break;
            default:
                // beforeAlteration and afterAlteration are only read when the note is altered, so
                // a null value throws NullPointerException only for altered notes.
                if(alteration != NATURAL && !beforeAlteration.isEmpty()) {
                    name = StringUtils.concat(name, beforeAlteration);
                }
                switch(alteration) {
                    case DOUBLE_FLAT:
                        name = StringUtils.concat(name, "bb");
                        break;
                    case FLAT:
                        name = StringUtils.concat(name, "b");
                        break;
                    case SHARP:
                        name = StringUtils.concat(name, "#");
                        break;
                    case DOUBLE_SHARP:
                        name = StringUtils.concat(name, "##");
                        break;
                }
                if(alteration != NATURAL && !afterAlteration.isEmpty()) {
                    name = StringUtils.concat(name, afterAlteration);
                }
        }

        // The written octave is appended, not the sounding one, so B sharp 3 ends in 3.
        if(includeOctave)
            return name + octave;

        return name;
    }

    /**
     * Get the note number from a note ID you can pass to this static method,
     * but it's usually faster to just use noteId % 100 / 10 manually.
     *
     * @param noteId A note ID (@see getId method).
     *
     * @return Integer The note number (1-7).
     */
    public static int getNoteFromId(int noteId) {
        // Example: 453 % 100 / 10 = 5 (G).
        return noteId % 100 / 10;
    }

    /**
     * Get a note's number (0-11) from its name and alteration,
     * with C = 0 and B = 11.
     *
     * @param note Note number (1-7).
     * @param alteration Alteration (@see class constants).
     *
     * @return Integer The note number (0-11).
     */
    public static int getNumber(int note, int alteration) {
        // Each letter step counts two semitones, less one from F upward because E to F is a half
        // step; the B to C half step is handled by the wrap below. Example: A flat is (6 - 1) * 2
        // - 1 = 9, then minus 1 = 8.
        int number = (note - 1) * 2 + alteration;
        if(note > 3)
            number--;

        // For notes 1-7 the raw value spans -2 (C double flat) to 13 (B double sharp), so a single
        // add or subtract of 12 always lands in 0-11. Example: C flat gives -1, returned as 11.
        if(number < 0) {
            number += 12;
        }
        else if(number > 11) {
            number -= 12;
        }
        return number;
    }

    /**
     * Convert a note ID to an octave.
     *
     * @param noteId The note ID (@see getId metthod).
     *
     * @return Integer The octave (1-8).
     */
    public static int getOctaveFromId(int noteId) {
        // Example: 453 / 100 = 4.
        return noteId/100;
    }

    /**
     * Copies through the setters, so the target gets the same range checks; this note's fields are
     * already in range, so none of them throw.
     */
    public void cloneInto(Note clone) {
        clone.setNote(note);
        clone.setAlteration(alteration);
        clone.setOctave(octave);
    }

    /**
     * These overload rather than override Object.equals, so equals(Object) and hash-based
     * collections still compare identity. The non-strict form ignores the octave; a null argument
     * throws NullPointerException.
     */
    public boolean equals(Note note) {
        return equals(note, false);
    }

    public boolean equals(Note note, boolean strict) {
        return this.note == note.getNote() &&
               this.alteration == note.getAlteration() &&
               (strict == false || this.octave == note.getOctave());
    }

    public int getAlteration() {
        return alteration;
    }

    public int getId() {
        return Note.getId(note, alteration, octave);
    }

    /**
     * Letter names (scheme 0), without the octave.
     */
    public String getName() {
        return getName(0, false);
    }

    public String getName(int scheme) {
        return getName(scheme, false);
    }

    public String getName(int scheme, boolean includeOctave) {
        return getName(scheme, includeOctave, "", "");
    }

    public String getName(int scheme, boolean includeOctave,
                          String beforeAlteration, String afterAlteration) {
        return Note.getName(note, alteration, octave, scheme, includeOctave,
                            beforeAlteration, afterAlteration);
    }
    public String getName(boolean includeOctave) {
        return getName(0, includeOctave);
    }

    public int getNote() {
        return note;
    }

    public int getNumber() {
        return Note.getNumber(note, alteration);
    }

    public int getOctave() {
        return octave;
    }

    /**
     * B sharp and B double sharp wrap to pitch numbers 0 and 1, and C flat and C double flat to 11
     * and 10, so these pitches lie in the neighbouring octave. The result can be 0 or 9 when the
     * written octave is 1 or 8.
     */
    public int getSoundingOctave() {
        if(note == B && alteration >= SHARP) {
            return octave + 1;
        }
        else if(note == C && alteration <= FLAT) {
            return octave - 1;
        }
        else {
            return octave;
        }
    }

    public boolean isEnharmonicallyEquivalentTo(Note note) {
        return isEnharmonicallyEquivalentTo(note, false);
    }

    /**
     * Strict mode compares sounding octaves, not written ones, so B sharp 3 matches C natural 4.
     */
    public boolean isEnharmonicallyEquivalentTo(Note note, boolean strict) {
        return this.getNumber() == note.getNumber() &&
               (strict == false ||
                this.getSoundingOctave() == note.getSoundingOctave());
    }

    public void setAlteration(int alteration) {
        // Same range as the constructor; the stored value is unchanged when the check fails.
        if(alteration < DOUBLE_FLAT || alteration > DOUBLE_SHARP) {
            throw new IllegalArgumentException();
        }
        this.alteration = alteration;
    }

    public void setNote(int note) {
        // Wraps like the constructor, with no range check.
        this.note = (note - 1) % 7 + 1;
    }

    public void setOctave(int octave) {
        // Same octave range as the constructor; the stored value is unchanged when the check
        // fails.
        if(octave < 1 || octave > 8) {
            throw new IllegalArgumentException();
        }
        this.octave = octave;
    }

    public void simplify() {
        // Only double alterations and the four spellings that fall on a natural white key (C flat,
        // E sharp, F flat, B sharp) are respelled; single sharps and flats on other notes are left
        // as they are.
        if(alteration == DOUBLE_FLAT || alteration == DOUBLE_SHARP ||
           (note == C && alteration == FLAT) ||
           (note == E && alteration == SHARP) ||
           (note == F && alteration == FLAT) ||
           (note == B && alteration == SHARP)) {
            // Each pitch number maps to one fixed spelling: naturals where possible, sharps for 1,
            // 6 and 8, flats for 3 and 10. The octave follows the sounding octave when that stays
            // within 1-8.
            int soundingOctave = getSoundingOctave();
            if(soundingOctave >= 1 && soundingOctave <= 8) {
                octave = soundingOctave;
            }
            switch(getNumber()) {
                case 0:
                    note = C;
                    alteration = NATURAL;
                    break;
                case 1:
                    note = C;
                    alteration = SHARP;
                    break;
                case 2:
                    note = D;
                    alteration = NATURAL;
                    break;
                case 3:
                    note = E;
                    alteration = FLAT;
                    break;
                case 4:
                    note = E;
                    alteration = NATURAL;
                    break;
                case 5:
                    note = F;
                    alteration = NATURAL;
                    break;
                case 6:
                    note = F;
                    alteration = SHARP;
                    break;
                case 7:
                    note = G;
                    alteration = NATURAL;
                    break;
                case 8:
                    note = G;
                    alteration = SHARP;
                    break;
                case 9:
                    note = A;
                    alteration = NATURAL;
                    break;
                case 10:
                    note = B;
                    alteration = FLAT;
                    break;
                case 11:
                    note = B;
                    alteration = NATURAL;
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Letter names (scheme 0) with the written octave, e.g. "C#3".
        return getName(true);
    }

}
