package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.UUID;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class JobManager implements AutoCloseable {
    public final CoroutineScope scope;
    public final r2 listener;
    public final LinkedHashMap pendingJobs;
    public final LinkedHashMap activeJobs;
    public final x05 job;
    public hm1 currentState;
    public final zr0 gate;
    public boolean closed;

    public JobManager(final CoroutineScope appScope, final r2 callback) {
        final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final zr0 gate = new zr0((byte) 18);
        final CoroutineContext coroutineContext = appScope.r;
        final nn2 parent = (nn2) coroutineContext.l(rl2.E);
        // The own job is created with the app scope's job as parent, and the scope runs on the
        // main dispatcher.
        this.job = new x05(parent);
        this.scope = u41.b(coroutineContext.j(this.job).j(mainDispatcher));
        this.gate = gate;
        this.pendingJobs = new LinkedHashMap();
        this.activeJobs = new LinkedHashMap();
        this.listener = callback;
        final Dispatchers instance = Dispatchers.INSTANCE;
    }

    public final void startJob(final UUID key, final zj1 payload, final long delay) {
        final LinkedHashMap activeJobs = this.activeJobs;
        final nn2 previous = (nn2) activeJobs.get(key);
        if (previous != null) {
            // Starting a key again cancels the earlier job for that key first.
            previous.c(null);
        }
        final bk1 block = new bk1(delay, this, key, payload, null);
        // Launched lazily and stored before start, so the map already holds the job when its block
        // runs.
        final un2 value = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, zv0.LAZY, block);
        activeJobs.put(key, value);
        value.start();
    }

    @Override
    public final void close() {
        // Repeated close calls do nothing.
        if (this.closed) {
            return;
        }
        this.closed = true;
        final LinkedHashMap activeJobs = this.activeJobs;
        for (final nn2 activeJob : (Collection<nn2>) activeJobs.values()) {
            activeJob.c(null);
        }
        activeJobs.clear();
        this.pendingJobs.clear();
        this.currentState = null;
        // Cancelling the own job last also reaches anything else launched in scope.
        this.job.c(null);
    }
}
