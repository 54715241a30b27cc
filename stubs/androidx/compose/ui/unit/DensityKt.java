// Stand-in for Compose UI's androidx.compose.ui.unit.DensityKt (Compose UI cannot be had here;
// see README "Stand-ins").
package androidx.compose.ui.unit;

public final class DensityKt {
    private DensityKt() {
    }

    public static Density Density(float density, float fontScale) {
        return new SimpleDensity(density, fontScale);
    }

    public static Density Density(android.content.Context context) {
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        return Density(context.getResources().getDisplayMetrics().density, configuration.fontScale);
    }

    private static final class SimpleDensity implements Density {
        private final float density;
        private final float fontScale;

        SimpleDensity(float density, float fontScale) {
            this.density = density;
            this.fontScale = fontScale;
        }

        @Override
        public float getDensity() {
            return this.density;
        }

        @Override
        public float getFontScale() {
            return this.fontScale;
        }

        @Override
        public boolean equals(Object other) {
            // Compares with ==, so a NaN density or font scale never equals itself here, unlike
            // Compose's data-class density, which compares floats as Float.compare does.
            return other instanceof SimpleDensity && ((SimpleDensity) other).density == this.density
                    && ((SimpleDensity) other).fontScale == this.fontScale;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
        }
    }
}
