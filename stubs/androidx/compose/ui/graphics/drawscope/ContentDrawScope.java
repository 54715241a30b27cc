// Stand-in for Compose UI's androidx.compose.ui.graphics.drawscope.ContentDrawScope (Compose UI
// cannot be had here; see README "Stand-ins").
package androidx.compose.ui.graphics.drawscope;

/** The DrawScope of a draw modifier, which decides where the content it decorates is drawn. */
public interface ContentDrawScope extends DrawScope {
    /** Draws what the modifier decorates: the rest of the chain and the children. */
    void drawContent();
}
