package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Stand-in for Firebase's ExecutorsRegistrar: the three shared executors its components ask for,
 * under the names the code reads (a, b, c). Each is made on first use, with daemon threads, and
 * runs only the app's own tasks.
 */
public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy("firebase-background");
    public static final Supplier<ScheduledExecutorService> b = lazy("firebase-blocking");
    public static final Supplier<ScheduledExecutorService> c = lazy("firebase-lite");

    private ExecutorsRegistrar() {
    }

    private static Supplier<ScheduledExecutorService> lazy(String name) {
        return new Supplier<ScheduledExecutorService>() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized ScheduledExecutorService get() {
                if (executor == null) {
                    executor = Executors.newSingleThreadScheduledExecutor(r -> {
                        Thread t = new Thread(r, name);
                        t.setDaemon(true);
                        return t;
                    });
                }
                return executor;
            }
        };
    }
}
