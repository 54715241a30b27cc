/*
 * Presents backingSet as a java.util.Collection whose reads, iteration and removals all go
 * straight to the set. Nothing can be added through this view. Removals change the backing set
 * itself, so the changes are visible to every other holder of that set.
 */
package unnamed;

import androidx.collection.ArraySet;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArraySetCollection implements Collection {
    public final py backingSet;

    public ArraySetCollection(py arraySet) {
        this.backingSet = arraySet;
    }

    /**
     * Adding is unsupported, so the view can only shrink the set or read it.
     */
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.backingSet.clear();
    }

    public final boolean contains(Object obj) {
        return this.backingSet.a(obj) >= 0;
    }

    public final boolean containsAll(Collection collection) {
        // Each element is tested with this view's contains. An empty argument therefore returns
        // true.
        for (Object contains : collection) {
            if (!contains(contains)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.backingSet.isEmpty();
    }

    public final Iterator iterator() {
        return new ArraySetIterator(this.backingSet, (byte) 1);
    }

    public final boolean remove(Object obj) {
        ArraySet arraySet = this.backingSet;
        int indexOf = arraySet.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        arraySet.removeAt(indexOf);
        return true;
    }

    /**
     * When removeAt(i) runs, the later elements shift down one slot. The loop steps i and its
     * bound back so that the element now at i is still checked. For example, with [a, b, c] and
     * argument {a}: a is removed at 0, i goes to -1 and then back to 0, and b is checked next.
     */
    public final boolean removeAll(Collection collection) {
        ArraySet arraySet = this.backingSet;
        int i = 0;
        int i2 = arraySet.size();
        boolean z = false;
        while (i < i2) {
            if (collection.contains(arraySet.valueAt(i))) {
                arraySet.removeAt(i);
                i--;
                i2--;
                z = true;
            }
            i++;
        }
        return z;
    }

    /**
     * This mirrors removeAll but removes the elements that are absent from the argument, using the
     * same index step-back after each removal.
     */
    public final boolean retainAll(Collection collection) {
        ArraySet arraySet = this.backingSet;
        int i = 0;
        int i2 = arraySet.size();
        boolean z = false;
        while (i < i2) {
            if (!collection.contains(arraySet.valueAt(i))) {
                arraySet.removeAt(i);
                i--;
                i2--;
                z = true;
            }
            i++;
        }
        return z;
    }

    public final int size() {
        return this.backingSet.t;
    }

    /**
     * Follows the Collection.toArray contract. An array that is too small is replaced by a new
     * array of the same component type. An array that is larger gets null right after the last
     * element, so with size 2 and length 5, slot 2 becomes null.
     */
    public final Object[] toArray(Object[] objArr) {
        ArraySet arraySet = this.backingSet;
        int i = arraySet.size();
        if (objArr.length < i) {
            Object newInstance = Array.newInstance(objArr.getClass().getComponentType(), i);
            objArr = (Object[]) newInstance;
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arraySet.valueAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    public final Object[] toArray() {
        ArraySet arraySet = this.backingSet;
        int i = arraySet.size();
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arraySet.valueAt(i2);
        }
        return objArr;
    }
}
