package unnamed

import android.content.SharedPreferences
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The local data of the three cloud-sync slots, read from and merged into the preference files:
 * slot 0 the classic and easy progress, the last drill and the achievements; slot 1 the arcade
 * progress; slot 2 the quick custom drills. A slot's object holds its data UID
 * (PreferenceKeys.dataUidSlot, made when empty) and each stored value with its type
 * ({"dataUID": ..., "plain": {key: {"type", "value"}}, "secure": {...}}).
 *
 * Merging a slot from the cloud into this device: a value the device lacks is taken, of two
 * numbers the larger stays, of two flags a set one, of two texts the device's own. An empty
 * local slot takes the cloud's data and its UID; a slot that changed takes a new UID.
 */
object CloudSlots {
    private val secureSlots = arrayOf(
        Regex("lastDrill|score|completion|5stars_completion|[0-9]+_.+|easy_.+|achievement_.+"),
        Regex("arcade_.+"),
        Regex("customDrill_[0-9]+_(title|desc)")
    )
    private val plainSlots = arrayOf(
        Regex("(?!)"),
        Regex("(?!)"),
        Regex("customDrills|customDrill_[0-9]+")
    )

    private fun files(): Pair<SharedPreferences, SharedPreferences> =
        AppContainer.shared.sharedPreferences to AppContainer.shared.secureSharedPreferences

    /** The slot's data UID, empty until the slot has one. */
    fun dataUid(slot: Int): String = PreferenceKeys.dataUidSlot.get(slot) as String

    /** Gives the slot a new data UID: its data changed. */
    fun renewDataUid(slot: Int): String {
        val uid = UUID.randomUUID().toString().replace("-", "")
        PreferenceKeys.dataUidSlot.set(slot, value = uid)
        return uid
    }

    private fun typed(value: Any?): JsonObject? {
        val (type, primitive) = when (value) {
            is Int -> "i" to JsonPrimitive(value)
            is Long -> "l" to JsonPrimitive(value)
            is Float -> "f" to JsonPrimitive(value)
            is Boolean -> "b" to JsonPrimitive(value)
            is String -> "s" to JsonPrimitive(value)
            else -> return null
        }
        return buildJsonObject {
            put("type", type)
            put("value", primitive)
        }
    }

    private fun values(preferences: SharedPreferences, pattern: Regex): JsonObject = buildJsonObject {
        for ((key, value) in preferences.all.toSortedMap()) {
            if (pattern.matches(key)) {
                typed(value)?.let { put(key, it) }
            }
        }
    }

    /** The slot's local data now. */
    fun read(slot: Int): SlotData {
        var uid = dataUid(slot)
        if (uid.isEmpty()) {
            uid = renewDataUid(slot)
        }
        val (plain, secure) = files()
        return buildJsonObject {
            put("dataUID", uid)
            put("plain", values(plain, plainSlots[slot]))
            put("secure", values(secure, secureSlots[slot]))
        }
    }

    fun readAll(): Map<String, SlotData> = (0 until ICloudSyncProvider.SLOTS).associate { "Slot$it" to read(it) }

    private fun write(editor: SharedPreferences.Editor, key: String, typed: JsonObject) {
        val value = typed["value"]?.jsonPrimitive ?: return
        when (typed["type"]?.jsonPrimitive?.contentOrNull) {
            "i" -> value.intOrNull?.let { editor.putInt(key, it) }
            "l" -> value.longOrNull?.let { editor.putLong(key, it) }
            "f" -> value.floatOrNull?.let { editor.putFloat(key, it) }
            "b" -> value.booleanOrNull?.let { editor.putBoolean(key, it) }
            "s" -> value.contentOrNull?.let { editor.putString(key, it) }
        }
    }

