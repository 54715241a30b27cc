package unnamed;

/**
 * A color space identified by a name, a packed color model and an id
 * between -1 and 63.
 */
public abstract class ColorSpace {
    /**
     * The identifier of this color space, between -1 and 63.
     */
    public final int id;

    /**
     * The packed color model of this color space.
     */
    public final long model;

    /**
     * The name of this color space.
     */
    public final String name;

    /**
     * Creates a new color space.
     *
     * @param id    The id of this color space, must be >= -1 and <= 63
     * @param model The color model of this color space
     * @param name  The name of this color space, must not be empty
     */
    public ColorSpace(final int id, final long model, final String name) {
        this.name = name;
        this.model = model;
        this.id = id;

        if (name.length() == 0) {
            Logger2.fail("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }

        if (id < -1 || id > 63) {
            Logger2.fail("The id must be between -1 and 63");
            throw null;
        }
    }

    /**
     * Clamps the components, converts them and returns the first two
     * resulting components packed into a long.
     */
    public long d(float x, float y, float z) {
        // Clamp the first component to [0, 1] and the others to [-0.5, 0.5]
        if (x < 0.0f) x = 0.0f;
        if (x > 1.0f) x = 1.0f;
        if (y < -0.5f) y = -0.5f;
        if (y > 0.5f) y = 0.5f;
        if (z < -0.5f) z = -0.5f;
        if (z > 0.5f) z = 0.5f;

        final float r0 = x * ColorMatrices.RGB_TO_XYZ[0] + y * ColorMatrices.RGB_TO_XYZ[3] + z * ColorMatrices.RGB_TO_XYZ[6];
        final float g0 = x * ColorMatrices.RGB_TO_XYZ[1] + y * ColorMatrices.RGB_TO_XYZ[4] + z * ColorMatrices.RGB_TO_XYZ[7];
        final float b0 = x * ColorMatrices.RGB_TO_XYZ[2] + y * ColorMatrices.RGB_TO_XYZ[5] + z * ColorMatrices.RGB_TO_XYZ[8];

        final float r = r0 * r0 * r0;
        final float g = g0 * g0 * g0;
        final float b = b0 * b0 * b0;

        final float R = r * ColorMatrices.XYZ_TO_RGB[0] + g * ColorMatrices.XYZ_TO_RGB[3] + b * ColorMatrices.XYZ_TO_RGB[6];
        final float G = r * ColorMatrices.XYZ_TO_RGB[1] + g * ColorMatrices.XYZ_TO_RGB[4] + b * ColorMatrices.XYZ_TO_RGB[7];
        return ((long) Float.floatToRawIntBits(R)) << 32 | Float.floatToRawIntBits(G) & 0xffffffffL;
    }

    /**
     * Clamps the components, converts them and returns the third resulting component.
     */
    public float e(float x, float y, float z) {
        if (x < 0.0f) x = 0.0f;
        if (x > 1.0f) x = 1.0f;
        if (y < -0.5f) y = -0.5f;
        if (y > 0.5f) y = 0.5f;
        if (z < -0.5f) z = -0.5f;
        if (z > 0.5f) z = 0.5f;

        final float r0 = x * ColorMatrices.RGB_TO_XYZ[0] + y * ColorMatrices.RGB_TO_XYZ[3] + z * ColorMatrices.RGB_TO_XYZ[6];
        final float g0 = x * ColorMatrices.RGB_TO_XYZ[1] + y * ColorMatrices.RGB_TO_XYZ[4] + z * ColorMatrices.RGB_TO_XYZ[7];
        final float b0 = x * ColorMatrices.RGB_TO_XYZ[2] + y * ColorMatrices.RGB_TO_XYZ[5] + z * ColorMatrices.RGB_TO_XYZ[8];

        final float luminance = (r0 * r0 * r0) * ColorMatrices.XYZ_TO_RGB[2] + (g0 * g0 * g0) * ColorMatrices.XYZ_TO_RGB[5] + (b0 * b0 * b0) * ColorMatrices.XYZ_TO_RGB[8];
        return luminance;
    }

    /**
     * Returns the minimum (inclusive) valid value for the specified component.
     *
     * @param component The index of the component
     * @return 0 for the first component, -0.5 for the others
     */
    public float getMinValue(int component) {
        if (component == 0) {
            return 0.0f;
        }
        return -0.5f;
    }

    /**
     * Returns the maximum (inclusive) valid value for the specified component.
     *
     * @param component The index of the component
     * @return 1 for the first component, 0.5 for the others
     */
    public float getMaxValue(int component) {
        if (component == 0) {
            return 1.0f;
        }
        return 0.5f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            ColorSpace colorSpace = (ColorSpace) other;
            if (id == colorSpace.id && name.equals(colorSpace.name)) {
                return ColorModelUtil.matches(model, colorSpace.model);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.mix(name.hashCode() * 31, 31, model) + id;
    }

    @Override
    public final String toString() {
        String modelName = ColorModelUtil.matches(model, 12884901888L) ? "Rgb"
                : ColorModelUtil.matches(model, 12884901889L) ? ""
                : ColorModelUtil.matches(model, 12884901890L) ? ""
                : ColorModelUtil.matches(model, 17179869187L) ? "" : "Unknown";
        return new StringBuilder(name).append("").append(id).append(", model=").append(modelName).append(")").toString();
    }

    public boolean c() {
        return false;
    }

    /**
     * Converts the three components through the adaptation matrices and a cube
     * root, then builds a color in the destination color space with the given alpha.
     */
    public long f(float x, float y, float z, float alpha, ColorSpace dst) {
        final float r0 = x * ColorMatrices.RGB_TO_XYZ_ADAPT[0] + y * ColorMatrices.RGB_TO_XYZ_ADAPT[3] + z * ColorMatrices.RGB_TO_XYZ_ADAPT[6];
        final float g0 = x * ColorMatrices.RGB_TO_XYZ_ADAPT[1] + y * ColorMatrices.RGB_TO_XYZ_ADAPT[4] + z * ColorMatrices.RGB_TO_XYZ_ADAPT[7];
        final float b0 = x * ColorMatrices.RGB_TO_XYZ_ADAPT[2] + y * ColorMatrices.RGB_TO_XYZ_ADAPT[5] + z * ColorMatrices.RGB_TO_XYZ_ADAPT[8];

        final float r1 = MathExt.fastCubicRoot(r0);
        final float g1 = MathExt.fastCubicRoot(g0);
        final float b1 = MathExt.fastCubicRoot(b0);

        final float r = r1 * ColorMatrices.XYZ_TO_RGB_ADAPT[0] + g1 * ColorMatrices.XYZ_TO_RGB_ADAPT[3] + b1 * ColorMatrices.XYZ_TO_RGB_ADAPT[6];
        final float g = r1 * ColorMatrices.XYZ_TO_RGB_ADAPT[1] + g1 * ColorMatrices.XYZ_TO_RGB_ADAPT[4] + b1 * ColorMatrices.XYZ_TO_RGB_ADAPT[7];
        final float b = r1 * ColorMatrices.XYZ_TO_RGB_ADAPT[2] + g1 * ColorMatrices.XYZ_TO_RGB_ADAPT[5] + b1 * ColorMatrices.XYZ_TO_RGB_ADAPT[8];

        return xp.transformXyz(r, g, b, alpha, dst);
    }
}
