/*
 * Two float operations: transform maps an initial value, and combine produces a value from a
 * current value and a target value.
 */
package unnamed;

public interface FloatMapper {
    float transform(float initialValue);

    float combine(float currentValue, float targetValue);
}
