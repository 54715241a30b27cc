/*
 * Runs eight different coroutine bodies through one SuspendLambda subclass, chosen by the kind
 * byte and each given one captured object. The bodies are a selection's text classification, a
 * confirmed reset of a custom program's progress, a leaderboard load, a frame-driven redraw loop,
 * account deletion with a result dialog, a two-step scores reset, a pointer-input handler run, and
 * the staged showing and playing of a question's notes. Each body is a state machine: label
 * records where it stopped, invokeSuspend is re-entered with the resumed value, and this instance
 * is handed as the continuation to every call that may suspend. The declarations after the class
 * bind the names the bodies use to app types and supply helpers for durations, persistent lists
 * and frame waits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
package unnamed

import android.content.res.Resources
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.builtins.serializer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.zalberio.completemusicreadingtrainer.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.toDuration
import unnamed.SuspendActionNames.*
import unnamed.SuspendActionNames.Requirements
import unnamed.SuspendActionNames.ColorMath

/**
 * Every branch casts captured to the type its kind expects, so the kind and the captured object
 * must be paired. Kinds above 6 all fall into the question-notes body, and create rebuilds them as
 * kind 7.
 */
class SuspendAction(
    val captured: Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the current run, starting at 0. Each body sets it just before a call that
     * may suspend. Any value a body does not expect leads to Errors.illegalState, after which
     * invokeSuspend returns null.
     */
    var label: Byte = 0

    /**
     * p2 is the caller's continuation and p1 is only passed on to create. Kind 0 builds its copy
     * directly while the others go through create. In both cases the fresh instance is started
     * with a Unit result, so its label-0 step runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0.toByte() -> SuspendAction(captured as Playback, p2 as Continuation<*>?, 0.toByte()).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as SuspendAction).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is ignored. The new instance shares the captured object but starts with
     * its own label at 0, so one captured object can start several independent runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0.toByte() -> SuspendAction(captured as Playback, completion, 0.toByte())
        1.toByte() -> SuspendAction(captured as String, completion, 1.toByte())
        2.toByte() -> SuspendAction(captured as LeaderboardViewModel, completion, 2.toByte())
        3.toByte() -> SuspendAction(captured as PainterNode, completion, 3.toByte())
        4.toByte() -> SuspendAction(captured as AccountCallback, completion, 4.toByte())
        5.toByte() -> SuspendAction(captured as Resources, completion, 5.toByte())
        6.toByte() -> SuspendAction(captured as PointerModifierNode, completion, 6.toByte())
        else -> SuspendAction(captured as QuestionState, completion, 7.toByte())
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        // The raw value inside resumedWith. Each step passes it to ResultChecks.throwOnFailure
        // before using it, so a failed resume surfaces as an exception at that point.
        val result: Any? = resumedWith.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0.toByte() -> {
                val playback = captured as Playback
                val selection = playback.selection
                when (label) {
                    0.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // prepare is an ordinary call, so control falls through to the session
                        // step within the same invokeSuspend call.
                        playback.prepare()
                    }
                    1.toByte() -> ResultChecks.throwOnFailure(result)
                    2.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        // Reached only with a label this body never sets; the same guard closes
                        // every kind below.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Without a session the body ends at once with Unit, after prepare has already
                // run.
                val session = playback.session ?: return Unit
                label = 2
                // The current selection is read twice, once for its text and once for its
                // timestamp. A resume after this call enters at label 2 and ends the body.
                val classified = session.classifyInBackground(
                    selection.current().text,
                    selection.current().timestamp,
                    this,
                )
                return if (classified === suspended) suspended else Unit
            }

            1.toByte() -> {
                // Label 2 means the reset below suspended and has now completed. After its result
                // is checked, the run goes straight to the notifications.
                if (label != 2.toByte()) {
                    val choice: Any?
                    when (label) {
                        0.toByte() -> {
                            ResultChecks.throwOnFailure(result)
                            val app = AppContainer.shared
                            val resources = app.appContext.resources
                            val dialogs = AppContainer.shared.dialogManager
                            val title = resources.getString(R.string.custom_program_reset_warning_title)
                            val text = resources.getString(R.string.custom_program_reset_warning_text)
                            val buttons = Collections2.listOf(
                                arrayOf(
                                    DialogButton(resources.getString(R.string.dialog_cancel), ButtonType.CANCEL),
                                    DialogButton(resources.getString(R.string.dialog_reset), ButtonType.DESTRUCTIVE, 0),
                                ),
                            )
                            label = 1
                            // showDialog either returns the chosen value directly or suspends.
                            // After a suspension the value arrives as result at label 1.
                            choice = DialogManager.showDialog(dialogs, title, text, buttons, Duration.SHORT, this, 24)
                            if (choice === suspended) return suspended
                        }
                        1.toByte() -> {
                            ResultChecks.throwOnFailure(result)
                            choice = result
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only a choice of 1 goes on to the reset; any other number ends the body with
                    // nothing changed.
                    if ((choice as Number).toInt() != 1) return Unit

                    label = 2
                    // captured is the program id string given to resetProgress. If the reset
                    // completes without suspending, the notifications run in this same call.
                    if ((suspend { AppContainer.shared.programRepository.resetProgress(captured as String) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // After a reset, whether it finished now or after a resume, the custom-programs
                // category is marked changed. Then the foreground activity's menu is refreshed if
                // that activity is a BaseActivity. Both steps go through the extensions declared
                // below.
                AppContainer.shared.accountManager.notifyDataChanged()
                AppContainer.shared.notifier.send(Entitlement.REFRESH)
                return Unit
            }

            2.toByte() -> {
                val viewModel = captured as LeaderboardViewModel
                when (label) {
                    0.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        val app = AppContainer.shared
                        // The rank is fetched only for a signed-in user, and only when
                        // isRankPreferred or viewModel.isLimited holds. isRankPreferred below
                        // always returns false, so isLimited decides.
                        if (app.accountManager.currentUser != null) {
                            val app2 = AppContainer.shared
                            if (app2.preferences.isRankPreferred() || viewModel.isLimited) {
                                label = 1
                                return if ((suspend { viewModel.fetchRank() }).startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                            }
                        }
                        label = 2
                        // In every other case a page is loaded. Labels 1 and 2 both mean one of
                        // the two fetches finished, so both end the body.
                        return if ((suspend { viewModel.fetchPage() }).startCoroutineUninterceptedOrReturn(this) === suspended) suspended else Unit
                    }
                    1.toByte(), 2.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3.toByte() -> {
                val painter = captured as PainterNode
                when (label) {
                    0.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        // Step 0 waits on the frame channel first when one exists, then joins the
                        // loop below.
                        val scope = painter.frameChannel
                        if (scope != null) {
                            label = 1
                            if (scope.receive(this) === suspended) return suspended
                        }
                    }
                    1.toByte() -> ResultChecks.throwOnFailure(result)
                    2.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        // Label 2 means a frame wait finished. The draw session, if it is still
                        // present, is invalidated, and the channel is awaited again before
                        // rejoining the loop.
                        painter.drawSession?.invalidate()
                        val scope = painter.frameChannel
                        if (scope != null) {
                            label = 1
                            if (scope.receive(this) === suspended) return suspended
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This loop exits by suspending, or ends the body when there is neither a draw
                // session nor a frame channel to wait on. Each resumption re-enters through label
                // 1 or 2 and rejoins the loop.
                while (true) {
                    if (painter.drawSession == null && painter.frameChannel == null) return Unit
                    if (painter.drawSession != null) {
                        label = 2
                        // awaitFrame waits inside withFrameNanos. Label 2 is set first so that the
                        // resume redraws.
                        if (SeekPlan.awaitFrame(LicenseSource(5), this) === suspended) break
                        painter.drawSession?.invalidate()
                    }
                    val scope = painter.frameChannel
                    if (scope != null) {
                        label = 1
                        if (scope.receive(this) === suspended) break
                    }
                }
                // Reached only through one of the loop's breaks, each of which follows a call that
                // returned COROUTINE_SUSPENDED.
                return suspended
            }

            4.toByte() -> {
                val response: ApiResponse<*>?
                when (label) {
                    0.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        val app = AppContainer.shared
                        // Without a signed-in user nothing is sent and the body ends.
                        val account = app.accountManager.currentUser() ?: return Unit
                        // Any failure other than cancellation becomes a null response, which leads
                        // to the error dialog. That includes the ApiException raised when the
                        // serializer cannot be built. CancellationException is rethrown so that
                        // cancelling the coroutine still stops it.
                        response = try {
                            // The request is given a 30-second duration.
                            val request = Requirements.durationOfInt(30, DurationUnit.SECONDS)
                            val method = HttpMethod.POST
                            val deferred = try {
                                // The response is decoded as an ApiResponse carrying a String.
                                ApiResponse.Companion.serializer(String.serializer())
                            } catch (e: Exception) {
                                throw ApiException("Unable to decode the response", e)
                            }
                            label = 1
                            // POST to user/delete with the signed-in account. A direct result
                            // skips the suspension and is cast to ApiResponse right away.
                            val requested = (suspend { ApiClient.request(
                                "user/delete", method, null, null, account, request, deferred,
                            ) }).startCoroutineUninterceptedOrReturn(this)
                            if (requested === suspended) return suspended
                            requested as ApiResponse<*>
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                    }
                    1.toByte() -> {
                        response = try {
                            // On a resume at label 1, a failed Result is thrown inside this try.
                            // Unless it is a cancellation, it also becomes null instead of ending
                            // the coroutine with an error.
                            ResultChecks.throwOnFailure(result)
                            result as ApiResponse<*>
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Labels 2 and 3 are the resumes of the success and error dialogs. Their
                    // answers are not used.
                    2.toByte(), 3.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Success needs a non-null response whose status is SUCCESS. Only then is
                // onAccountDeleted called on the view model, and it is called before the dialog is
                // shown.
                if (response != null && response.status == ResponseStatus.SUCCESS) {
                    (captured as AccountCallback).onAccountDeleted()
                    val resources = AppContainer.shared.appContext.resources
                    val dialogs = AppContainer.shared.dialogManager
                    val duration = Duration.SHORT
                    val text = resources.getString(R.string.my_account_delete_successful)
                    val list = Collections2.listOf(
                        DialogButton(resources.getString(R.string.dialog_ok), ButtonType.DEFAULT),
                    )
                    label = 2
                    // A dialog that answers without suspending ends the body at once. Otherwise
                    // control reaches the shared COROUTINE_SUSPENDED return below.
                    if (DialogManager.showDialog(dialogs, null, text, list, duration, this, 89) !== suspended) {
                        return Unit
                    }
                } else {
                    val resources = AppContainer.shared.appContext.resources
                    val dialogs = AppContainer.shared.dialogManager
                    val duration = Duration.SHORT
                    val text = resources.getString(R.string.my_account_delete_error)
                    val list = Collections2.listOf(
                        DialogButton(resources.getString(R.string.dialog_ok), ButtonType.DEFAULT),
                    )
                    label = 3
                    if (DialogManager.showDialog(dialogs, null, text, list, duration, this, 89) !== suspended) {
                        return Unit
                    }
                }
                return suspended
            }

            5.toByte() -> {
                val resources = captured as Resources
                val duration = Duration.SHORT
                // The second warning's answer, taken from a resume at label 2 or from a direct
                // return of showDialog.
                val stage2: Any?
                if (label == 2.toByte()) {
                    ResultChecks.throwOnFailure(result)
                    stage2 = result
                } else {
                    val stage1: Any?
                    when (label) {
                        0.toByte() -> {
                            ResultChecks.throwOnFailure(result)
                            val dialogs = AppContainer.shared.dialogManager
                            val title = resources.getString(R.string.pref_reset_warning_scores_and_stars_title)
                            val text1 = resources.getString(R.string.pref_reset_warning_scores_and_stars_1)
                            val list1 = Collections2.listOf(
                                arrayOf(
                                    DialogButton(resources.getString(R.string.dialog_cancel), ButtonType.CANCEL),
                                    DialogButton(resources.getString(R.string.dialog_delete), ButtonType.DESTRUCTIVE, 0),
                                ),
                            )
                            label = 1
                            stage1 = DialogManager.showDialog(dialogs, title, text1, list1, duration, this, 88)
                            if (stage1 === suspended) return suspended
                        }
                        1.toByte() -> {
                            ResultChecks.throwOnFailure(result)
                            stage1 = result
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only a choice of 1 on the first warning continues; any other answer ends the
                    // body.
                    if ((stage1 as Number).toInt() != 1) return Unit
                    // With sync off, one confirmation resets the progress data. With sync on, a
                    // second warning must also be answered with 1. Example: first answer 1, sync
                    // on, second answer 0 leaves the data untouched.
                    if (!CloudSyncManager.isSyncEnabled()) {
                        AppHelper.resetProgressData(false)
                        return Unit
                    }
                    val dialogs = AppContainer.shared.dialogManager
                    val title = resources.getString(R.string.pref_reset_warning_scores_and_stars_title)
                    val text2 = resources.getString(R.string.pref_reset_warning_scores_and_stars_2)
                    val list2 = Collections2.listOf(
                        arrayOf(
                            DialogButton(resources.getString(R.string.dialog_cancel), ButtonType.CANCEL),
                            DialogButton(resources.getString(R.string.dialog_delete), ButtonType.DESTRUCTIVE, 0),
                        ),
                    )
                    label = 2
                    stage2 = DialogManager.showDialog(dialogs, title, text2, list2, duration, this, 88)
                    if (stage2 === suspended) return suspended
                }
                // The reset here is the same call the sync-off path makes.
                if ((stage2 as Number).toInt() == 1) AppHelper.resetProgressData(false)
                return Unit
            }

            6.toByte() -> {
                val node = captured as PointerModifierNode
                when (label) {
                    0.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        val handler: PointerInputEventHandler = node.pointerInputEventHandler
                        // The handler runs with the node as its PointerInputScope. Label 2 is set
                        // first, and labels 1 and 2 both end the body on resume.
                        label = 2
                        return if (handler.invoke(node, this) === suspended) suspended else Unit
                    }
                    1.toByte(), 2.toByte() -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                val question = captured as QuestionState
                // These fields are read again on every entry, including resumes after each delay.
                val pitch = question.pitch
                val secondPitch = question.secondPitch
                val shownPitches = question.shownPitches
                val clef = question.clef
                if (label == 2.toByte()) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    when (label) {
                        0.toByte() -> {
                            ResultChecks.throwOnFailure(result)
                            // The first note appears only after a one-second delay, and only if
                            // the question is still active at that point.
                            val delay = Requirements.durationOfInt(1000, DurationUnit.MILLISECONDS)
                            label = 1
                            if (Delays.delay(delay, this) === suspended) return suspended
                        }
                        1.toByte() -> ResultChecks.throwOnFailure(result)
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    if (!question.isActive) return Unit
                    // shownPitches is replaced by a one-element persistent list built from the
                    // clef and the first pitch.
                    val cards = arrayOf(ClefLookup.fromIndex(clef, pitch))
                    shownPitches.setValue(ColorMath.toList(cards))
                    if (AppContainer.shared.preferences.isSoundEnabled()) {
                        val player = AppContainer.shared.audio().prepareSession()
                        // secondPitch, when present, is already a note object and joins the first
                        // in one chord.
                        var list: List<*> = if (secondPitch != null) {
                            Collections2.listOf(arrayOf(NotePitch(pitch), secondPitch))
                        } else {
                            Collections2.listOf(NotePitch(pitch))
                        }
                        if (clef == Clef.TREBLE && player.soundBank == SoundBank.GUITAR) {
                            // Move every note one octave down.
                            val shifted = ArrayList<NotePitch>(CollectionUtils.sizeOrDefault(list, 10))
                            for (item in list) {
                                val value = (item as NotePitch).value
                                // value / 100 - 1 uses integer division. For example, a value of
                                // 465 gives 3 as the third argument to copy.
                                val lowered = NotePitch.copy(value, null, value / 100 - 1, 3)
                                shifted.add(NotePitch(lowered))
                            }
                            list = shifted
                        }
                        // The chord is played with 1000 as its first argument, and the returned id
                        // is stored on the question.
                        question.playbackId = player.playChord(1000, list).id
                    }
                    // Without a second pitch the body ends here. Otherwise it waits another second
                    // before showing the second note.
                    if (secondPitch == null) return Unit
                    val delay = Requirements.durationOfInt(1000, DurationUnit.MILLISECONDS)
                    label = 2
                    if (Delays.delay(delay, this) === suspended) return suspended
                }
                // After the second wait the second note is appended, but only while the question
                // is active. add on the persistent list returns a new list, which then replaces
                // the state value.
                if (question.isActive) {
                    val value = shownPitches.getValue() as ImmutableList
                    val a1 = secondPitch!!.value
                    shownPitches.setValue(value.add(ClefLookup.fromIndex(clef, a1)))
                }
                return Unit
            }
        }
    }
}

// ---------------------------------------------------------------------------------------------
// The names this file's kinds use, joined to their canonical classes (docs/names.md, "Merged
// classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"); the library kinds' types with no class of their own are plain stand-ins
// nested in SuspendActionNames (imported above).
// ---------------------------------------------------------------------------------------------

/** Kind 4: the account screen's view model (AccountViewModel). */
private typealias AccountCallback = AccountViewModel

/** A dialog's duration: the dialog manager takes none (a modal dialog stays until answered). */
private val Duration.Companion.SHORT: SegmentMode? get() = SegmentMode.SHORT

/** The signed-in user (the account manager's). */
private val AccountManager.currentUser: com.zalberio.completetrainerapps.api.data.APIUser? get() = currentUser()

/** Kind 1: a program's progress was reset: its change is marked for the sync. */
private fun AccountManager.notifyDataChanged() = AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.CUSTOM_PROGRAMS)

