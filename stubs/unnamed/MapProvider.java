package unnamed;

import java.util.Map;

/**
 * STAND-IN: DataStore's preferences as its SharedPreferences migration reads them (SuspendLambdaTask
 * kinds 11 and 14): the map of keys (NamedEntry) to values.
 */
public class MapProvider {
    private final Map map;

    public MapProvider(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return this.map;
    }
}
