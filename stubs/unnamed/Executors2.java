package unnamed;

/** STAND-IN: the Facebook SDK's app-events queue object and its lock (ConfigKey reads them). */
public final class Executors2 {
    public static final Executors2 INSTANCE = new Executors2();
    public static final Object lock = new Object();

    private Executors2() {
    }
}
