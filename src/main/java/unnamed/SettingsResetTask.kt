@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import com.zalberio.completemusicreadingtrainer.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Variants 0 and 1 collect settings changes through a reader and collector built for that variant.
 * Any other variant asks the user to confirm, then restores defaults.
 */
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
     * Only `state` and `variant` carry over. The scope argument is not used.
     */
    override fun create(p2: Any?, resultContinuation: Continuation<*>): Continuation<Unit> {
        return SettingsResetTask(state, resultContinuation, variant)
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val message = "call to 'resume' before 'invoke' with coroutine"
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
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
                val flow = StateFlows.observe(SettingsReader(this.state, 1))
                val collector = SettingsCollector(this.state, 0)
                // Set before collecting so a resume after suspension only checks the result.
                resumed = true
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
                // The index of the pressed dialog button. It is returned at once, or delivered as
                // `result` when the dialog resumes this task.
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
                    val title = resources.getString(R.string.dialog_reset)
                    val text = resources.getString(R.string.dialog_reset_to_default_values)
                    val buttons = listOf(
                        DialogButton(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
                        DialogButton(resources.getString(R.string.dialog_reset), ButtonStyle.DEFAULT, 0)
                    )
                    resumed = true
                    outcome = DialogPresenter.showDialog(presenter, title, text, buttons, DialogLength.SHORT, this, 88)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Only the second button (index 1) confirms the reset
                if ((outcome as Number).toInt() != 1) {
                    return Unit
                }
                val state = this.state
                // Single choice is switched on only when at most one item is selected.
                val single = (state.selection as ItemSelection).count() <= 1
                state.singleChoice.value = single
                state.orderMode.value = OrderMode.RANDOM
                state.firstLower.setIntValue(4)
                state.firstUpper.setIntValue(6)
                state.extraEnabled.value = true
                state.selectionMode.value = SelectionMode.RANDOM
                state.secondLower.setIntValue(4)
                state.secondUpper.setIntValue(6)
                state.firstOverride.value = null
                state.offset.setIntValue(0)
                state.secondOverride.value = null
                if (state.allowsOctaves()) {
                    // For example, a range of 600 gives 6, so only low notes get an octave. A
                    // range of 500 gives 5, so all notes do.
                    val octaveMode = if (state.range / 100 > 5) {
                        OctaveMode.ADD_OCTAVE_TO_LOW_NOTES
                    } else {
                        OctaveMode.ADD_OCTAVE_TO_ALL_NOTES
                    }
                    state.octaveMode.value = octaveMode
                }
                state.thirdOverride.value = null
                state.setStartIndex(0)
                if (state.hasExtendedRange()) {
                    // Extended range needs an environment. Without one, the task returns null
                    // before the remaining defaults and `save()`.
                    if (state.environment == null) {
                        Logger2.error("Required value was null.")
                        return null
                    }
                    state.setStartIndex(48)
                }
                state.setMinCount(3)
                state.setMidCount(6)
                state.setMaxCount(9)
                state.setPercentage(100)
                // The delay, the repeat count, the restored flag and the save all require an
                // environment. Without one, the task logs and returns null.
                if (state.environment != null) {
                    state.setDelay(2000)
                    state.setRepeat(1)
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
