package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Field indices 0–4 follow the descriptor order and the childSerializers order. All three must
 * change together.
 */
public final class StatisticsFileSerializer implements GeneratedSerializer {
    public static final StatisticsFileSerializer INSTANCE = new StatisticsFileSerializer();
    private static final SerialDescriptor descriptor;

    static {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder("com.zalberio.completetrainerapps.api.data.StatisticsFile", INSTANCE, 5);
        builder.addElement("installationId", false);
        builder.addElement("month", false);
        builder.addElement("count", false);
        builder.addElement("data", false);
        builder.addElement("checksum", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{SerializerHolder3.INSTANCE, IntCodec.INSTANCE, IntCodec.INSTANCE, SerializerHolder3.INSTANCE, LongCodec.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder valueDecoder) {
        SerialDescriptor desc = descriptor;
        FieldReader reader = valueDecoder.beginStructure(desc);
        // Each field read sets its own bit in `seen`, so a file with all five fields gives 31.
        // Fields that are absent keep null or 0, and StatisticsFile receives the mask.
        int reading = 1;
        int seen = 0;
        String installationId = null;
        long checksum = 0;
        int month = 0;
        int count = 0;
        String data = null;
        while (reading != 0) {
            int index = reader.nextIndex(desc);
            // Index -1 ends the structure. Any index outside 0–4 throws instead of being skipped.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                installationId = reader.readString(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                month = reader.readInt(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                count = reader.readInt(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                data = reader.readString(desc, 3);
                seen |= 8;
            } else if (index == 4) {
                checksum = reader.readLong(desc, 4);
                seen |= 16;
            } else {
                throw new UnknownIndexException(index);
            }
        }
        // The structure is closed after the read loop ends.
        reader.end(desc);
        return new StatisticsFile(seen, installationId, month, count, data, checksum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        StatisticsFile statisticsFile = (StatisticsFile) obj;
        statisticsFile.getClass();
        SerialDescriptor desc = descriptor;
        FieldWriter writer = valueEncoder.beginStructure(desc);
        writer.writeString(desc, 0, statisticsFile.installationId);
        // writeInt takes the index before the descriptor, unlike the other writers.
        writer.writeInt(1, statisticsFile.month, desc);
        writer.writeInt(2, statisticsFile.count, desc);
        writer.writeString(desc, 3, statisticsFile.data);
        writer.writeLong(desc, 4, statisticsFile.checksum);
        writer.end(desc);
    }
}
