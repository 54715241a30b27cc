package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The clef a drill starts with: RANDOM, or one fixed clef. The code is what a custom drill stores
 * as "firstClef": -123 for random (the value the older versions' drill tables used) and the
 * clef's number otherwise.
 */
public enum ClefType implements IntCodedEnum {
    RANDOM(null),
    G1(ActionKind.G1),
    G2(ActionKind.G2),
    F3(ActionKind.F3),
    F4(ActionKind.F4),
    F5(ActionKind.F5),
    C1(ActionKind.C1),
    C2(ActionKind.C2),
    C3(ActionKind.C3),
    C4(ActionKind.C4);

    public static final EnumEntries<ClefType> VALUES = EnumEntriesKt.enumEntries(values());

    private final ActionKind linked;

    ClefType(ActionKind linked) {
        this.linked = linked;
    }

    @Override
    public Integer getCode() {
        return linked == null ? -123 : (int) linked.number;
    }

    /** The fixed clef, null for RANDOM. */
    public ActionKind getLinked() {
        return linked;
    }

    /** The setting that fixes a clef. */
    public static ClefType fromKind(ActionKind clef) {
        return values()[clef.ordinal() + 1];
    }
}
