package unnamed;

/**
 * STAND-IN for Compose UI's LazyWindowInfo (the value of LocalWindowInfo, bs0.u), whose
 * containerSize getter WindowMetricsUtil inlines: the window's size is made on first read from
 * the factory (a), if any, else IntSize.Zero, and kept as a state (b).
 */
public final class ex2 implements ap5 {
    /** Gives the first container size (a jd1); dropped once read. */
    public d2 a;
    /** The container size as a state, null until first read. */
    public ev3 b;

    /** Whether the window has the input focus (WindowInfo.isWindowFocused): this host's one window has it. */
    @Override
    public boolean a() {
        return true;
    }
}
