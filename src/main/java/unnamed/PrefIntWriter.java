/*
 * Three-argument callback that takes a SharedPreferences editor, a key and an enum value, stores
 * the enum's code as an int, and returns Unit. Fifteen shared instances differ only in their kind
 * byte. Every kind, including any value outside 0 to 14, falls into the same branch, so the kind
 * does not change what is written.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.Unit;

public final class PrefIntWriter implements CallbackTriple {
    public static final PrefIntWriter KIND_0 = new PrefIntWriter((byte) 0);

    public static final PrefIntWriter KIND_1 = new PrefIntWriter((byte) 1);

    public static final PrefIntWriter KIND_2 = new PrefIntWriter((byte) 2);

    public static final PrefIntWriter KIND_3 = new PrefIntWriter((byte) 3);

    public static final PrefIntWriter KIND_4 = new PrefIntWriter((byte) 4);

    public static final PrefIntWriter KIND_5 = new PrefIntWriter((byte) 5);

    public static final PrefIntWriter KIND_6 = new PrefIntWriter((byte) 6);

    public static final PrefIntWriter KIND_7 = new PrefIntWriter((byte) 7);

    public static final PrefIntWriter KIND_8 = new PrefIntWriter((byte) 8);

    public static final PrefIntWriter KIND_9 = new PrefIntWriter((byte) 9);

    public static final PrefIntWriter KIND_10 = new PrefIntWriter((byte) 10);

    public static final PrefIntWriter KIND_11 = new PrefIntWriter((byte) 11);

    public static final PrefIntWriter KIND_12 = new PrefIntWriter((byte) 12);

    public static final PrefIntWriter KIND_13 = new PrefIntWriter((byte) 13);

    public static final PrefIntWriter KIND_14 = new PrefIntWriter((byte) 14);

    public final byte kind;

    public PrefIntWriter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Every kind stores the enum's integer code under the given key.
        switch (kind) {
            case (byte) 0:
            case (byte) 1:
            case (byte) 2:
            case (byte) 3:
            case (byte) 4:
            case (byte) 5:
            case (byte) 6:
            case (byte) 7:
            case (byte) 8:
            case (byte) 9:
            case (byte) 10:
            case (byte) 11:
            case (byte) 12:
            case (byte) 13:
            default:
                // The arguments come in the order editor, key, value. A wrong type fails the cast
                // with ClassCastException, and a null argument fails its getClass check with
                // NullPointerException.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) p0;
                String key = (String) p1;
                Enum value = (Enum) p2;
                editor.getClass();
                key.getClass();
                value.getClass();
                // The value must implement IntCodedEnum. putInt only stages the change on the
                // editor, so the caller still has to apply or commit it.
                editor.putInt(key, ((IntCodedEnum) value).getCode().intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
