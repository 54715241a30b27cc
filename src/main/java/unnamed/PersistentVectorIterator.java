package unnamed;

/**
 * A list iterator that walks the trie elements first and then the tail buffer.
 */
public final class PersistentVectorIterator extends RandomAccessIterator {
    public final Object[] tail;
    public final VectorIteratorBase trieIterator;

    public PersistentVectorIterator(int index, int size, int trieHeight, Object[] root, Object[] tail) {
        super(index, size, (byte) 0);
        this.tail = tail;
        // Size minus one, rounded down to a multiple of 32, is the count held in the trie. For
        // size 70 that is 64 in the trie and 6 in the tail. For size 32 it is 0, so all 32 are in
        // the tail.
        int trieSize = size - 1 & ~0x1f;
        // An index inside the tail parks the trie iterator at its end, so next() reads from the
        // tail at once.
        int trieIndex = index > trieSize ? trieSize : index;
        this.trieIterator = new VectorIteratorBase(root, trieIndex, trieSize, trieHeight);
    }

    /**
     * Returns the element at the current iteration index of the iterator, and advances the index to
     * the next one.
     *
     * @return the next element.
     */
    @Override
    public final Object next() {
        if(this.hasNext()) {
            if(this.trieIterator.hasNext()) {
                ++this.index;
                return this.trieIterator.next();
            }

            Object[] tail = this.tail;
            int current = this.index;
            this.index = current + 1;
            // Tail slots start after the trie elements: index 66 with trie size 64 reads tail[2].
            return tail[current - this.trieIterator.size];
        }

        SignalProvider.noSuchElement();
        return null;
    }

    /**
     * Returns the previous element in the iteration and moves the index to it.
     *
     * @return the previous element.
     */
    @Override
    public final Object previous() {
        if(this.hasPrevious()) {
            int current = this.index;
            int trieSize = this.trieIterator.size;
            // Only an index strictly above the trie size has its previous element in the tail. At
            // the trie size, the previous element is the last trie element.
            if(current > trieSize) {
                --this.index;
                return this.tail[this.index - trieSize];
            }

            --this.index;
            return this.trieIterator.previous();
        }

        SignalProvider.noSuchElement();
        return null;
    }
}
