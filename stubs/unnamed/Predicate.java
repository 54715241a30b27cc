package unnamed;

/** STAND-IN for the optional check whether a released resource's handle is closed (PathLambda kind 26). */
public interface Predicate {
    Object test();
}
