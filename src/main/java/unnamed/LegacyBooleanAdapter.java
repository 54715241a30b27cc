/*
 * Reads a boolean that older saved data may have stored as the number 0 or 1, and always writes a
 * plain boolean. With a JSON decoder it inspects the raw element and accepts a true or false
 * literal, or the numbers 0 and 1; every other element throws. Non-JSON decoders read a plain
 * boolean.
 */
package unnamed;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class LegacyBooleanAdapter implements KSerializer {
    public static final LegacyBooleanAdapter INSTANCE = new LegacyBooleanAdapter();

    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("LegacyCompatibleBool", PrimitiveKind.BOOLEAN.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Formats other than JSON get no legacy handling.
        if (!(decoder instanceof JsonDecoder)) {
            return decoder.decodeBoolean();
        }
        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
            // Quoted strings are rejected, so "true" in quotes fails, just as an array or object
            // does.
            if (!jsonPrimitive.isString()) {
                Boolean bool = JsonElementKt.getBooleanOrNull(jsonPrimitive);
                if (bool != null) {
                    return bool;
                }
                // Any other number, such as 2 or 1.5, is not accepted and falls through to the
                // exception.
                Integer number = JsonElementKt.getIntOrNull(jsonPrimitive);
                if (number != null && number.intValue() == 0) {
                    return Boolean.FALSE;
                }
                if (number != null && number.intValue() == 1) {
                    return Boolean.TRUE;
                }
            }
        }
        throw new SerializationException("Expected a Boolean or the legacy numeric value 0 or 1.");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Legacy numeric values are written back as true or false on the next save.
        encoder.encodeBoolean((Boolean) obj);
    }
}
