/*
 * Holds an insertion-ordered map that is either empty or a new map filled with the entries of
 * ys1.a, so adding or removing entries in one leaves the other unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParamsMap {
    public final LinkedHashMap entries;

    public ParamsMap(ys1 source) {
        entries = new LinkedHashMap<>(source.a);
    }

    public ParamsMap() {
        this.entries = new LinkedHashMap<>();
    }
}
