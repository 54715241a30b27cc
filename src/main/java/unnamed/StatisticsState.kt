package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Where a user's statistics sync stands (kept per user in PreferenceKeys.statistics):
 * [pendingReset] a reset time still to be sent (statistics/reset), [since] the server's position
 * up to which this device has the files, [lastResetTime] the server's reset time this device
 * has applied, [counts] the record count of each file as the server holds it.
 */
@Serializable
class StatisticsState(
    var pendingReset: Long? = null,
    var since: Long = 0,
    var lastResetTime: Long? = null,
    val counts: MutableMap<String, Int> = LinkedHashMap()
)

/** The JSON of the statistics sync's stored state and installation file. */
object StatisticsConfig {
    @JvmField
    val codec: Json = Json { ignoreUnknownKeys = true }
}

/** This installation's id, kept in noBackupFilesDir/statisticsInstallation.json. */
@Serializable
class StatisticsInstallation(val installationId: String)

/**
 * The answer of GET statistics: the server's reset time, its position now, and the files that
 * changed after the position the request gave.
 */
@Serializable
class StatisticsCountResult(
    val resetTime: Long,
    val since: Long,
    @Serializable(with = StatisticsFileCountList::class) val files: List<StatisticsFileCount>
)

/** A list of statistics file counts, through the first commit's StatisticsFileCountSerializer. */
@Suppress("UNCHECKED_CAST")
object StatisticsFileCountList : kotlinx.serialization.KSerializer<List<StatisticsFileCount>> by
    kotlinx.serialization.builtins.ListSerializer(StatisticsFileCountSerializer.INSTANCE as kotlinx.serialization.KSerializer<StatisticsFileCount>)

/**
 * The version of the statistics file format; the header carries the code at offset 5
 * (AppHelpers.buildStatisticsHeader / validateStatisticsFile).
 */
enum class StatsVersion(@JvmField val code: Int) {
    V1(1);

    companion object {
        @JvmField
        val current = V1
    }
}

/** The statistics files' header prefix (4 bytes) and the form of their names. */
object StatisticsFormat {
    @JvmField
    val header: ByteArray = "CMRS".toByteArray(Charsets.US_ASCII)

    @JvmField
    val fileNameRegex = Regex("[0-9a-f]+-[0-9]+")
}
