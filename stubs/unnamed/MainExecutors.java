package unnamed;

/** STAND-IN: Play Core's task executors: the main thread's. */
public final class MainExecutors {
    public static final x92 main = new x92();

    private MainExecutors() {
    }
}
