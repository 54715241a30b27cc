package unnamed

import android.os.Build
import com.zalberio.completetrainerapps.api.data.APIUser
import java.io.File
import java.util.Base64
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The cloud-sync provider of the app's API server (CloudSyncManager's provider): three slots of
 * local data, each a JSON object, kept on the server scrambled (CloudSyncCoroutine 1 and 2) with
 * a CRC of what is sent, and cached per user, slot and data UID in cacheDir/cloud/ (cache files
 * of 30 days or more are pruned when a download starts).
 *
 * Download: GET cloudSync gives the data UID each slot holds; when every slot holds this
 * device's UID there is nothing to do (COMPLETED), when the server has none the device must
 * upload (REQUIRE_UPLOADING); otherwise the slots come from the cache or from
 * GET cloudSync/data (DataSyncTask 0 and 1) and are given back decoded (SUCCESS).
 * Upload: the slots go to POST cloudSync/data (SuspendableSyncTask 1), sent without data when
 * the server already has their UID (a ".known" marker); a new state is acknowledged with
 * POST cloudSync/acknowledge (SuspendableSyncTask 0) and its slots marked known
 * (CloudSyncCoroutine 0). A slot the server does not hold under the UID sent is a conflict
 * (REQUIRE_MERGING): the manager downloads and merges again.
 *
 * [kind] is the kind the call site gives (1, this provider).
 */
class ICloudSyncProvider(@JvmField val kind: Int) {
    @JvmField
    val primary: Json = Json { ignoreUnknownKeys = true }

    /** Cache files of 30 days or more go; a file of unknown age (0) is kept. */
    private fun pruneCache() {
        val limit = System.currentTimeMillis() - 2592000000L
        getCloudCacheDir().listFiles()?.forEach { file ->
            val modified = file.lastModified()
            if (!file.isDirectory && modified > 0 && modified < limit) {
                file.delete()
            }
        }
    }

    /** Keeps a slot's data as received or sent; an existing cache file is not overwritten. */
    fun writeCacheFile(user: APIUser, data: SyncData) {
        val file = cacheFileFor(data.slot, user, data.uid)
        if (file.exists()) {
            return
        }
        try {
            file.parentFile?.mkdirs()
            file.writeText(primary.encodeToString(SyncData.Companion.serializer(), data))
        } catch (ignored: Exception) {
            // A cache file that cannot be written is only a lost shortcut.
        }
    }

