package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Rect;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the tracked screen elements are (ResultsCardElement to its bounds in the window), as the
 * container holds it in elementLayouts; a new bounds gives a new map, so readers recompose.
 */
public final class ElementLayoutMap {
    public static final ElementLayoutMap EMPTY = new ElementLayoutMap(new HashMap());

    /** The process's layouts (the container's elementLayouts). */
    public static final MutableState LAYOUTS = SnapshotStateKt.mutableStateOf(EMPTY, SnapshotStateKt.structuralEqualityPolicy());

    public final Map bounds;

    public ElementLayoutMap(Map bounds) {
        this.bounds = bounds;
    }

    /** The element's bounds, null when it has not been laid out. */
    public final Rect get(Object element) {
        return (Rect) this.bounds.get(element);
    }

    /** This map with the element's bounds set. */
    public final ElementLayoutMap with(Object element, Rect rect) {
        HashMap next = new HashMap(this.bounds);
        next.put(element, rect);
        return new ElementLayoutMap(next);
    }
}
