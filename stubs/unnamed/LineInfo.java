package unnamed;

import java.util.List;

/** STAND-IN for a lazy grid's line (DispatchFunction's default kind): its first item's index and its items' spans. */
public final class LineInfo {
    public final int firstIndex;
    public final List items;

    public LineInfo(int firstIndex, List items) {
        this.firstIndex = firstIndex;
        this.items = items;
    }
}
