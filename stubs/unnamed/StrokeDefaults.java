package unnamed;

/**
 * STAND-IN for material3's outlined-button border width token, under the name LayoutDefaults
 * reads it by (dp).
 */
public final class StrokeDefaults {
    public static final float strokeWidth = 1.0F;

    private StrokeDefaults() {
    }
}
