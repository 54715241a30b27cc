package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;

/** STAND-IN for a set of running animations (DispatchFunction kind 27): its entries, and whether any runs. */
public final class ActiveSet {
    public final List entries = new ArrayList();
    public final MutableState active;

    public ActiveSet(MutableState active) {
        this.active = active;
    }
}
