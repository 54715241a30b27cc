package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * STAND-IN for Firebase Crashlytics' profiling report (the Profiling Manager file, read by
 * DispatchFunction2 kind 0): the JSON object's names and values as read.
 */
public final class c50 {
    public final Map<String, Object> values;

    public c50(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
