/*
 * Serializes and deserializes APICloudSyncStatus with kotlinx.serialization, as three required
 * elements: an int syncId, a uids list and a boolean needsToBeAcknowledged. The list serializer is
 * not stored here; it is read each time from APICloudSyncStatus.lazySerializers at index 1.
 * deserialize reads elements in whatever order the decoder reports them and records which ones it
 * saw in a bit mask, which it hands to the APICloudSyncStatus constructor. serialize always writes
 * all three elements in index order. Both paths share the one descriptor built in the static
 * initializer.
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;

public final class APICloudSyncStatusSerializer implements GeneratedSerializer {
    public static final APICloudSyncStatusSerializer INSTANCE = new APICloudSyncStatusSerializer();
    private static final SerialDescriptor descriptor;

    public KSerializer[] childSerializers() {
        Lazy[] lazySerializers = APICloudSyncStatus.lazySerializers;
        // The order here must match the element indices in the descriptor: 0 is the int, 1 is the
        // list and 2 is the boolean.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), BooleanSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Passing false to addElement marks each of the three elements as required rather than
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zalberio.completetrainerapps.api.data.APICloudSyncStatus", INSTANCE, 3);
        generatedDescriptor.addElement("syncId", false);
        generatedDescriptor.addElement("uids", false);
        generatedDescriptor.addElement("needsToBeAcknowledged", false);
        descriptor = generatedDescriptor;
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializerArr = APICloudSyncStatus.lazySerializers;
        // These defaults stay in place for any element the input leaves out; i is the
        // seen-elements mask and starts empty.
        List list = null;
        boolean z = true;
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        while (z) {
            // A decoder may report elements in any order, and -1 (DECODE_DONE) ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                    // Each element sets its own bit: syncId sets 1, uids sets 2 and
                    // needsToBeAcknowledged sets 4. For example, input holding only syncId and
                    // needsToBeAcknowledged leaves i at 5.
                    i |= 1;
                    break;
                case 1:
                    // The previously decoded list is passed as the old value, so a repeated uids
                    // element is decoded against it.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializerArr[1].getValue(), list);
                    i |= 2;
                    break;
                case 2:
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 means the decoder reported an element the
                    // descriptor does not declare.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask goes to the constructor together with the values, so it can tell which fields
        // were actually present.
        return new APICloudSyncStatus(i, i2, list, z2);
    }

    public void serialize(Encoder encoder, Object o) {
        APICloudSyncStatus value = (APICloudSyncStatus) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializerArr = APICloudSyncStatus.lazySerializers;
        beginStructure.encodeIntElement(serialDescriptor, 0, value.syncId);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializerArr[1].getValue(), value.uids);
        beginStructure.encodeBooleanElement(serialDescriptor, 2, value.needsToBeAcknowledged);
        beginStructure.endStructure(serialDescriptor);
    }
}
