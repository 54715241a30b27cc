package unnamed;

/** R8-merged bag: only the colour conversion to a space is here (the components kept, the space's id set; see bo0). */
public final class pn0 {
    private pn0() {
    }

    public static long a(long color, bo0 space) {
        return (color & ~0x3FL) | space.c;
    }
}
