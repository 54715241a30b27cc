package unnamed;

import java.util.function.Supplier;

/** STAND-IN for a background node as its draw reads it (PathLambda kind 24): where its colour comes from. */
public final class ModifierSource {
    public final Supplier provider;

    public ModifierSource(Supplier provider) {
        this.provider = provider;
    }
}
