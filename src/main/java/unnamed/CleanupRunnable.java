package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1: hands an engine event to the callbacks registered under the given keys in the engine's
 * callback map (AudioEngine.sourceCache, guarded by cacheLock), on the main thread. A callback
 * removed since the keys were taken is skipped.
 */
public final class CleanupRunnable implements Runnable {
    public final List keys;
    public final AudioEngine engine;
    public final EngineListener event;
    public final byte kind;

    public CleanupRunnable(List keys, AudioEngine engine, EngineListener event, byte kind) {
        this.keys = keys;
        this.engine = engine;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object key : keys) {
            Object callback;
            synchronized (engine.cacheLock) {
                callback = engine.sourceCache.get(key);
            }
            if (callback != null) {
                ((Function1) callback).invoke(event);
            }
        }
    }
}
