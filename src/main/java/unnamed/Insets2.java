package unnamed;

/**
 * The window's padding around the app's content (system bars, cutout, keyboard), in dp, start and
 * end following the layout direction (PaddingProvider.insets). a, b, c, d are the same sides under
 * the names of the code's R8 spelling (xd4: top, start, bottom, end).
 */
public class Insets2 {
    public final float top;
    public final float start;
    public final float bottom;
    public final float end;
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    /** start and end under the names of a left-to-right layout. */
    public final float left;
    public final float right;

    public Insets2(float top, float start, float bottom, float end) {
        this.top = top;
        this.start = start;
        this.bottom = bottom;
        this.end = end;
        this.a = top;
        this.b = start;
        this.c = bottom;
        this.d = end;
        this.left = start;
        this.right = end;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Insets2)) {
            return false;
        }
        Insets2 insets = (Insets2) other;
        return top == insets.top && start == insets.start && bottom == insets.bottom && end == insets.end;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(top) * 31 + Float.hashCode(start)) * 31 + Float.hashCode(bottom)) * 31 + Float.hashCode(end);
    }
}
