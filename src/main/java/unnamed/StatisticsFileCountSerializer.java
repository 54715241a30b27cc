/*
 * kotlinx.serialization serializer for StatisticsFileCount with three required elements in fixed
 * order: installationId as a string at index 0, month at 1 and count at 2. The descriptor built in
 * the static block fixes these names and indices. childSerializers must list the element
 * serializers in the same order, and both deserialize and serialize address elements by these
 * indices.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class StatisticsFileCountSerializer implements GeneratedSerializer {
    public static final StatisticsFileCountSerializer INSTANCE = new StatisticsFileCountSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when it is passed to the
        // descriptor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
            "com.zalberio.completetrainerapps.api.data.StatisticsFileCount",
            INSTANCE,
            3
        );
        // The false argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("installationId", false);
        pluginGeneratedSerialDescriptor.addElement("month", false);
        pluginGeneratedSerialDescriptor.addElement("count", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{
            StringSerializer.INSTANCE,
            IntSerializer.INSTANCE,
            IntSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String str = null;
        // Bit mask of the fields read: 1 for installationId, 2 for month, 4 for count. For
        // example, input with only month and count gives 6 and leaves str null.
        int seenFields = 0;
        int month = 0;
        int count = 0;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order; an index of -1 ends the loop.
            int j = beginStructure.decodeElementIndex(descriptor2);
            if (j == -1) {
                reading = false;
            } else if (j == 0) {
                str = beginStructure.decodeStringElement(descriptor2, 0);
                seenFields |= 1;
            } else if (j == 1) {
                month = beginStructure.decodeIntElement(descriptor2, 1);
                seenFields |= 2;
            } else if (j == 2) {
                count = beginStructure.decodeIntElement(descriptor2, 2);
                seenFields |= 4;
            } else {
                // Any index outside 0 to 2 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(j);
            }
        }
        beginStructure.endStructure(descriptor2);
        // The mask goes to the constructor along with the values; fields never read keep null or
        // 0.
        return new StatisticsFileCount(
            seenFields,
            month,
            count,
            str
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StatisticsFileCount obj = (StatisticsFileCount) value;
        obj.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // All three elements are written on every call, in index order.
        beginStructure.encodeStringElement(descriptor2, 0, obj.installationId);
        beginStructure.encodeIntElement(descriptor2, 1, obj.month);
        beginStructure.encodeIntElement(descriptor2, 2, obj.count);
        beginStructure.endStructure(descriptor2);
    }
}
