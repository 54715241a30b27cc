package unnamed;

/**
 * STAND-IN for the Facebook SDK class whose comparator is crash-shielded (ItemComparator kind 0):
 * the class crash shield keys its guard on.
 */
public final class GuardedComponent {
    private GuardedComponent() {
    }
}
