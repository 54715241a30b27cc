// Stand-in for Compose Foundation's androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
// (Compose cannot be had here; see README "Stand-ins"): the keys of the items near the visible
// ones and their indices, so an item moved in the list keeps its state.
package androidx.compose.foundation.lazy.layout;

public interface LazyLayoutKeyIndexMap {
    /** The index of the item with key, or -1 when the map has none. */
    int getIndex(Object key);

    /** The key of the item at index, or null when the map has none. */
    Object getKey(int index);
}
