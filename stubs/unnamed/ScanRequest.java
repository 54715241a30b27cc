package unnamed;

import kotlin.coroutines.Continuation;

/** STAND-IN for a scan request (DispatchFunction kind 7): the caller waiting for the scan to stop. */
public final class ScanRequest {
    public Continuation pendingResult;
}
