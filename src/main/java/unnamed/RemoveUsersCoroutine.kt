/*
 * Fetches the users of the program named by firstArg and opens a dialog for choosing which to
 * remove. It then removes the chosen ones through the repository. Up to three optional view models
 * are kept in step throughout: each non-null one gets the same sync state, messages and selection.
 * RemoveUsersLambda is the dialog's content and writes the selection into those same models, so
 * the coroutine reads the choice back from them once showDialog returns. The state goes to
 * REMOVING_USERS only around the removeUsers call and back to NONE before any message, and finish
 * clears every selection on each exit after the dialog. The file also holds
 * AnimateToStateCoroutine, which moves a seekable transition to a target state, and
 * ObservedValueCoroutine, which emits the producer's result each time it changes.
 */
package unnamed

import kotlinx.collections.immutable.toPersistentList
import com.zalberio.completemusicreadingtrainer.R
import java.util.Objects
import kotlin.coroutines.coroutineContext
import unnamed.AppMenuItem as Entitlement
import unnamed.SyncState
import unnamed.SyncState as LoadState
import unnamed.SyncState as UserLoadState

class RemoveUsersCoroutine(
    private val firstArg: String,
    private val secondArg: CustomProgramViewModel3?,
    private val argument: CustomProgramViewModel?,
    private val scope: ListState?
) {
    suspend fun invokeSuspend() {
        val repository = AppContainer.shared.repository()
        val users = repository.fetchUsers(firstArg)

        // Each non-null view model has its state reset. A null result (fetch failed) or an empty
        // list shows a message on every non-null model, and then returns before the dialog.
        secondArg?.let {
            it.userListStateHolder.value = LoadState.NONE
            if (users == null) {
                it.showMessage(R.string.error_api_general)
            } else if (users.isEmpty()) {
                it.showMessage(R.string.no_user_found)
            }
        }
        argument?.let {
            it.syncState.value = UserLoadState.NONE
            if (users == null) {
                it.showMessage(R.string.error_api_general)
            } else if (users.isEmpty()) {
                it.showMessage(R.string.no_user_found)
            }
        }
        scope?.let {
            it.syncState.value = SyncState.NONE
            if (users == null) {
                it.showMessage(R.string.error_api_general)
            } else if (users.isEmpty()) {
                it.showMessage(R.string.no_user_found)
            }
        }
        // A failed fetch stops here even when no view model was given, in which case nothing was
        // shown.
        if (users == null) return
        // An empty list only stops here if some model showed the no-user message; with all three
        // null, the dialog still opens with no rows.
        if (users.isEmpty() && (secondArg != null || argument != null || scope != null)) return

        val context = AppContainer.shared.applicationContext()
        val resources = context.resources
        // A null result has already returned above, so this check always passes.
        checkNotNull(users)
        val allUsers = ContentHolder.fromList(users)

        val dialogHelper = AppContainer.shared.dialogs()
        val title = resources.getString(R.string.menu_remove_user)
        // Button order is cancel, then the destructive remove button; only a dialog result of 1
        // goes on to remove, as checked below.
        val buttons = ListUtils.of(
            DialogAction(
                Objects.requireNonNull(resources.getString(R.string.dialog_cancel)),
                ButtonStyle.CANCEL
            ),
            DialogAction(
                Objects.requireNonNull(resources.getString(R.string.dialog_remove)),
                ButtonStyle.DESTRUCTIVE, 0
            )
        )

        val customDialogContent = RemoveUsersLambda(
            secondArg,
            allUsers,
            argument,
            scope,
            4
        )

        val dialogContent = hq0(
            1544016005,
            true,
            customDialogContent
        )

        // While the dialog is shown, RemoveUsersLambda writes each toggle into the view models, so
        // the selection read next is the user's final choice.
        val dialogAction = dialogHelper.showDialog(title, buttons, content = dialogContent)

        // Selected users come from the last available view model
        val selectedFromList = if (secondArg != null) secondArg.items else emptyList()
        val selectedFromDialog = if (argument != null) argument.dialogState.value else selectedFromList
        val selectedItems = if (scope != null) scope.dialogState.value else selectedFromDialog

        // If cancelled or no users selected, clear the selection and return
        if (dialogAction != 1 || selectedItems.isEmpty()) {
            // Clearing here means the next dialog opens with no user preselected.
            finish()
            return
        }
        // Every given model shows REMOVING_USERS for as long as the repository call runs.
        secondArg?.let { vm ->
            vm.userListStateHolder.value = LoadState.REMOVING_USERS
        }
        argument?.let { vm ->
            vm.syncState.value = UserLoadState.REMOVING_USERS
        }
        scope?.let { vm ->
            vm.syncState.value = SyncState.REMOVING_USERS
        }
        val repository2 = AppContainer.shared.repository()
        val removeUsersSucceeded = repository2.removeUsers(
            firstArg,
            selectedItems
        )

        // The state returns to NONE whether the removal succeeded or not, before any message or
        // toast.
        secondArg?.let { vm ->
            vm.userListStateHolder.value = LoadState.NONE
        }
        argument?.let { vm ->
            vm.syncState.value = UserLoadState.NONE
        }
        scope?.let { vm ->
            vm.syncState.value = SyncState.NONE
        }

        if (!removeUsersSucceeded) {
            // Show the error on every available view model
            secondArg?.let { vm ->
                vm.showMessage(R.string.error_api_general)
            }
            argument?.let { vm ->
                vm.showMessage(R.string.error_api_general)
            }
            scope?.let { vm ->
                vm.showMessage(R.string.error_api_general)
            }
        } else {
            // For example, two selected users give the plural success text and one gives the
            // singular.
            val messageResId = if (selectedItems.size > 1) {
                R.string.removing_users_success
            } else {
                R.string.removing_user_success
            }
            val toasts = AppContainer.shared.toasts()
            toasts.show(messageResId, null, null)

            val listenerRegistry = AppContainer.shared.menuHandlers()
            // The REFRESH action is run through TensorUtils.handleMenuAction only when the menu
            // handlers report no match for it.
            if (!listenerRegistry.hasMatch(Entitlement.REFRESH)) {
                TensorUtils.handleMenuAction(Entitlement.REFRESH, null)
            }
        }

        // Runs after both success and failure, so the selection is always cleared once removal was
        // attempted.
        finish()
    }

    /**
     * Writes the one shared empty list from hr4 into the selection of each given model.
     */
    private fun finish() {
        secondArg?.let { vm ->
            vm.items = hr4.s
        }
        argument?.let { vm ->
            vm.dialogState.value = hr4.s
        }
        scope?.let { vm ->
            vm.dialogState.value = hr4.s
        }
    }
}

