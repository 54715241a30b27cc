package unnamed;

/** R8-merged bag: only this member is here: toDp = the x of a packed DpOffset, in dp. */
public final class DpConversions {
    private DpConversions() {
    }

    public static float toDp(long packedOffset) {
        return Float.intBitsToFloat((int) (packedOffset >> 32));
    }
}
