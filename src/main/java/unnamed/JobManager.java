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
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobManager implements AutoCloseable {
    public final CoroutineScope scope;
    public final r2 listener;
    public final LinkedHashMap pendingJobs;
    public final LinkedHashMap activeJobs;
    public final CompletableJob job;
    public hm1 currentState;
    public final zr0 gate;
    public boolean closed;

    public JobManager(final CoroutineScope appScope, final r2 callback) {
        final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final zr0 gate = new zr0((byte) 18);
        final CoroutineContext coroutineContext = appScope.getCoroutineContext();
        final Job parent = (Job) coroutineContext.get(Job.Key);
        // The own job is created with the app scope's job as parent, and the scope runs on the
        // main dispatcher.
        this.job = JobKt.Job(parent);
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(this.job).plus(mainDispatcher));
        this.gate = gate;
        this.pendingJobs = new LinkedHashMap();
        this.activeJobs = new LinkedHashMap();
        this.listener = callback;
        final Dispatchers instance = Dispatchers.INSTANCE;
    }

    public final void startJob(final UUID key, final zj1 payload, final long delay) {
        final LinkedHashMap activeJobs = this.activeJobs;
        final Job previous = (Job) activeJobs.get(key);
        if (previous != null) {
            // Starting a key again cancels the earlier job for that key first.
            previous.cancel(null);
        }
        final bk1 block = new bk1(delay, this, key, payload, null);
        // Launched lazily and stored before start, so the map already holds the job when its block
        // runs.
        final Job value = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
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
        for (final Job activeJob : (Collection<Job>) activeJobs.values()) {
            activeJob.cancel(null);
        }
        activeJobs.clear();
        this.pendingJobs.clear();
        this.currentState = null;
        // Cancelling the own job last also reaches anything else launched in scope.
        this.job.cancel(null);
    }
}
