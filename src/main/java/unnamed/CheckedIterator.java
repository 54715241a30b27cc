/*
 * Iterator over a wx3 that notices changes made outside it. next compares owner.u.v with the value
 * captured at construction, and on a mismatch it calls hr1.a and returns null. remove deletes the
 * last returned element through cf5.s(owner), then re-reads owner.u.v so that its own removal is
 * not taken for an outside change, and decrements the inherited u.
 */
package unnamed;

public final class CheckedIterator extends tx3 {

    public final wx3 owner;
    public int expectedModCount;
    public boolean canRemove;
    public Object lastReturned;

    public CheckedIterator(wx3 collection) {
        super(collection.s, collection.u);
        this.owner = collection;
        this.expectedModCount = collection.u.v;
    }

    public final Object next() {

        int currentModCount = this.owner.u.v;
        if (currentModCount == this.expectedModCount) {
            Object value = super.next();
            this.lastReturned = value;
            this.canRemove = true;
            return value;
        } else {
            hr1.a();
            return null;
        }
    }

    public final void remove() {

        boolean canRemove = this.canRemove;
        // Calling remove before next, or twice in a row, throws, because remove clears the flag
        // that next sets.
        if (!canRemove) {
            throw new IllegalStateException();
        } else {
            Object last = this.lastReturned;
            wx3 owner = this.owner;
            cf5.s(owner).remove(last);
            this.lastReturned = null;
            this.canRemove = false;
            this.expectedModCount = owner.u.v;
            this.u -= 1;
            return;
        }
    }
}
