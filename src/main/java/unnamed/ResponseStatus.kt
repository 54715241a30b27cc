package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The status the app's API server puts in every answer ("status" of the envelope that
 * EnvelopeSerializer reads). It travels as the constant's name. A status the app does not know
 * reads as ERROR. The licence check stores the last one in the preferences under its code
 * (PreferenceKeys.lastLicenseValidityCheck).
 */
enum class ResponseStatus(private val code: Int) : IntCodedEnum {
    SUCCESS(0),
    ERROR(1),
    DATA_NOT_FOUND(2),
    CONFLICT(3);

    override fun getCode(): Int = code

    companion object {
        @JvmStatic
        fun serializer(): KSerializer<ResponseStatus> = ResponseStatusSerializer
    }
}

/** The envelope's status element: the constant's name as a string. */
object ResponseStatusSerializer : KSerializer<ResponseStatus> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.zalberio.completetrainerapps.api.API.Status", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ResponseStatus) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): ResponseStatus {
        val name = decoder.decodeString()
        return ResponseStatus.entries.firstOrNull { it.name == name } ?: ResponseStatus.ERROR
    }
}
