/*
 * Callable that wraps one field of a ProviderSource in a LoadResult: kind 0 picks field c, and any
 * other kind picks field d.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderLoader implements Callable {
    public final byte kind;
    public final ProviderSource source;

    public ProviderLoader(ProviderSource providerSource, byte b) {
        this.kind = b;
        this.source = providerSource;
    }

    @Override
    public final Object call() {
        byte b = this.kind;
        ProviderSource providerSource = this.source;
        switch (b) {
            case 0:
                return new LoadResult(providerSource.c);
            default:
                return new LoadResult(providerSource.d);
        }
    }
}
