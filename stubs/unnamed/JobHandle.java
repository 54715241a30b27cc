// Stand-in for kotlinx.coroutines' JobImpl (internal to the library; see README "Stand-ins"): a
// completable job, active from the start, made a child of its parent (or a root) by initParent.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobHandle {
    public final boolean active;
    public CompletableJob job;

    public JobHandle(boolean active) {
        this.active = active;
    }

    public void initParent(Job parent) {
        this.job = JobKt.Job(parent);
    }
}
