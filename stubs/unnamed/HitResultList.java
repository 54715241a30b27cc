package unnamed;

import java.util.ArrayList;
import java.util.List;

/** STAND-IN: Compose UI's HitTestResult: the nodes a pointer position hit, outermost first. */
public final class HitResultList {
    public final List<Object> hits = new ArrayList<>();
}