/**
 * The remove-users dialog's content (kind 4, RemoveUsersCoroutine; its scope is the dialog's
 * column): one switch row per user of the program, on when the user is selected for removal. The
 * selection is read from the last view model given (drills, else chapters, else the program's) and
 * a change is written to each one given, so they stay in step.
 */
class RemoveUsersLambda(
    private val programViewModel: CustomProgramViewModel3?,
    private val users: kotlinx.collections.immutable.ImmutableList<UserId>,
    private val chaptersViewModel: CustomProgramViewModel?,
    private val drillsViewModel: ListState?,
    private val kind: Int,
) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Composes the rows unless the bits of changed under mask 17 equal 16; in that case
     * skipToGroupEnd keeps the rows already composed.
     */
    override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The selection is read once per composition, and every row's checked state comes from
            // that one list.
            val selection = selection()
            for (user in users) {
                // Each row's group is keyed by its user, so a row keeps its identity if the users'
                // order changes.
                composer.startMovableGroup(-1544016005, user)
                // The label is the user's value as text, and toggling calls select, which writes
                // the new selection to every given model.
                ComponentsKt.switchRow(
                    user.value.toString(), null, selection.contains(user), false, false,
                    { checked: Boolean -> select(user, checked) }, composer, 0, 24,
                )
                composer.endMovableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Reads from drills, then chapters, then the program model, matching the order
     * RemoveUsersCoroutine uses after the dialog.
     */
    private fun selection(): List<UserId> = when {
        drillsViewModel != null -> drillsViewModel.dialogState.value
        chaptersViewModel != null -> chaptersViewModel.dialogState.value
        programViewModel != null -> programViewModel.items
        else -> emptyList()
    }

    /**
     * Checking adds the user only if absent, so no duplicates arise: with [a], checking b gives
     * [a, b] and checking a again leaves [a]. Unchecking removes the user.
     */
    private fun select(user: UserId, checked: Boolean) {
        val current = selection()
        val updated = if (checked) {
            if (current.contains(user)) current else current + user
        } else {
            current - user
        }.toPersistentList()
        // Writing to every given model, not only the one read, keeps the lower-priority models
        // equal to the one selection() returns.
        programViewModel?.items = updated
        chaptersViewModel?.dialogState?.value = updated
        drillsViewModel?.dialogState?.value = updated
    }
}

/**
 * Moves the transition held by seekState to targetState, resetting it first when the requested
 * state changes, and plays the remaining fraction as a seek animation.
 */
