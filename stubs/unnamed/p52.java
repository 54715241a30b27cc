package unnamed;

import androidx.compose.runtime.Composer;

/**
 * STAND-IN for the Compose runtime's ComposerImpl internals as R8 named them (p52), read by
 * PitchDetectionTask kind 4 (the insertion of moved movable content, which no file makes): the
 * change-list writer (M), the slot reader (G), the node-count overrides (o), the pending provider
 * updates (v) and invokeMovableContentLambda (H). The app's composer is the runtime's own; nothing
 * makes this one.
 */
public abstract class p52 implements Composer {
    public jr0 M;
    public cr4 G;
    public int[] o;
    public dg3 v;

    /** invokeMovableContentLambda(content, locals, parameter, force). */
    public abstract void H(Object content, Object locals, Object parameter, boolean force);
}
