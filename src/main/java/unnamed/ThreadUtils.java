package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class ThreadUtils {
    /**
     * Cached pool: threads are created on demand and idle ones reused. Names come from
     * ThreadNamer.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool(new ThreadNamer(new ThreadNameSource()));
    public static final int maxParallelism;
    static {
        int processors = Runtime.getRuntime().availableProcessors();
        int parallelism = 0;

        if (processors >= 1) {
          // Largest power of two not above the processor count; 0.6931471805599453 is ln(2).
          parallelism = (int) Math.pow(2.0, Math.floor(Math.log((double) processors) / 0.6931471805599453));
        } else {
          Logger2.logArgumentError("x must be greater or equal 1");
        }

        maxParallelism = parallelism;
    }

    /**
     * Waits in array order. The first failure or interrupt prints its trace, stops waiting for
     * the rest and is rethrown as an unchecked exception.
     */
    public static void awaitAll(Future[] futures) {
        try {
            for (Future future : futures) {
                future.get();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * 8192 fits in a short, whose maximum is 32767.
     */
    public static final short bufferSize = 8 * 1024;
    public static final int segmentSize = 64 * 1024;
}
