/*
 * xi0 subclass that carries a Function3 v. b copies it with the same v and source flow u, changing
 * only context, capacity and mode. e runs a zi0 built from this instance and the collector through
 * u41.o. It returns the suspend marker when that suspends, and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class cj0 extends xi0 {
    public final Function3 v;

    public cj0(final Function3 v, final yx1 flow, final CoroutineContext context, final int capacity, final mf0 mode) {
        super(flow, context, capacity, mode);
        this.v = v;
    }

    @Override
    public final ui0 b(final CoroutineContext context, final int capacity, final mf0 mode) {
        return new cj0(this.v, super.u, context, capacity, mode);
    }

    @Override
    public final Object e(final zx1 collector, final Continuation continuation) {
        final Object o = u41.o(new zi0(this, collector, null), continuation);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
