/*
 * Reads and writes StatisticsUploadResult, a structure with one element, "files", holding a list
 * of StatisticsFileCount. The descriptor takes that element's descriptor from
 * StatisticsFileCountList, while encoding and decoding fetch the list serializer from
 * StatisticsUploadResult.SERIALIZERS[0]; StatisticsFileCountListFactory returns
 * StatisticsFileCountList as such a serializer. deserialize collects the list and a bit mask of
 * the fields seen and hands both to StatisticsUploadResult's constructor; serialize writes the
 * list back through the same serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** StatisticsUploadResult's companion: serializer(). */
class StatisticsUploadResultCompanion {
    fun serializer(): KSerializer<StatisticsUploadResult> = StatisticsUploadResultSerializer
}

/** The files' serializer StatisticsUploadResult keeps (lazily) for its one property. */
class StatisticsFileCountListFactory : () -> KSerializer<List<StatisticsFileCount>> {
    override fun invoke(): KSerializer<List<StatisticsFileCount>> = StatisticsFileCountList
}

/** The answer of POST statistics/files: {files}, the counts the server now holds for them. */
object StatisticsUploadResultSerializer : KSerializer<StatisticsUploadResult> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.StatisticsUploadResult") {
        element("files", StatisticsFileCountList.descriptor)
    }

    /**
     * Read through SERIALIZERS[0] on every access; the cast is unchecked, so that entry must hold
     * a serializer of StatisticsFileCount lists.
     */
    @Suppress("UNCHECKED_CAST")
    private val files: KSerializer<List<StatisticsFileCount>>
        get() = StatisticsUploadResult.SERIALIZERS[0].value as KSerializer<List<StatisticsFileCount>>

    override fun deserialize(decoder: Decoder): StatisticsUploadResult {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        // Stays null if "files" never arrives; seen then stays 0, and both reach the constructor
        // as they are.
        var list: List<StatisticsFileCount>? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The list read so far goes in as the previous value, so a repeated "files"
                    // element is decoded with it at hand.
                    list = input.decodeSerializableElement(descriptor, 0, files, list)
                    seen = seen or 1
                }
                else -> throw SerializationException("Unexpected element $index of StatisticsUploadResult")
            }
        }
        input.endStructure(descriptor)
        return StatisticsUploadResult(seen, list)
    }

    override fun serialize(encoder: Encoder, value: StatisticsUploadResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, files, value.files)
        output.endStructure(descriptor)
    }
}
