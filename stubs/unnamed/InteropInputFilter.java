package unnamed;

/**
 * STAND-IN for the pointer-input filter Compose UI's pointerInteropFilter builds over its node
 * (TouchInputNode.handler): it keeps the node whose onTouchEvent the host's MotionEvents go to.
 */
public final class InteropInputFilter {
    public final TouchInputNode owner;

    public InteropInputFilter(TouchInputNode owner) {
        this.owner = owner;
    }
}
