package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** STAND-IN (see KeyedEntry): the keyed entries, and the keys still waiting for theirs. */
public final class ObjectMapHolder {
    public final KeyMapBuilder keyMap = new KeyMapBuilder();
    public final Set pending = new LinkedHashSet();
}
