package unnamed;

/** STAND-IN for a packed Size as an object (SwitchLambda kind 18). */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }
}
