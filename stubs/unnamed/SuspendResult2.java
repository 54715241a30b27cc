package unnamed;

/**
 * STAND-IN for what an interaction's coroutine reports to (DispatchFunction kind 10): the last
 * interaction; a coroutine waiting for a result (SuspendTaskContinuation.kt's awaitResultTask)
 * flags its wait and parks its continuation here.
 */
public final class SuspendResult2 {
    public Object last;
    public final androidx.compose.runtime.MutableState<Boolean> waiting =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;
}
