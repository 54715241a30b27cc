/*
 * Persistent list of more than 32 elements. The leading elements live in a tree of 32-slot arrays
 * under root, and the last 1 to 32 live in tail. Each update copies only the arrays on its path
 * and returns a new vector. shift is the bit offset of the root level, growing by 5 per level, and
 * 0 means root is itself a leaf. Appending fills the tail and then pushes it into the tree;
 * removing either closes the gap in the tail or carries elements leftward through the tree,
 * refilling the tail from the last leaf when it empties.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

public final class TrieVector extends s4 {
    public final Object[] root;
    public final Object[] tail;
    public final int shift;
    public final int count;

    public TrieVector(Object[] root, Object[] tail, int count, int shift) {
        super();
        this.root = root;
        this.tail = tail;
        this.count = count;
        this.shift = shift;
        // Sizes of 32 or fewer are rejected here; newVectorFrom returns hr4 instead when a removal
        // leaves 32 elements.
        if (d() <= 32) {
            String message = "Trie-based persistent vector should have at least 33 elements, got " + d();
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Detaches the rightmost leaf under node into holder.a and returns a copied path without it. A
     * branch left empty at slot 0 returns null, so empty arrays are pruned up the tree.
     */
    public static Object[] popLastLeaf(Object[] node, int shift, int index, kn3 holder) {
        int slot = gj5.Y(index, shift);
        Object[] newChild;
        if (shift == 5) {
            holder.a = node[slot];
            newChild = null;
        } else {
            Object child = node[slot];
            newChild = popLastLeaf((Object[]) child, shift - 5, index, holder);
        }
        if (newChild == null && slot == 0) {
            return null;
        }
        Object[] copy = Arrays.copyOf(node, 32);
        copy[slot] = newChild;
        return copy;
    }

    @Override
    public final int d() {
        return this.count;
    }

    @Override
    public final s4 g(Object element) {
        int count = this.count;
        // Tail length from count: count 40 gives 40 − (39 & ~31) = 40 − 32 = 8, and count 64 gives
        // 32, a full tail.
        int tailSize = count - (count - 1 & ~0x1f);
        int shift = this.shift;
        Object[] root = this.root;
        Object[] tail = this.tail;
        if (tailSize < 32) {
            Object[] newTail = Arrays.copyOf(tail, 32);
            newTail[tailSize] = element;
            return new TrieVector(root, newTail, count + 1, shift);
        }
        Object[] newTail = new Object[32];
        newTail[0] = element;
        // the root is full: grow the tree by one level
        if (count >> 5 > 1 << shift) {
            Object[] newRoot = new Object[32];
            newRoot[0] = root;
            shift += 5;
            Object[] pushedRoot = pushTail(shift, newRoot, tail);
            return new TrieVector(pushedRoot, newTail, count + 1, shift);
        }
        Object[] pushedRoot = pushTail(shift, root, tail);
        return new TrieVector(pushedRoot, newTail, count + 1, shift);
    }

    @Override
    public final Object get(int i) {
        int count = this.count;
        pi0.q(i, count);
        Object[] node;
        // Indexes at or past the tree size are in the tail, so with count 40, index 35 reads
        // tail[3]; other indexes descend shift / 5 levels.
        if ((count - 1 & ~0x1f) <= i) {
            node = this.tail;
        } else {
            node = this.root;
            for (int shift = this.shift; shift > 0; shift -= 5) {
                Object child = node[gj5.Y(i, shift)];
                node = (Object[]) child;
            }
        }
        return node[i & 0x1f];
    }

    @Override
    public final ay3 i() {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        return new ay3(this, root, tail, shift);
    }

    @Override
    public final s4 j(Function1 h) {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        ay3 builder = new ay3(this, root, tail, shift);
        builder.F(h);
        return builder.h();
    }

    @Override
    public final s4 k(int i) {
        int count = this.count;
        pi0.q(i, count);
        int rootSize = count - 1 & ~0x1f;
        int shift = this.shift;
        Object[] root = this.root;
        // A removal in the tail only rewrites the tail. A removal in the tree carries tail[0] into
        // the tree's last slot through the holder, and the tail then loses its first element.
        if (i >= rootSize) {
            return newVectorFrom(root, rootSize, shift, i - rootSize);
        }
        return newVectorFrom(removeFromTree(root, shift, i, new kn3(this.tail[0])), rootSize, shift, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        pi0.r(i, this.count);
        int height = this.shift / 5 + 1;
        int count = this.count;
        Object[] root = this.root;
        Object[] tail = this.tail;
        return new cy3(i, count, height, root, tail);
    }

    public final Object[] pushTail(int shift, Object[] node, Object[] tailToPush) {
        // The path is chosen from d() − 1, the last index of this vector, which is the last
        // element of the full tail being pushed. Missing nodes on that path are created empty.
        int slot = gj5.Y(d() - 1, shift);
        Object[] copy;
        if (node != null) {
            copy = Arrays.copyOf(node, 32);
        } else {
            copy = new Object[32];
        }
        if (shift == 5) {
            copy[slot] = tailToPush;
            return copy;
        }
        copy[slot] = pushTail(shift - 5, (Object[]) copy[slot], tailToPush);
        return copy;
    }

    public final Object[] removeFromTree(Object[] node, int shift, int index, kn3 holder) {
        int slot = gj5.Y(index, shift);
        int last = 31;
        // At leaf level the carried value is written to slot 31 and the element at slot leaves
        // through the holder. It moves into the leaf to the left or, for the target leaf, ends as
        // the removed element.
        if (shift == 0) {
            Object[] copy = slot == 0 ? new Object[32] : Arrays.copyOf(node, 32);
            sy.c0(slot, slot + 1, 32, node, copy);
            copy[31] = holder.a;
            holder.a = node[slot];
            return copy;
        }
        // A node whose last slot is empty is the rightmost, partly filled one, so only children up
        // to the one holding the tree's last index are visited.
        if (node[31] == null) {
            last = gj5.Y((this.count - 1 & ~0x1f) - 1, shift);
        }
        Object[] copy = Arrays.copyOf(node, 32);
        // Leaves to the right of the target are processed from the right, so each one's first
        // element flows into the last slot of its left neighbour before the target leaf is
        // shifted.
        for (int i3 = last; i3 >= slot + 1; i3--) {
            Object child = copy[i3];
            copy[i3] = removeFromTree((Object[]) child, shift - 5, 0, holder);
        }
        Object child = copy[slot];
        copy[slot] = removeFromTree((Object[]) child, shift - 5, index, holder);
        return copy;
    }

    public final s4 newVectorFrom(Object[] root, int rootSize, int shift, int index) {
        int tailSize = this.count - rootSize;
        // When the tail would become empty, the tree's last leaf becomes the new tail, and a root
        // left with one child is replaced by that child with shift lowered by 5.
        if (tailSize == 1) {
            if (shift == 0) {
                // With shift 0 the root is a single leaf of 32 elements, so the result has 32
                // elements and is built as hr4.
                Object[] leaf = root.length == 33 ? Arrays.copyOf(root, 32) : root;
                return new hr4(leaf);
            }
            kn3 holder = new kn3(null);
            Object[] newRoot = popLastLeaf(root, shift, rootSize - 1, holder);
            Object[] newTail = (Object[]) holder.a;
            if (newRoot[1] == null) {
                Object[] onlyChild = (Object[]) newRoot[0];
                return new TrieVector(onlyChild, newTail, rootSize, shift - 5);
            }
            return new TrieVector(newRoot, newTail, rootSize, shift);
        }
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        int lastIndex = tailSize - 1;
        // Elements after index move only when one exists; the last used slot is then cleared, so
        // the count shrinks by one.
        if (index < lastIndex) {
            sy.c0(index, index + 1, tailSize, tail, newTail);
        }
        newTail[lastIndex] = null;
        return new TrieVector(root, newTail, rootSize + tailSize - 1, shift);
    }
}
