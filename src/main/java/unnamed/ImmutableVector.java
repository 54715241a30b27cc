/*
 * Persistent list of at most 32 elements, held in one array. Every change copies into a new array
 * and returns a new list; this one is left as it is. When an insert or append would make 33
 * elements, the result is a PersistentVector: the full 32-element array plus a 32-slot tail
 * holding the extra element, with size 33. appendAll beyond 32 goes through a
 * PersistentListBuilder instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableVector extends PersistentList {
    public static final ImmutableVector EMPTY = new ImmutableVector(new Object[0]);
    public final Object[] items;

    /**
     * The array is stored as given; the methods here always pass it a freshly built one.
     */
    public ImmutableVector(Object[] items) {
        this.items = items;
        int length = items.length;
    }

    @Override
    public final int getSize() {
        return items.length;
    }

    @Override
    public final PersistentList insertAt(int index, Object value) {
        Object[] objArr = this.items;
        CommonUtilsKt.checkIndexInclusive(index, objArr.length);
        if (index == objArr.length) {
            return append(value);
        }
        // Below 32 elements, a one-longer array is filled around the opened index.
        if (objArr.length < 32) {
            Object[] objArr2 = new Object[objArr.length + 1];
            ArrayUtils.copyInto(0, index, 6, objArr, objArr2);
            ArrayUtils.copyRangeInto(index + 1, index, objArr.length, objArr, objArr2);
            objArr2[index] = value;
            return new ImmutableVector(objArr2);
        }
        // A full array: elements after index shift right within the 32 slots, pushing the old last
        // element into the new tail. Example: inserting at 5 moves 5–30 to 6–31, and old element
        // 31 becomes tail[0].
        Object[] elements = Arrays.copyOf(objArr, objArr.length);
        ArrayUtils.copyRangeInto(index + 1, index, objArr.length - 1, objArr, elements);
        elements[index] = value;
        Object last = objArr[32 - 1];
        Object[] newTail = new Object[32];
        newTail[0] = last;
        return new PersistentVector(elements, newTail, objArr.length + 1, 0);
    }

    @Override
    public final Object get(int index) {
        CommonUtilsKt.checkElementIndex(index, getSize());
        return items[index];
    }

    @Override
    public final PersistentList append(Object element) {
        Object[] objArr = this.items;
        // Example: 31 elements grow to 32 in a single array; a 32-element list becomes a
        // PersistentVector of size 33.
        if (objArr.length < 32) {
            Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 1);
            copyOf[objArr.length] = element;
            return new ImmutableVector(copyOf);
        }
        Object[] tailArray = new Object[32];
        tailArray[0] = element;
        return new PersistentVector(objArr, tailArray, objArr.length + 1, 0);
    }

    @Override
    public final PersistentList appendAll(Collection elements) {
        Object[] objArr = this.items;
        int size = objArr.length;
        // Stays a plain array only while the combined size is 32 or less.
        if (elements.size() + size <= 32) {
            Object[] result = Arrays.copyOf(objArr, elements.size() + objArr.length);
            int index = objArr.length;
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                result[index] = iterator.next();
                index++;
            }
            return new ImmutableVector(result);
        }
        PersistentListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public final int indexOf(Object other) {
        return ArrayUtils.indexOfElement(items, other);
    }

    @Override
    public final PersistentListBuilder builder() {
        // The builder starts from this list and its array.
        return new PersistentListBuilder(this, null, this.items, 0);
    }

    @Override
    public final PersistentList removeMatching(Predicate2 predicate) {
        Object[] objArr = this.items;
        int length = objArr.length;
        Object[] arr = objArr;
        boolean z = false;
        int i = 0;
        for (Object obj : objArr) {
            if (((Boolean) predicate.test(obj)).booleanValue()) {
                // The array is copied only at the first match, and length restarts at that index.
                // Later survivors are packed down behind it. Example: removing b and d from [a, b,
                // c, d] gives [a, c].
                if (!z) {
                    arr = Arrays.copyOf(arr, arr.length);
                    z = true;
                    length = i;
                }
            } else if (z) {
                arr[length] = obj;
                length++;
            }
            i++;
        }
        // No match leaves length equal to the array length, so the same list is returned.
        if (length == arr.length) {
            return this;
        }
        if (length == 0) {
            return EMPTY;
        }
        return new ImmutableVector(ArrayUtils.copyPrefix(arr, 0, length));
    }

    @Override
    public final int lastIndexOf(Object other) {
        return ArrayUtils.lastIndexOfElement(items, other);
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] objArr = this.items;
        CommonUtilsKt.checkIndexInclusive(index, objArr.length);
        return new ArrayListIterator(objArr, index, objArr.length);
    }

    @Override
    public final PersistentList removeAt(int index) {
        Object[] objArr = this.items;
        CommonUtilsKt.checkElementIndex(index, objArr.length);
        // Removing the only element returns the shared EMPTY list.
        if (objArr.length == 1) {
            return EMPTY;
        }
        Object[] result = Arrays.copyOf(objArr, objArr.length - 1);
        ArrayUtils.copyRangeInto(index, index + 1, objArr.length, objArr, result);
        return new ImmutableVector(result);
    }

    @Override
    public final PersistentList set(int index, Object element) {
        CommonUtilsKt.checkElementIndex(index, getSize());
        Object[] objArr = this.items;
        Object[] elements = Arrays.copyOf(objArr, objArr.length);
        elements[index] = element;
        return new ImmutableVector(elements);
    }
}
