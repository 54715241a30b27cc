package unnamed;

/**
 * Bag: the coordinates a point is taken to the root from (CommonUtilsKt.mapRect): the source's
 * own, as toRoot already goes all the way up.
 */
public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    public static LayoutCoords rootOf(LayoutCoords coordinates) {
        return coordinates;
    }
}
