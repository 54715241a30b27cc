/*
 * One Function3 whose kind byte picks the operation. Kinds 0 to 3 read a typed value from
 * SharedPreferences, with the third argument as the default. Kinds 4 to 7 stage the third argument
 * on an Editor and return Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Readers and writers of the preferences that hold a plain int, long, boolean or string (the
 * ChooserRunner intPref, longPref, boolPref and stringPref entries).
 */
public final class PrimitivePrefs implements Function3 {
    public static final PrimitivePrefs READ_INT = new PrimitivePrefs((byte) 0);
    public static final PrimitivePrefs READ_LONG = new PrimitivePrefs((byte) 1);
    public static final PrimitivePrefs READ_BOOLEAN = new PrimitivePrefs((byte) 2);
    public static final PrimitivePrefs READ_STRING = new PrimitivePrefs((byte) 3);
    /**
     * Writers only stage the value on the editor they are given; the caller must apply it, as
     * PreferenceStore.set does after invoking its writer.
     */
    public static final PrimitivePrefs WRITE_INT = new PrimitivePrefs((byte) 4);
    public static final PrimitivePrefs WRITE_LONG = new PrimitivePrefs((byte) 5);
    public static final PrimitivePrefs WRITE_BOOLEAN = new PrimitivePrefs((byte) 6);
    public static final PrimitivePrefs WRITE_STRING = new PrimitivePrefs((byte) 7);

    public final byte kind;

    public PrimitivePrefs(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        String key = (String) p1;
        switch (kind) {
            case 0:
                // The default may be any Number: for example, a Long 5 becomes the int 5 before
                // the lookup.
                return ((SharedPreferences) p0).getInt(key, ((Number) p2).intValue());
            case 1:
                return ((SharedPreferences) p0).getLong(key, ((Number) p2).longValue());
            case 2:
                return ((SharedPreferences) p0).getBoolean(key, (Boolean) p2);
            case 3:
                return ((SharedPreferences) p0).getString(key, (String) p2);
            case 4:
                ((SharedPreferences.Editor) p0).putInt(key, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 5:
                ((SharedPreferences.Editor) p0).putLong(key, ((Number) p2).longValue());
                return Unit.INSTANCE;
            case 6:
                ((SharedPreferences.Editor) p0).putBoolean(key, (Boolean) p2);
                return Unit.INSTANCE;
            // Every kind not handled above falls here, so kind 7 and any unlisted kind store a
            // string.
            default:
                ((SharedPreferences.Editor) p0).putString(key, (String) p2);
                return Unit.INSTANCE;
        }
    }
}
