// Stand-in for kotlinx.serialization's InlinePrimitiveDescriptor serializer (internal to the
// library; see README "Stand-ins"): the generated serializer of a value class, whose one child is
// the wrapped value's serializer; it only describes, it does not read or write.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class WrappingSerializer implements GeneratedSerializer {
    public final KSerializer serializer;

    public WrappingSerializer(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{this.serializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }
}
