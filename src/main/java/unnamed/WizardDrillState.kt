package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The third step of drill 1.1.1's lesson (LessonStepList; the older version's page
 * Wizard_Drill_1_1_1_3), a full page: AppUiUtils.wizardDrillContent, its staff showing
 * currentValue (staff steps, 0 the bottom line). Shown the first time, the note on the second line
 * comes after a second and is played, as the clef step's note (ClefSelectionCoroutine); shown
 * again, it is there at once.
 */
class WizardDrillState : OptionalPair(null, null) {
    @JvmField
    val currentValue: MutableState<Any?> = mutableStateOf(persistentListOf<Int>())

    private var job: Job? = null
    private var storageKey: String? = null

    override fun Content(i: Int, p: Composer) = AppUiUtils.wizardDrillContent(this, p, 0)

    override fun isSpecial() = true

    override fun markDirty(b: Boolean) {
        dirty = true
        if (!b) {
            currentValue.value = persistentListOf(NOTE_STEP)
            return
        }
        job = AppContainer.shared.scope.launch(Dispatchers.Main) {
            delay(1000)
            if (!dirty) return@launch
            currentValue.value = persistentListOf(NOTE_STEP)
            if (AppContainer.shared.preferences.isSoundEnabled()) {
                val player = AppContainer.shared.audio().prepareSession()
                var note = com.zalberio.musictheory.Clef.getNoteAt(ActionKind.DEFAULT.number.toInt(), NOTE_STEP).id
                if (player.soundBank == SoundBank.GUITAR) {
                    note = CalendarUtils.copy(note, null, note / 100 - 1, 3)
                }
                storageKey = player.playChord(1000, listOf(CalendarUtils(note))).id
            }
        }
    }

    override fun clearDirty() {
        job?.cancel()
        resetState()
    }

    override fun resetState() {
        dirty = false
        val engine = AppContainer.shared.getAudio().session ?: return
        engine.findSession(storageKey ?: return)?.let { engine.stopSession(it) }
    }

    private companion object {
        /** The second line of the treble clef: its G. */
        const val NOTE_STEP = 2
    }
}
