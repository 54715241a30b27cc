package unnamed;

/**
 * STAND-IN: Compose UI's NodeCoordinator as the semantics hit test calls it. The stand-in's layout
 * nodes do their own hit testing, so this coordinator sits at the origin and holds no children to
 * hit: a position maps to itself and nothing is added to the result.
 */
public class LayoutNodeCoordinator {
    public static final NodeSourceHandle defaultSource = new NodeSourceHandle(null);
    public static final NodeSourceHandle semanticsSource = new NodeSourceHandle(null);

    public long toLocalPosition(boolean includeMotionFrameOfReference, long position) {
        return position;
    }

    public void hitTestChild(NodeSourceHandle source, long pointerPosition, HitResultList result, int pointerType, boolean isInLayer) {
    }
}
