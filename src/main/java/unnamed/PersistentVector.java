/*
 * Immutable list of more than 32 elements, stored as a 32-way trie plus a tail array of up to 32
 * elements. Every update copies only the arrays on the path it changes and returns a new vector.
 * tailOffset is the index of the first tail element. Appends fill the tail and push it into the
 * trie when it is full. Inserts and removes inside the trie shift elements across leaves by
 * carrying one element through an r70 holder, then settle the carry in the tail.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends t4 {

    public final Object[] root;
    public final Object[] tail;
    /**
     * A multiple of 5, with 0 meaning root is itself a leaf; get descends one level per 5 until it
     * reaches a leaf.
     */
    public final int shift;
    public final int size;

    public PersistentVector(Object[] objects, Object[] tail, int size, int shift) {
        this.root = objects;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // Lists of 32 or fewer elements are not built with this class; sliceNode returns an ir4
        // when a removal would leave 32.
        if (!(this.d() > 32)) {
            d14.a("Trie-based persistent vector should have at least 33 elements, got " + this.d());
        }

        int tailLength = this.tail.length;
    }

    /**
     * Returns a copy of currentNode with element at indexToInsert and every later element in the
     * subtree moved one slot right. The element pushed out of a leaf's last slot is handed on in
     * replaceHelper.a. After the top call, the carry left there belongs at the front of the tail.
     */
    public static final Object[] insertIntoNode(Object[] currentNode, int currentShift, int indexToInsert, Object element, r70 replaceHelper) {
        int relevantIndex = pi0.G(indexToInsert, currentShift);

        Object[] result;
        if (currentShift == 0) {
            Object[] newTail;
            // At slot 0 every cell of the new leaf gets rewritten, so a fresh array is used
            // instead of a copy.
            if (relevantIndex == 0) {
                newTail = new Object[32];
            } else {
                newTail = Arrays.copyOf(currentNode, 32);
            }

            sy.c0(relevantIndex + 1, relevantIndex, 31, currentNode, newTail);
            // The old leaf's slot 31 overflows; it is saved before being lost, so the next leaf or
            // the tail can receive it.
            replaceHelper.a = currentNode[31];
            newTail[relevantIndex] = element;
            result = newTail;
        } else {
            Object[] newTail = Arrays.copyOf(currentNode, 32);
            int childShift = currentShift - 5;
            Object child = currentNode[relevantIndex];
            child.getClass();
            newTail[relevantIndex] = insertIntoNode((Object[]) child, childShift, indexToInsert, element, replaceHelper);
            ++relevantIndex;

            // Each later non-null sibling takes the carried element at its index 0 and passes its
            // own overflow on, left to right.
            while (relevantIndex < 32 && newTail[relevantIndex] != null) {
                child = currentNode[relevantIndex];
                child.getClass();
                newTail[relevantIndex] = insertIntoNode((Object[]) child, childShift, 0, replaceHelper.a, replaceHelper);
                ++relevantIndex;
            }

            result = newTail;
        }

        return result;
    }

    /**
     * Detaches the leaf on the path to indexToRemove from a trie of shift 5 or more and returns it
     * in replaceHelper.a. A node left without children comes back as null, so its parent clears
     * that slot too.
     */
    public static final Object[] popFromNode(Object[] currentNode, int currentShift, int indexToRemove, r70 replaceHelper) {
        int relevantIndex = pi0.G(indexToRemove, currentShift);
        Object[] updatedChild;
        if (currentShift == 5) {
            replaceHelper.a = currentNode[relevantIndex];
            updatedChild = null;
        } else {
            Object childNode = currentNode[relevantIndex];
            childNode.getClass();
            updatedChild = popFromNode((Object[]) childNode, currentShift - 5, indexToRemove, replaceHelper);
        }

        // An emptied slot 0 means the whole node is now empty; e.g. popping the only leaf of a
        // child returns null to the parent.
        if (updatedChild == null && relevantIndex == 0) {
            return null;
        } else {
            Object[] newNode = Arrays.copyOf(currentNode, 32);
            newNode[relevantIndex] = updatedChild;
            return newNode;
        }
    }

    /**
     * Path copy for a set: each level copies its node and replaces one child, so the old vector
     * still sees its original arrays.
     */
    public static final Object[] assocNode(Object[] node, int shift, int index, Object value) {
        int i = pi0.G(index, shift);

        Object[] newNode = Arrays.copyOf(node, 32);

        if (shift == 0) {
            newNode[i] = value;
            return newNode;
        }

        Object nextChild = newNode[i];
        nextChild.getClass();

        // Recursive call to assocNode, and update the array at index i with the result
        newNode[i] = assocNode((Object[]) nextChild, shift - 5, index, value);

        return newNode;
    }

    @Override
    public final int d() {
        return this.size;
    }

    @Override
    public final t4 g(int index, Object element) {
        int size = this.size;
        sy5.t(index, size);
        // Inserting at index size is an append, so it is handled by h.
        if (index == size) {
            return this.h(element);
        } else {
            int tailOffset = this.tailOffset();
            Object[] root = this.root;
            PersistentVector result;
            // An insert inside the tail changes only the tail; the root is passed on unchanged.
            if (index >= tailOffset) {
                result = this.appendTailElement(index - tailOffset, element, root);
                return result;
            } else {
                r70 replaceHelper = new r70((Object)null);
                // Inserting into the trie moves everything after index right by one, so the last
                // trie element overflows into replaceHelper.a and becomes tail element 0.
                root = insertIntoNode(root, this.shift, index, element, replaceHelper);
                result = this.appendTailElement(0, replaceHelper.a, root);
                return result;
            }
        }
    }

    @Override
    public final Object get(int index) {
        sy5.m(index, this.d());
        int tailOffset = this.tailOffset();
        Object[] node;
        // Indices at or past tailOffset are read from the tail without touching the trie. For
        // example, size 70 gives tailOffset (69 & -32) = 64, so get(65) reads tail[1].
        if (tailOffset <= index) {
            node = this.tail;
        } else {
            node = this.root;
            for (int level = this.shift; level > 0; level -= 5) {
                Object child = node[pi0.G(index, level)];
                child.getClass();
                node = (Object[]) child;
            }
        }

        return node[index & 31];
    }

    @Override
    public final t4 h(Object element) {
        int tailOffset = this.tailOffset();
        int size = this.size;
        int tailSize = size - tailOffset;
        Object[] root = this.root;
        Object[] tail = this.tail;
        // The tail holds size - tailOffset elements, from 1 to 32. For example, size 64 gives
        // tailOffset 32 and a full tail, so the new element starts a fresh tail and the old tail
        // is pushed into the trie.
        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            ++size;
            newTail[tailSize] = element;
            PersistentVector result = new PersistentVector(root, newTail, size, this.shift);
            return result;
        } else {
            Object[] newTail = new Object[32];
            newTail[0] = element;
            return this.pushTreeLevel(root, tail, newTail);
        }
    }

    @Override
    public final by3 j() {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        by3 builder = new by3(this, root, tail, shift);
        return builder;
    }

    @Override
    public final t4 k(r4 predicate) {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        by3 builder = new by3(this, root, tail, shift);
        // Runs builder.F with the predicate on a builder seeded with this vector's arrays, then
        // returns the list the builder produces.
        builder.F(predicate);
        t4 result = builder.h();
        return result;
    }

    @Override
    public final ListIterator listIterator(int index) {
        sy5.t(index, this.size);
        // The height includes the leaf level, so shift 0 gives 1.
        int height = this.shift / 5 + 1;
        int size = this.size;
        Object[] root = this.root;
        Object[] tail = this.tail;
        return new dy3(index, size, height, root, tail);
    }

    @Override
    public final t4 n(int index) {
        sy5.m(index, this.d());
        int tailOffset = this.tailOffset();
        int shift = this.shift;
        Object[] root = this.root;
        t4 result;
        // Removing from the tail rewrites only the tail; the position is passed relative to
        // tailOffset.
        if (index >= tailOffset) {
            result = this.sliceNode(root, tailOffset, shift, index - tailOffset);
            return result;
        } else {
            // tail[0] is carried into the trie to fill the gap, then dropped from the tail by
            // sliceNode at position 0. For example, removing index 3 from size 70 shifts trie
            // elements 4 to 63 left and moves old index 64 to 63.
            r70 replaceHelper = new r70(this.tail[0]);
            Object[] newRoot = removeFromNode(root, shift, index, replaceHelper);
            result = this.sliceNode(newRoot, tailOffset, shift, 0);
            return result;
        }
    }

    @Override
    public final t4 o(int index, Object element) {
        int size = this.size;
        sy5.m(index, size);
        int tailOffset = this.tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        PersistentVector result;
        // A set inside the tail copies only the tail; otherwise assocNode copies the path from
        // root to leaf.
        if (tailOffset <= index) {
            tail = Arrays.copyOf(tail, 32);
            tail[index & 31] = element;
            result = new PersistentVector(root, tail, size, shift);
            return result;
        } else {
            root = assocNode(root, shift, index, element);
            result = new PersistentVector(root, tail, size, shift);
            return result;
        }
    }

    /**
     * Inserts newValue at tail position indexToInsert and pairs the result with currentNode as the
     * root. It reads size and shift from this vector, so currentNode must hold as many trie
     * elements as this.root.
     */
    public final PersistentVector appendTailElement(int indexToInsert, Object newValue, Object[] currentNode) {
        int tailOffset = this.tailOffset();
        int elementsAfterIndex = size - tailOffset;
        Object[] currentTail = this.tail;
        Object[] newTail = Arrays.copyOf(currentTail, 32);
        PersistentVector newVector;
        // A full tail of 32 cannot grow: its last element moves into a new one-element tail, and
        // the rewritten 32-element tail is pushed into the trie.
        if (elementsAfterIndex < 32) {
            sy.c0(indexToInsert + 1, indexToInsert, elementsAfterIndex, currentTail, newTail);
            newTail[indexToInsert] = newValue;
            newVector = new PersistentVector(currentNode, newTail, size + 1, shift);
        } else {
            Object lastElement = currentTail[31];
            --elementsAfterIndex;
            sy.c0(indexToInsert + 1, indexToInsert, elementsAfterIndex, currentTail, newTail);
            newTail[indexToInsert] = newValue;
            Object[] pushedElement = new Object[32];
            pushedElement[0] = lastElement;
            return pushTreeLevel(currentNode, newTail, pushedElement);
        }

        return newVector;
    }

    /**
     * Called with a full tail, so size is a multiple of 32 and size >> 5 counts the leaves, tail
     * included. With shift 5, size 1024 still fits under the root, while 1056 gives 33 and adds a
     * level. With shift 0, any size over 32 grows.
     */
    public final PersistentVector pushTreeLevel(Object[] oldRoot, Object[] nodeToAdd, Object[] newTail) {
        int newShift;
        int nshift = size >> 5;
        PersistentVector newVector;
        if (nshift <= 1 << this.shift) {
            Object[] newRoot = this.newPathToLeaf(shift, oldRoot, nodeToAdd);
            newVector = new PersistentVector(newRoot, newTail, size + 1, shift);
        } else {
            // The root is full: grow the trie by one level with the old root as first child
            Object[] grownRoot = new Object[32];
            grownRoot[0] = oldRoot;
            newShift = shift + 5;
            Object[] newShiftedRoot = this.newPathToLeaf(newShift, grownRoot, nodeToAdd);
            newVector = new PersistentVector(newShiftedRoot, newTail, size + 1, newShift);
        }

        return newVector;
    }

    /**
     * Copies the path toward index size() - 1, the last element of the full tail being pushed, and
     * creates empty nodes where no path exists yet. leaf is stored at the bottom level, shifter 5.
     */
    public final Object[] newPathToLeaf(int shifter, Object[] node, Object[] leaf) {
        int i = pi0.G(size() - 1, shifter);
        Object[] newNode;
        if (node != null) {
            newNode = Arrays.copyOf(node, 32);
        } else {
            newNode = new Object[32];
        }
        if (shifter == 5) {
            newNode[i] = leaf;
        } else {
            newNode[i] = this.newPathToLeaf(shifter - 5, (Object[]) newNode[i], leaf);
        }

        return newNode;
    }

    /**
     * Removes the element at indexToRemove and shifts later trie elements one slot left.
     * replaceHelper.a comes in holding the element that must fill the trie's last slot and goes
     * out holding the removed element.
     */
    public final Object[] removeFromNode(Object[] node, int shift, int indexToRemove, r70 replaceHelper) {
        Object[] result;
        Object child;
        if (shift == 0) {
            int newLeafNodeIndex = pi0.G(indexToRemove, shift);
            Object[] newNode;
            if (newLeafNodeIndex == 0) {
                // From slot 0 every cell gets rewritten, so no copy is needed.
                newNode = new Object[32];
            } else {
                newNode = Arrays.copyOf(node, 32);
            }

            sy.c0(newLeafNodeIndex, newLeafNodeIndex + 1, 32, node, newNode);
            // The incoming carry fills slot 31, and the element at this position becomes the
            // outgoing carry. For a later sibling called with index 0, that is its first element,
            // which moves into the previous leaf.
            newNode[31] = replaceHelper.a;

            replaceHelper.a = node[newLeafNodeIndex];
            result = newNode;
        } else {
            int newLeafNodeIndex = pi0.G(indexToRemove, shift);

            // A full node uses all 32 children; otherwise the last used child is found from the
            // last trie index, tailOffset - 1.
            int lastChildIndex = node[31] == null ? pi0.G(this.tailOffset() - 1, shift) : 31;

            Object[] newNode = Arrays.copyOf(node, 32);
            int childShift = shift - 5;
            int firstShiftedIndex = newLeafNodeIndex + 1;
            if (firstShiftedIndex <= lastChildIndex) {
                // Children after the target go from last to first, so each leaf's first element
                // travels leftward in the carry; the opposite order would put elements in the
                // wrong leaf.
                for (int childIndex = lastChildIndex; childIndex >= firstShiftedIndex; --childIndex) {
                    child = newNode[childIndex];
                    child.getClass();
                    child = removeFromNode((Object[]) child, childShift, 0, replaceHelper);
                    newNode[childIndex] = child;
                    if (childIndex == firstShiftedIndex) {
                        break;
                    }
                }
            }

            child = newNode[newLeafNodeIndex];
            child.getClass();
            // The target child is handled last: it takes the carry from its right neighbour and
            // leaves the removed element in replaceHelper.a.
            newNode[newLeafNodeIndex] = removeFromNode((Object[]) child, childShift, indexToRemove, replaceHelper);
            result = newNode;
        }

        return result;
    }


    /**
     * Builds the vector left after one tail element is dropped; indexToUpdate is the tail offset
     * and newIndex the tail position to remove. With several tail elements the tail is compacted.
     * With only one, a leaf is pulled out of the trie to become the new tail, or an ir4 is made
     * when the root is a single leaf.
     */
    public final t4 sliceNode(Object[] root, int indexToUpdate, int shift, int newIndex) {
        t4 list;
        int eltsToShift = this.size - indexToUpdate;
        if (eltsToShift == 1) {
            Object[] leaf;
            if (shift == 0) {
                if (root.length == 33) {
                    root = Arrays.copyOf(root, 32);
                }
                list = new ir4(root);
            } else {
                r70 value = new r70((Object)null);
                root = popFromNode(root, shift, indexToUpdate - 1, value);

                root.getClass();
                Object lastLeaf = value.a;
                lastLeaf.getClass();
                leaf = (Object[]) lastLeaf;

                PersistentVector list2;
                // If the root keeps only its first child, that child becomes the root and shift
                // drops by 5, so the trie is no deeper than its elements need.
                if (root[1] == null) {
                    Object rootElement = root[0];
                    rootElement.getClass();
                    list2 = new PersistentVector((Object[])rootElement, leaf, indexToUpdate, shift - 5);
                } else {
                    list2 = new PersistentVector(root, leaf, indexToUpdate, shift);
                }
                list = list2;
            }
        } else {
            Object[] tail = this.tail;
            Object[] newTail = Arrays.copyOf(tail, 32);
            if (newIndex < eltsToShift - 1) {
                sy.c0(newIndex, newIndex + 1, eltsToShift, tail, newTail);
            }

            // Clears the last tail slot, now unused; the new size is size - 1.
            newTail[eltsToShift - 1] = null;
            list = new PersistentVector(root, newTail, indexToUpdate + eltsToShift - 1, shift);
        }

        return list;
    }

    public final int tailOffset() {
        return this.size - 1 & -32;
    }

}
