package unnamed;

/** STAND-IN for a region of a pointer input node (SwitchLambda kind 20): whether a packed position lies in the bounds. */
public final class PointerRegion {
    public boolean contains(long position, PointerBounds bounds) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        return x >= 0f && y >= 0f && x < bounds.width && y < bounds.height;
    }
}
