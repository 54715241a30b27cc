package unnamed;

/**
 * What SurfaceAnimation's effect (DispatchFunction kind 5) hands to the back dispatcher
 * (ConnectionHolder) while it is composed; release is called when the effect ends.
 */
public interface ConnectionKey {
    void release();
}
