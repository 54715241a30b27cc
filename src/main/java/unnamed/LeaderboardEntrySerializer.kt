/*
 * Hand-written kotlinx.serialization serializers for a leaderboard entry and for a page of
 * entries. Each descriptor fixes the element indexes that deserialize and serialize both use.
 * Decoding loops over decodeElementIndex until -1, stores each value by its index and sets one bit
 * per element in a seen mask, which the decoding constructor receives first. Encoding writes the
 * elements in index order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** LeaderboardEntry's companion: serializer(). */
class LeaderboardEntryCompanion {
    /**
     * Returns the shared serializer object; nothing is created per call.
     */
    fun serializer(): KSerializer<LeaderboardEntry> = LeaderboardEntrySerializer
}

/**
 * The JSON form of a leaderboard place: row, rank, score, datetime, userId and userName are
 * required (the decoding constructor checks them); userAvatar, initial and color may be left
 * out (null).
 */
object LeaderboardEntrySerializer : KSerializer<LeaderboardEntry> {
    /**
     * Declaration order is the index order: row is 0, userName 5, color 8. Moving an element means
     * changing both coding methods.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.LeaderboardEntry") {
        element<Int>("row")
        element<Int>("rank")
        element<Int>("score")
        element<Long>("datetime")
        element<Int>("userId")
        element<String>("userName")
        element<String?>("userAvatar", isOptional = true)
        element<String?>("initial", isOptional = true)
        element<String?>("color", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): LeaderboardEntry {
        val input = decoder.beginStructure(descriptor)
        // Slots 0 to 2 and 4 hold row, rank, score and userId; slot 3 stays 0 because datetime is
        // a Long kept apart.
        val ints = IntArray(5)
        var datetime = 0L
        // Slot 0 holds userName, and slots 1 to 3 hold userAvatar, initial and color; unseen ones
        // stay null.
        val strings = arrayOfNulls<String>(4)
        var seen = 0
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0, 1, 2 -> ints[index] = input.decodeIntElement(descriptor, index)
                3 -> datetime = input.decodeLongElement(descriptor, 3)
                4 -> ints[4] = input.decodeIntElement(descriptor, 4)
                5 -> strings[0] = input.decodeStringElement(descriptor, 5)
                // Index minus 5 maps 6, 7, 8 to slots 1, 2, 3; an explicit JSON null stays null.
                6, 7, 8 -> strings[index - 5] = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), null)
                else -> throw SerializationException("Unexpected element $index of LeaderboardEntry")
            }
            // Example: all six required elements give 0x3F (63); with userAvatar too, bit 6 makes
            // it 127.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return LeaderboardEntry(seen, ints[0], ints[1], ints[2], datetime, ints[4], strings[0], strings[1], strings[2], strings[3])
    }

    override fun serialize(encoder: Encoder, value: LeaderboardEntry) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.row)
        output.encodeIntElement(descriptor, 1, value.rank)
        output.encodeIntElement(descriptor, 2, value.score)
        output.encodeLongElement(descriptor, 3, value.datetime)
        output.encodeIntElement(descriptor, 4, value.userId)
        output.encodeStringElement(descriptor, 5, value.userName)
        // Null optional strings are left out rather than written as null, and decoding them back
        // yields null as well.
        if (value.userAvatar != null) output.encodeStringElement(descriptor, 6, value.userAvatar)
        if (value.initial != null) output.encodeStringElement(descriptor, 7, value.initial)
        if (value.color != null) output.encodeStringElement(descriptor, 8, value.color)
        output.endStructure(descriptor)
    }
}

/** LeaderboardResult's companion: serializer(). */
class LeaderboardResultCompanion {
    fun serializer(): KSerializer<LeaderboardResult> = LeaderboardResultSerializer
}

/**
 * The JSON form of a leaderboard page: pageNumber, totalPages, totalEntries and entries (its
 * places), all required (the decoding constructor checks them); other fields the server sends
 * are skipped.
 */
object LeaderboardResultSerializer : KSerializer<LeaderboardResult> {
    /**
     * One list serializer serves the descriptor and both directions.
     */
    private val entries = ListSerializer(LeaderboardEntrySerializer)

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.LeaderboardResult") {
        element<Int>("pageNumber")
        element<Int>("totalPages")
        element<Int>("totalEntries")
        element("entries", entries.descriptor)
    }

    /**
     * Decoding order follows the input, not the descriptor, so each element is stored by its
     * index.
     */
    override fun deserialize(decoder: Decoder): LeaderboardResult {
        val input = decoder.beginStructure(descriptor)
        val ints = IntArray(3)
        // Stays null when the entries element is absent; its bit 3 is then unset for the
        // constructor's check.
        var list: List<LeaderboardEntry>? = null
        var seen = 0
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0, 1, 2 -> ints[index] = input.decodeIntElement(descriptor, index)
                3 -> list = input.decodeSerializableElement(descriptor, 3, entries)
                else -> throw SerializationException("Unexpected element $index of LeaderboardResult")
            }
            // With all four elements present, seen is 0b1111, or 15.
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return LeaderboardResult(seen, ints[0], ints[1], ints[2], list)
    }

    override fun serialize(encoder: Encoder, value: LeaderboardResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.pageNumber)
        output.encodeIntElement(descriptor, 1, value.totalPages)
        output.encodeIntElement(descriptor, 2, value.totalEntries)
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(descriptor, 3, entries, value.entries as List<LeaderboardEntry>)
        output.endStructure(descriptor)
    }
}
