package unnamed;

/** STAND-IN: Play services' task Continuation as ResolveContext implements it: a value from a finished task. */
public interface EnqueueContinuation {
    Object handleEnqueueResult(EnqueueResult task);
}
