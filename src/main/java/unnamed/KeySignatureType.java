package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The key signature a drill starts with: RANDOM, or one fixed key signature. The code is what a
 * custom drill stores as "firstKeySignature": -456 for random (the value the older versions'
 * drill tables used) and the number of sharps or flats otherwise.
 */
public enum KeySignatureType implements IntCodedEnum {
    RANDOM(null),
    C_FLAT_MAJOR(KeySignature.C_FLAT_MAJOR),
    G_FLAT_MAJOR(KeySignature.G_FLAT_MAJOR),
    D_FLAT_MAJOR(KeySignature.D_FLAT_MAJOR),
    A_FLAT_MAJOR(KeySignature.A_FLAT_MAJOR),
    E_FLAT_MAJOR(KeySignature.E_FLAT_MAJOR),
    B_FLAT_MAJOR(KeySignature.B_FLAT_MAJOR),
    F_MAJOR(KeySignature.F_MAJOR),
    C_MAJOR(KeySignature.C_MAJOR),
    G_MAJOR(KeySignature.G_MAJOR),
    D_MAJOR(KeySignature.D_MAJOR),
    A_MAJOR(KeySignature.A_MAJOR),
    E_MAJOR(KeySignature.E_MAJOR),
    B_MAJOR(KeySignature.B_MAJOR),
    F_SHARP_MAJOR(KeySignature.F_SHARP_MAJOR),
    C_SHARP_MAJOR(KeySignature.C_SHARP_MAJOR);

    public static final EnumEntries<KeySignatureType> VALUES = EnumEntriesKt.enumEntries(values());

    private final KeySignature linked;

    KeySignatureType(KeySignature linked) {
        this.linked = linked;
    }

    @Override
    public Integer getCode() {
        return linked == null ? -456 : linked.accidentalCount;
    }

    /** The fixed key signature, null for RANDOM. */
    public KeySignature getLinked() {
        return linked;
    }

    /** The setting that fixes a key signature. */
    public static KeySignatureType fromKey(KeySignature keySignature) {
        return values()[keySignature.ordinal() + 1];
    }
}
