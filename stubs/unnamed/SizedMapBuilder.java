// Stand-in for Kotlin's map builder (buildMap(capacity)) (see README "Stand-ins").
package unnamed;

import java.util.LinkedHashMap;

public final class SizedMapBuilder extends LinkedHashMap {
    public SizedMapBuilder(int capacity) {
        super(Math.max(capacity, 1));
    }

    public SizedMapBuilder build() {
        return this;
    }
}
