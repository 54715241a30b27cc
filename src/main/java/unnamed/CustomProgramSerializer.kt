/*
 * Maps a CustomProgram to and from a JsonObject and plugs that mapping into kotlinx.serialization.
 * toJson writes every field, and it builds the chapter and drill arrays through drillJson and
 * drills. fromJson starts from a freshly constructed program and overwrites only the fields whose
 * JSON value has the expected shape, reading drill arrays through drillsOf. serialize and
 * deserialize only check the encoder or decoder kind, then hand the whole tree to toJson or
 * fromJson.
 */
package unnamed

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The JSON of a custom program (CustomProgram.serializer()): the program's fields under their own
 * names, as the older versions stored programs (name, altName, description, altDescription,
 * isFreeToPlay, withChapters, creator, uid, shareUID, version, syncedVersion, scoring,
 * scoresSyncId, scoresResetId, leaderboards, stars, requiredStars, progressiveUnlocking,
 * displayProgression, color, image, customImage, chapters, drills); a chapter is
 * {uid, name, drills}, a drill {uid, version, scoringVersion, customDrillString}. A missing
 * field keeps the program's default. JSON only.
 */
object CustomProgramSerializer : KSerializer<CustomProgram> {
    /**
     * The descriptor declares no elements, because the fields never pass through element-wise
     * encoding: serialize and deserialize move one whole JsonElement.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.CustomProgram")

    private fun drillJson(drill: CustomProgramDrill) = buildJsonObject {
        put("uid", drill.uid)
        put("version", drill.version)
        put("scoringVersion", drill.scoringVersion)
        put("customDrillString", drill.customDrillString)
    }

    /**
     * A null list writes an empty array, so a chapter without a drill list still produces
     * "drills": [].
     */
    private fun drills(list: List<CustomProgramDrill>?) = buildJsonArray { list?.forEach { add(drillJson(it)) } }

    fun toJson(program: CustomProgram): JsonObject = buildJsonObject {
        put("name", program.name)
        put("altName", program.altName)
        put("description", program.description)
        put("altDescription", program.altDescription)
        put("isFreeToPlay", program.isFreeToPlay)
        put("withChapters", program.isWithChapters)
        put("creator", program.creator)
        put("uid", program.uid)
        put("shareUID", program.shareUID)
        put("version", program.version)
        put("syncedVersion", program.syncedVersion)
        put("scoring", program.isScoringEnabled)
        put("scoresSyncId", program.scoresSyncId)
        put("scoresResetId", program.scoresResetId)
        put("leaderboards", program.leaderboards)
        put("stars", program.stars)
        put("requiredStars", program.requiredStars)
        put("progressiveUnlocking", program.progressiveUnlocking)
        put("displayProgression", program.displayProgression)
        put("color", program.color)
        put("image", program.image)
        put("customImage", program.isCustomImage)
        put("chapters", buildJsonArray {
            // A null chapter list also writes "chapters": [] instead of omitting the key.
            program.chapters?.forEach { chapter ->
                add(buildJsonObject {
                    put("uid", chapter.uid)
                    put("name", chapter.name)
                    put("drills", drills(chapter.drills))
                })
            }
        })
        put("drills", drills(program.drills))
    }

    /**
     * Gives null when the key is missing, holds an array or object, or holds JSON null.
     */
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.flag(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull

    /**
     * longOrNull gives null for a fractional value such as 1.5, so such a field is treated like a
     * missing one.
     */
    private fun JsonObject.number(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

    private fun drillsOf(array: JsonArray?): ArrayList<CustomProgramDrill> {
        val list = ArrayList<CustomProgramDrill>()
        // element.jsonObject throws if an entry is not an object, so one malformed drill fails the
        // whole read.
        array?.forEach { element ->
            val drill = element.jsonObject
            // Unlike program fields, a missing drill version or scoringVersion becomes 0 rather
            // than a default; the constructor takes version, scoringVersion, uid, then
            // customDrillString.
            list.add(CustomProgramDrill(drill.number("version") ?: 0, drill.number("scoringVersion") ?: 0, drill.text("uid"), drill.text("customDrillString")))
        }
        return list
    }

    fun fromJson(json: JsonObject): CustomProgram {
        // The fresh program supplies every default that the reads below leave untouched.
        val program = CustomProgram()
        // Text fields are assigned unconditionally, so a missing name, altName, description or
        // altDescription ends up null, even where the default was not null.
        program.name = json.text("name")
        program.altName = json.text("altName")
        program.description = json.text("description")
        program.altDescription = json.text("altDescription")
        json.flag("isFreeToPlay")?.let { program.setFreeToPlay(it) }
        json.flag("withChapters")?.let { program.setWithChapters(it) }
        // The conversion to Int truncates: for example, 4294967297 becomes 1.
        json.number("creator")?.let { program.creator = it.toInt() }
        program.uid = json.text("uid")
        // Like the other texts, uid and shareUID become null when absent.
        program.shareUID = json.text("shareUID")
        json.number("version")?.let { program.setVersion(it) }
        json.number("syncedVersion")?.let { program.syncedVersion = it }
        json.flag("scoring")?.let { program.setScoringEnabled(it) }
        json.number("scoresSyncId")?.let { program.scoresSyncId = it }
        json.number("scoresResetId")?.let { program.scoresResetId = it }
        json.flag("leaderboards")?.let { program.leaderboards = it }
        json.flag("stars")?.let { program.stars = it }
        (json["requiredStars"] as? JsonPrimitive)?.intOrNull?.let { program.requiredStars = it }
        json.flag("progressiveUnlocking")?.let { program.progressiveUnlocking = it }
        json.flag("displayProgression")?.let { program.displayProgression = it }
        (json["color"] as? JsonPrimitive)?.intOrNull?.let { program.color = it }
        // Unlike the texts above, image is only replaced when present.
        json.text("image")?.let { program.image = it }
        json.flag("customImage")?.let { program.setIsCustomImage(it) }
        (json["chapters"] as? JsonArray)?.let { chapters ->
            program.chapters = chapters.mapTo(ArrayList()) { element ->
                val chapter = element.jsonObject
                // A chapter's uid or name may come out null; its drills go through drillsOf, so a
                // missing drills array gives an empty chapter.
                CustomProgramChapter(chapter.text("uid"), chapter.text("name"), drillsOf(chapter["drills"] as? JsonArray))
            }
        }
        // Top-level drills are appended to whatever list the fresh program already holds, not
        // assigned.
        program.drills.addAll(drillsOf(json["drills"] as? JsonArray))
        return program
    }

    override fun serialize(encoder: Encoder, value: CustomProgram) {
        // Any non-JSON format is refused with an exception before any data is written.
        val json = encoder as? JsonEncoder ?: throw SerializationException("A custom program is written as JSON only")
        json.encodeJsonElement(toJson(value))
    }

    override fun deserialize(decoder: Decoder): CustomProgram {
        val json = decoder as? JsonDecoder ?: throw SerializationException("A custom program is read from JSON only")
        // jsonObject throws when the top-level element is not an object.
        return fromJson(json.decodeJsonElement().jsonObject)
    }
}
