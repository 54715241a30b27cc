// Stand-in (see StateHandle): the empty map a handle without saved values starts with.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapProvider {
    public static final Map instance = Collections.emptyMap();

    private EmptyMapProvider() {
    }
}
