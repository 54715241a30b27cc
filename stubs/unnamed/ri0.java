package unnamed;

/** STAND-IN for an entry of that list (TensorUtils.addPathOverlay, named ri0): two ranges, (a, b) and (c, d). */
public final class ri0 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ri0(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
