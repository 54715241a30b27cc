/*
 * Holds at most one job reference: a launches block in its own scope after cancelling any job
 * still held, while d and f both cancel through E and clear the reference. The scope's context
 * includes this object as an element under key v84.v. n acts as that element's exception handler:
 * it forwards to a handler with the same key in the parent context, or throws.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class JobRunner implements o84, qv0 {
    /**
     * Null before the first call to a and after d or f.
     */
    public lv4 job;
    public final CoroutineContext context;
    public final Function2 block;
    public final CoroutineScope scope;

    public JobRunner(CoroutineContext parentContext, Function2 block) {
        this.context = parentContext;
        this.block = block;
        // Adding this element to the parent context lets every coroutine launched from scope find
        // it under v84.v.
        this.scope = u41.b(parentContext.j(this));
    }

    @Override
    public final void a() {
        // A job still held from an earlier a is cancelled with a named CancellationException,
        // whose cause is set to null, before the new launch.
        un2 job = this.job;
        if (job != null) {
            CancellationException cause = new CancellationException("Old job was still running!");
            cause.initCause(null);
            job.c(cause);
        }

        Function2 block = this.block;
        // DEFAULT start schedules block right away; the returned job replaces the old reference.
        this.job = BuildersKt.launch(
                this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                block);
    }

    @Override
    public final void d() {
        un2 job = this.job;
        if (job != null) {
            job.E(new g22((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final void f() {
        un2 job = this.job;
        if (job != null) {
            job.E(new g22((byte) 1));
        }
        this.job = null;
    }

    @Override
    public final lv0 getKey() {
        return v84.v;
    }

    @Override
    public final CoroutineContext j(CoroutineContext other) {
        return oo6.n0(this, other);
    }

    @Override
    public final kv0 l(lv0 key) {
        return oo6.T(this, key);
    }

    @Override
    public final void n(CoroutineContext p0, Throwable p1) throws Throwable {
        tr0 element = (tr0) p0.l(tr0.s);
        if (element != null) {
            mk2.R(p1, new nb(element, this, (byte) 21));
        }

        // delegate to the handler of the parent context, if any
        qv0 callback = (qv0) context.l(v84.v);
        // The lookup uses the parent context rather than scope, so this element does not find
        // itself; when the parent has no handler, p1 is rethrown.
        if (callback == null) throw p1;
        callback.n(p0, p1);
    }

    @Override
    public final Object r(Function2 operation, Object initial) {
        // Works as a single-element fold: operation is applied once, to initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext u(lv0 key) {
        return oo6.h0(this, key);
    }
}
