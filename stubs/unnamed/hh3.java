package unnamed;

/** STAND-IN for a small list as the code reads it (TensorUtils.addPathOverlay, named hh3): its count (t) and elements (r). */
public final class hh3 {
    public int t;
    public Object[] r = new Object[4];

    public void add(Object element) {
        if (this.t == this.r.length) {
            this.r = java.util.Arrays.copyOf(this.r, this.t * 2);
        }
        this.r[this.t++] = element;
    }
}
