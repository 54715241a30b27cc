package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * STAND-IN: kotlinx.coroutines' runInterruptible thread state (SuspendLambdaTask kind 10): while
 * the block works (0) a cancellation of the job interrupts the thread (2 while interrupting, 3 once
 * interrupted); release ends the work (1) and clears an interrupt the cancellation left.
 */
public final class InterruptibleState implements Function1 {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(InterruptibleState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state;
    public final Thread targetThread = Thread.currentThread();
    public DisposableHandle completionHandle;

    /** The job's cancellation: interrupts the thread if the block is still working. */
    @Override
    public final Object invoke(Object cause) {
        while (true) {
            int current = this.state;
            if (current != 0) {
                return Unit.INSTANCE;
            }
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
                this.targetThread.interrupt();
                this.state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    public final void release() {
        if (this.completionHandle != null) {
            this.completionHandle.dispose();
        }
        while (true) {
            int current = this.state;
            if (current == 0) {
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                rejectState(current);
            }
        }
    }

    public static void rejectState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
