package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

/** What a staff's canvas draws (StaffNodeFactory, StaffLayoutNode): a staff on the draw scope. */
public interface StaffSource {
    void draw(DrawScope scope);
}
