/*
 * Serializer for StatisticsFile with five required elements at fixed indices: installationId
 * (string), month (int), count (int), data (string) and checksum (long). serialize writes all five
 * in index order. deserialize reads elements in whatever order the decoder gives them and records
 * which ones it saw in a bitmask passed to the StatisticsFile constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StatisticsFileSerializer implements GeneratedSerializer {
    public static final StatisticsFileSerializer INSTANCE = new StatisticsFileSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is initialized above this block, so the descriptor gets a non-null serializer.
        // Declaring the field after the block would pass null.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.zalberio.completetrainerapps.api.data.StatisticsFile", INSTANCE, 5);
        // false marks each element as not optional.
        builder.addElement("installationId", false);
        builder.addElement("month", false);
        builder.addElement("count", false);
        builder.addElement("data", false);
        builder.addElement("checksum", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i must be the serializer for element i, so this order has to match the addElement
        // calls.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder reader = valueDecoder.beginStructure(desc);
        // The loop runs until decodeElementIndex returns -1, the decoder's signal that the
        // structure is done.
        int reading = 1;
        // Bit i is set when element i is read. Reading only installationId and checksum gives 1 |
        // 16 = 17.
        int seen = 0;
        String installationId = null;
        // Elements missing from the input keep these values: null for strings and 0 for numbers.
        long checksum = 0;
        int month = 0;
        int count = 0;
        String data = null;
        while (reading != 0) {
            int index = reader.decodeElementIndex(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                installationId = reader.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                month = reader.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                count = reader.decodeIntElement(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                data = reader.decodeStringElement(desc, 3);
                seen |= 8;
            } else if (index == 4) {
                checksum = reader.decodeLongElement(desc, 4);
                seen |= 16;
            } else {
                // Any index other than -1 or 0 to 4 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // endStructure must come after the loop and before the object is built.
        reader.endStructure(desc);
        return new StatisticsFile(seen, installationId, month, count, data, checksum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        StatisticsFile statisticsFile = (StatisticsFile) obj;
        // A null argument fails here with NullPointerException, before anything is written.
        statisticsFile.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder writer = valueEncoder.beginStructure(desc);
        writer.encodeStringElement(desc, 0, statisticsFile.installationId);
        writer.encodeIntElement(desc, 1, statisticsFile.month);
        writer.encodeIntElement(desc, 2, statisticsFile.count);
        writer.encodeStringElement(desc, 3, statisticsFile.data);
        writer.encodeLongElement(desc, 4, statisticsFile.checksum);
        writer.endStructure(desc);
    }
}
