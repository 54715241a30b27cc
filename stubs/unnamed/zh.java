package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN: a lazy layout's effect binding its prefetch state to its scheduler while composed
 * (ComposeLambdaBody kind 1); with no prefetching on this host (see x14), it binds nothing and its
 * disposal undoes nothing.
 */
public final class zh implements Function1 {
    public final ScaffoldSlots prefetchState;
    public final ProducerCache factory;
    public final l05 subcompose;
    public final x14 scheduler;
    public final byte kind;

    public zh(ScaffoldSlots prefetchState, ProducerCache factory, l05 subcompose, x14 scheduler, byte kind) {
        this.prefetchState = prefetchState;
        this.factory = factory;
        this.subcompose = subcompose;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (DisposableEffectResult) () -> {
        };
    }
}
