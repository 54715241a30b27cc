package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The note positions picked for each clef in the note chooser (ClefChooserViewModel's noteStyles,
 * PathLambda kind 7): a map that is never changed in place; put gives a new map, so the state
 * holding it sees every change.
 */
public final class PositionMap {
    public static final PositionMap EMPTY = new PositionMap(Collections.emptyMap());

    private final Map entries;

    private PositionMap(Map entries) {
        this.entries = entries;
    }

    public Object get(Object clef) {
        return this.entries.get(clef);
    }

    public PositionMap put(Object clef, Object positions) {
        Map copy = new LinkedHashMap(this.entries);
        copy.put(clef, positions);
        return new PositionMap(Collections.unmodifiableMap(copy));
    }
}
