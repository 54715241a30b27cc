/*
 * Reports a finished task's outcome to a manager's handler as message 18, when the manager's g()
 * and the remote configuration allow it. onComplete finds the entry for the stored key and
 * requires its client to be a q90. It derives status and connection codes from the task,
 * optionally adds timing data, and bundles them with configuration limits. findRetryRule decides
 * whether a client's rule admits this request id and still has room.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class RetryResultReporter implements oo3 {
    /**
     * Base for SystemClock.elapsedRealtime; onComplete subtracts it to measure the duration.
     */
    public final long startElapsedMillis;
    public final r72 manager;
    /**
     * Timing data is reported only when this is positive.
     */
    public final long timeoutMillis;

    /**
     * The constructor narrows the int, so 70000 becomes 4464.
     */
    public final short requestId;
    public final wk key;

    public RetryResultReporter(r72 manager, int n, wk key, long timeoutMillis, long startElapsedMillis) {
        this.manager = manager;
        this.requestId = (short) n;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    /**
     * Returns the client's rule only if it is enabled, admits n, and entry.o is below its count.
     * An indices list takes precedence and must contain n; otherwise an offsets list excludes n.
     * Offsets {4} with n 4 give null, and so do count 10 with entry.o 10.
     */
    public static ParcelableState findRetryRule(pu5 entry, q90 client, int n) {
        ParcelableState ruleV2 = (client.v == null) ? null : client.v.u;
        if ((ruleV2 != null) && ruleV2.enabled) {
            if (ruleV2.indices != null) {
                boolean foundMatch = false;
                for (int i = 0; i < ruleV2.indices.length; i++) {
                    if (ruleV2.indices[i] == n) {
                        foundMatch = true;
                        break;
                    }
                }
                if (!foundMatch) {
                    return null;
                }
            } else if (ruleV2.offsets != null) {
                for (int i = 0; i < ruleV2.offsets.length; i++) {
                    if (ruleV2.offsets[i] == n) {
                        return null;
                    }
                }
            }

            if (entry.o < ruleV2.count) {
                return ruleV2;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(dt6 task) {
        long timeElapsedMillis;
        long currentTimeMillis;
        r72 manager = this.manager;
        if (manager.g()) {
            rc4 remoteConfigV2 = ((rc4) qc4.p().s);
            if (remoteConfigV2 == null || remoteConfigV2.s) {
                wk key = this.key;
                pu5 entry = (pu5) manager.l.get(key);
                if (entry != null) {
                    k72 apiClient = entry.e;
                    if (apiClient instanceof q90) {
                        q90 client = (q90) apiClient;
                        long timeout = this.timeoutMillis;
                        boolean isActiveSessionTrackingEnabled = timeout > 0;
                        // Defaults used when the remote configuration is absent: status 100,
                        // period 5000, limit 100 and zero retry-after.
                        int statusCode = 100;
                        int periodMillis = 5000;
                        short flags = client.q;
                        int retryAfterSeconds = 0;
                        int maxRetriesPerSession = 100;
                        if (remoteConfigV2 != null) {
                            isActiveSessionTrackingEnabled &= remoteConfigV2.t;
                            periodMillis = remoteConfigV2.u;
                            maxRetriesPerSession = remoteConfigV2.v;
                            retryAfterSeconds = remoteConfigV2.r;


                            // A missing rule ends the call without reporting; a matching one
                            // replaces the timing flag and the limit.
                            if (client.v != null && !client.q()) {
                                ParcelableState retryRule = findRetryRule(entry, client, this.requestId);
                                if (retryRule == null) {
                                    return;
                                } else {
                                    isActiveSessionTrackingEnabled = retryRule.visible && (timeout > 0);
                                    maxRetriesPerSession = retryRule.count;
                                }
                            }
                        }
                        int connectionStatusCode;
                        int retryReason = -1;
                        // Success gives 0 and 0; task.d keeps status 100 with connection -1; a vk
                        // failure supplies its Status code and connection code, or -1; any other
                        // exception gives 101 and -1.
                        if (task.i()) {
                            statusCode = 0;
                            connectionStatusCode = 0;
                        } else if (task.d) {
                            connectionStatusCode = -1;
                        } else {
                            Exception exception = task.f();
                            if (exception instanceof vk) {
                                Status status = ((vk) exception).r;
                                statusCode = status.getStatusCode();
                                qs0 connectionCode = status.u;
                                connectionStatusCode = connectionCode != null ? connectionCode.s : -1;
                            } else {
                                statusCode = 101;
                                connectionStatusCode = -1;
                            }
                        }

                        // With timing on, the measured duration goes into retryReason as an int
                        // and timeElapsedMillis carries the timeout; otherwise both times are 0
                        // and retryReason stays -1.
                        if (isActiveSessionTrackingEnabled) {
                            long startElapsed = this.startElapsedMillis;
                            currentTimeMillis = System.currentTimeMillis();
                            retryReason = (int)(SystemClock.elapsedRealtime() - startElapsed);
                            timeElapsedMillis = timeout;
                        } else {
                            timeElapsedMillis = 0;
                            currentTimeMillis = 0;
                        }


                        short id = this.requestId;

                        qc3 request = new qc3(
                                id,
                                statusCode,
                                connectionStatusCode,
                                timeElapsedMillis,
                                currentTimeMillis,
                                null,
                                null,
                                flags,
                                retryReason);
                        vu5 message = new vu5(
                                request, retryAfterSeconds, periodMillis, maxRetriesPerSession);
                        Handler handler = manager.q;
                        // Posted with what 18, so the manager's handler processes it later on that
                        // handler's thread.
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }

}
