package unnamed;

/**
 * STAND-IN: the owner of Firebase's thread checks (ActionRunner kinds 3 and 4: whether the current
 * thread is one of Firebase's background or blocking threads).
 */
public final class InteractiveStateWriter {
}
