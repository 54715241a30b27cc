package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Keeps one ProducerEntry per value key, each holding a lazily built composable.
 */
public final class ProducerCache {
    public final EntryStore entries;
    public final ValueAction keys;
    public final MapBuilderCore values;

    public ProducerCache(EntryStore entries, ValueAction keys) {
        this.entries = entries;
        this.keys = keys;
        long[] toggles = Constants.EMPTY_LONGS;
        this.values = new MapBuilderCore();
    }

    /**
     * An entry is reused only when its index equals key and its argument equals type. Otherwise a
     * new entry replaces it under the same value. The composable is stored on the entry, so repeat
     * calls return the same instance.
     */
    public final Function2 getOrCreate(int key, Object value, Object type) {
        MapBuilderCore values = this.values;
        ProducerEntry entry = (ProducerEntry) values.get(value);

        if (entry != null && entry.index == key && GraphRequestUtils.objectsEqual(entry.argument, type)) {
            ComposableLambda composable = entry.composable;
            if (composable == null) {
                final ProducerEntry entryRef = entry;
                composable = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeLambda(entry.owner, entryRef, (byte)27));
                entryRef.composable = composable;
            }
            return composable;
        } else {
            final ProducerEntry newEntry = new ProducerEntry(this, key, value, type);
            values.put(value, newEntry);
            ComposableLambda composable = newEntry.composable;
            if (composable == null) {
                final ProducerEntry entryRef = newEntry;
                composable = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeLambda(this, entryRef, (byte)27));
                entryRef.composable = composable;
            }
            return composable;
        }
    }

    /**
     * A null key gives null. Cached entries are checked first. Otherwise the snapshot from keys is
     * searched, and index -1 means not found, which also gives null.
     */
    public final Object getValue(Object key) {
        Object value = null;
        if (key != null) {
            ProducerEntry entry = (ProducerEntry) this.values.get(key);
            if (entry != null) {
                value = entry.argument;
            } else {
                ListAdapterSnapshot snapshot = (ListAdapterSnapshot) this.keys.invoke();
                int index = snapshot.indexOf(key);
                if (index != -1) {
                    value = snapshot.get(index);
                }
            }
        }
        return value;
    }
}
