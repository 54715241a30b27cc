/*
 * Wraps a kotlinx ElementMarker for a descriptor, bound to a reference named readIfAbsent on this
 * instance. markedAbsent starts false.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class ReadIfAbsentDelegate {

    public boolean markedAbsent;
    public final ElementMarker delegate;

    public ReadIfAbsentDelegate(final SerialDescriptor schemaDescriptor) {
        // A null descriptor throws NullPointerException here.
        schemaDescriptor.getClass();
        this.delegate = new ElementMarker(schemaDescriptor, new StateChangeHandler(2, this, ReadIfAbsentDelegate.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 2));
    }
}
