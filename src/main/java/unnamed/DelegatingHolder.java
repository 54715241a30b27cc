package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DelegatingHolder extends hn0 {
    public final iy delegate;

    public DelegatingHolder(KSerializer serializer) {
        super(serializer);
        // Construction throws NullPointerException when serializer.d() returns null.
        this.delegate = new iy(Objects.requireNonNull(serializer.d()));
    }

    @Override
    public final SerialDescriptor d() {
        return this.delegate;
    }
}
