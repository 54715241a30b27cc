/*
 * Hands payloads to a listener after a delay, with at most one coroutine per UUID key. The
 * coroutines run in a scope whose job is a child of the app scope's job and which uses the main
 * dispatcher. schedule records the payload in pendingJobs and starts a job only while currentState
 * is null. startJob cancels any earlier job for the same key. deliver removes both entries before
 * calling the listener. close cancels everything once, and afterwards schedule and deliver do
 * nothing.
 */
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
import kotlin.jvm.functions.Function1;

public final class JobManager implements AutoCloseable {
    public final CoroutineScope scope;
    public final Function1 listener;
    /**
     * Key to ScheduledEntry, kept until deliver removes it or close clears it.
     */
    public final LinkedHashMap pendingJobs;
    /**
     * Key to the running job; startJob keeps at most one per key.
     */
    public final LinkedHashMap activeJobs;
    /**
     * A child of the app scope's job, so cancelling the app scope cancels these jobs too.
     */
    public final CompletableJob job;
    /**
     * Reset to null by close.
     */
    public DefaultDispatchers currentState;
    public final MonotonicClock gate;
    public boolean closed;
    /** pendingJobs under the drill's other names (the same map), and the gate as clock. */
    public final LinkedHashMap pendingTimers;
    public final LinkedHashMap pending;
    public final MonotonicClock clock;

    public JobManager(final CoroutineScope appScope, final Function1 callback) {
        final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final MonotonicClock gate = new MonotonicClock();
        final CoroutineContext coroutineContext = appScope.getCoroutineContext();
        final Job parent = (Job) coroutineContext.get(Job.Key);
        this.job = JobKt.Job(parent);
        // Later context elements replace earlier ones with the same key, so this job and the main
        // dispatcher override those of appScope.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineContext.plus(this.job).plus(mainDispatcher));
        this.gate = gate;
        this.pendingJobs = new LinkedHashMap();
        this.activeJobs = new LinkedHashMap();
        this.listener = callback;
        this.pendingTimers = this.pendingJobs;
        this.pending = this.pendingJobs;
        this.clock = gate;
        final Dispatchers instance = Dispatchers.INSTANCE;
    }

    public final void startJob(final UUID key, final Object payload, final long delay) {
        final LinkedHashMap activeJobs = this.activeJobs;
        final Job previous = (Job) activeJobs.get(key);
        if (previous != null) {
            // Cancelling the earlier job makes a repeat schedule of a key replace the old delivery
            // instead of adding a second one.
            previous.cancel(null);
        }
        final DelayedDelivery block = new DelayedDelivery(delay, this, key, payload, null);
        // The job is launched lazily and stored before start(), so the map already holds it before
        // its body can run.
        final Job value = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, block);
        activeJobs.put(key, value);
        value.start();
    }

    @Override
    public final void close() {
        // Repeat calls return here, so the cancelling below happens once.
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
        // Cancelling the parent job also cancels any child still running in scope.
        this.job.cancel(null);
    }

    /**
     * Schedules payload under key, due at dueAt (the clock's time, a raw kotlin.time.Duration):
     * kept in pendingJobs until delivered, so a pause can move it on (DrillLifecycleHandler).
     */
    public final void schedule(final UUID key, final Object payload, final long dueAt) {
        if (this.closed) {
            return;
        }
        this.pendingJobs.put(key, new ScheduledEntry(payload, dueAt));
        // While paused only the pending entry is kept; the resume starts the job.
        if (this.currentState == null) {
            startJob(key, payload, dueAt);
        }
    }

    /** A due message: it leaves the pending and active jobs and goes to the listener. */
    public final void deliver(final UUID key, final Object payload) {
        if (this.closed) {
            return;
        }
        this.pendingJobs.remove(key);
        // Both entries go before the listener runs, so a listener that schedules the same key
        // again keeps the new entries.
        this.activeJobs.remove(key);
        this.listener.invoke(payload);
    }
}
