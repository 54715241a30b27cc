package unnamed;

/**
 * What SurfaceAnimation's effect (DispatchFunction kind 5) takes out of the insets connection
 * while it is composed; release is called when the effect ends.
 */
public interface ConnectionKey {
    void release();
}
