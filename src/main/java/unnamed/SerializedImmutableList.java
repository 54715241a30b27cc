/*
 * Stands in for an immutable list during serialization. readResolve swaps it for EMPTY when there
 * are no elements and for a SingleElementList when there is one. For more elements it returns a
 * list built from a cloned copy of the array.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedImmutableList implements Serializable {
    public final Object[] elements;

    public SerializedImmutableList(Object[] obj) {
        this.elements = obj;
    }

    public Object readResolve()  {
        Object[] objArr;
        Object[] clone = this.elements;

        switch (clone.length) {
            case 0:
                return Action2.EMPTY;
            case 1:
                Object element = clone[0];
                return new SingleElementList(element);
            default:
                objArr = (Object[])this.elements.clone();
                return ImmutableListFactory.create(objArr.length, objArr);
        }
    }
}
