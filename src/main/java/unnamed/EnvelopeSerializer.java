/*
 * Serializes and deserializes the ApiResponse envelope with kotlinx.serialization, using a status,
 * a message string and a data value whose type is set by the serializer given to the constructor.
 * status and message are required. data is optional and may be null. deserialize gathers the
 * elements in any order along with a presence mask and passes both to the ApiResponse constructor.
 * serialize always writes status and message, but writes data only when it is non-null or the
 * format asks for defaults to be encoded.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnvelopeSerializer implements GeneratedSerializer {
    public final KSerializer dataSerializer;
    private final SerialDescriptor descriptor;

    /**
     * The descriptor is built per instance and names this serializer as its owner. The true flag
     * on data marks it as optional, so input without data still decodes.
     */
    public EnvelopeSerializer(KSerializer typeSerial0) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalberio.completetrainerapps.api.API.Envelope", this, 3);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        this.descriptor = pluginGeneratedSerialDescriptor;
        this.dataSerializer = typeSerial0;
    }

    public final KSerializer[] childSerializers() {
        // The data serializer is wrapped as nullable here, which matches the nullable decode and
        // encode calls used for element 2.
        return new KSerializer[]{ResponseStatusSerializer.INSTANCE, StringSerializer.INSTANCE, KeyUtils.makeNullable(this.dataSerializer)};
    }

    /**
     * Presence bits are 1 for status, 2 for message and 4 for data. For example, input with only
     * status and message leaves the mask at 3 and data at null.
     */
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        Object obj = null;
        Object obj2 = null;
        int i = 0;
        String str = null;
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    obj = beginStructure.decodeSerializableElement(descriptor, 0, ResponseStatusSerializer.INSTANCE, obj);
                    i |= 1;
                    break;
                case 1:
                    str = beginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    // The nullable variant accepts an explicit null for data as well as a value.
                    Object decodeSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor, 2, (KSerializer) this.dataSerializer, obj2);
                    i |= 4;
                    obj2 = decodeSerializableElement;
                    break;
                default:
                    // An index outside 0 to 2 is an element the descriptor does not declare.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        return new ApiResponse(i, (ResponseStatus) obj, str, obj2);
    }

    /**
     * Exposes the data serializer as this generic serializer's type-argument serializer.
     */
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.dataSerializer};
    }

    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public final void serialize(Encoder encoder, Object value) {
        ApiResponse apiResponse = (ApiResponse) value;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // status and message are written unconditionally, in descriptor order.
        beginStructure.encodeSerializableElement(descriptor, 0, ResponseStatusSerializer.INSTANCE, apiResponse.status);
        beginStructure.encodeStringElement(descriptor, 1, apiResponse.message);
        // data is omitted when null unless shouldEncodeElementDefault returns true.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || apiResponse.data != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, (KSerializer) this.dataSerializer, apiResponse.data);
        }
        beginStructure.endStructure(descriptor);
    }
}
