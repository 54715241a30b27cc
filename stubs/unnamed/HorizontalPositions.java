package unnamed;

import android.text.Layout;

/**
 * STAND-IN: Compose text's horizontal position lookup (HorizontalPositionCache) over a text
 * layout: the x of an offset, primary or secondary (the other direction's) position.
 */
public final class HorizontalPositions {
    private final Layout layout;

    public HorizontalPositions(TextLayoutWrapper wrapper) {
        this.layout = wrapper.layout;
    }

    public float get(int offset, boolean upstream, boolean cache, boolean primary) {
        int clamped = Math.min(Math.max(offset, 0), this.layout.getText().length());
        return primary ? this.layout.getPrimaryHorizontal(clamped) : this.layout.getSecondaryHorizontal(clamped);
    }
}
