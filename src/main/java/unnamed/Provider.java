package unnamed;

/**
 * Single-method source of a ScopeContext.
 */
public interface Provider {
    ScopeContext provide();
}
