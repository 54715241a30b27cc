package unnamed;

/** STAND-IN for what an interaction's coroutine reports to (DispatchFunction kind 10): the last interaction. */
public final class SuspendResult2 {
    public Object last;
}
