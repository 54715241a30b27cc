package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/**
 * R8-merged class: its Compose UI members (Alignment constants, handed on to the canonical code, see
 * docs/names.md), okio's ByteString of bytes, and the cloud sync's merges of the cloud's slots into
 * this device's data, one a slot, as BooleanCheckCoroutine runs them (check 0 syncPurchaseState: slot
 * 0, 1 syncProgress: slot 1, 2 syncCustomDrills: slot 2; CloudSlots.mergeSlot): each true when this
 * device's slot then differs from the cloud's (it changed, or holds more, and is uploaded). Other parts
 * add their own members.
 */
object CloudSyncHelper {
    @JvmField val TOP_LEFT = Alignment.TopStart as BiasAlignment
    @JvmField val VERTICAL_BIAS_TOP = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val VERTICAL_BIAS_CENTER = Alignment.CenterHorizontally as BiasAlignment.Horizontal
    @JvmField val HORIZONTAL_BIAS_CENTER = Alignment.CenterVertically as BiasAlignment.Vertical
    @JvmField val HORIZONTAL_BIAS_START = Alignment.Top as BiasAlignment.Vertical
    @JvmField val boxAlignment = Alignment.Center as BiasAlignment
    @JvmField val columnAlignment = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val flowAlignment = Alignment.Start as BiasAlignment.Horizontal
    @JvmField val centerRowAlignment = Alignment.CenterVertically as BiasAlignment.Vertical
    @JvmField val topRowAlignment = Alignment.Top as BiasAlignment.Vertical
    @JvmField val innerBoxAlignment = Alignment.TopStart as BiasAlignment
    @JvmField val CENTER = Alignment.Center as BiasAlignment
    @JvmField val BOTTOM_CENTER = Alignment.BottomCenter as BiasAlignment
    @JvmField val BOTTOM_START = Alignment.BottomStart as BiasAlignment
    @JvmField val TOP_CENTER = Alignment.TopCenter as BiasAlignment
    @JvmField val x = Alignment.Center as BiasAlignment
    @JvmField val D = Alignment.CenterVertically as BiasAlignment.Vertical

    /** okio's ByteString of a copy of the bytes (ByteString.of). */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): okio.ByteString = okio.ByteString.of(*bytes)

    @JvmStatic
    suspend fun syncPurchaseState(source: PurchaseSource?): Boolean = CloudSlots.mergeSlot(0, source.orEmpty())

    @JvmStatic
    suspend fun syncProgress(source: PurchaseSource?): Boolean = CloudSlots.mergeSlot(1, source.orEmpty())

    @JvmStatic
    suspend fun syncCustomDrills(source: PurchaseSource?): Boolean = CloudSlots.mergeSlot(2, source.orEmpty())
}
