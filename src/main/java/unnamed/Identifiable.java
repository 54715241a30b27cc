package unnamed;

/**
 * Something known by a string id (OverlayHelper: the one-time help overlay's id).
 */
public interface Identifiable {
    String getId();
}
