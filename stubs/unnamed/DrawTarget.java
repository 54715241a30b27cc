package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN (see TextLayout): where a link's outline is handed, and whether one was given. */
public final class DrawTarget {
    public final List results = new ArrayList();
    public boolean ready;

    public void addResult(PathResult result) {
        this.results.add(result);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
