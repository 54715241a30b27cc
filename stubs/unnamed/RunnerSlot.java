package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * STAND-IN: a coroutine library's single-runner slot (SuspendLambdaTask kind 3; the code calls it
 * CallbackHolder, a name LoginViewModel.kt gives the Facebook login callback): the job that runs
 * now, which a new run takes out, cancels and replaces.
 */
public final class RunnerSlot {
    public final AtomicReference callbackRef = new AtomicReference();
}
