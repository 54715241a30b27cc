package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The items of a lazy layout as one snapshot (Compose's LazyLayoutItemProvider): how many, each
 * one's key and content type, the index of a key, and the composable of one item. LazyItemProvider
 * implements it. Callers also use the names getItemCount, indexOf and get (the content type).
 */
public interface ListAdapterSnapshot {
    int getCount();

    Object getKey(int index);

    Object getContentType(int index);

    void Item(int index, Object key, Composer composer, int changed);

    /** The index of key, or -1 when no item has it. */
    int getIndex(Object key);

    default int getItemCount() {
        return getCount();
    }

    default int indexOf(Object key) {
        return getIndex(key);
    }

    default Object get(int index) {
        return getContentType(index);
    }
}
