/*
 * Runs connection attempts from a t64 planner side by side. a() starts an attempt through
 * connectNext, then another at most every 250 ms while earlier ones are pending. It takes finished
 * results off connectQueue, returns on the first result with neither b nor c, and otherwise
 * gathers IOExceptions. The tp6 constructor gives the same fields a different use in offerCall,
 * which grows a batch of vk6 calls within one hour bucket, a size total and a count limit.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectionPlanner implements vr1 {
    public final Object connectQueue;
    public Object taskRunner;
    public Object client;
    public Object pendingCalls;
    public long nextConnectNanos;

    /**
     * For offerCall, pendingCalls and taskRunner start null and become ArrayLists on first use,
     * and client stays null.
     */
    public ConnectionPlanner(tp6 service) {
        this.connectQueue = service;
    }

    public ConnectionPlanner(t64 planner, m35 runner) {
        runner.getClass();
        this.client = planner;
        this.taskRunner = runner;
        this.nextConnectNanos = Long.MIN_VALUE;
        this.pendingCalls = new CopyOnWriteArrayList<>();
        this.connectQueue = new LinkedBlockingDeque<>();
    }

    @Override
    public final h64 a() {
        try {
            IOException iOException = null;
            try {
                while (!((CopyOnWriteArrayList) this.pendingCalls).isEmpty() || ((t64) this.client).a(null)) {
                    if (((t64) this.client).k.H) {
                        throw new IOException("Canceled");
                    }
                    long jNanoTime = System.nanoTime();
                    long j = this.nextConnectNanos - jNanoTime;
                    zc4 result;
                    // Example: an attempt starts at t=0 and sets the next start to 250 ms; a pass
                    // at t=100 ms with that attempt still pending starts none and polls for up to
                    // the remaining 150 ms. With nothing pending, connectNext always runs.
                    if (!((CopyOnWriteArrayList) this.pendingCalls).isEmpty() && j > 0L) {
                        result = null;
                    } else {
                        result = connectNext();
                        j = 250000000L;
                        this.nextConnectNanos = jNanoTime + 250000000L;
                    }
                    if (result == null) {
                        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList pending = (CopyOnWriteArrayList) this.pendingCalls;
                        // A result that arrives is removed from pending; a poll timeout, or having
                        // no pending attempts, loops back to the top.
                        if (!pending.isEmpty() && (result = (zc4) ((LinkedBlockingDeque) this.connectQueue).poll(j, timeUnit)) != null) {
                            pending.remove(result.a);
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            continue;
                        }
                    }
                    // A result with neither b nor c ends the race. Still-pending attempts are
                    // cancelled, a.c() replaces the result when a.e() is false, and a.d() is
                    // returned if the replacement also has neither.
                    if (result.b == null && result.c == null) {
                        cancelPending();
                        if (!result.a.e()) {
                            result = result.a.c();
                        }
                        if (result.b == null && result.c == null) {
                            return result.a.d();
                        }
                    }
                    Throwable th = result.c;
                    if (th != null) {
                        // Non-IO throwables propagate at once; later IOExceptions are joined to
                        // the first through rd0.s, and an ym1 stops the loop.
                        if (!(th instanceof IOException)) {
                            throw th;
                        }
                        if (iOException == null) {
                            iOException = (IOException) th;
                        } else {
                            rd0.s(iOException, th);
                        }
                        if (th instanceof ym1) {
                            break;
                        }
                    }
                    // Plans from failed results go to the front of the planner's p deque, ahead of
                    // the values cancelPending adds at the back.
                    ps0 plan = result.b;
                    if (plan != null) {
                        ((t64) this.client).p.addFirst(plan);
                    }
                }
            } finally {
                // Runs on every exit, return or throw, so no attempt stays pending once a() ends.
                cancelPending();
            }
            iOException.getClass();
            throw iOException;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void cancelPending() {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.pendingCalls;
        Iterator it = copyOnWriteArrayList.iterator();
        it.getClass();
        while (it.hasNext()) {
            ad4 pending = (ad4) it.next();
            pending.cancel();
            ad4 retry = pending.a();
            if (retry != null) {
                ((t64) this.client).p.addLast(retry);
            }
        }
        copyOnWriteArrayList.clear();
    }

    /**
     * Starts at most one attempt, and only while planner.a(null) holds. A plan whose e() is true,
     * or a planner.b() failure wrapped in rt1, comes back directly. Otherwise the plan joins
     * pendingCalls, a tt1 task is scheduled with zero delay, and null makes a() wait on
     * connectQueue.
     */
    public final zc4 connectNext() {
        t64 planner = (t64) this.client;
        if (planner.a(null)) {
            ad4 plan;
            try {
                plan = planner.b();
            } catch (Throwable th) {
                plan = new rt1(th);
            }
            if (plan.e()) {
                return new zc4(plan, null, 6);
            }
            if (plan instanceof rt1) {
                return ((rt1) plan).a;
            }
            ((CopyOnWriteArrayList) this.pendingCalls).add(plan);
            String taskName = yt5.b + " connect " + planner.i.h.g();
            ((m35) this.taskRunner).d().c(new tt1(taskName, plan, this), 0L);
        }
        return null;
    }

    /**
     * Works only on a tp6-built instance, since its fields are cast to ArrayList and tp6. Returns
     * false without adding when the call is in another hour or would push the total too high; once
     * the call is added, returns whether the batch still has room.
     */
    public final boolean offerCall(long j, vk6 call) {
        tp6 service = (tp6) this.connectQueue;
        if ((ArrayList) this.pendingCalls == null) {
            this.pendingCalls = new ArrayList<>();
        }
        if ((ArrayList) this.taskRunner == null) {
            this.taskRunner = new ArrayList<>();
        }
        if (!((ArrayList) this.pendingCalls).isEmpty()) {
            // Example: A() of 7,200,000 gives 7,200 s, hour 2; A() of 10,799,999 gives 179 min,
            // also hour 2.
            long firstSeconds = ((vk6) ((ArrayList) this.pendingCalls).get(0)).A() / 1000L;
            long callMinutes = call.A() / 1000L / 60L;
            // Only batch calls that fall in the same hour
            if (firstSeconds / 60L / 60L != callMinutes / 60L) {
                return false;
            }
        }
        long total = this.nextConnectNanos + call.c(null);
        // The first call is taken whatever its c(null); later ones are refused when the running
        // total would reach max(0, ff6.j).
        if (!((ArrayList) this.pendingCalls).isEmpty()) {
            service.f0();
            if (total >= Math.max(0, ((Integer) ff6.j.a(null)).intValue())) {
                return false;
            }
        }
        // The call and its j are appended together, keeping pendingCalls and taskRunner
        // index-aligned.
        this.nextConnectNanos = total;
        ((ArrayList) this.pendingCalls).add(call);
        ((ArrayList) this.taskRunner).add(Long.valueOf(j));
        sl6 owner = (sl6) this.client;
        String ownerId = owner != null ? owner.t() : null;
        // Example: with a limit of 3, the third call is added yet returns false, marking the batch
        // full; ownerId is null when client is null.
        return ((ArrayList) this.pendingCalls).size() < Math.max(1, service.f0().f0(ownerId, ff6.k));
    }

    @Override
    public final t64 g() {
        return (t64) this.client;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
