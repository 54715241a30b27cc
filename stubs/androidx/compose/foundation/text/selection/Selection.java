// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.Selection (see README
// "Stand-ins"): a selection's two ends, each an offset in one selectable.
package androidx.compose.foundation.text.selection;

public final class Selection {
    public final AnchorInfo start;
    public final AnchorInfo end;
    public final boolean handlesCrossed;

    public Selection(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    public static final class AnchorInfo {
        public final int offset;
        public final long selectableId;

        public AnchorInfo(int offset, long selectableId) {
            this.offset = offset;
            this.selectableId = selectableId;
        }
    }
}
