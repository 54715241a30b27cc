package unnamed;

/**
 * STAND-IN: the Compose runtime's recompose scope record as the first commit's slot-table code sees
 * it (ComposeLambda 24, StackPopOperation; the app runs on the real runtime, whose
 * RecomposeScopeImpl is internal): release() detaches it from its composition.
 */
public class RecomposeScope {
    public boolean released;

    public void release() {
        this.released = true;
    }
}
