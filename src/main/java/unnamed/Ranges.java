package unnamed;

/**
 * R8-merged bag: only this member is here: starsRange = the required stars' slider range, 1 to 5
 * (the stars a drill can earn).
 */
public final class Ranges {
    private Ranges() {
    }

    public static ValueRange starsRange() {
        return new ValueRange(1.0, 5.0);
    }
}
