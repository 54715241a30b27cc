package unnamed;

/**
 * What a ScaleRule changes in a Length token (SizeResolver.applyScaleRules): SCALE_FACTOR
 * multiplies the value; the others replace the value, a bound or the text-scale cap.
 */
public enum RuleType {
    VALUE,
    SCALE_FACTOR,
    MIN,
    MAX,
    MIN_SCALE,
    MAX_SCALE,
    MAX_TEXT_SCALE
}
