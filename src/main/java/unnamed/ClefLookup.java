package unnamed;

/**
 * Holder: the clef tables and clef codes the staff code reads under this name are the statics of
 * ConfigKey (the canonical copy); each member hands on to it.
 */
public final class ClefLookup {
    private ClefLookup() {
    }

    public static int[] getDigitTable(ActionKind clef) {
        return ConfigKey.getDigitTable(clef);
    }

    public static int[] getOtherTable(ActionKind clef) {
        return ConfigKey.getOtherTable(clef);
    }

    public static int calcDate(ActionKind clef, int step) {
        return ConfigKey.calcDate(clef, step);
    }

    public static int toIndex(ActionKind clef, PitchName pitch, int octave) {
        return ConfigKey.toIndex(clef, pitch, octave);
    }

    public static int fromIndex(ActionKind clef, int code) {
        return ConfigKey.fromIndex(clef, code);
    }

    public static ActionKind fromCode(int code) {
        return ConfigKey.fromCode(code);
    }
}
