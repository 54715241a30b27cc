package unnamed;

/**
 * STAND-IN for a scrollable's dispatcher of fling velocity (PathLambda kind 19): takes a packed
 * velocity with the source it came from.
 */
public interface ViewModel {
    void dispatchScroll(int source, long velocity);
}
