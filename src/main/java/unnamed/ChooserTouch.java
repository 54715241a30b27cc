package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;
import java.util.List;

/** The note and clef choosers' hit tests: what a touch at a position is over. */
public final class ChooserTouch {
    private ChooserTouch() {
    }

    /**
     * The note chooser's note under a touch (ChooserGestureListener; AppUtils.findTouchedIndex in
     * the first commit): the note position whose column (the renderer's note spacing, centred on
     * the staff) holds x; past the left or right edge, while more than one note is being dragged
     * over, the first or last note; else none. As the older versions' NoteChooserView found it.
     */
    public static Integer noteAt(Density density, ShapeRenderer renderer, State config, State pending,
            long position) {
        float x = Offset.getX(position);
        float y = Offset.getY(position);
        List notes = ((NoteChooserViewConfig) config.getValue()).notes;
        Integer touched = null;
        float half = notes.size() / 2.0f;
        for (int i = 0; i < notes.size(); i++) {
            float center = renderer.centerX + renderer.noteSpacing * (i + 0.5f - half);
            if (x >= center - renderer.noteSpacing / 2 && x <= center + renderer.noteSpacing / 2) {
                touched = (Integer) notes.get(i);
                break;
            }
        }
        boolean dragging = ((java.util.Set) pending.getValue()).size() > 1;
        if (y < 0 || y > renderer.height || x < 0 || x > renderer.width) {
            if (y >= 0 && y <= renderer.height && notes.size() > 1 && dragging && x < 0) {
                return (Integer) notes.get(0);
            }
            if (y >= 0 && y <= renderer.height && notes.size() > 1 && dragging && x > renderer.width) {
                return (Integer) notes.get(notes.size() - 1);
            }
            return null;
        }
        return touched;
    }

    /**
     * The clef chooser's clef under a touch (ChooserGestureListener; BackgroundModifier.b in the
     * first commit): the clef whose slot (the chooser's width shared evenly by its clefs) holds x,
     * or none outside the chooser, as the older versions' ClefChooserView found it (a drag past an
     * edge over several clefs takes the first or last).
     */
    public static Object clefAt(Density density, State config, State pending, long position) {
        ClefViewConfig clefs = (ClefViewConfig) config.getValue();
        float width = density.toPx(clefs.width);
        float height = density.toPx(clefs.height);
        float x = Offset.getX(position);
        float y = Offset.getY(position);
        int count = clefs.kinds.size();
        if (count == 0) {
            return null;
        }
        boolean dragging = ((java.util.Set) pending.getValue()).size() > 1;
        if (y >= 0 && y <= height && x < 0 && count > 1 && dragging) {
            return clefs.kinds.get(0);
        }
        if (y >= 0 && y <= height && x > width && count > 1 && dragging) {
            return clefs.kinds.get(count - 1);
        }
        if (y < 0 || y > height || x < 0 || x > width) {
            return null;
        }
        float slot = width / count;
        int index = (int) (x / slot);
        return clefs.kinds.get(Math.min(index, count - 1));
    }
}
