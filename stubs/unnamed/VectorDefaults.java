// Stand-in for Compose UI's vector defaults (see README "Stand-ins"): the default fill type of a
// path (0, non-zero), read by the vector parser where an attribute is absent.
package unnamed;

public final class VectorDefaults {
    public static final int defaultMarker = 0;

    private VectorDefaults() {
    }
}
