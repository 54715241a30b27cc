/*
 * A two-argument suspend block tied to one `ClefAndKeyExerciseSettings`, with three jobs chosen by
 * `variant`. Variants 0 and 1 collect a snapshot flow of the name or description source mode and
 * update the matching text field on each value. Any other variant asks the user to confirm a reset
 * and, once confirmed, writes default values into the clef, key signature, scoring and timing
 * options and stores them. `invoke` makes a fresh copy through `create`, which keeps the state and
 * variant and drops the scope, then runs it. The private aliases and extensions below map the
 * names the task uses onto the settings' members, and the reader, collector and bridge classes
 * form the pipeline that variants 0 and 1 collect through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import com.zalberio.completemusicreadingtrainer.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class SettingsResetTask(
    val state: ClefAndKeyExerciseSettings,
    resultContinuation: Continuation<*>?,
    val variant: Byte
) : SuspendLambda(2, resultContinuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(
            p1 as CoroutineScope,
            p2 as Continuation<Any?>
        ) as SuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * The scope passed as `p2` is not kept. A copy needs only the settings and the variant.
     */
    override fun create(p2: Any?, resultContinuation: Continuation<*>): Continuation<Unit> {
        return SettingsResetTask(state, resultContinuation, variant)
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val message = "call to 'resume' before 'invoke' with coroutine"
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            // On re-entry the collection has already returned, so the task only rethrows a failure
            // or finishes with `Unit`.
            0 -> if (resumed) {
                if (resumed) {
                    CoroutineResults.throwOnFailure(result)
                    Unit
                } else {
                    Logger2.error(message)
                    null
                }
            } else {
                CoroutineResults.throwOnFailure(result)
                // Variant 0 pairs reader kind 1, which reads `nameMode`, with collector kind 0,
                // which writes the name field. Variant 1 pairs reader kind 2 with collector kind 1
                // for the description.
                val flow = StateFlows.observe(SettingsReader(this.state, 1))
                val collector = SettingsCollector(this.state, 0)
                resumed = true
                // Each run gets a new `LastValue`. The bridge stores every emitted value there
                // before passing it to the collector.
                val lastValue = LastValue()
                val outcome = flow.collect(CollectorBridge(lastValue, collector, 2), this)
                if (outcome === suspended) suspended else Unit
            }
            1 -> if (resumed) {
                if (resumed) {
                    CoroutineResults.throwOnFailure(result)
                    Unit
                } else {
                    Logger2.error(message)
                    null
                }
            } else {
                CoroutineResults.throwOnFailure(result)
                val flow = StateFlows.observe(SettingsReader(this.state, 2))
                val collector = SettingsCollector(this.state, 1)
                resumed = true
                val lastValue = LastValue()
                val outcome = flow.collect(CollectorBridge(lastValue, collector, 2), this)
                if (outcome === suspended) suspended else Unit
            }
            else -> {
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Logger2.error(message)
                        return null
                    }
                    CoroutineResults.throwOnFailure(result)
                    outcome = result
                } else {
                    CoroutineResults.throwOnFailure(result)
                    val resources = AppContainer.shared.context().resources
                    val presenter = AppContainer.shared.dialogPresenter()
                    // The same `dialog_reset` string serves as the dialog title and as the confirm
                    // button's label.
                    val title = resources.getString(R.string.dialog_reset)
                    val text = resources.getString(R.string.dialog_reset_to_default_values)
                    val buttons = listOf(
                        DialogButton(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
                        DialogButton(resources.getString(R.string.dialog_reset), ButtonStyle.DEFAULT, 0)
                    )
                    resumed = true
                    // Suspends until the dialog returns the chosen button's index, which is read
                    // below as a `Number`.
                    outcome = DialogPresenter.showDialog(presenter, title, text, buttons, DialogLength.SHORT, this, 88)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Only the second button (index 1) confirms the reset
                if ((outcome as Number).toInt() != 1) {
                    // Any other index, such as 0 from Cancel, returns without changing a setting.
                    return Unit
                }
                val state = this.state
                // True when at most one clef is selected. A single treble clef gives a count of 1
                // and true, while two clefs give false.
                val single = (state.selection as ItemSelection).count() <= 1
                state.singleChoice.value = single
                state.orderMode.value = OrderMode.RANDOM
                // Both the clef change and the key signature change go back to a range of 4 to 6
                // notes.
                state.firstLower.setIntValue(4)
                state.firstUpper.setIntValue(6)
                state.extraEnabled.value = true
                state.selectionMode.value = KeySignatureType.RANDOM
                state.secondLower.setIntValue(4)
                state.secondUpper.setIntValue(6)
                // Null is accepted here only because of the `MutableState<Any?>` casts below.
                state.firstOverride.value = null
                state.offset.setIntValue(0)
                state.secondOverride.value = null
                if (state.allowsOctaves()) {
                    // Integer division by 100 takes the hundreds part. A `rangeCode` of 612 gives
                    // 6, which is above 5, so octaves are added to low notes only. A code of 512
                    // gives 5, so octaves are added to all notes.
                    val octaveMode = if (state.range / 100 > 5) {
                        OctaveMode.ADD_OCTAVE_TO_LOW_NOTES
                    } else {
                        OctaveMode.ADD_OCTAVE_TO_ALL_NOTES
                    }
                    state.octaveMode.value = octaveMode
                }
                state.thirdOverride.value = null
                // The question setting goes to 0 first and to 48 only when `hasProgram` is true.
                // That step needs a custom drill; without one the task logs, returns null and
                // leaves the earlier changes in place.
                state.setStartIndex(0)
                if (state.hasExtendedRange()) {
                    if (state.environment == null) {
                        Logger2.error("Required value was null.")
                        return null
                    }
                    state.setStartIndex(48)
                }
                // Sets 3, 6 and 9 as the most wrong answers for four, three and two stars, and 100
                // points per answer.
                state.setMinCount(3)
                state.setMidCount(6)
                state.setMaxCount(9)
                state.setPercentage(100)
                // The time limit and the storing also need a custom drill. Without one the task
                // logs and returns null before `storeAsDefaults` is called.
                if (state.environment != null) {
                    state.setDelay(2000)
                    state.setRepeat(1)
                    // `forcedTimeLimit` is set before `storeAsDefaults`, so the stored values
                    // include it.
                    state.defaultsRestored.value = true
                    state.save()
                    return Unit
                }
                Logger2.error("Required value was null.")
                null
            }
        }
    }
}

