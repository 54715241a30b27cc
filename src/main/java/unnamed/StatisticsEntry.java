package unnamed;

/**
 * One answer of a drill as the statistics keep it (DrillState writes one per answer): when it
 * was given (System.currentTimeMillis), how long it took (milliseconds), what was asked
 * (the exercise: clef, note, octave, key signature and how the drill mixed them, and whether the
 * answer was right), the drill's type and its configuration's id.
 *
 * <p>A statistics file holds it as a 32-byte record after the file's 8-byte header: byte 0 the
 * drill type's id, bytes 1-8 the time (little-endian, where the pruning of old records reads it,
 * AppHelpers.pruneStatisticsOlderThan), 9-10 the response time, 11-14 the configuration's id,
 * 15 the clef's number, 16 the note letter's number (1-7), 17 the octave, 18 the key signature's
 * ordinal, 19 the flags (1 right, 2 mixed clefs, 4 with a key signature, 8 mixed key
 * signatures); the rest is zero.
 */
public final class StatisticsEntry {
    public static final int SIZE = 32;

    public final long date;
    public final int responseTime;
    public final StatisticsRecord exercise;
    public final DrillType drillType;
    public final int configId;

    public StatisticsEntry(long date, int responseTime, StatisticsRecord exercise, DrillType drillType, int configId) {
        this.date = date;
        this.responseTime = responseTime;
        this.exercise = exercise;
        this.drillType = drillType;
        this.configId = configId;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[SIZE];
        bytes[0] = (byte) drillType.id;
        putLittleEndian(bytes, 1, 8, date);
        putLittleEndian(bytes, 9, 2, responseTime);
        putLittleEndian(bytes, 11, 4, configId);
        bytes[15] = (byte) exercise.clef.number;
        bytes[16] = (byte) exercise.note.number;
        bytes[17] = (byte) exercise.octave;
        bytes[18] = (byte) exercise.keySignature.ordinal();
        bytes[19] = (byte) ((exercise.correct ? 1 : 0) | (exercise.mixedClefs ? 2 : 0)
                | (exercise.withKeySignature ? 4 : 0) | (exercise.mixedKeySignatures ? 8 : 0));
        return bytes;
    }

    /** The entry a record holds; null for a record of another drill type or out of range. */
    public static StatisticsEntry fromBytes(byte[] bytes) {
        if (bytes.length < SIZE) {
            return null;
        }
        DrillType drillType = null;
        for (DrillType type : DrillType.values()) {
            if (type.id == (bytes[0] & 0xff)) {
                drillType = type;
            }
        }
        ActionKind clef = ActionKind.fromNumber(bytes[15]);
        int letter = bytes[16];
        int keyIndex = bytes[18];
        if (drillType == null || clef == null || letter < 1 || letter > 7 || keyIndex < 0 || keyIndex >= KeySignature.values().length) {
            return null;
        }
        int flags = bytes[19];
        StatisticsRecord exercise = new StatisticsRecord(clef, PitchName.fromNumber(letter), bytes[17], KeySignature.values()[keyIndex],
                (flags & 2) != 0, (flags & 4) != 0, (flags & 8) != 0, (flags & 1) != 0);
        return new StatisticsEntry(getLittleEndian(bytes, 1, 8), (int) getLittleEndian(bytes, 9, 2), exercise, drillType,
                (int) getLittleEndian(bytes, 11, 4));
    }

    private static void putLittleEndian(byte[] bytes, int offset, int length, long value) {
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) (value >>> (i * 8));
        }
    }

    private static long getLittleEndian(byte[] bytes, int offset, int length) {
        long value = 0L;
        for (int i = 0; i < length; i++) {
            value |= (bytes[offset + i] & 0xffL) << (i * 8);
        }
        return value;
    }
}
