/*
 * Hand-written kotlinx.serialization serializer for LeaderboardScore, reached through the
 * companion's serializer(). The descriptor fixes element indices 0 to 6. Deserialize accepts
 * elements in any order the decoder yields them, records in a bitmask which ones arrived, and
 * hands the mask and values to the constructor. Serialize writes all seven elements in index
 * order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** LeaderboardScore's companion: serializer(). */
class LeaderboardScoreCompanion {
    fun serializer(): KSerializer<LeaderboardScore> = LeaderboardScoreSerializer
}

/**
 * The JSON form of a leaderboard score: node0..node3 (the board), scoringVersion, score and
 * datetime, all required (the decoding constructor checks them).
 */
object LeaderboardScoreSerializer : KSerializer<LeaderboardScore> {
    /**
     * The element order here sets the indices both methods use, so moving an element would change
     * which field each index fills.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.LeaderboardScore") {
        element<Int>("node0")
        element<Int>("node1")
        element<Int>("node2")
        element<Int>("node3")
        element<Int>("scoringVersion")
        element<Int>("score")
        element<Long>("datetime")
    }

    override fun deserialize(decoder: Decoder): LeaderboardScore {
        val input = decoder.beginStructure(descriptor)
        // Indices 0 to 5 share one array. An element that never arrives stays 0, and its bit in
        // seen stays clear.
        val ints = IntArray(6)
        var datetime = 0L
        var seen = 0
        while (true) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                in 0..5 -> ints[index] = input.decodeIntElement(descriptor, index)
                6 -> datetime = input.decodeLongElement(descriptor, 6)
                else -> throw SerializationException("Unexpected element $index of LeaderboardScore")
            }
            // For example, node0, score and datetime give 1 + 32 + 64 = 97, and all seven elements
            // give 127.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return LeaderboardScore(seen, ints[0], ints[1], ints[2], ints[3], ints[4], ints[5], datetime)
    }

    override fun serialize(encoder: Encoder, value: LeaderboardScore) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.node0)
        output.encodeIntElement(descriptor, 1, value.node1)
        output.encodeIntElement(descriptor, 2, value.node2)
        output.encodeIntElement(descriptor, 3, value.node3)
        output.encodeIntElement(descriptor, 4, value.scoringVersion)
        output.encodeIntElement(descriptor, 5, value.score)
        output.encodeLongElement(descriptor, 6, value.datetime)
        output.endStructure(descriptor)
    }
}