// Holders: the names this task gives to the clef and key signature options' states (in the order
// ClefAndKeyExerciseSettings declares them, the order the reset restores them), to the dialog host
// and to a snapshot flow collected with the task's own continuation.

private typealias ItemSelection = List<*>
/**
 * With these aliases, `OrderMode.RANDOM` in the reset is `ClefType.RANDOM`, written to
 * `firstClef`, and the octave choice is a `LowNotesMode`.
 */
private typealias OrderMode = ClefType
private typealias OctaveMode = LowNotesMode

private val ClefAndKeyExerciseSettings.selection: Any get() = clefs
/**
 * Each getter reads the member again on every access, so the reset always writes to the settings'
 * current state objects.
 */
private val ClefAndKeyExerciseSettings.singleChoice: MutableState<Any?> get() = startsWithFixedClef as MutableState<Any?>
private val ClefAndKeyExerciseSettings.orderMode: MutableState<Any?> get() = firstClef as MutableState<Any?>
private val ClefAndKeyExerciseSettings.firstLower: IntCounter get() = minNotesBeforeClefChange
private val ClefAndKeyExerciseSettings.firstUpper: IntCounter get() = maxNotesBeforeClefChange
private val ClefAndKeyExerciseSettings.extraEnabled: MutableState<Any?> get() = startsWithFixedKeySignature as MutableState<Any?>
private val ClefAndKeyExerciseSettings.selectionMode: MutableState<Any?> get() = firstKeySignature as MutableState<Any?>
private val ClefAndKeyExerciseSettings.secondLower: IntCounter get() = minNotesBeforeKeySignatureChange
private val ClefAndKeyExerciseSettings.secondUpper: IntCounter get() = maxNotesBeforeKeySignatureChange
private val ClefAndKeyExerciseSettings.firstOverride: MutableState<Any?> get() = focusOn as MutableState<Any?>
private val ClefAndKeyExerciseSettings.offset: IntCounter get() = percentageOfForcedSeconds
private val ClefAndKeyExerciseSettings.secondOverride: MutableState<Any?> get() = maxIntervalNumber as MutableState<Any?>
private fun ClefAndKeyExerciseSettings.allowsOctaves(): Boolean = hasLowNotesOption()
/**
 * Only the hundreds part of this code matters to the reset's octave choice.
 */
