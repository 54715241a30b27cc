package unnamed;

/**
 * STAND-IN: Compose UI's HitTestSource as MiscHelper implements it (the semantics hit test): the
 * node kind it looks for, whether a node takes events outside its bounds, whether to look into a
 * node's children, and the test of one child.
 */
public interface HitTestStrategy {
    int getFallbackId();

    boolean isSupported(UiNode node);

    boolean isEncodable(UiNode node);

    void applyDrawAction(NodeFactories layoutNode, long pointerPosition, HitResultList result, int pointerType, boolean isInLayer);

    boolean shouldSkip(HitResultList result, NodeFactories layoutNode);

    boolean isNotBlocked(NodeFactories layoutNode);
}
