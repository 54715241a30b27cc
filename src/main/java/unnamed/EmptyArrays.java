package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INT_ARRAY;

    static {
        new IntArrayHolder(0);
        // A zero-length array has nothing to change, so one instance can be shared.
        EMPTY_INT_ARRAY = new int[0];
    }
}
