package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import org.jtransforms.utils.CommonUtils;
import pl.edu.icm.jlargearrays.ConcurrencyUtils;

/**
 * STAND-IN for JTransforms' concurrency settings as R8 left them (named is0): the threads an FFT
 * may use (d), the size from which a 1-D FFT's work is split over two threads (b), the pool (a)
 * and the wait for the submitted parts (a(futures)). All hand on to the real JTransforms and
 * JLargeArrays.
 */
public final class is0 {
    public static final ExecutorService a = ConcurrencyUtils.getThreadPool();
    public static final int b = (int) CommonUtils.getThreadsBeginN_1D_FFT_2Threads();
    public static final int d = ConcurrencyUtils.getNumberOfThreads();

    private is0() {
    }

    public static void a(Future[] futures) throws InterruptedException, ExecutionException {
        ConcurrencyUtils.waitForCompletion(futures);
    }
}
