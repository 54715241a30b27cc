/*
 * Turns a program's drill scores into a JSON tree and back. serialize walks the scores map and
 * uses scoreJson to build one object per drill, all nested under "scores". deserialize reads that
 * object and rebuilds each score through scoreOf. scoreOf reads its numbers through the int and
 * long helpers, which fall back to zero. Both directions go through the JSON tree, so the
 * descriptor is never used to lay out fields.
 */
package unnamed

import com.zalberio.completetrainerapps.api.data.CustomProgramDrillScore
import com.zalberio.completetrainerapps.api.data.CustomProgramScores
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The JSON of a custom program's scores (CustomProgramScores.serializer(), the repository's
 * ChapterCache): {"scores": {drill uid: score}}, a score's fields under their own names (score,
 * stars, timeBonus, numberOfQuestions, numberOfCorrectQuestions, averageResponseTime,
 * minimumResponseTime, maximumResponseTime, scoringVersion, datetime), as the older versions
 * stored them. A missing field reads as 0. JSON only.
 */
object CustomProgramScoresSerializer : KSerializer<CustomProgramScores> {
    /**
     * A class descriptor with no elements, which only names the type; the fields are written
     * straight into the JSON tree.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zalberio.completetrainerapps.api.data.CustomProgramScores")

    private fun scoreJson(score: CustomProgramDrillScore) = buildJsonObject {
        put("score", score.score)
        put("stars", score.stars)
        put("timeBonus", score.timeBonus)
        put("numberOfQuestions", score.numberOfQuestions)
        put("numberOfCorrectQuestions", score.numberOfCorrectQuestions)
        put("averageResponseTime", score.averageResponseTime)
        put("minimumResponseTime", score.minimumResponseTime)
        put("maximumResponseTime", score.maximumResponseTime)
        put("scoringVersion", score.scoringVersion)
        put("datetime", score.datetime)
    }

    /**
     * Any value that is not a number fitting in an Int gives 0. A nested object or array fails the
     * cast, and JSON null also gives 0. A quoted "12" parses to 12, while 12.5 or 3000000000 gives
     * 0.
     */
    private fun JsonObject.int(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: 0

    private fun JsonObject.long(key: String): Long = (this[key] as? JsonPrimitive)?.longOrNull ?: 0L

    private fun scoreOf(json: JsonObject): CustomProgramDrillScore {
        val score = CustomProgramDrillScore()
        score.score = json.int("score")
        score.stars = json.int("stars")
        score.timeBonus = json.int("timeBonus")
        score.numberOfQuestions = json.int("numberOfQuestions")
        score.numberOfCorrectQuestions = json.int("numberOfCorrectQuestions")
        score.averageResponseTime = json.int("averageResponseTime")
        score.minimumResponseTime = json.int("minimumResponseTime")
        score.maximumResponseTime = json.int("maximumResponseTime")
        // The last two fields go through long, matching the Long values scoreJson writes for them.
        score.scoringVersion = json.long("scoringVersion")
        score.datetime = json.long("datetime")
        return score
    }

    override fun serialize(encoder: Encoder, value: CustomProgramScores) {
        // Any other format fails here instead of getting a layout the descriptor does not
        // describe.
        val json = encoder as? JsonEncoder ?: throw SerializationException("Custom program scores are written as JSON only")
        json.encodeJsonElement(buildJsonObject {
            put("scores", buildJsonObject {
                // Each drill uid becomes a key, so the map's one-score-per-drill rule carries over
                // to the JSON.
                value.scores.forEach { (drillId, score) -> put(drillId, scoreJson(score)) }
            })
        })
    }

    override fun deserialize(decoder: Decoder): CustomProgramScores {
        val json = decoder as? JsonDecoder ?: throw SerializationException("Custom program scores are read from JSON only")
        val scores = CustomProgramScores()
        // The root must be an object, or jsonObject throws. A missing or non-object "scores" entry
        // gives empty scores instead of an error.
        val map = json.decodeJsonElement().jsonObject["scores"] as? JsonObject
        // An entry that is not an object makes jsonObject throw, which fails the whole decode.
        map?.forEach { (drillId, score) -> scores.setScore(drillId, scoreOf(score.jsonObject)) }
        return scores
    }
}
