/*
 * Tests whether two keys match; the rule is left to implementers.
 */
package unnamed;

public interface PairMatcher {
    boolean matches(Object firstKey, Object secondKey);
}
