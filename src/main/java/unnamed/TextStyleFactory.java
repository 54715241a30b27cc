/*
 * Passes Length-token construction straight to MediaSupport. Each static method hands on its
 * value, optional maximum scale, rule list and mask unchanged and returns the Length that
 * MediaSupport builds.
 */
package unnamed;

import java.util.List;

/** Holder: Length-token factories (MediaSupport) under the name DimensionTokens and its neighbours use. */
public final class TextStyleFactory {
    private TextStyleFactory() {
    }

    public static Length sizeLayout(float value, Float maxScale, List rules, int mask) {
        return MediaSupport.sizeLayout(value, maxScale, rules, mask);
    }

    public static Length spacingLayout(float value, Float maxScale, List rules, int mask) {
        return MediaSupport.spacingLayout(value, maxScale, rules, mask);
    }

    /**
     * Gives the same result as spacingLayout, since both pass identical arguments to
     * MediaSupport.spacingLayout.
     */
    public static Length spacingLayout$default(float value, Float maxScale, List rules, int mask) {
        return MediaSupport.spacingLayout(value, maxScale, rules, mask);
    }

    public static Length createLength(float value, Float maxScale, List rules, int mask) {
        return MediaSupport.createLength(value, maxScale, rules, mask);
    }
}
