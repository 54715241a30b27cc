@file:Suppress("UNCHECKED_CAST")
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

/**
 * The clef lesson step's start (ClefWizardViewModel.markDirty, kind 4), as the note introduction's
 * (SuspendAction kind 7): after a second, while the step is still the one shown, the clef's line
 * (clefOffset, 0 = the bottom line) is marked on the staff and its note is played, an octave lower
 * for the treble clef on the guitar; the playback's id is kept in storageKey, where the step stops
 * it.
 */
class ClefSelectionCoroutine(
    private val model: ClefWizardViewModel,
    completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { show() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun show() {
        delay(1000)
        if (!model.dirty) return
        val position = model.clefOffset.toInt()
        (model.pendingState as MutableState<Any?>).value = persistentListOf<Any?>(position)
        if (AppContainer.shared.preferences.isSoundEnabled()) {
            val player = AppContainer.shared.audio().prepareSession()
            var note = com.zalberio.musictheory.Clef.getNoteAt(model.clef.number.toInt(), position).id
            if (model.clef == ActionKind.G2 && player.soundBank == SoundBank.GUITAR) {
                note = CalendarUtils.copy(note, null, note / 100 - 1, 3)
            }
            model.storageKey = player.playChord(1000, listOf(CalendarUtils(note))).id
        }
    }
}
