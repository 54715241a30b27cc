/*
 * Base for read-only, random-access lists whose contents are reached only through a subclass's get
 * and size. The factory methods build array-backed lists and map empty input to the shared
 * ArrayImmutableList.EMPTY. Every mutator throws UnsupportedOperationException. Equality, hashing,
 * search, copying and iteration are all derived from get and size. Reversal and sublists wrap this
 * list in ReversedImmutableList or SubImmutableList.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList2 extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Returned by listIterator for any empty list, so empty lists need no new iterator.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ArrayImmutableList.EMPTY, 0);

    /**
     * Returns EMPTY when i is 0. Otherwise objArr is passed to ArrayImmutableList as given, with i
     * as its length.
     */
    public static ArrayImmutableList create(int i, Object[] objArr) {
        return i == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(i, objArr);
    }

    public static ArrayImmutableList copyOf(Object[] objArr) {
        Object[] copy;
        if (objArr.length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        // The input is cloned before checking, so the caller's array is not the one passed to
        // create. Each element must be non-null, and a null element makes the method report its
        // index.
        copy = objArr.clone();
        int length = copy.length;
        for (int i = 0; i < length; i++) {
            if (copy[i] == null) {
                ReportEnqueuer.throwNullPointer(IntHashMath.concat(i, "at index "));
                return null;
            }
        }
        return create(length, copy);
    }

    @Override
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared index by index. Other lists are walked with iterators,
        // and any elements left over in the other list make the two unequal.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectUtils.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        IndexedListIterator iter1 = listIterator(0);
        Iterator iter2 = list.iterator();
        while (iter1.hasNext()) {
            if (!iter2.hasNext() || !ObjectUtils.equal(iter1.next(), iter2.next())) {
                return false;
            }
        }
        return !iter2.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List.hashCode formula and relies on non-null elements. For hashes 5 and 7,
            // 31*(31*1+5)+7 = 1123.
            result = get(i).hashCode() + (result * 31);
        }
        return result;
    }

    @Override
    public int indexOf(Object obj) {
        // A null element cannot be present, so null is reported absent without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int copyToArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final ReadOnlyIterator rawIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList2 reverse() {
        // A list of size 0 or 1 is its own reverse.
        if (size() <= 1) {
            return this;
        }
        return new ReversedImmutableList(this);
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList2 subList(int i, int i2) {
        // For size 5, subList(1, 4) has length 3 and returns a SubImmutableList starting at 1.
        // subList(0, 5) returns this, and subList(2, 2) returns EMPTY.
        IndexChecks.checkRange(i, i2, size());
        int i3 = i2 - i;
        int size = size();
        if (i3 == size) {
            return this;
        }
        if (i3 == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubImmutableList(this, i, i3);
    }

    @Override
    public final IndexedListIterator listIterator(int index) {
        int size = size();
        // index may equal size, the position just past the last element, as ListIterator allows.
        if (index < 0 || index > size) {
            Logger2.throwIndexOutOfBounds(IndexChecks.outOfRangeMessage(index, size, "index"));
            return null;
        }
        return isEmpty() ? EMPTY_ITERATOR : new IndexedListIterator(this, index);
    }

    public ImmutableList2(byte b) {
        super(b);
    }
}
