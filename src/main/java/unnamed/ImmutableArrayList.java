/*
 * Serialized form that stands in for a set: Java serialization calls readResolve after reading
 * this object, and the element array is turned back into a set.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableArrayList implements Serializable {
    public final Object[] elements;

    // Rebuilds the set from the serialized elements.
    public Object readResolve() {
        var companion = PackageSet.COMPANION;
        Object[] arrayClone = elements;

        // An empty array maps to the shared EMPTY instance rather than a new set.
        if (arrayClone.length == 0) {
            return EmptyListHolder.EMPTY;
        } else {
            // The array is cloned so the rebuilt set does not share the array held by this
            // serialized form.
            arrayClone = arrayClone.clone();
            FlowBuilders.checkElements(arrayClone.length, arrayClone);
            return PackageSet.construct(arrayClone.length, arrayClone);
        }
    }

    public ImmutableArrayList(Object[] elements) {
        this.elements = elements;
    }
}