    suspend fun downloadCloudData(): Pair<SyncResult, Any?> {
        pruneCache()
        val user = AppContainer.shared.accountManager().currentUser() ?: return SyncResult.ERROR to null
        val response = try {
            ApiClient.request("cloudSync", HttpMethod.GET, null, null, user, 30.seconds, ApiResponse.serializer(APICloudSyncStatus.Companion.serializer()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SyncResult.ERROR to null
        }
        val status = response.data
        if (response.status != ResponseStatus.SUCCESS || status == null) {
            return SyncResult.ERROR to null
        }
        if (status.uids.isEmpty()) {
            return SyncResult.REQUIRE_UPLOADING to null
        }
        if (status.uids.size == SLOTS && status.uids.all { it.uid == CloudSlots.dataUid(it.slot) }) {
            return SyncResult.COMPLETED to null
        }
        val userRef = Ref.ObjectRef<APIUser>()
        userRef.element = user
        val slots = LinkedHashMap<Int, SyncData>()
        run(DataSyncTask(this, status, userRef, slots, null, 0.toByte()))
        val missing = status.uids.filter { slots[it.slot]?.uid != it.uid }
        if (missing.isNotEmpty()) {
            val fetched = try {
                ApiClient.request(
                    "cloudSync/data", HttpMethod.GET, mapOf("slots" to missing.joinToString(",") { it.slot.toString() }),
                    null, user, 30.seconds, ApiResponse.serializer(ListSerializer(SyncData.Companion.serializer()))
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return SyncResult.ERROR to null
            }
            val list = fetched.data
            if (fetched.status != ResponseStatus.SUCCESS || list == null) {
                return SyncResult.ERROR to null
            }
            if (run(DataSyncTask(list, userRef, slots, this, null)) != true) {
                return SyncResult.ERROR to null
            }
        }
        val decoded = run(CloudSyncCoroutine(slots, userRef, this, null)) ?: return SyncResult.ERROR to null
        return SyncResult.SUCCESS to decoded
    }

    suspend fun uploadData(localData: Map<String, SlotData>): SyncResult {
        val user = AppContainer.shared.accountManager().currentUser() ?: return SyncResult.ERROR
        @Suppress("UNCHECKED_CAST")
        val slots = run(CloudSyncCoroutine(localData, this, user, null, 2.toByte())) as List<SyncData>? ?: return SyncResult.ERROR
        val deviceId = Build.FINGERPRINT ?: "unknown"
        val deviceName = (Build.MANUFACTURER ?: "") + " " + (Build.MODEL ?: "")
        @Suppress("UNCHECKED_CAST")
        val response = try {
            run(SuspendableSyncTask(this, deviceId, deviceName, slots, user, null)) as ApiResponse<APICloudSyncStatus>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SyncResult.ERROR
        }
        if (response.status == ResponseStatus.CONFLICT) {
            return SyncResult.REQUIRE_MERGING
        }
        val status = response.data
        if (response.status != ResponseStatus.SUCCESS || status == null) {
            return SyncResult.ERROR
        }
        if (status.needsToBeAcknowledged) {
            @Suppress("UNCHECKED_CAST")
            val acknowledged = try {
                run(SuspendableSyncTask(status, this, deviceId, deviceName, user, null, 0.toByte())) as ApiResponse<*>
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return SyncResult.ERROR
            }
            if (acknowledged.status != ResponseStatus.SUCCESS) {
                return SyncResult.ERROR
            }
        }
        run(CloudSyncCoroutine(status, this, user, null, 0.toByte()))
        return SyncResult.SUCCESS
    }

    /** Runs one of the first commit's coroutine bodies (a SuspendLambda taking a scope). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(body: Any): Any? = withContext(Dispatchers.IO) {
        coroutineScope { (body as suspend CoroutineScope.() -> Any?).invoke(this) }
    }

    companion object {
        const val SLOTS = 3

        /** The key the slots' data is scrambled with (the one the statistics files use). */
        @JvmField
        val charTable: CharArray = "JcVAwhgDhz2FAr".toCharArray()

        @JvmStatic
        fun getCloudCacheDir(): File = File(AppContainer.shared.context.cacheDir, "cloud")

        /** The cache file of a slot's data, e.g. cloud/12-0-abc for user 12, slot 0, UID abc. */
        @JvmStatic
        fun cacheFileFor(slot: Int, user: APIUser, uid: String): File =
            File(getCloudCacheDir(), user.uid.toString() + "-" + slot + "-" + uid)

        /** A text as Base64 (the scrambled data and the device fields sent with it). */
        @JvmStatic
        fun digestString(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))

        /** The Base64 text scrambled with [table] read back as the text it was made from. */
        @JvmStatic
        fun decodeXorBase64(base64: String, table: CharArray): String? {
            val bytes = try {
                Base64.getDecoder().decode(base64)
            } catch (e: IllegalArgumentException) {
                return null
            }
            val chars = String(bytes, Charsets.UTF_8).toCharArray()
            for (index in chars.indices) {
                chars[index] = (chars[index].code xor table[index % table.size].code).toChar()
            }
            return String(chars)
        }

        /** A string member of a slot's object (its "dataUID"), empty when absent. */
        @JvmStatic
        fun stringOf(slot: JsonObject, key: String): String = slot[key]?.jsonPrimitive?.contentOrNull ?: ""
    }
}
