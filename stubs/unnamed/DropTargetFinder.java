package unnamed;

/**
 * R8-merged bag: only the drop-area hit test is here (SwitchLambda kind 5): the area under the
 * packed offset, or null when it lies outside.
 */
public final class DropTargetFinder {
    private DropTargetFinder() {
    }

    public static Object find(BoxState box, FloatEasing first, FloatEasing second, long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        boolean inside = x >= Float.intBitsToFloat((int) (box.topLeft >> 32)) && y >= Float.intBitsToFloat((int) box.topLeft)
                && x <= Float.intBitsToFloat((int) (box.bottomRight >> 32)) && y <= Float.intBitsToFloat((int) box.bottomRight);
        return inside ? box : null;
    }
}
