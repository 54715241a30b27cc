/*
 * Reads and writes StatisticsResetResult as a structure with one element, resetTime, and the
 * companion class hands out the serializer object. deserialize walks the element indexes until the
 * decoder reports the end, notes in a bit mask which fields arrived, and passes that mask with the
 * value to StatisticsResetResult's constructor; serialize writes the one field.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** StatisticsResetResult's companion: serializer(). */
class StatisticsResetResultCompanion {
    fun serializer(): KSerializer<StatisticsResetResult> = StatisticsResetResultSerializer
}

/** The answer of POST statistics/reset: {resetTime}, the reset time the server now holds. */
object StatisticsResetResultSerializer : KSerializer<StatisticsResetResult> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.StatisticsResetResult") {
        element<Long>("resetTime")
    }

    override fun deserialize(decoder: Decoder): StatisticsResetResult {
        val input = decoder.beginStructure(descriptor)
        // Bit 0 is set once resetTime has been read, so an absent field stays 0 here while
        // resetTime keeps its 0L start value.
        var seen = 0
        var resetTime = 0L
        while (true) {
            // decodeElementIndex returns -1 once the structure has no more elements; any index
            // other than 0 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    resetTime = input.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw SerializationException("Unexpected element $index of StatisticsResetResult")
            }
        }
        // endStructure has to follow the loop so the decoder finishes the object before the result
        // is built.
        input.endStructure(descriptor)
        return StatisticsResetResult(seen, resetTime)
    }

    override fun serialize(encoder: Encoder, value: StatisticsResetResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.resetTime)
        output.endStructure(descriptor)
    }
}
