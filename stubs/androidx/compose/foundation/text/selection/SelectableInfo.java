// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.SelectableInfo (see
// README "Stand-ins"): one selectable text in a selection layout and where its handles fall in it.
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.TextLayoutResult;

public final class SelectableInfo {
    public final long selectableId;
    public final int rawStartHandleOffset;
    public final int rawEndHandleOffset;
    /** The selectable's text, where the caller gives it (word boundaries are looked up in it). */
    public final String text;
    /** The selectable's text layout, where the caller gives it (its lines are looked up in it). */
    public TextLayoutResult layoutResult;

    public SelectableInfo(long selectableId, int rawStartHandleOffset, int rawEndHandleOffset) {
        this(selectableId, null, rawStartHandleOffset, rawEndHandleOffset);
    }

    public SelectableInfo(String text, int rawStartHandleOffset, int rawEndHandleOffset) {
        this(0L, text, rawStartHandleOffset, rawEndHandleOffset);
    }

    private SelectableInfo(long selectableId, String text, int rawStartHandleOffset, int rawEndHandleOffset) {
        this.selectableId = selectableId;
        this.text = text;
        this.rawStartHandleOffset = rawStartHandleOffset;
        this.rawEndHandleOffset = rawEndHandleOffset;
    }

    /** The selection end at a character offset of this selectable. */
    public Selection.AnchorInfo anchorForOffset(int offset) {
        return new Selection.AnchorInfo(offset, selectableId);
    }

    @Override
    public String toString() {
        return "SelectionInfo(id=" + selectableId + ", range=(" + rawStartHandleOffset + "-" + rawEndHandleOffset + "))";
    }
}
