/*
 * Pairs the given repository with a coroutine scope that each instance creates once.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedRepository {
    public static final ContextElement DEFAULT_SCOPE;
    public final er repository;
    public final CoroutineScope scope;

    // Initialize DEFAULT_SCOPE
    static {
        DefaultDispatcherKey dispatcher = DefaultDispatcherKey.INSTANCE;
        DEFAULT_SCOPE = new ContextElement(dispatcher, (byte) 0);
    }

    public ScopedRepository(er session) {
        this.repository = session;

        CoroutineContext3 coroutineContext = Style2.defaultStyle;
        ContextElement defaultScope = ScopedRepository.DEFAULT_SCOPE;
        defaultScope.getClass();
        // Builds the context in order: the shared DEFAULT_SCOPE merged with Style2.defaultStyle,
        // then Levels.base, then a NeverRetryPolicy. ScopeFactory.create then turns that context
        // into the scope.
        this.scope = ScopeFactory.create(ContextUtils.merge(defaultScope, coroutineContext).combine(Levels.base).combine(new NeverRetryPolicy(null)));
    }
}
