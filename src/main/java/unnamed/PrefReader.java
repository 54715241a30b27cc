package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;

/**
 * Reads an enum preference stored as an integer code (the counterpart of PrefIntWriter): takes
 * the preferences, the key and the default, and gives the constant of the default's enum whose
 * code was stored, or the default when the stored code matches none.
 */
public final class PrefReader implements Function3 {
    public static final PrefReader KIND_0 = new PrefReader((byte) 0);

    public static final PrefReader KIND_1 = new PrefReader((byte) 1);

    public static final PrefReader KIND_2 = new PrefReader((byte) 2);

    public static final PrefReader KIND_3 = new PrefReader((byte) 3);

    public static final PrefReader KIND_4 = new PrefReader((byte) 4);

    public static final PrefReader KIND_5 = new PrefReader((byte) 5);

    public static final PrefReader KIND_6 = new PrefReader((byte) 6);

    public static final PrefReader KIND_7 = new PrefReader((byte) 7);

    public static final PrefReader KIND_8 = new PrefReader((byte) 8);

    public static final PrefReader KIND_9 = new PrefReader((byte) 9);

    public final byte kind;

    public PrefReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SharedPreferences preferences = (SharedPreferences) p0;
        String key = (String) p1;
        Enum defaultValue = (Enum) p2;
        int code = preferences.getInt(key, ((IntCodedEnum) defaultValue).getCode());
        for (Object constant : defaultValue.getDeclaringClass().getEnumConstants()) {
            Integer constantCode = ((IntCodedEnum) constant).getCode();
            if (constantCode != null && constantCode == code) {
                return constant;
            }
        }
        return defaultValue;
    }
}
