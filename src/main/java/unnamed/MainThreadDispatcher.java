/*
 * Pairs an AchievementManager with a Looper. The shared MAIN instance is built once at class load
 * and holds the main looper and an AchievementManager made from the byte 9.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadDispatcher {
    public final AchievementManager executor;
    public final Looper looper;
    public static final MainThreadDispatcher MAIN;

    static {
        AchievementManager manager = new AchievementManager((byte)9);
        Looper mainLooper = Looper.getMainLooper();
        MAIN= new MainThreadDispatcher(manager, mainLooper);
    }

    public MainThreadDispatcher(AchievementManager executor, Looper looper) {
        this.executor = executor;
        this.looper = looper;
    }
}
