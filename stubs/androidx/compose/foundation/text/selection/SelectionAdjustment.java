// Stand-in for Compose foundation's androidx.compose.foundation.text.selection.SelectionAdjustment
// (see README "Stand-ins"): how a raw selection is widened (to words, paragraphs). Only None, the
// raw offsets as they are, is passed by the code; the stand-in's selection applies no other.
package androidx.compose.foundation.text.selection;

public interface SelectionAdjustment {
    SelectionAdjustment None = new SelectionAdjustment() {
    };
}
