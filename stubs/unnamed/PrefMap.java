package unnamed;

import java.util.HashMap;
import java.util.Map;

/** STAND-IN: the stored preferences (name to value) a custom drill migration looks names up in (SuspendLambdaTask kind 2). */
public class PrefMap extends HashMap {
    public PrefMap(Map entries) {
        super(entries);
    }
}
