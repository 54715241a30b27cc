package unnamed;

/** STAND-IN: the window's information as Compose's LocalWindowInfo gives it (ex2 is the one this host provides). */
public interface ap5 {
    /** Whether the window has the input focus. */
    boolean a();
}
