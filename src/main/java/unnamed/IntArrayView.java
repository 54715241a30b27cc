package unnamed;

import kotlin.collections.AbstractList;

/**
 * A read-only list view of an int array (Kotlin's IntArray.asList): the drill settings read their
 * stored codes (clefs, key signatures, note positions) through it. Changes to the array show.
 */
public final class IntArrayView extends AbstractList<Integer> implements java.util.RandomAccess {
    public final int[] array;

    public IntArrayView(int[] array) {
        this.array = array;
    }

    @Override
    public int getSize() {
        return this.array.length;
    }

    @Override
    public Integer get(int index) {
        return this.array[index];
    }

    @Override
    public boolean contains(Object element) {
        return element instanceof Integer && indexOf(element) >= 0;
    }

    @Override
    public int indexOf(Object element) {
        if (element instanceof Integer) {
            for (int i = 0; i < this.array.length; i++) {
                if (this.array[i] == (Integer) element) {
                    return i;
                }
            }
        }
        return -1;
    }
}