    /** The merged value of a key, or null when the device's own stays. */
    private fun merged(local: JsonObject?, cloud: JsonObject): JsonObject? {
        if (local == null) return cloud
        val type = cloud["type"]?.jsonPrimitive?.contentOrNull
        if (type != local["type"]?.jsonPrimitive?.contentOrNull) return null
        val mine = local["value"]?.jsonPrimitive ?: return cloud
        val theirs = cloud["value"]?.jsonPrimitive ?: return null
        val larger = when (type) {
            "i", "l" -> (theirs.longOrNull ?: return null) > (mine.longOrNull ?: return cloud)
            "f" -> (theirs.floatOrNull ?: return null) > (mine.floatOrNull ?: return cloud)
            "b" -> theirs.booleanOrNull == true && mine.booleanOrNull != true
            else -> false
        }
        return if (larger) cloud else null
    }

    private fun mergeFile(preferences: SharedPreferences, local: JsonObject, cloud: JsonElement?): Boolean {
        val values = cloud as? JsonObject ?: return false
        val editor = preferences.edit()
        var changed = false
        for ((key, value) in values) {
            val typed = value as? JsonObject ?: continue
            val result = merged(local[key] as? JsonObject, typed) ?: continue
            write(editor, key, result)
            changed = true
        }
        editor.commit()
        return changed
    }

    /**
     * Merges the cloud's slots into this device's data, a slot at a time through
     * BooleanCheckCoroutine (CloudSyncHelper's purchase state, progress and custom drills syncs).
     * SUCCESS when this device's data differs from the cloud's afterwards (it changed, or it holds
     * more: either way it is uploaded), COMPLETED when every slot holds the cloud's UID.
     */
    suspend fun merge(cloudData: PurchaseSource): SyncResult {
        var differs = false
        for (slot in 0 until ICloudSyncProvider.SLOTS) {
            differs = BooleanCheckCoroutine(slot, cloudData).run() or differs
        }
        return if (differs) SyncResult.SUCCESS else SyncResult.COMPLETED
    }

    /** Merges the cloud's slot into this device's: true when this device's slot then differs from the cloud's. */
    fun mergeSlot(slot: Int, cloudData: PurchaseSource): Boolean {
        val cloud = cloudData["Slot$slot"] ?: return true
        val cloudUid = ICloudSyncProvider.stringOf(cloud, "dataUID")
        val local = read(slot)
        if (cloudUid == ICloudSyncProvider.stringOf(local, "dataUID")) {
            return false
        }
        val (plain, secure) = files()
        val localPlain = local["plain"]!!.jsonObject
        val localSecure = local["secure"]!!.jsonObject
        val empty = localPlain.isEmpty() && localSecure.isEmpty()
        val changed = mergeFile(plain, localPlain, cloud["plain"]) or mergeFile(secure, localSecure, cloud["secure"])
        if (empty) {
            PreferenceKeys.dataUidSlot.set(slot, value = cloudUid)
            return false
        }
        if (changed) {
            renewDataUid(slot)
        }
        return true
    }
}

/** The cloud's slots' data, as the cloud sync's slot merges take it ("Slot0" to "Slot2"). */
typealias PurchaseSource = Map<String, SlotData>

/**
 * A critical task of the cloud sync (CloudSyncManager queues it on TaskRunner3): kind 1 reads the
 * slots' local data into [target] (a Ref.ObjectRef); kind 2, after an upload of [target] (the
 * slots' data as sent), asks for another sync of each slot whose data changed meanwhile.
 */
class CloudSyncDataTask(private val target: Any?, completion: Any?, @JvmField val kind: Int) : suspend () -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Boolean {
        if (kind == 1) {
            (target as Ref.ObjectRef<Map<String, SlotData>?>).element = CloudSlots.readAll()
            return true
        }
        val sent = target as Map<String, SlotData>
        for (slot in 0 until ICloudSyncProvider.SLOTS) {
            val uid = sent["Slot$slot"]?.let { ICloudSyncProvider.stringOf(it, "dataUID") }
            if (uid != null && uid != CloudSlots.dataUid(slot)) {
                AppContainer.shared.cloudSyncManager.queueSlotSync(slot)
            }
        }
        return true
    }
}

/** The critical task that merges the cloud's slots into the local data; its result goes to [result]. */
class MergeCloudDataTask(
    private val cloudData: Map<String, SlotData>,
    private val result: Ref.ObjectRef<SyncResult>,
    completion: Any?
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        result.element = CloudSlots.merge(cloudData)
        return true
    }
}
