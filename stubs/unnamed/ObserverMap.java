package unnamed;

import java.util.HashMap;
import java.util.Map;

/** STAND-IN for the snapshot observer's map from states to their observers (SwitchLambda kind 14): one observer, or an ObjectBucket of them. */
public final class ObserverMap {
    public final Map values = new HashMap();
}
