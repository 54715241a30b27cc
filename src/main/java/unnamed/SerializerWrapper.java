package unnamed;

import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The serializer of a map from strings to values of the given serializer (AppActionSource kind 11:
 * strings to ints), handing on to kotlinx.serialization's MapSerializer.
 */
public final class SerializerWrapper implements KSerializer<Map<String, Object>> {
    public final KSerializer<Map<String, Object>> delegate;

    public SerializerWrapper(KSerializer valueSerializer) {
        this.delegate = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Map<String, Object> value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Map<String, Object> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
