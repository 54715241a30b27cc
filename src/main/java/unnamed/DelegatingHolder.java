/*
 * Wraps an element serializer and reports a list descriptor built from that serializer's own
 * descriptor in place of the one hn0 would give.
 */
package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;

public final class DelegatingHolder extends hn0 {
    public final ArrayListClassDesc delegate;

    public DelegatingHolder(KSerializer serializer) {
        super(serializer);
        // Construction throws NullPointerException when serializer.getDescriptor() returns null.
        this.delegate = new ArrayListClassDesc(Objects.requireNonNull(serializer.getDescriptor()));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate;
    }
}
