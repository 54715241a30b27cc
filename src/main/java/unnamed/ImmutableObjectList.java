/*
 * Backs an immutable list with an Object array in which only the first count slots are in use. It
 * exposes that array and its [0, count) range to the base class for bulk operations. The shared
 * EMPTY instance and its iterator let empty lists avoid new allocations.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public static final ArrayListIterator EMPTY_ITERATOR = new ArrayListIterator(ImmutableObjectList.EMPTY, 0);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int i = this.count;
        // Copies exactly count elements into target starting at index 0, so target must have at
        // least count slots.
        System.arraycopy(source, 0, target, 0, i);
        return i;
    }

    @Override
    public final Object get(int i) {
        // Rejects any index outside [0, count), even when the backing array is longer. A null
        // element at a valid index then fails requireNonNull.
        IndexChecks.checkElementIndex(i, this.count);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
