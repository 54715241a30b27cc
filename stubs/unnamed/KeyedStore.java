package unnamed;

import java.util.Map;

/** STAND-IN: a library's lazily made keyed store over a map (ScreenFactory kind 9). */
public final class KeyedStore {
    public final Map map;

    public KeyedStore(Map map) {
        this.map = map;
    }
}