/** ...and the toolbar's menu is refreshed (its items depend on the progress). */
private fun MessageQueue.send(item: AppMenuItem) {
    (AppContainer.shared.getForegroundActivity() as? BaseActivity)?.let { BaseActivity.refreshMenu(it) }
}

/**
 * Entitlement.REFRESH in kind 1 resolves to AppMenuItem.REFRESH. The send extension above does not
 * read the item.
 */
private typealias Entitlement = AppMenuItem

/** Kind 2: the leaderboards open at the user's rank when preferred; the first commit has no such setting. */
private fun Settings2.isRankPreferred(): Boolean = false

/** Kind 7: the question's notes are the packed notes of CalendarUtils (playChord casts each to it). */
private typealias NotePitch = CalendarUtils

/**
 * The type of shownPitches' contents, so appending to it yields a new list rather than changing
 * the old one.
 */
private typealias ImmutableList = kotlinx.collections.immutable.PersistentList<Any?>

/** The question's shown notes (a state), read and written the way the Java callers do. */
private fun androidx.compose.runtime.MutableState<*>.setValue(value: Any?) {
    (this as androidx.compose.runtime.MutableState<Any?>).value = value
}

/**
 * Returns the state's current value untyped; kind 7 casts it to ImmutableList.
 */
private fun androidx.compose.runtime.MutableState<*>.getValue(): Any? = value

