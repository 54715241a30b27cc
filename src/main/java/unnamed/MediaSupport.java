package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The app's Length-token factory (MediaSupport is a merged class; these are its token members).
 * The calls have the shape of Kotlin default-argument bridges: the last argument is the mask of
 * the parameters left at their default (bit n for parameter n of the factory: 0 value, 1 min,
 * 2 max, 3 min scale, 4 max scale, 6 max text scale, 7 rules; parameter 5 and, in the calls with
 * mask 102, parameter 3 are never passed by the code). Unset bounds stay null and unset rules are
 * the empty list. Each factory name makes one SizeMode (docs/names.md); SizeResolver resolves the
 * token.
 */
public final class MediaSupport {
    private MediaSupport() {
    }

    /** A token of the given unit from the four-argument bridge shape (value, max scale, rules, mask). */
    public static Length length(SizeMode unit, float value, Float maxScale, List rules, int mask) {
        return new Length(unit, value, null, null, null, (mask & 16) != 0 ? null : maxScale, null,
                (mask & 128) != 0 || rules == null ? Collections.emptyList() : rules);
    }

    /** A token of the given unit from the seven-argument bridge shape (value, min, max, max scale, max text scale, rules, mask). */
    public static Length length(SizeMode unit, float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return new Length(unit, value, (mask & 2) != 0 ? null : min, (mask & 4) != 0 ? null : max, null,
                (mask & 16) != 0 ? null : maxScale, (mask & 64) != 0 ? null : maxTextScale,
                (mask & 128) != 0 || rules == null ? Collections.emptyList() : rules);
    }

    /** A FIXED token: taken as it is, after its VALUE and SCALE_FACTOR rules. */
    public static Length fixedLayout(float value, List rules) {
        return new Length(SizeMode.FIXED, value, null, null, null, null, null, rules);
    }

    public static Length sizeLayout(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SIZE, value, maxScale, rules, mask);
    }

    public static Length sizeLayout$default(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SIZE, value, maxScale, rules, mask);
    }

    public static Length createLength(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SIZE, value, maxScale, rules, mask);
    }

    public static Length dimension(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SIZE, value, maxScale, rules, mask);
    }

    public static Length spacingLayout(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SPACING, value, maxScale, rules, mask);
    }

    public static Length spacingLayout$default(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SPACING, value, maxScale, rules, mask);
    }

    public static Length createTextLength(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.SPACING, value, maxScale, rules, mask);
    }

    public static Length textSize(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, maxScale, rules, mask);
    }

    public static Length boldTextSize(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, maxScale, rules, mask);
    }

    public static Length lightTextSize(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, maxScale, rules, mask);
    }

    public static Length titleLayout(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TITLE, value, maxScale, rules, mask);
    }

    public static Length titleLayout$default(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TITLE, value, maxScale, rules, mask);
    }

    public static Length createHeadingLength(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TITLE, value, maxScale, rules, mask);
    }

    public static Length createRatioLength(float value, Float maxScale, List rules, int mask) {
        return length(SizeMode.TITLE, value, maxScale, rules, mask);
    }

    public static Length textLayout(float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, min, max, maxScale, maxTextScale, rules, mask);
    }

    public static Length textLayout$default(float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, min, max, maxScale, maxTextScale, rules, mask);
    }

    public static Length createCustomLength(float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, min, max, maxScale, maxTextScale, rules, mask);
    }

    public static Length createScaledLength(float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, min, max, maxScale, maxTextScale, rules, mask);
    }

    public static Length fullTextSize(float value, Float min, Float max, Float maxScale, Float maxTextScale, List rules, int mask) {
        return length(SizeMode.TEXT, value, min, max, maxScale, maxTextScale, rules, mask);
    }
}
