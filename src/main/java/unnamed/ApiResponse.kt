package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException

/**
 * One answer of the app's API server: the envelope {status, message, data}. EnvelopeSerializer
 * reads and writes it (serializer(dataSerializer)); status and message are required, data may be
 * absent or null.
 */
class ApiResponse<T> {
    @JvmField val status: ResponseStatus
    @JvmField val message: String
    @JvmField val data: T?

    constructor(status: ResponseStatus, message: String, data: T?) {
        this.status = status
        this.message = message
        this.data = data
    }

    /** The decoding constructor: seenFields has bit 0 for status, 1 for message, 2 for data. */
    constructor(seenFields: Int, status: ResponseStatus?, message: String?, data: T?) {
        if (seenFields and 3 != 3) {
            throw MissingFieldException(if (seenFields and 1 == 0) "status" else "message", "com.zalberio.completetrainerapps.api.API.Envelope")
        }
        this.status = status!!
        this.message = message!!
        this.data = data
    }

    override fun toString(): String = "ApiResponse(status=$status, message=$message, data=$data)"

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> serializer(dataSerializer: KSerializer<T>): KSerializer<ApiResponse<T>> =
            EnvelopeSerializer(dataSerializer) as KSerializer<ApiResponse<T>>
    }
}
