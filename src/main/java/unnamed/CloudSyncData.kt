package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/** One slot's data as the cloud-sync provider handles it: the slot's JSON object. */
typealias SlotData = JsonObject

/** A slot and the data UID it holds on the server (APICloudSyncStatus.uids). */
@Serializable
class SlotEntry(@JvmField val slot: Int, @JvmField val uid: String) {
    override fun toString(): String = "SlotEntry(slot=$slot, uid=$uid)"
}

/** SyncData's companion: serializer(). */
class SyncDataCompanion {
    fun serializer(): KSerializer<SyncData> = SyncFieldsSerializer
}

/**
 * The JSON form of one slot's cloud data (SyncData, sent and received under cloudSync/data and
 * kept in the cache files): slot, uid, data and checksum, all required.
 */
object SyncFieldsSerializer : KSerializer<SyncData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.APICloudSyncData") {
        element<Int>("slot")
        element<String>("uid")
        element<String>("data")
        element<Long>("checksum")
    }

    override fun deserialize(decoder: Decoder): SyncData {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var slot = 0
        var uid: String? = null
        var data: String? = null
        var checksum = 0L
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> slot = input.decodeIntElement(descriptor, 0)
                1 -> uid = input.decodeStringElement(descriptor, 1)
                2 -> data = input.decodeStringElement(descriptor, 2)
                3 -> checksum = input.decodeLongElement(descriptor, 3)
                else -> throw SerializationException("Unexpected element $index of APICloudSyncData")
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return SyncData(seen, slot, checksum, uid, data)
    }

    override fun serialize(encoder: Encoder, value: SyncData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.slot)
        output.encodeStringElement(descriptor, 1, value.uid)
        output.encodeStringElement(descriptor, 2, value.data ?: "")
        output.encodeLongElement(descriptor, 3, value.checksum)
        output.endStructure(descriptor)
    }
}
