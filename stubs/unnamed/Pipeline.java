package unnamed;

import java.util.Map;

/**
 * STAND-IN for a library's keyed registry of restored values (PathLambda kinds 1 and 2): made
 * from a registry, the values restored for it and a provider; its sink holds the keys that are in
 * use while their effects are active.
 */
public final class Pipeline {
    public final Registry registry;
    public final Map restored;
    public final Provider provider;
    public final DataSink sink = new DataSink();

    public Pipeline(Registry registry, Map restored, Provider provider) {
        this.registry = registry;
        this.restored = restored;
        this.provider = provider;
    }
}
