/*
 * Twenty-one shared instances, kinds 0 to 20, each convert a value to its stored form: an
 * IntCodedEnum becomes its integer code, and anything else is returned as given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Turns an enum preference's value into what is stored for it, its integer code. The
 * preference keeps one for each direction; a value that is already a code passes unchanged.
 */
public final class PrefAccess implements Function1 {
    /**
     * Every instance behaves alike because invoke never reads kind, so these constants differ only
     * in identity.
     */
    public static final PrefAccess KIND_0 = new PrefAccess((byte) 0);

    public static final PrefAccess KIND_1 = new PrefAccess((byte) 1);

    public static final PrefAccess KIND_2 = new PrefAccess((byte) 2);

    public static final PrefAccess KIND_3 = new PrefAccess((byte) 3);

    public static final PrefAccess KIND_4 = new PrefAccess((byte) 4);

    public static final PrefAccess KIND_5 = new PrefAccess((byte) 5);

    public static final PrefAccess KIND_6 = new PrefAccess((byte) 6);

    public static final PrefAccess KIND_7 = new PrefAccess((byte) 7);

    public static final PrefAccess KIND_8 = new PrefAccess((byte) 8);

    public static final PrefAccess KIND_9 = new PrefAccess((byte) 9);

    public static final PrefAccess KIND_10 = new PrefAccess((byte) 10);

    public static final PrefAccess KIND_11 = new PrefAccess((byte) 11);

    public static final PrefAccess KIND_12 = new PrefAccess((byte) 12);

    public static final PrefAccess KIND_13 = new PrefAccess((byte) 13);

    public static final PrefAccess KIND_14 = new PrefAccess((byte) 14);

    public static final PrefAccess KIND_15 = new PrefAccess((byte) 15);

    public static final PrefAccess KIND_16 = new PrefAccess((byte) 16);

    public static final PrefAccess KIND_17 = new PrefAccess((byte) 17);

    public static final PrefAccess KIND_18 = new PrefAccess((byte) 18);

    public static final PrefAccess KIND_19 = new PrefAccess((byte) 19);

    public static final PrefAccess KIND_20 = new PrefAccess((byte) 20);

    public final byte kind;

    public PrefAccess(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // instanceof is false for null, so null passes through unchanged. For example, an
        // IntCodedEnum whose getCode gives 3 returns 3, boxed.
        if (value instanceof IntCodedEnum) {
            return ((IntCodedEnum) value).getCode();
        }
        // Any other value, such as a code read back from storage, is returned unchanged without
        // checking that it is an integer.
        return value;
    }
}
