package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads true/false, or the legacy numbers 0 and 1 from tree input. It always writes a real
 * boolean.
 */
public final class LegacyBooleanAdapter implements KSerializer {
    public static final LegacyBooleanAdapter INSTANCE = new LegacyBooleanAdapter();

    public static final PrimitiveTypeDescriptor DESCRIPTOR = DescriptorFactory.primitive("LegacyCompatibleBool", ValueKind.BOOLEAN);

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Non-tree decoders get plain boolean decoding, so legacy numbers are accepted only in
        // tree form.
        if (!(decoder instanceof TreeDecoder)) {
            return decoder.decodeBoolean();
        }
        TreeNode element = ((TreeDecoder) decoder).decodeNode();
        if (element instanceof PrimitiveNode) {
            PrimitiveNode jsonPrimitive = (PrimitiveNode) element;
            // Quoted values such as "true" or "1" are rejected.
            if (!jsonPrimitive.isString()) {
                Boolean bool = NodeValues.booleanOrNull(jsonPrimitive);
                if (bool != null) {
                    return bool;
                }
                // Any number other than 0 or 1, such as 2, falls through to the exception.
                Integer number = NodeValues.intOrNull(jsonPrimitive);
                if (number != null && number.intValue() == 0) {
                    return Boolean.FALSE;
                }
                if (number != null && number.intValue() == 1) {
                    return Boolean.TRUE;
                }
            }
        }
        throw new DecodingException("Expected a Boolean or the legacy numeric value 0 or 1.");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeBoolean((Boolean) obj);
    }
}