private val ClefAndKeyExerciseSettings.range: Int get() = rangeCode
private val ClefAndKeyExerciseSettings.octaveMode: MutableState<Any?> get() = lowNotesAndAudio as MutableState<Any?>
private val ClefAndKeyExerciseSettings.thirdOverride: MutableState<Any?> get() = noteInputStyle as MutableState<Any?>
private fun ClefAndKeyExerciseSettings.setStartIndex(value: Int) = setQuestions(value)
private fun ClefAndKeyExerciseSettings.hasExtendedRange(): Boolean = hasProgram
private val ClefAndKeyExerciseSettings.environment: CustomDrill? get() = customDrill
private fun ClefAndKeyExerciseSettings.setMinCount(value: Int) = setMaxWrongAnswers4Stars(value)
private fun ClefAndKeyExerciseSettings.setMidCount(value: Int) = setMaxWrongAnswers3Stars(value)
private fun ClefAndKeyExerciseSettings.setMaxCount(value: Int) = setMaxWrongAnswers2Stars(value)
private fun ClefAndKeyExerciseSettings.setPercentage(value: Int) = setPointsPerAnswer(value)
private fun ClefAndKeyExerciseSettings.setDelay(value: Int) = setTimeLimit(value)
private fun ClefAndKeyExerciseSettings.setRepeat(value: Int) = setBonusPointsPerMs(value)
private val ClefAndKeyExerciseSettings.defaultsRestored: MutableState<Any?> get() = forcedTimeLimit as MutableState<Any?>
private fun ClefAndKeyExerciseSettings.save() = storeAsDefaults()

private fun AppContainer.dialogPresenter(): DialogHelper = dialogs()

/** MutableIntState's setter as the task calls it. */
private fun IntCounter.setIntValue(value: Int) {
    intValue = value
}

private object StateFlows {
    /**
     * Returns the flow that variants 0 and 1 collect with the task's continuation. The reader is
     * the only input.
     */
    fun observe(reader: () -> Any?): ObservedFlow = SnapshotFlows.observe(reader)
}

/** What the option screen's effects watch: kind 1 the name's source, kind 2 the description's. */
private class SettingsReader(val state: ClefAndKeyExerciseSettings, val kind: Int) : () -> Any? {
    /**
     * Any kind other than 1 reads `descriptionMode`.
     */
    override fun invoke(): Any? = if (kind == 1) state.nameMode.value else state.descriptionMode.value
}

/**
 * What they do with it: kind 0, an automatic name puts the drill's default name in the name
 * field; kind 1, an automatic description is made from the settings again, no description
 * empties the field (a custom text stays as typed).
 */
private class SettingsCollector(val state: ClefAndKeyExerciseSettings, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any kind other than 0 takes the description path.
        if (kind == 0) {
            if (value == TextSourceMode.AUTOMATIC) {
                // The field gets the drill's default name with the cursor placed after it.
                state.nameField.setTextAndPlaceCursorAtEnd(state.defaultName)
            }
        } else if (value == TextSourceMode.AUTOMATIC) {
            state.refreshDescription()
        } else if (value == TextSourceMode.NONE) {
            state.descriptionField.setTextAndPlaceCursorAtEnd("")
        }
    }
}

/** The last value the flow gave. */
private class LastValue {
    /**
     * Replaced on each emit. After collection it holds the final value, or null if nothing was
     * emitted.
     */
    var value: Any? = null
}

/** Hands each value of the flow to the collector, keeping it as the last value. */
private class CollectorBridge(val last: LastValue, val collector: (Any?) -> Unit, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value is stored before the collector runs, so it is recorded even if the collector
        // throws.
        last.value = value
        collector(value)
    }
}
