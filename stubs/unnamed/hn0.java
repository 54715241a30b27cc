package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * STAND-IN for kotlinx.serialization's CollectionSerializer as DelegatingHolder (the first
 * commit's ArrayListSerializer) extends it: a list written and read element by element with the
 * element serializer, handing on to the real ListSerializer; the subclass gives the descriptor.
 */
public abstract class hn0 implements KSerializer {
    private final KSerializer list;

    public hn0(KSerializer element) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.list.serialize(encoder, (List) value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.list.deserialize(decoder);
    }
}
