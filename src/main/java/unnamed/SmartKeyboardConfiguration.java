/*
 * Value object made of two PitchName fields and a key count, with equals, hashCode and toString
 * built from all three.
 */
package unnamed;

public final class SmartKeyboardConfiguration {
    public final PitchName sevenKeyStartingNote;
    public final byte idealNumberOfKeys;
    public final PitchName idealStartingNote;

    public SmartKeyboardConfiguration(PitchName sevenKeyStartingNote, int idealNumberOfKeys, PitchName idealStartingNote) {
        this.sevenKeyStartingNote = sevenKeyStartingNote;
        // Only the low 8 bits of the count are kept, so values from -128 to 127 survive unchanged;
        // 200, for example, is stored as -56.
        this.idealNumberOfKeys = (byte) idealNumberOfKeys;
        this.idealStartingNote = idealStartingNote;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SmartKeyboardConfiguration) {
            SmartKeyboardConfiguration other = (SmartKeyboardConfiguration) obj;
            // The notes are compared with ==, that is by reference, and the count by value.
            return this.sevenKeyStartingNote == other.sevenKeyStartingNote && this.idealNumberOfKeys == other.idealNumberOfKeys && this.idealStartingNote == other.idealStartingNote;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the count into 31 times the seven-key note's hash through HashCombiner, then adds
        // the ideal note's hash; a null note throws NullPointerException.
        return this.idealStartingNote.hashCode() + HashCombiner.combine(this.idealNumberOfKeys, this.sevenKeyStartingNote.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SmartKeyboardConfiguration(sevenKeyStartingNote=" + this.sevenKeyStartingNote + ", idealNumberOfKeys=" + ((int) this.idealNumberOfKeys) + ", idealStartingNote=" + this.idealStartingNote + ")";
    }
}
