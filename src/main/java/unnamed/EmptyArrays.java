package unnamed;

import androidx.collection.MutableIntList;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INT_ARRAY;

    /** The empty String array (B's APIUser gives it for an unset home customization). */
    public static final String[] EMPTY = new String[0];

    static {
        new MutableIntList(0);
        // A zero-length array has nothing to change, so one instance can be shared.
        EMPTY_INT_ARRAY = new int[0];
    }
}
