package unnamed;

import java.util.Comparator;

/** STAND-IN for Guava's natural ordering (named ji3): r compares comparable elements. */
public final class ji3 {
    public static final Comparator r = Comparator.naturalOrder();

    private ji3() {
    }
}
