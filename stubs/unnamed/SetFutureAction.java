package unnamed;

/** STAND-IN: Guava's AbstractFuture.SetFuture: when the delegate finishes, its value becomes the task's. */
public final class SetFutureAction implements Runnable {
    public final TimeoutTask owner;
    public final ListenableTask future;

    public SetFutureAction(TimeoutTask owner, ListenableTask future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            return;
        }
        if (FutureBase.ATOMIC_HELPER.casValue(owner, this, TimeoutTask.getFutureValue(future))) {
            TimeoutTask.complete(owner);
        }
    }
}
