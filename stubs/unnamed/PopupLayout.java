package unnamed;

/**
 * STAND-IN for Compose UI's popup window layout (DispatchFunction kind 2): where its content is
 * placed, worked out by its position provider from the anchor's bounds and the sizes.
 */
public final class PopupLayout {
    private PositionProvider positionProvider;
    public long anchorBounds;
    public long windowSize;
    public long popupSize;
    public long position;

    public void setPositionProvider(PositionProvider provider) {
        this.positionProvider = provider;
    }

    public void updatePosition() {
        if (this.positionProvider != null) {
            this.position = this.positionProvider.calculatePosition(this.anchorBounds, this.windowSize, this.popupSize);
        }
    }
}
