// Stand-in for the Facebook SDK's feature manager prefix table (see README "Stand-ins"): the class
// name prefixes of each feature, filled on first use under lock.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class FeaturePrefixes {
    public static final Object lock = new Object();
    public static final ConcurrentHashMap prefixMap = new ConcurrentHashMap();

    private FeaturePrefixes() {
    }
}
