/*
 * Models a major key signature as a signed count, positive for sharps and negative for flats, and
 * reports which letter (1 = C to 7 = B) it alters and how many accidentals it has.
 */
package com.zalberio.musictheory;

public class KeySignature {
    static public final int C_MAJOR = 0;
    static public final int G_MAJOR = 1;
    static public final int D_MAJOR = 2;
    static public final int A_MAJOR = 3;
    static public final int E_MAJOR = 4;
    static public final int B_MAJOR = 5;
    static public final int F_SHARP_MAJOR = 6;
    static public final int C_SHARP_MAJOR = 7;
    static public final int F_MAJOR = -1;
    static public final int B_FLAT_MAJOR = -2;
    static public final int E_FLAT_MAJOR = -3;
    static public final int A_FLAT_MAJOR = -4;
    static public final int D_FLAT_MAJOR = -5;
    static public final int G_FLAT_MAJOR = -6;
    static public final int C_FLAT_MAJOR = -7;

    // Returns 1 for a sharp, -1 for a flat, 0 for no alteration
    static public int getAlteration(int keySignature, int noteIndex) {
        // Sharps are added in the order F C G D A E B and flats in the order B E A D G C F. A
        // letter is sharp once the count reaches its place in the sharp order, or flat once the
        // negative count reaches its place in the flat order. For D_MAJOR (2), F and C are sharp;
        // for E_FLAT_MAJOR (-3), B, E and A are flat. An index outside 1..7 throws.
        switch (noteIndex) {
        case 1: // C
            return (keySignature >= 2) ? 1 : ((keySignature <= -6) ? -1 : 0);
        case 2: // D
            return (keySignature >= 4) ? 1 : ((keySignature <= -4) ? -1 : 0);
        case 3: // E
            return (keySignature >= 6) ? 1 : ((keySignature <= -2) ? -1 : 0);
        case 4: // F
            return (keySignature >= 1) ? 1 : ((keySignature <= -7) ? -1 : 0);
        case 5: // G
            return (keySignature >= 3) ? 1 : ((keySignature <= -5) ? -1 : 0);
        case 6: // A
            return (keySignature >= 5) ? 1 : ((keySignature <= -3) ? -1 : 0);
        case 7: // B
            return (keySignature >= 7) ? 1 : ((keySignature <= -1) ? -1 : 0);
        default:
            throw new IllegalArgumentException("Not a valid note ("+noteIndex+")");
        }
    }

    static public int getNumberOfFlats(int keySignature) {
        return (keySignature >= 0) ? 0 : -keySignature;
    }

    static public int getNumberOfSharps(int keySignature) {
        return (keySignature <= 0) ? 0 : keySignature;
    }

}
