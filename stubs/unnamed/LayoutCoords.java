package unnamed;

/**
 * STAND-IN: layout coordinates as CommonUtilsKt.mapRect and the lookahead code read them: whether
 * attached, and a point (a packed Offset) to and from the root's coordinates.
 */
public interface LayoutCoords {
    boolean isAttached();

    long toRoot(long local);

    long fromRoot(long root);
}
