@file:Suppress("UNCHECKED_CAST")
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay

/**
 * The lesson step's start (SettingsSwitchState.markDirty(true)), as the clef step's
 * (ClefSelectionCoroutine): the staff's positions 2 to 6 (the step's end state, 0 = the bottom
 * line) are marked one a second on the first staff, each note played on the treble clef (an octave
 * lower on the guitar), while the step is still the one shown; the playback's id is kept in key,
 * where the step stops it.
 */
class SettingsSwitchContentJob(
    private val step: SettingsSwitchState,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { show() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun show() {
        val shown = ArrayList<Int>()
        for (position in 2..6) {
            delay(1000)
            if (!step.dirty) return
            shown.add(position)
            (step.selectedIds as MutableState<Any?>).value = shown.toPersistentList()
            if (AppContainer.shared.preferences.isSoundEnabled()) {
                val player = AppContainer.shared.audio().prepareSession()
                var note = com.zalberio.musictheory.Clef.getNoteAt(ActionKind.DEFAULT.number.toInt(), position).id
                if (player.soundBank == SoundBank.GUITAR) {
                    note = CalendarUtils.copy(note, null, note / 100 - 1, 3)
                }
                step.key = player.playChord(1000, listOf(CalendarUtils(note))).id
            }
        }
    }
}