/** Kind 6: a pointer-input node's block run on the node. */
private typealias PointerModifierNode = androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/**
 * Runs the handler's block with the node as its receiver scope. The block is started unintercepted
 * on the given continuation, so a COROUTINE_SUSPENDED it returns reaches kind 6 unchanged.
 */
private fun PointerInputEventHandler.invoke(node: PointerModifierNode, continuation: Continuation<Any?>): Any? =
    (suspend { with(this) { (node as androidx.compose.ui.input.pointer.PointerInputScope).invoke() } }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * Holder for the helper objects and abstract types the bodies call, imported with a wildcard at
 * the top of the file.
 */
private class SuspendActionNames {
    object Requirements {
        /**
         * For example, durationOfInt(30, DurationUnit.SECONDS) gives a 30-second Duration.
         */
        fun durationOfInt(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
    }

    /** The treble clef (G2). */
    object Clef {
        /**
         * Compared in kind 7 with the question's clef to decide whether guitar notes are lowered.
         */
        @JvmField val TREBLE: ActionKind = ActionKind.G2
    }

    object ColorMath {
        /** The shown notes as a persistent list. */
        fun toList(values: Array<*>): ImmutableList = kotlinx.collections.immutable.persistentListOf<Any?>(*values)
    }

    /**
     * STAND-INS for the library kinds' types (no file makes them as this file reads them): kind
     * 0's text classification of a selection, kind 3's painter node redrawn frame by frame.
     */
    abstract class Selection {
        /**
         * Kind 0 calls this twice per run, once for the text and once for the timestamp.
         */
        abstract fun current(): SelectionText
    }

    class SelectionText(@JvmField val text: CharSequence, @JvmField val timestamp: Long)

    abstract class ClassificationSession {
        /**
         * Returns the classification's result or COROUTINE_SUSPENDED. Kind 0 passes its own
         * instance as the continuation and ends with Unit either way.
         */
        abstract fun classifyInBackground(text: CharSequence, timestamp: Long, continuation: Continuation<Any?>): Any?
    }

    // Kind 0 calls prepare before reading session, and reads selection on every entry.
    abstract class Playback {
        abstract val selection: Selection
        abstract val session: ClassificationSession?

        abstract fun prepare()
    }

    abstract class DrawSession {
        abstract fun invalidate()
    }

    abstract class FrameChannel {
        /**
         * Returns the received element or COROUTINE_SUSPENDED. Kind 3 ignores the element and uses
         * only the wait.
         */
        abstract fun receive(continuation: Continuation<Any?>): Any?
    }

    // Kind 3 reads both properties on each loop pass, and the loop ends only when both are null.
    abstract class PainterNode {
        abstract val drawSession: DrawSession?
        abstract val frameChannel: FrameChannel?
    }

    /** A frame's wait (withFrameNanos on the coroutine's frame clock). */
    object SeekPlan {
        /**
         * The action is invoked inside the frame callback only if it is a Function0. Otherwise the
         * wait just lasts one frame.
         */
        fun awaitFrame(action: Any?, continuation: Continuation<Any?>): Any? =
            (suspend { androidx.compose.runtime.withFrameNanos { _: Long -> (action as? Function0<*>)?.invoke() } }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
