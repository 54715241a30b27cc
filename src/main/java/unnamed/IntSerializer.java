/*
 * Serializes Int values for kotlinx.serialization under a primitive INT descriptor named
 * kotlin.Int, passing each value straight to the encoder's or decoder's int methods through one
 * shared INSTANCE.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object objIn) {
        // The value is cast to Number and narrowed with intValue, so a Long or Double is truncated
        // to an int.
        encoder.encodeInt(((Number) objIn).intValue());
    }

    static {
        INSTANCE = new IntSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);
    }
}
