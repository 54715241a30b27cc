package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** STAND-IN for Compose UI's semantics property receiver (DispatchFunction kind 20, SwitchLambda kind 3): what a node says of itself. */
public final class SemanticsReceiver {
    public String contentDescription;
    public final Map properties = new LinkedHashMap();

    public void set(Object key, Object value) {
        this.properties.put(key, value);
    }
}
