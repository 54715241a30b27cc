/*
 * An immutable value holding eight fields: clef, note, octave, key signature, three setting flags
 * and a correct flag. equals compares all eight fields, and hashCode mixes the same fields, so
 * equal records hash alike. toString lists the fields under the label StatisticsRecordFields.
 */
package unnamed;

public final class StatisticsRecord {
    public final ActionKind clef;
    public final PitchName note;
    public final int octave;
    public final KeySignature keySignature;
    public final boolean mixedClefs;
    public final boolean withKeySignature;
    public final boolean mixedKeySignatures;
    public final boolean correct;

    public StatisticsRecord(ActionKind clef, PitchName note, int octave, KeySignature keySignature, boolean mixedClefs, boolean withKeySignature, boolean mixedKeySignatures, boolean correct) {
        super();
        // Only clef and keySignature are null-checked here.
        clef.getClass();
        keySignature.getClass();
        this.clef = clef;
        this.note = note;
        this.octave = octave;
        this.keySignature = keySignature;
        this.mixedClefs = mixedClefs;
        this.withKeySignature = withKeySignature;
        this.mixedKeySignatures = mixedKeySignatures;
        this.correct = correct;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatisticsRecord)) {
            return false;
        } else {
            StatisticsRecord record = (StatisticsRecord)other;
            // The object fields are compared with ==, so two records match only when they hold the
            // same clef, note and keySignature instances.
            if (this.clef != record.clef) {
                return false;
            } else if (this.note != record.note) {
                return false;
            } else if (this.octave != record.octave) {
                return false;
            } else if (this.keySignature != record.keySignature) {
                return false;
            } else if (this.mixedClefs != record.mixedClefs) {
                return false;
            } else if (this.withKeySignature != record.withKeySignature) {
                return false;
            } else if (this.mixedKeySignatures != record.mixedKeySignatures) {
                return false;
            } else {
                return this.correct == record.correct;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order, whose last step adds correct's hash without
        // multiplying. If everything before it comes to r, the result is r + 1231 when correct is
        // true and r + 1237 when it is false.
        int result = this.clef.hashCode() * 31;
        result = (this.note.hashCode() + result) * 31;
        result = HashCombiner.hashInt(this.octave, result, 31);
        result = (this.keySignature.hashCode() + result) * 31;
        result = HashCombiner.hashBoolean(result, 31, this.mixedClefs);
        result = HashCombiner.hashBoolean(result, 31, this.withKeySignature);
        result = HashCombiner.hashBoolean(result, 31, this.mixedKeySignatures);
        int correctHash = Boolean.hashCode(this.correct);
        return correctHash + result;
    }

    @Override
    public final String toString() {
        return "StatisticsRecordFields(clef=" + this.clef + ", note=" + this.note + ", octave=" + this.octave + ", keySignature=" + this.keySignature
                + ", mixedClefs=" + this.mixedClefs + ", withKeySignature=" + this.withKeySignature + ", mixedKeySignatures=" + this.mixedKeySignatures + ", correct=" + this.correct + ")";
    }
}
