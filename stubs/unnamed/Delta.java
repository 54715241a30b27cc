package unnamed;

/** STAND-IN for a drag's end (PathLambda kind 19): its packed velocity, and whether the axis is reversed. */
public final class Delta {
    public final long velocity;
    public final boolean reversed;

    public Delta(long velocity, boolean reversed) {
        this.velocity = velocity;
        this.reversed = reversed;
    }
}
