package unnamed;

/** STAND-IN for a Compose Rect as the code reads it (named l74): left a, top b, right c, bottom d. */
public final class l74 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public l74(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The top left corner, packed. */
    public long f() {
        return ((long) Float.floatToRawIntBits(this.a) << 32) | (Float.floatToRawIntBits(this.b) & 0xFFFFFFFFL);
    }
}
