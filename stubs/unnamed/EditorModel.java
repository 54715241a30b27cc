package unnamed;

/**
 * STAND-IN: Compose foundation's text editing buffer as MultiFunction kind 8 receives it: update
 * replaces its composition (the range an input method is composing), null ending it.
 */
public final class EditorModel {
    public Object composition;

    public final void update(Object composition) {
        this.composition = composition;
    }
}
