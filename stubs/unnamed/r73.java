package unnamed;

/**
 * STAND-IN for the Facebook SDK's on-device model tensor (TensorUtils' tensor operations, named
 * r73 in the code): its shape (a), element count (b) and row-major data (c).
 */
public final class r73 {
    public int[] a;
    public int b;
    public float[] c;

    public r73(int[] shape) {
        this.a = shape;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        this.b = size;
        this.c = new float[size];
    }
}
