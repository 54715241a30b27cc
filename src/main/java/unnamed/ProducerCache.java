/*
 * Caches one composable lambda per value key in a MutableScatterMap of Slot entries. It also
 * answers content-type lookups, either from that map or from a snapshot that the keys action
 * supplies. getOrCreate reuses a slot only while its index and content type still match, and
 * builds each slot's ComposableLambda lazily the first time it is requested.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class ProducerCache {
    public final SaveableStateHolder entries;
    public final ValueAction keys;
    public final MutableScatterMap values;

    public ProducerCache(SaveableStateHolder entries, ValueAction keys) {
        this.entries = entries;
        this.keys = keys;
        long[] toggles = ScatterMapKt.EmptyGroup;
        this.values = new MutableScatterMap();
    }

    public final Function2 getOrCreate(int key, Object value, Object type) {
        MutableScatterMap values = this.values;
        Slot entry = (Slot) values.get(value);

        // A slot is reused only when both its index and its content type match. For example, a
        // slot for value "a" with index 2 that is asked for index 3 is replaced, and its old
        // lambda is no longer returned.
        if (entry != null && entry.index == key && GraphRequestUtils.objectsEqual(entry.contentType, type)) {
            ComposableLambda composable = entry.content;
            if (composable == null) {
                final Slot entryRef = entry;
                // A reused slot's lambda is built with the slot's own owner, while a new slot's
                // lambda below is built with this cache.
                composable = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeLambda(entry.owner, entryRef, (byte)27));
                entryRef.content = composable;
            }
            return composable;
        } else {
            final Slot newEntry = new Slot(this, key, value, type);
            // put replaces any existing slot for the same value before the new slot's lambda is
            // created.
            values.put(value, newEntry);
            ComposableLambda composable = newEntry.content;
            if (composable == null) {
                final Slot entryRef = newEntry;
                composable = ComposableLambdaKt.composableLambdaInstance(818252804, true, new ComposeLambda(this, entryRef, (byte)27));
                entryRef.content = composable;
            }
            return composable;
        }
    }

    public final Object getValue(Object key) {
        Object value = null;
        // A null key gives null. A cached key gives its slot's content type. Otherwise the key is
        // searched in a fresh snapshot from keys, and an index of -1 gives null.
        if (key != null) {
            Slot entry = (Slot) this.values.get(key);
            if (entry != null) {
                value = entry.contentType;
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
