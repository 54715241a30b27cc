package unnamed;

/** STAND-IN: Firebase's Deferred.DeferredHandler: told when a deferred component becomes available. */
public interface DeferredHandler {
    void requireNonNull(Holder provider);
}
