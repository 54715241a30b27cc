package unnamed;

/**
 * STAND-IN for Compose's colour spaces as the paint colour conversion reads them (named bo0):
 * each with its id (c), in the low six bits of a packed colour. Ids up to 15 are shared with
 * Android's. Above them (values chosen; the code gives none): u has no Android space at all, v and
 * w have one from API 34, x from API 36; s, t and x are first converted towards e (sRGB). The
 * stand-in's colours are all sRGB (id 0), so none of these is met.
 */
public final class bo0 {
    public final int c;

    private bo0(int c) {
        this.c = c;
    }

    public static final bo0 e = new bo0(0);
    public static final bo0 u = new bo0(17);
    public static final bo0 v = new bo0(18);
    public static final bo0 w = new bo0(19);
    public static final bo0 x = new bo0(20);
    public static final bo0 s = new bo0(21);
    public static final bo0 t = new bo0(22);
}
