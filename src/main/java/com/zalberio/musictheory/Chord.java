/*
 * Models a chord as a type code plus a lazily built list of intervals above a root, and turns it
 * into concrete notes or a chord symbol. getIntervals maps the type to (number, quality) pairs
 * fetched from the shared IntervalCache. getPosition picks a voicing from a static position table
 * chosen by chord type and inversion, expands the table's encoded IDs into intervals and adds them
 * to a root Note. getPositionFromModel lets one chord imitate another chord's voicing by narrowing
 * candidate positions through successive closeness tests. Changing the type through setType clears
 * the cached intervals so the next lookup rebuilds them for the new type.
 */
package com.zalberio.musictheory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import a1.ConfigUtils;

import n.StringUtils;

import t0.PathBuilder;

public class Chord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type codes run contiguously from MAJOR (0) to SUSPENDED_FOURTH_MAJOR_SEVENTH (43). The
     * constructor and setType check against these two ends, and getPositionsConstant picks tables
     * by numeric ranges, so a new type must be placed with those range checks in mind.
     */
    public static final int MAJOR = 0;
    public static final int MINOR = 1;
    public static final int AUGMENTED = 2;
    public static final int DIMINISHED = 3;
    public static final int MAJOR_SEVENTH = 4;
    public static final int DOMINANT_SEVENTH = 5;
    public static final int MINOR_SEVENTH = 6;
    public static final int MINOR_MAJOR_SEVENTH = 7;
    public static final int HALF_DIMINISHED_SEVENTH = 8;
    public static final int DIMINISHED_SEVENTH = 9;
    public static final int AUGMENTED_MAJOR_SEVENTH = 10;
    public static final int AUGMENTED_SEVENTH = 11;
    public static final int DOMINANT_SEVENTH_FLAT_FIVE = 12;
    public static final int SUSPENDED_SECOND = 13;
    public static final int ADDED_SECOND = 14;
    public static final int MINOR_ADDED_SECOND = 15;
    public static final int SUSPENDED_FOURTH = 16;
    public static final int ADDED_FOURTH = 17;
    public static final int MINOR_ADDED_FOURTH = 18;
    public static final int SIXTH = 19;
    public static final int MINOR_SIXTH = 20;
    public static final int SIX_NINE = 21;
    public static final int MINOR_SIX_NINE = 22;
    public static final int MAJOR_NINTH = 23;
    public static final int MINOR_NINTH = 24;
    public static final int DOMINANT_NINTH = 25;
    public static final int DOMINANT_FLAT_NINTH = 26;
    public static final int DOMINANT_SHARP_NINTH = 27;
    public static final int MAJOR_ELEVENTH = 28;
    public static final int DOMINANT_ELEVENTH = 29;
    public static final int MINOR_ELEVENTH = 30;
    public static final int MAJOR_SHARP_ELEVENTH = 31;
    public static final int DOMINANT_SHARP_ELEVENTH = 32;
    public static final int MAJOR_THIRTEENTH = 33;
    public static final int MINOR_THIRTEENTH = 34;
    public static final int DOMINANT_THIRTEENTH = 35;
    public static final int MINOR_SEVENTH_FLAT_THIRTEENTH = 36;
    public static final int DOMINANT_FLAT_THIRTEENTH = 37;
    public static final int MINOR_SEVENTH_FLAT_NINTH_FLAT_THIRTEENTH = 38;
    public static final int DOMINANT_FLAT_NINTH_FLAT_THIRTEENTH = 39;
    public static final int SUSPENDED_SECOND_DOMINANT_SEVENTH = 40;
    public static final int SUSPENDED_SECOND_MAJOR_SEVENTH = 41;
    public static final int SUSPENDED_FOURTH_DOMINANT_SEVENTH = 42;
    public static final int SUSPENDED_FOURTH_MAJOR_SEVENTH = 43;

    /**
     * Voicing tables are indexed [inversion][position][note]. Each entry is an ID decoded by
     * getPositionIntervals: 0 to 6 pick one of the chord's own intervals by list index, 7 and 8
     * add the root one or two octaves up, 70 to 76 and 80 to 86 add the chord interval at index ID
     * % 10 raised by one or two octaves. The root note itself is not listed; getNotes always
     * places it first.
     */
    private static final int [][][] THREE_NOTE_CHORD_POSITIONS = {

        { // Root Position
            {0, 1},
            {0, 1, 7},
            {0, 1, 7, 70},
            {0, 1, 70},
            {1, 70},
            {1, 7, 70},
            {1, 7, 70, 71},
            {7, 70, 71},
            {1, 7, 70, 8},
            {1, 70, 8},
            {1, 70, 71, 8},
            {7, 70, 71, 8},
            {70, 71, 8},
            {1, 7, 70, 8, 80}
        },

        { // First Inversion
            {0, 1, 7},
            {0, 1, 7, 70},
            {0, 1, 7, 70, 71},
            {0, 7, 70, 71},
            {0, 7, 70, 71, 8},
            {0, 7, 71, 8, 80}
        },

        { // Second Inversion
            {1, 7, 70},
            {1, 7, 70, 71},
            {1, 7, 70, 71, 8},
            {1, 70, 71, 8},
            {1, 7, 70, 71, 8, 80},
            {1, 7, 70, 8, 80}
        }

    };

    /**
     * Used by seventh-type chords with three intervals, so IDs may reach index 2 (and 72). Four
     * inversion rows exist, so inversions 0 to 3 are valid for these types.
     */
    private static final int [][][] FOUR_NOTE_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2},
            {0, 1, 2, 7},
            {0, 1, 2, 7, 70},
            {1, 2, 7, 70},
            {1, 2, 70},
            {2, 7, 70, 71},
            {1, 70, 72},
            {1, 7, 70, 72},
            {7, 70, 71, 72},
            {1, 7, 70, 72, 80}
        },

        { // First Inversion
            {0, 1, 2, 7},
            {0, 1, 2, 7, 70},
            {0, 2, 7, 70, 71},
            {0, 2, 7, 70, 71, 72},
            {0, 7, 70, 71, 72},
            {0, 7, 70, 71, 72, 8},
            {0, 70, 71, 72, 8},
            {0, 7, 71, 72, 8, 80},
            {0, 7, 71, 72, 80}
        },

        { // Second Inversion
            {1, 2, 7, 70},
            {1, 2, 7, 70, 71},
            {1, 2, 7, 70, 71, 72},
            {1, 7, 70, 71, 72},
            {1, 7, 70, 72},
            {1, 2, 7, 70, 72},
            {1, 7, 70, 71, 72, 80}
        },

        { // Third Inversion
            {2, 7, 70, 71},
            {2, 7, 70, 71, 72},
            {2, 7, 70, 71, 72, 8},
            {2, 70, 71, 72, 8},
            {2, 70, 71, 8},
            {2, 71, 8, 80},
            {2, 70, 71, 72, 8, 80}
        }

    };

    /**
     * Only a root-position row exists here and in the tables below. Asking getPosition for
     * inversion 1 or more with these types indexes past the outer array and throws
     * ArrayIndexOutOfBoundsException, while getPositionFromModel rejects it with
     * IllegalArgumentException.
     */
    private static final int [][][] ADDED_SECOND_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2},
            {0, 1, 2, 7},
            {1, 2, 7, 70},
            {0, 2, 7, 71},
            {1, 2, 70},
            {2, 70, 71},
            {2, 7, 70, 71},
            {2, 7, 70, 71, 72},
            {1, 2, 7, 70, 72},
            {7, 70, 71, 72},
            {1, 7, 70, 72},
            {2, 7, 70, 71, 8},
            {1, 2, 70, 72},
            {2, 70, 71, 8},
            {2, 70, 71, 72, 8},
            {7, 70, 71, 72, 8},
            {70, 71, 72, 8},
            {2, 7, 71, 8, 80}
        }

    };

    private static final int [][][] ADDED_FOURTH_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2},
            {0, 1, 2, 7},
            {0, 2, 7, 71},
            {1, 2, 7, 70},
            {0, 2, 71},
            {2, 70, 71},
            {2, 7, 70, 71},
            {2, 7, 70, 71, 72},
            {0, 2, 7, 71, 72},
            {7, 70, 71, 72},
            {0, 7, 71, 72},
            {2, 7, 70, 71, 8},
            {0, 2, 71, 72},
            {2, 70, 71, 8},
            {2, 70, 71, 72, 8},
            {7, 70, 71, 72, 8},
            {70, 71, 72, 8},
            {2, 7, 70, 8, 81}
        }

    };

    /**
     * Shared by the ninth types and by SIX_NINE and MINOR_SIX_NINE, all of which build four
     * intervals, so index 3 is the highest plain ID used.
     */
    private static final int [][][] NINTH_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2, 3},
            {0, 1, 2, 7, 3},
            {0, 1, 2, 3, 70},
            {0, 1, 2, 7, 3, 70},
            {1, 2, 3, 70},
            {1, 2, 7, 3, 70},
            {2, 3, 70, 71},
            {2, 7, 3, 70, 71},
            {0, 2, 3, 71},
            {1, 3, 70, 72},
            {1, 7, 3, 70, 72},
            {0, 1, 3, 72},
            {0, 1, 7, 3, 72}
        }

    };

    /**
     * Eleventh types build five intervals, which is why IDs reach index 4 and 74 here.
     */
    private static final int [][][] ELEVENTH_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2, 3, 4},
            {0, 2, 3, 4, 71},
            {0, 1, 3, 4, 72},
            {1, 3, 70, 71, 72, 74},
            {7, 3, 70, 71, 72, 74},
            {7, 70, 71, 72, 73, 74}
        }

    };

    /**
     * Thirteenth types also have five intervals, but their list has no number 10, so index 4
     * refers to the number 12 interval.
     */
    private static final int [][][] THIRTEENTH_CHORD_POSITIONS = {

        { // Root Position
            {0, 1, 2, 3, 4},
            {0, 2, 3, 71, 4},
            {1, 2, 3, 70, 4},
            {1, 2, 3, 70, 71, 4},
            {1, 2, 70, 4, 73}
        }

    };

    /**
     * Built on first use by getIntervals and emptied by setType. Its order matters because the
     * position tables refer to entries by index.
     */
    private ArrayList<Interval> intervals;
    /**
     * Always within MAJOR..SUSPENDED_FOURTH_MAJOR_SEVENTH, because both the constructor and
     * setType throw on anything else.
     */
    private int type;
    /**
     * Every Interval in this class, including the octave-shifted ones built for voicings, comes
     * from this cache.
     */
    private final IntervalCache intervalCache;

    /**
     * A chord built this way starts as a MAJOR triad.
     */
    public Chord(IntervalCache intervalCache) {
        this(MAJOR, intervalCache);
    }

    public Chord(int type, IntervalCache intervalCache) {
        super();
        // Codes outside 0..43 are rejected before any field is set, so a failed construction
        // leaves no partial object.
        if(type < MAJOR || type > SUSPENDED_FOURTH_MAJOR_SEVENTH) {
            throw new IllegalArgumentException();
        }
        this.type = type;
        this.intervalCache = intervalCache;
    }

    /**
     * Short symbol with no prefix or suffix, in non-technical mode. For the four triads the symbol
     * is a fixed string in every mode.
     */
    public static String getName(int type) {
        return getName(type, "", "", false);
    }

    /**
     * Builds the symbol for a type code without validating it; an unknown code falls through to
     * the empty string. Forms built with plain concatenation drop prefix and suffix when technical
     * is true. Forms passed to PathBuilder.join always receive both. Forms passed to
     * ConfigUtils.wrap move the prefix from before the "7" into the second argument when technical
     * is true.
     */
    public static String getName(int type, String prefix, String suffix, boolean technical) {
        switch(type) {
            case MAJOR:
                return "M";

            case MINOR:
                return "m";

            case AUGMENTED:
                return "+";

            case DIMINISHED:
                return "°";

            case MAJOR_SEVENTH:
                // The prefix and suffix reach join whatever the technical flag says.
                return PathBuilder.join("M", prefix, "7", suffix);

            case DOMINANT_SEVENTH:
                // With prefix "(" and suffix ")", non-technical gives "(7)" and technical gives
                // plain "7".
                return (technical ? "" : prefix) + "7" + (technical ? "" : suffix);

            case MINOR_SEVENTH:
                return PathBuilder.join("m", prefix, "7", suffix);

            case MINOR_MAJOR_SEVENTH:
                return PathBuilder.join("m", prefix, "M7", suffix);

            case HALF_DIMINISHED_SEVENTH:
                return (technical ? "" : prefix) + "Ø" + (technical ? "" : suffix);

            case DIMINISHED_SEVENTH:
                return "°" + (technical ? "" : prefix) + "7" + (technical ? "" : suffix);

            case AUGMENTED_MAJOR_SEVENTH:
                return PathBuilder.join("+", prefix, "M7", suffix);

            case AUGMENTED_SEVENTH:
                return PathBuilder.join("+", prefix, "7", suffix);

            case DOMINANT_SEVENTH_FLAT_FIVE:
                // The builder holds the prefix (non-technical only) followed by "7". The second
                // argument carries the prefix only in technical mode, so the prefix is passed
                // exactly once in either mode.
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "b5", suffix);

            case SUSPENDED_SECOND:
                return (technical ? "" : prefix) + "sus2" + (technical ? "" : suffix);

            case ADDED_SECOND:
                return (technical ? "" : prefix) + "add2" + (technical ? "" : suffix);

            case MINOR_ADDED_SECOND:
                return PathBuilder.join("m", prefix, "add2", suffix);

            case SUSPENDED_FOURTH:
                return (technical ? "" : prefix) + "sus4" + (technical ? "" : suffix);

            case ADDED_FOURTH:
                return (technical ? "" : prefix) + "add4" + (technical ? "" : suffix);

            case MINOR_ADDED_FOURTH:
                return PathBuilder.join("m", prefix, "add4", suffix);

            case SIXTH:
                return (technical ? "" : prefix) + "6" + (technical ? "" : suffix);

            case MINOR_SIXTH:
                return PathBuilder.join("m", prefix, "6", suffix);

            case SIX_NINE:
                return (technical ? "" : prefix) + "6/9" + (technical ? "" : suffix);

            case MINOR_SIX_NINE:
                return PathBuilder.join("m", prefix, "6/9", suffix);

            case MAJOR_NINTH:
                return PathBuilder.join("M", prefix, "9", suffix);

            case MINOR_NINTH:
                return PathBuilder.join("m", prefix, "9", suffix);

            case DOMINANT_NINTH:
                return (technical ? "" : prefix) + "9" + (technical ? "" : suffix);

            case DOMINANT_FLAT_NINTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "b9", suffix);

            case DOMINANT_SHARP_NINTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "#9", suffix);

            case MAJOR_ELEVENTH:
                return PathBuilder.join("M", prefix, "11", suffix);

            case DOMINANT_ELEVENTH:
                return (technical ? "" : prefix) + "11" + (technical ? "" : suffix);

            case MINOR_ELEVENTH:
                return PathBuilder.join("m", prefix, "11", suffix);

            case MAJOR_SHARP_ELEVENTH:
                return PathBuilder.join("M", prefix, "#11", suffix);

            case DOMINANT_SHARP_ELEVENTH:
                return (technical ? "" : prefix) + "#11" + (technical ? "" : suffix);

            case MAJOR_THIRTEENTH:
                return PathBuilder.join("M", prefix, "13", suffix);

            case MINOR_THIRTEENTH:
                return PathBuilder.join("m", prefix, "13", suffix);

            case DOMINANT_THIRTEENTH:
                return (technical ? "" : prefix) + "13" + (technical ? "" : suffix);

            case MINOR_SEVENTH_FLAT_THIRTEENTH:
                return PathBuilder.join("m", prefix, "7b13", suffix);

            case DOMINANT_FLAT_THIRTEENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "b13", suffix);

            case MINOR_SEVENTH_FLAT_NINTH_FLAT_THIRTEENTH:
                return PathBuilder.join("m", prefix, "7b9b13", suffix);

            case DOMINANT_FLAT_NINTH_FLAT_THIRTEENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "b9b13", suffix);

            case SUSPENDED_SECOND_DOMINANT_SEVENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "sus2", suffix);

            case SUSPENDED_SECOND_MAJOR_SEVENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("M7"), (technical ? prefix : ""), "sus2", suffix);

            case SUSPENDED_FOURTH_DOMINANT_SEVENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("7"), (technical ? prefix : ""), "sus4", suffix);

            case SUSPENDED_FOURTH_MAJOR_SEVENTH:
                return ConfigUtils.wrap(new StringBuilder().append(technical ? "" : prefix).append("M7"), (technical ? prefix : ""), "sus4", suffix);

            // Reached only for codes outside the switch, which the instance methods never pass
            // because type is range-checked.
            default:
                return "";
        }
    }

    /**
     * Fills the caller's list rather than returning a new one. The list is cleared first, then
     * gets the root followed by each interval applied to the root, so it ends with one more note
     * than there are intervals.
     */
    private static void getNotes(Note root, ArrayList<Interval> intervals, ArrayList<Note> notes) {
        notes.clear();
        notes.add(root);
        for(Interval interval : intervals) {
            notes.add(interval.addTo(root));
        }
    }

    /**
     * Convenience overload that selects one row of a position table by inversion and position.
     * Out-of-range indices throw ArrayIndexOutOfBoundsException.
     */
    private void getPositionIntervals(int inversion, int position, int intervalsArray[][][], ArrayList<Interval> output) {
        getPositionIntervals(intervalsArray[inversion][position], output);
    }

    /**
     * Expands encoded voicing IDs into Interval objects in table order, reusing the caller's
     * output list. IDs in the ranges 9 to 69, 77 to 79 and 87 and up match no branch and
     * contribute nothing.
     */
    private void getPositionIntervals(int[] positions, ArrayList<Interval> output) {
        // Make sure this.intervals is filled
        getIntervals();

        // The output list is reused across candidates in getPositionFromModel, so clearing it here
        // keeps earlier results from leaking in.
        output.clear();

        // Add the intervals
        for(int intervalId : positions) {
            // One of the chord's own intervals
            if(intervalId < 7) {
                // The index must exist in this chord's interval list. A triad has two intervals,
                // so a triad table may only use plain IDs 0 and 1; a larger index throws
                // IndexOutOfBoundsException.
                output.add(intervals.get(intervalId));
            }

            // The root one octave higher
            else if(intervalId == 7) {
                // Interval numbers count from 0 at the root, so number 7 is the root one octave up
                // and 14 is two octaves up.
                output.add(intervalCache.getInterval(7, 0));
            }

            // The root two octaves higher
            else if(intervalId == 8) {
                output.add(intervalCache.getInterval(14, 0));
            }

            // One of the chord's intervals one octave higher
            else if(intervalId >= 70 && intervalId < 77) {
                // For a MAJOR_SEVENTH, ID 71 takes entry 1, (4, 0), and asks the cache for (11,
                // 0): the same quality seven numbers higher.
                Interval normalizedInterval = intervals.get(intervalId % 10);
                output.add(intervalCache.getInterval(normalizedInterval.getNumber() + 7, normalizedInterval.getQuality()));
            }

            // One of the chord's intervals two octaves higher
            else if(intervalId >= 80 && intervalId < 87) {
                Interval normalizedInterval = intervals.get(intervalId % 10);
                // Same as above shifted by 14. For a MAJOR triad, ID 80 takes entry 0, (2, 2), and
                // yields (16, 2).
                output.add(intervalCache.getInterval(normalizedInterval.getNumber() + 14, normalizedInterval.getQuality()));
            }
        }
    }

    /**
     * Maps a chord type to its voicing table by ordered range tests, so the order of the branches
     * matters. Negative codes satisfy the first test and get the three-note table; only codes
     * above 43 reach the exception.
     */
    private static int[][][] getPositionsConstant(int chordType) {
        // Catches the four triads and both plain suspended chords, all of which build two
        // intervals.
        if(chordType < MAJOR_SEVENTH || chordType == SUSPENDED_FOURTH || chordType == SUSPENDED_SECOND) {
            return THREE_NOTE_CHORD_POSITIONS;
        } else if(chordType < SUSPENDED_SECOND || chordType == SIXTH || chordType == MINOR_SIXTH || (chordType >= SUSPENDED_SECOND_DOMINANT_SEVENTH && chordType <= SUSPENDED_FOURTH_MAJOR_SEVENTH)) {
            return FOUR_NOTE_CHORD_POSITIONS;
        } else if(chordType == ADDED_SECOND || chordType == MINOR_ADDED_SECOND) {
            return ADDED_SECOND_CHORD_POSITIONS;
        } else if(chordType == ADDED_FOURTH || chordType == MINOR_ADDED_FOURTH) {
            return ADDED_FOURTH_CHORD_POSITIONS;
        } else if(chordType < MAJOR_ELEVENTH) {
            return NINTH_CHORD_POSITIONS;
        } else if(chordType < MAJOR_THIRTEENTH) {
            return ELEVENTH_CHORD_POSITIONS;
        } else if(chordType <= DOMINANT_FLAT_NINTH_FLAT_THIRTEENTH) {
            return THIRTEENTH_CHORD_POSITIONS;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Raises the lowest note by an octave, degree times, keeping name and alteration. A degree of
     * zero or less leaves the list untouched. An empty list with a positive degree throws
     * IndexOutOfBoundsException on the first remove.
     */
    public static void invert(ArrayList<Note> notes, int degree) {
        if(degree > 0) {
            for(int i = 0; i < degree; i++) {
                Note lowestNote = notes.remove(0);
                // The raised copy goes to the end of the list, so repeated passes rotate through
                // the notes in their original order.
                notes.add(new Note(lowestNote.getNote(), lowestNote.getAlteration(), lowestNote.getOctave() + 1));
            }
        }
    }

    /**
     * Lazily builds and caches the interval list for the current type, then returns the field
     * itself rather than a copy, so changes a caller makes to it affect this chord.
     */
    public ArrayList<Interval> getIntervals() {
        // An empty list also triggers a rebuild, which is how setType's clear() forces
        // recomputation. A list handed out before that clear stays empty, because a fresh list is
        // allocated here.
        if(intervals == null || intervals.isEmpty()) {
            intervals = new ArrayList<>();

            // Intervals are given as (number, quality); numbers count from 0 at the root
            switch(type) {
                // Each case appends intervals in a fixed order. The position tables address them
                // by that index, so reordering or inserting an entry changes every voicing of that
                // type.
                case MAJOR:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case MINOR:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case AUGMENTED:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 4));
                    break;

                case DIMINISHED:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 3));
                    break;

                case MAJOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    break;

                case DOMINANT_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case MINOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case MINOR_MAJOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    break;

                case HALF_DIMINISHED_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 3));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case DIMINISHED_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 3));
                    intervals.add(intervalCache.getInterval(6, 3));
                    break;

                case AUGMENTED_MAJOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 4));
                    intervals.add(intervalCache.getInterval(6, 2));
                    break;

                case AUGMENTED_SEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 4));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case DOMINANT_SEVENTH_FLAT_FIVE:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 3));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case SUSPENDED_SECOND:
                    // Suspended chords put number 1 or 3 at index 0 where other triads have number
                    // 2, so the same table ID lands on a different degree.
                    intervals.add(intervalCache.getInterval(1, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case ADDED_SECOND:
                    // This type has three intervals but uses its own table, where IDs reach index
                    // 2.
                    intervals.add(intervalCache.getInterval(1, 2));
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case MINOR_ADDED_SECOND:
                    intervals.add(intervalCache.getInterval(1, 2));
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case SUSPENDED_FOURTH:
                    intervals.add(intervalCache.getInterval(3, 0));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case ADDED_FOURTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(3, 0));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case MINOR_ADDED_FOURTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(3, 0));
                    intervals.add(intervalCache.getInterval(4, 0));
                    break;

                case SIXTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(5, 2));
                    break;

                case MINOR_SIXTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(5, 2));
                    break;

                case SIX_NINE:
                    // Four intervals, but the type maps to the ninth table rather than the
                    // four-note one.
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(5, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    break;

                case MINOR_SIX_NINE:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(5, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    break;

                case MAJOR_NINTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    break;

                case MINOR_NINTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    break;

                case DOMINANT_NINTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    break;

                case DOMINANT_FLAT_NINTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 1));
                    break;

                case DOMINANT_SHARP_NINTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 4));
                    break;

                case MAJOR_ELEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    // Index 4 is number 10 here; the thirteenth cases put number 12 at that index
                    // instead.
                    intervals.add(intervalCache.getInterval(10, 0));
                    break;

                case DOMINANT_ELEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(10, 0));
                    break;

                case MINOR_ELEVENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(10, 0));
                    break;

                case MAJOR_SHARP_ELEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(10, 4));
                    break;

                case DOMINANT_SHARP_ELEVENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(10, 4));
                    break;

                case MAJOR_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(12, 2));
                    break;

                case MINOR_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(12, 2));
                    break;

                case DOMINANT_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(12, 2));
                    break;

                case MINOR_SEVENTH_FLAT_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(12, 1));
                    break;

                case DOMINANT_FLAT_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 2));
                    intervals.add(intervalCache.getInterval(12, 1));
                    break;

                case MINOR_SEVENTH_FLAT_NINTH_FLAT_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 1));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 1));
                    intervals.add(intervalCache.getInterval(12, 1));
                    break;

                case DOMINANT_FLAT_NINTH_FLAT_THIRTEENTH:
                    intervals.add(intervalCache.getInterval(2, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    intervals.add(intervalCache.getInterval(8, 1));
                    intervals.add(intervalCache.getInterval(12, 1));
                    break;

                case SUSPENDED_SECOND_DOMINANT_SEVENTH:
                    // Three intervals like the other sevenths, which is why codes 40 to 43 share
                    // the four-note table.
                    intervals.add(intervalCache.getInterval(1, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case SUSPENDED_SECOND_MAJOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(1, 2));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    break;

                case SUSPENDED_FOURTH_DOMINANT_SEVENTH:
                    intervals.add(intervalCache.getInterval(3, 0));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 1));
                    break;

                case SUSPENDED_FOURTH_MAJOR_SEVENTH:
                    intervals.add(intervalCache.getInterval(3, 0));
                    intervals.add(intervalCache.getInterval(4, 0));
                    intervals.add(intervalCache.getInterval(6, 2));
                    break;
            }
        }

        // The list may be empty only if no case matched, which the range checks on type rule out
        // for codes 0 to 43.
        return intervals;
    }

    public String getName() {
        return getName(type);
    }

    /**
     * Instance form of the static symbol builder, using this chord's type.
     */
    public String getName(String prefix, String suffix, boolean technical) {
        return getName(type, prefix, suffix, technical);
    }

    /**
     * Writes root plus the chord's plain intervals into the caller's list, with no voicing or
     * inversion applied.
     */
    public void getNotes(Note root, ArrayList<Note> notes) {
        getNotes(root, getIntervals(), notes);
    }

    /**
     * Fills notes with one voicing and returns the position index used, so a caller can reuse it
     * or feed it to getPositionFromModel. A position of -2 picks any row at random and -1 picks
     * any row except index 0. Other values are used as given and must be valid indices.
     */
    public int getPosition(Note root, int inversion, int position, ArrayList<Note> notes, Random random) {
        int[][][] positions = getPositionsConstant(type);

        // A Random is created only when a random pick is needed and the caller gave none.
        if(position < 0 && random == null) {
            random = new Random();
        }
        if(position == -2) {
            position = random.nextInt(positions[inversion].length);
        } else if(position == -1) {
            // With 14 rows, nextInt(13) + 1 gives 1 to 13, so row 0 is never chosen. A row set of
            // length 1 would make nextInt throw IllegalArgumentException.
            position = random.nextInt(positions[inversion].length - 1) + 1;
        }

        ArrayList<Interval> positionIntervals = new ArrayList<>();
        // Building the position intervals also forces this chord's own intervals to be computed
        // first.
        getPositionIntervals(inversion, position, positions, positionIntervals);

        // The voicing notes start with the root, followed by the position's intervals applied to
        // it.
        getNotes(root, positionIntervals, notes);
        if(inversion > 0) {
            // For an inverted chord the root is dropped. For a triad's first-inversion row {0, 1,
            // 7}, the root, number 2, number 4 and root up an octave become number 2, number 4 and
            // root up an octave.
            notes.remove(0);
        }

        return position;
    }

    /**
     * Chooses a voicing for this chord that mirrors a model chord's voicing, then fills notes
     * through getPosition. When this chord and the model share a table and inversion,
     * positionModel is reused unchanged. Otherwise the rows are filtered by up to four ordered
     * tests, and the lowest surviving index is used.
     */
    public void getPositionFromModel(Note root, int inversion, Chord chordModel, int inversionModel, int positionModel, ArrayList<Note> notes, Random random) {
        int[][][] positions = getPositionsConstant(this.type);
        // The comparison is by array identity, so MAJOR and MINOR, which share the three-note
        // table, count as the same shape.
        int[][][] positionsModel = getPositionsConstant(chordModel.getType());

        // If we already have chord and inversion then just use position, otherwise use a position from the model
        if(positions != positionsModel || inversion != inversionModel) {
            // Get the model intervals
            int[] positionModelArray = positionsModel[inversionModel][positionModel];
            // The model's intervals are built against the model chord's own interval list, which
            // this call also fills lazily.
            ArrayList<Interval> modelIntervals = new ArrayList<>();
            chordModel.getPositionIntervals(positionModelArray, modelIntervals);

            // Rows exist only up to the table's inversion count; a deeper inversion is rejected
            // here rather than failing later on an array index.
            if(positions.length <= inversion) {
                throw new IllegalArgumentException();
            }

            // Prepare a list of scoring
            int[][] availablePositions = positions[inversion];
            // Scores are always zero or more, so -1 is free to mark a row as eliminated. The count
            // tracks how many rows are still in play.
            int[] candidateScores = new int[availablePositions.length];
            int possibleCandidateCount = candidateScores.length;
            ArrayList<Interval> candidateIntervals = new ArrayList<>();

            // First criterion: the interval picked by getAt(..., 1) closest to the model's
            int targetThirdScore = ((Interval) StringUtils.getAt(modelIntervals, 1)).getNumber();
            // 1000 exceeds any difference of interval numbers in these tables, so the first real
            // score always replaces it.
            int minimumScore = 1000;
            for(int i = 0; i < availablePositions.length; i++) {
                getPositionIntervals(availablePositions[i], candidateIntervals);
                // Each candidate is scored by the distance between its interval number and the
                // model's, using the same getAt lookup on both lists.
                int score = Math.abs(targetThirdScore - ((Interval) StringUtils.getAt(candidateIntervals, 1)).getNumber());
                candidateScores[i] = score;
                if(minimumScore > score) {
                    minimumScore = score;
                }
            }
            // Only rows tied at the minimum survive. Scores [2, 0, 0, 3] become [-1, 0, 0, -1]
            // with a count of 2.
            for(int i = 0; i < candidateScores.length; i++) {
                if(candidateScores[i] > minimumScore) {
                    candidateScores[i] = -1;
                    possibleCandidateCount--;
                }
            }

            // If several positions remain, compare the first interval,
            // skipping the first one when the chord is inverted
            if(possibleCandidateCount > 1) {
                // The model's index follows the model's inversion, while each candidate's index
                // below follows this chord's inversion. The two sides may therefore compare
                // different list positions.
                int targetTopScore = modelIntervals.get(inversionModel == 0 ? 0 : 1).getNumber();
                minimumScore = 1000;
                for(int i = 0; i < availablePositions.length; i++) {
                    if(candidateScores[i] == -1) {
                        continue;
                    }
                    getPositionIntervals(availablePositions[i], candidateIntervals);
                    // Inverted rows all hold at least four IDs, so index 1 exists for them.
                    int score = Math.abs(targetTopScore - candidateIntervals.get(inversion == 0 ? 0 : 1).getNumber());
                    candidateScores[i] = score;
                    if(minimumScore > score) {
                        minimumScore = score;
                    }
                }
                // Survivors are re-scored in place, so this pass again keeps only those at the new
                // minimum.
                for(int i = 0; i < candidateScores.length; i++) {
                    if(candidateScores[i] == -1) {
                        continue;
                    }
                    if(candidateScores[i] > minimumScore) {
                        candidateScores[i] = -1;
                        possibleCandidateCount--;
                    }
                }
            }

            // If several positions still remain,
            // then pick the ones that have the higher number of same interval numbers
            if(possibleCandidateCount > 1) {
                // Counts are at least zero, so any surviving row beats the -1000 starting value.
                int topCommonNotes = -1000;
                for(int i = 0; i < availablePositions.length; i++) {
                    if(candidateScores[i] == -1) {
                        continue;
                    }
                    getPositionIntervals(availablePositions[i], candidateIntervals);
                    int score = 0;
                    // Counts each model interval at most once, thanks to the break, when some
                    // candidate interval has the same number. Qualities are ignored, and a model
                    // with repeated numbers can score each repeat.
                    for(Interval modelInterval : modelIntervals) {
                        for(Interval candidateInterval : candidateIntervals) {
                            if(candidateInterval.getNumber() == modelInterval.getNumber()) {
                                score++;
                                break;
                            }
                        }
                    }
                    candidateScores[i] = score;
                    if(topCommonNotes < score) {
                        topCommonNotes = score;
                    }
                }
                for(int i = 0; i < candidateScores.length; i++) {
                    if(candidateScores[i] == -1) {
                        continue;
                    }
                    // This pass keeps the highest matches, unlike the earlier passes that keep the
                    // lowest distance.
                    if(candidateScores[i] < topCommonNotes) {
                        candidateScores[i] = -1;
                        possibleCandidateCount--;
                    }
                }
            }

            // If several positions still remain,
            // then pick the ones with the closest number of notes
            if(possibleCandidateCount > 1) {
                // Last test: difference in note count, ignoring the root that getPosition drops
                // for inverted chords.
                minimumScore = 1000;
                for(int i = 0; i < availablePositions.length; i++) {
                    if(candidateScores[i] == -1) {
                        continue;
                    }
                    int[] availablePosition = availablePositions[i];
                    // Row length counts the notes above the root. Subtracting one when inverted
                    // matches the note dropped by getPosition. A root-position model {0, 1, 7}
                    // gives 3 - 0 = 3, and a first-inversion candidate {0, 1, 2, 7} gives 4 - 1 =
                    // 3, a score of 0.
                    int score = Math.abs((positionModelArray.length - (inversionModel == 0 ? 0 : 1)) - (availablePosition.length - (inversion == 0 ? 0 : 1)));
                    candidateScores[i] = score;
                    if(minimumScore > score) {
                        minimumScore = score;
                    }
                }
                for(int i = 0; i < candidateScores.length; i++) {
                    // The count is not updated here because nothing after this pass reads it.
                    if(candidateScores[i] != -1 && candidateScores[i] > minimumScore) {
                        candidateScores[i] = -1;
                    }
                }
            }

            // Pick the very first available position
            positionModel = 0;
            // Ties left after all tests go to the lowest row index.
            for(int i = 0; i < candidateScores.length; i++) {
                if(candidateScores[i] != -1) {
                    positionModel = i;
                    break;
                }
            }
        }

        // Get the position notes
        getPosition(root, inversion, positionModel, notes, random);
    }

    /**
     * Returns the current type code, always within 0..43.
     */
    public int getType() {
        return type;
    }

    /**
     * Validates before writing, so an invalid code leaves both the type and the cached intervals
     * unchanged.
     */
    public void setType(int type) {
        if(type < MAJOR || type > SUSPENDED_FOURTH_MAJOR_SEVENTH) {
            throw new IllegalArgumentException();
        }
        this.type = type;
        // Clearing rather than nulling still makes getIntervals rebuild, since it treats an empty
        // list as missing.
        if(intervals != null) {
            intervals.clear();
        }
    }

    /**
     * Gives the short symbol for the current type, with no prefix or suffix, in non-technical
     * mode.
     */
    @Override
    public String toString() {
        return getName();
    }

}
