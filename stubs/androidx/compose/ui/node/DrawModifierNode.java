// Stand-in for Compose UI's androidx.compose.ui.node.DrawModifierNode (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.node;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/** A node that draws; it calls drawContent() where what it decorates goes. */
public interface DrawModifierNode {
    void draw(ContentDrawScope scope);
}
