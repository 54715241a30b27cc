package unnamed;

/** STAND-IN for Compose UI's popup position provider (DispatchFunction kind 2): the popup's packed IntOffset for an anchor. */
public interface PositionProvider {
    long calculatePosition(long anchorBounds, long windowSize, long popupSize);
}