class AnimateToStateCoroutine(
    private val seekState: UserSyncViewModel,
    private val targetState: Any?,
    private val transition: StateTransition
) {
    suspend fun invokeSuspend() {
        val previousState = seekState.requestedState.value
        // Reset the transition when the requested state changes
        if (targetState != previousState) {
            seekState.cancelAnimations()
            seekState.setFraction(0.0f)
            transition.updateTarget(targetState)
            transition.setPlayTimeNanos(0L)
            seekState.applyState(previousState)
            seekState.requestedState.value = targetState
        }

        // committedState is read between mutex.e() and mutex.g(null); the latter is in finally, so
        // it runs even if the read throws.
        val mutex = seekState.mutex
        mutex.e()
        val committedState = try {
            seekState.committedState
        } finally {
            mutex.g(null)
        }

        if (targetState != committedState) {
            // A lastFrameNanos of Long.MIN_VALUE marks that no frame has been seen, so the
            // context's frame clock is awaited with frameCallback; otherwise frames are continued.
            if (seekState.lastFrameNanos == Long.MIN_VALUE) {
                FrameClocks.of(coroutineContext).awaitFrame(seekState.frameCallback)
            } else {
                seekState.continueFrames()
            }
            seekState.awaitPendingWork()
        }

        val fraction = seekState.fractionHolder
        // If the target holder already has this state, the method returns before the finishing
        // steps at the end.
        if (seekState.targetStateHolder.value == targetState) {
            return
        }
        // A seek animation is set up only while the fraction is below 1.
        if (fraction.floatValue() < 1.0f) {
            var animation = seekState.seekAnimation
            // An existing animation without a spec is left untouched
            if (animation == null || animation.animationSpec != null) {
                val spec = animation?.animationSpec
                var velocity = UserSyncViewModel.DEFAULT_VELOCITY
                // With a spec, the velocity is taken from the spec at the current play time,
                // starting from startVector towards TARGET_VECTOR.
                if (animation != null && spec != null) {
                    val initialVelocity = animation.velocityVector
                    velocity = spec.velocityAt(
                        animation.playTimeNanos,
                        animation.startVector,
                        UserSyncViewModel.TARGET_VECTOR,
                        initialVelocity ?: UserSyncViewModel.DEFAULT_VELOCITY
                    ) as FloatVector
                } else if (animation != null && animation.playTimeNanos != 0L) {
                    // A duration of Long.MIN_VALUE falls back to totalDurationNanos; for example,
                    // 500,000,000 ns is 0.5 s and gives a velocity of 2.0.
                    val durationNanos = animation.durationNanos
                    val durationSeconds =
                        (if (durationNanos == Long.MIN_VALUE) seekState.totalDurationNanos else durationNanos) / 1E9f
                    // A zero or negative duration keeps DEFAULT_VELOCITY.
                    if (!(durationSeconds <= 0.0f)) {
                        velocity = FloatVector(1.0f / durationSeconds)
                    }
                }
                if (animation == null) {
                    animation = SeekAnimation()
                }
                val startVector = animation.startVector
                animation.animationSpec = null
                animation.isComplete = false
                animation.startValue = fraction.floatValue()
                startVector.set(0, fraction.floatValue())
                val totalDuration = seekState.totalDurationNanos
                animation.durationNanos = totalDuration
                animation.playTimeNanos = 0L
                animation.velocityVector = velocity
                // The remaining time scales with the unplayed fraction: fraction 0.25 of
                // 400,000,000 ns gives 300,000,000 ns.
                animation.remainingNanos =
                    CommonUtils.roundToLong((1.0 - fraction.floatValue()) * totalDuration)
                seekState.seekAnimation = animation
            }
        }
        // When seeking ends, the target is applied, the fraction is reset, and the transition and
        // seekState are told the seek finished, in that order.
        seekState.animateSeeking()

        seekState.applyState(targetState)
        seekState.setFraction(0.0f)
        transition.onSeekFinished()
        seekState.finishSeeking()
    }
}

/**
 * Emits producer's value once, then again after every change signalled on its channel, skipping
 * values equal to the last one emitted.
 */
class ObservedValueCoroutine(
    private val producer: () -> Any?
) {
    suspend fun invokeSuspend(collector: ValueCollector) {
        val tracker = ReadTracker(28, false)
        tracker.manager = DefaultObservationManager()
        val changes = CommonUtils.createChannel(1, 6, null)
        try {
            var lastValue = tracker.compute(changes, producer)
            collector.emit(lastValue)
            // Recompute after every change and emit only values that differ
            while (true) {
                changes.awaitChange()
                val newValue = tracker.compute(changes, producer)
                // The comparison uses equals, so a new object equal to the last value is not
                // emitted.
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
            }
        } finally {
            (tracker.manager as ObservationManager?)?.unregister(changes)
            val manager = tracker.manager as ObservationManager?
            if (manager == null) {
                // A manager already cleared to null is reported through throwIllegalState before
                // dispose is reached.
                StateChecks.throwIllegalState("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            tracker.manager = null
        }
    }
}

// Holders: the names this file gives the composable lambda and the empty list (hq0 is
// composableLambdaInstance, hr4.s the empty persistent list). The view models' LoadState and
// UserLoadState (SyncState) and the menu's Entitlement (AppMenuItem) are import aliases.
private fun hq0(key: Int, tracked: Boolean, block: Any): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/**
 * The one empty list shared by every reset in finish.
 */
private object hr4 {
    val s: kotlinx.collections.immutable.PersistentList<Nothing> = kotlinx.collections.immutable.persistentListOf()
}
