package unnamed;

/**
 * STAND-IN for kotlinx.coroutines' internal Incomplete (a job state that is not final yet), under
 * the name both of the code's states implement: whether it is active, and its list of waiting nodes
 * (null where it has none; AlwaysTrueNode).
 */
public interface Incomplete {
    boolean isActive();

    Object getNode();
}
