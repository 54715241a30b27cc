/*
 * Exposes a Compose text SegmentFinder through the platform android.text.SegmentFinder type, so
 * platform text APIs can query its boundaries.
 */
package unnamed;

import android.text.SegmentFinder;

public final class BoundaryFinderAdapter extends SegmentFinder {
    /**
     * Each boundary query is forwarded with the same offset, and the answer is returned unchanged,
     * including whatever value comes back when there is no boundary.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder boundaries;

    public BoundaryFinderAdapter(androidx.compose.ui.text.android.selection.SegmentFinder boundaryGenerator) {
        this.boundaries = boundaryGenerator;
    }

    @Override
    public final int nextEndBoundary(int offset) {
        return this.boundaries.nextEndBoundary(offset);
    }

    @Override
    public final int nextStartBoundary(int offset) {
        return this.boundaries.nextStartBoundary(offset);
    }

    @Override
    public final int previousEndBoundary(int offset) {
        return this.boundaries.previousEndBoundary(offset);
    }

    @Override
    public final int previousStartBoundary(int offset) {
        return this.boundaries.previousStartBoundary(offset);
    }
}
