/*
 * Restores a saved state snapshot for a recompose scope. DEFAULT is a shared instance built with 0
 * ints, 1 object and flags 1. apply takes the scope from slot 0 and acts only if the mutation
 * cache holds an entry for it. It then makes the last stacked snapshot current and removes the
 * scope from the cache.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopOperation extends StackOperation {
    public static final StackPopOperation DEFAULT;

    static {
        StackPopOperation stackPopOperation = new StackPopOperation(0, 1, 1);
        DEFAULT = stackPopOperation;
    }

    public StackPopOperation(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final void apply(PopContext popContext, ListEditor listEditor, GroupState groupState, MutationState mutationState, ScopeState scopeState) {
        StateSnapshot stateSnapshot;

        RecomposeScope recomposeScope = (RecomposeScope) popContext.getSlot(0);

        MapBuilderCore mapBuilderCore = mutationState.cache;

        if (mapBuilderCore != null && (ScopeEntry) mapBuilderCore.get(recomposeScope) != null) {
            ArrayList stack = mutationState.stack;

            // remove(size - 1) throws on an empty list, so a non-null stack must hold an entry
            // whenever the scope is cached. A null popped entry leaves current unchanged.
            if (stack != null && (stateSnapshot = (StateSnapshot) stack.remove(stack.size() - 1)) != null) {
                mutationState.current = stateSnapshot;
            }

            mapBuilderCore.remove(recomposeScope);
        }
    }
}
