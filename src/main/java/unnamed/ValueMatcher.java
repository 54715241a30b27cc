/*
 * Contract for binding to a SwitchableCollection and for deciding whether a cached value matches a
 * remote value.
 */
package unnamed;

public interface ValueMatcher {
    void bind(SwitchableCollection collection);

    boolean matches(Object cachedValue, Object remoteValue);
}
