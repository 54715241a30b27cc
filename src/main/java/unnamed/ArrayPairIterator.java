/*
 * Walks a flat array of alternating keys and values, two slots per call, and returns a pair entry,
 * the key or the value according to the id fixed at construction; the array and index come from
 * ArrayIteratorBase.
 */
package unnamed;

public final class ArrayPairIterator extends ArrayIteratorBase {

    // Id 0 yields key/value pairs, id 1 keys, any other id values.
    @Override
    public final Object next() {
        switch (id) {
            case 0: {
                int nextIndex = index;
                // The index moves on by 2 before the return, so a key at 4 with its value at 5
                // leaves the index at 6 for the next pair.
                index += 2;
                return new PairEntry(array[nextIndex], array[nextIndex + 1], (byte) 0);
            }
            case 1: {
                int nextIndex = index;
                index += 2;
                return array[nextIndex];
            }
            default: {
                int nextIndex = index;
                index += 2;
                return array[nextIndex + 1];
            }
        }
    }

    public final byte id;

    public ArrayPairIterator(byte id) {
        super((byte) 1);
        this.id = id;
    }
}
