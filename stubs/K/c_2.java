// Stand-in for androidx.core's Insets (an AAR) under the name R8 gave it in the older version's
// (B's) code: a, b, c, d are the left, top, right and bottom insets in pixels.
package K;

public final class c_2 {
    public final int a, b, c, d;

    public c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
