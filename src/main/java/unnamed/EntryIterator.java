/*
 * Iterator over an IndexedArrayMap that returns itself as the Map.Entry at each step, so an entry
 * held past the next call to next reads the new position. index starts at -1 and last at size
 * minus 1, and next advances index. The key, value, setValue, equals and hashCode members call
 * Logger2.throwUnsupportedOperation until next has run, and again after remove. remove deletes the
 * current slot and steps index and last back by one, so the next call to next reads that same
 * index again.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Map.Entry {
    public int index;
    public final IndexedArrayMap map;
    /**
     * True only between a call to next and the following remove; every entry accessor checks it
     * first.
     */
    public boolean hasCurrent;
    /**
     * Highest index this iterator will visit; remove lowers it so it stays in step with the map's
     * shrinking size.
     */
    public int last;

    public EntryIterator(IndexedArrayMap map) {
        this.map = map;
        this.last = map.size - 1;
        this.index = -1;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (!this.hasCurrent) {
            Logger2.throwUnsupportedOperation("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.keyAt(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (!this.hasCurrent) {
            Logger2.throwUnsupportedOperation("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.valueAt(this.index);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Example: a map of 3 gives last 2, so next is allowed while index is -1, 0 or 1, yielding
        // exactly 3 entries.
        return this.index < this.last;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            SignalProvider.throwNoSuchElement();
            return null;
        }
        this.index++;
        this.hasCurrent = true;
        // Returns this same object, not a snapshot, so a caller must not keep it as an entry after
        // advancing.
        return this;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.hasCurrent) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.index);
        // Stepping back means the next call to next revisits this index, which now holds whatever
        // removeAt left there.
        this.index--;
        this.last--;
        // Clearing the flag makes a second remove without an intervening next throw
        // IllegalStateException.
        this.hasCurrent = false;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (!this.hasCurrent) {
            Logger2.throwUnsupportedOperation("This container does not support retaining Map.Entry objects");
            return null;
        }
        return this.map.setValueAt(this.index, obj);
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it is subject to the same current-entry check.
        return getKey() + "=" + getValue();
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (!this.hasCurrent) {
            Logger2.throwUnsupportedOperation("This container does not support retaining Map.Entry objects");
            return false;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (ComposeUtils.objectsEqual(entry.getKey(), this.map.keyAt(this.index)) && ComposeUtils.objectsEqual(entry.getValue(), this.map.valueAt(this.index))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        if (!this.hasCurrent) {
            Logger2.throwUnsupportedOperation("This container does not support retaining Map.Entry objects");
            return 0;
        }
        Object key = this.map.keyAt(this.index);
        Object value = this.map.valueAt(this.index);
        int hashCode = 0;
        int keyHash = key != null ? key.hashCode() : 0;
        if (value != null) {
            hashCode = value.hashCode();
        }
        // Follows the Map.Entry rule of key hash XOR value hash, with null counting as 0; for
        // example, key hash 6 with a null value gives 6.
        return keyHash ^ hashCode;
    }
}
