package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * STAND-IN: SDK executors R8 merged under this name: Play Core's main-thread task executor
 * (MainExecutors.main: the main looper), or a wrapper handing every command to its delegate
 * (DefaultDispatcherKey.kt's, with its kind).
 */
public final class x92 implements Executor {
    private final Executor delegate;
    public final int kind;

    public x92() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.delegate = handler::post;
        this.kind = 0;
    }

    public x92(Executor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
