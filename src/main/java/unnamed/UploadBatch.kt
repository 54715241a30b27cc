package unnamed

import kotlinx.serialization.builtins.ListSerializer

/**
 * The leaderboard scores waiting for upload and the preference keys whose upload requests they
 * answer (LeaderboardUploader: the keys are removed once the server took the scores).
 */
class UploadBatch(@JvmField val scores: List<LeaderboardScore>, @JvmField val keys: List<String>)

/** The body of `POST leaderboards`: the batch's scores as a JSON list. */
fun makeLeaderboardUploadBody(batch: UploadBatch): String =
    ApiClient.encodeBody(ListSerializer(LeaderboardScore.Companion.serializer()), batch.scores)
