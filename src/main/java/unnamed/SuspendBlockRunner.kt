/*
 * Runs many small suspending blocks through one coroutine state machine. Each SuspendBlockRunner's
 * caseId picks the block that invokeSuspend executes, and captured and argument carry that block's
 * inputs. A caller first gets a fresh runner from create, bound to a completion continuation, and
 * then starts it. invokeSuspend runs the block up to its suspending call and returns
 * COROUTINE_SUSPENDED when that call does; the resumed runner re-enters invokeSuspend with the
 * call's result and uses suspended to skip to the code after the call. The private typealiases and
 * extensions below map the names each case uses onto app, Compose and kotlinx types. The objects
 * nested in SuspendBlockRunnerNames supply the helpers, delays and small types the cases call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram

import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer

import com.zalberio.completemusicreadingtrainer.R

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList
import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.SuspendBlockRunnerNames.*
import unnamed.SuspendBlockRunnerNames.Preferences
import unnamed.SuspendBlockRunnerNames.TextHelpers
import unnamed.SuspendBlockRunnerNames.ButtonRole
import unnamed.SuspendBlockRunnerNames.EventForwarder
import unnamed.SuspendBlockRunnerNames.EventHandler
import unnamed.SuspendBlockRunnerNames.TextFieldController
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.isActive

/**
 * A SuspendLambda of arity 2 whose behaviour is chosen per instance by caseId. Each instance holds
 * the progress of exactly one run of one block. suspended is its only step state, so most blocks
 * suspend at most once. Case 4 and the final else branch loop instead, and they set suspended
 * again before every wait.
 */
class SuspendBlockRunner : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Any value without its own branch in
     * invokeSuspend falls to the final else branch, which reads captured as a MutableState and
     * argument as an EventQueue.
     */
    val caseId: Byte
    /**
     * The block's first input, often the receiver or scope passed to invoke. Several cases
     * overwrite it before suspending so the value survives resumption: case 4 stores its scope
     * here and case 24 stores the program store. Cases 15 to 17 set it to null once they have read
     * it.
     */
    var captured: Any? = null
    /**
     * The block's second input, fixed when the runner is built. Each case casts it to its own
     * type, so a runner built with the wrong caseId fails with ClassCastException on first use.
     */
    val argument: Any?
    var suspended: Boolean = false

    /**
     * Used only for case 22. There, suspended is not a resume marker but a mode switch copied from
     * resumed: false makes invokeSuspend register the screen handlers and true makes it reopen the
     * screen.
     */
    constructor(holder: ResultRef, state: CustomDrillState, resumed: Boolean, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseId = 22
        captured = holder
        argument = state
        suspended = resumed
    }

    /**
     * Used by create for cases that take their first input from the scope given to invoke;
     * captured stays null until create assigns it.
     */
    constructor(argument: Any?, continuation: Continuation<Any?>?, caseId: Byte) : super(2, continuation) {
        this.caseId = caseId
        this.argument = argument
    }

    /**
     * General constructor that copies both inputs; create uses it for every case not listed in its
     * other branches.
     */
    constructor(captured: Any?, argument: Any?, continuation: Continuation<Any?>?, caseId: Byte) : super(2, continuation) {
        this.caseId = caseId
        this.captured = captured
        this.argument = argument
    }

    /**
     * Called when the runner is used as a two-argument function. It builds a fresh runner for the
     * scope through create and starts it with a successful Unit result, so the receiving instance
     * itself is never run. For case 22 the result is always Unit. For the else branch, the started
     * runner's own return value is passed back, and that may be COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return when (caseId.toInt()) {
            3 -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            5 -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            22 -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Returns a new runner instead of reusing this one, because a run mutates captured and
     * suspended. value is the caller's receiver or scope and is stored in captured only for the
     * cases in the first branch. Example: a case-4 runner created with a CoroutineScope gets
     * captured set to that scope and keeps this instance's popup layout as argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId.toInt()) {
            3, 4, 15, 16, 17, 25, 27 -> {
                val runner = SuspendBlockRunner(argument, continuation, caseId)
                runner.captured = value
                runner
            }
            24 -> SuspendBlockRunner(argument, continuation, caseId)
            // Case 22 keeps the Ref holder, the drill state and the mode flag. The plain
            // constructors would reset suspended to false and lose the mode.
            22 -> SuspendBlockRunner(captured as ResultRef, argument as CustomDrillState, suspended, continuation)
            else -> SuspendBlockRunner(captured, argument, continuation, caseId)
        }
    }

    /**
     * Every branch follows the same pattern. It calls result.getOrThrow() so that a failed
     * resumption rethrows inside the block, and it runs the step before the suspending call only
     * while suspended is false. It sets suspended to true just before the call and returns
     * COROUTINE_SUSPENDED if the call does. On re-entry the flag sends control straight to the
     * code after the call.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            // Emits a press-start interaction into the source once; a resumed run finds suspended
            // true and just returns Unit.
            0 -> {
                result.getOrThrow()
                if (!suspended) {
                    val emitter = captured as InteractionEmitter
                    val interaction = argument as StartInteraction
                    // Set before emit so that, if emit suspends, the resumed run does not emit the
                    // same interaction a second time.
                    suspended = true
                    if (emitter.emit(interaction, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Same steps as case 0 for the interaction that ends a press.
            1 -> {
                result.getOrThrow()
                if (!suspended) {
                    val emitter = captured as InteractionEmitter
                    val interaction = argument as EndInteraction
                    suspended = true
                    if (emitter.emit(interaction, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Removes a snackbar message from its queue once MessageQueueDefaults.DISMISS_DELAY
            // (4000 ms) has passed. A null message ends the block at once, without waiting.
            2 -> {
                // Read before getOrThrow so the message is available both on the first run and
                // after the delay resumes the runner.
                val message = captured as QueuedMessage?
                result.getOrThrow()
                if (!suspended) {
                    if (message == null) {
                        return Unit
                    }
                    suspended = true
                    if (CoroutineDelays.delay(MessageQueueDefaults.DISMISS_DELAY, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val queue = argument as MessageQueue
                // The non-null assertion holds here because a null message already returned before
                // the delay.
                val key = message!!.key
                val entries = queue.entries
                // The message is looked for at the head of the queue first, and removeAt(0) is
                // used when the first entry has the same key. Otherwise the list is scanned.
                // Example: entries [A, B, M] with key M give index 2 and remove M, while a message
                // that is already gone leaves index -1 and nothing is removed.
                if (entries.isEmpty() || (entries.first() as QueuedMessage).key != key) {
                    var index = -1
                    var position = 0
                    val iterator = entries.listIterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as QueuedMessage).key == key) {
                            index = position
                            break
                        }
                        position++
                    }
                    if (index >= 0) {
                        entries.removeAt(index)
                    }
                    return Unit
                }
                entries.removeAt(0)
                return Unit
            }
            // Starts a text input session and parks the coroutine until it is cancelled. It
            // acquires the session lock (a Semaphore), publishes an ActiveSession, and registers a
            // cancellation handler that undoes both.
            3 -> {
                result.getOrThrow()
                if (!suspended) {
                    val item = captured as QueueItem2
                    val controller = argument as SessionController
                    // Stores the item in captured again so it stays reachable from this
                    // continuation while parked.
                    captured = item
                    suspended = true
                    // Resume mode 1 with the intercepted continuation, so a later resumption is
                    // dispatched through the context's dispatcher rather than run in the caller's
                    // frame.
                    val suspension = CancellableSuspension(1, CommonFunctions.intercepted(this))
                    // Must run before invokeOnCancellation and getResult so that cancelling the
                    // parent job also cancels this suspension.
                    suspension.initCancellability()
                    val session = controller.session
                    val lock = session.lock
                    // acquire blocks the calling thread until a permit is free. The matching
                    // release in the shown code sits only in SessionCancelHandler.
                    lock.acquire()
                    val activeSession = ActiveSession(session, lock)
                    session.activeSession.set(activeSession)
                    suspension.invokeOnCancellation(SessionCancelHandler(item, controller, 1))
                    // getResult returns COROUTINE_SUSPENDED while nothing has resumed the
                    // continuation; cancellation resumes it with an exception instead of a value.
                    if (suspension.getResult() === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Reached only if the suspension completes with a value; nothingReturned throws
                // KotlinNothingValueException, so this block never returns normally that way.
                UnreachableCode.nothingReturned()
                return null
            }
            // Keeps a popup aligned with its anchor view. On each frame it compares the popup's
            // stored screen location with the anchor's current one and calls updatePosition only
            // when a coordinate changed. It stops once the scope is no longer active.
            4 -> {
                val scope: CoroutineScope
                // Resumed after a frame: the position check that follows a frame wait is repeated
                // here because control re-enters at the top of invokeSuspend, not inside the loop.
                if (suspended) {
                    scope = captured as CoroutineScope
                    result.getOrThrow()
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        val previousX = location[0]
                        val previousY = location[1]
                        // getLocationOnScreen writes the new coordinates into the same array, so
                        // the old x and y are copied out first. Example: stored (100, 40) and
                        // anchor now at (100, 52): y differs, so updatePosition runs.
                        popup.anchorView.getLocationOnScreen(location)
                        if (previousX != location[0] || previousY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = captured as CoroutineScope
                }
                // Waits frame by frame and repositions the popup whenever its anchor moved on screen.
                while (true) {
                    // Checked before each wait, so cancelling the scope ends the loop with Unit by
                    // the next frame at the latest.
                    if (!ScopeStatus.isActive(scope)) {
                        return Unit
                    }
                    val frameAction = FrameAction(18)
                    // The scope is saved in captured because the resumed run takes it from there.
                    captured = scope
                    suspended = true
                    val currentContext = context
                    // A frame policy element in the context makes the block throw
                    // UnsupportedOperationException through FrameErrors instead of waiting.
                    if (currentContext[ContextKeys.FRAME_POLICY] != null) {
                        FrameErrors.unsupported()
                        break
                    }
                    // Suspends until the context's MonotonicFrameClock delivers the next frame.
                    // frameClock throws IllegalStateException if the context has no clock.
                    if (CoroutineSupport.frameClock(currentContext).awaitFrame(frameAction, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    // Same position check as the resumed path, for a frame wait that completed
                    // without suspending. Unchanged coordinates skip updatePosition and go
                    // straight to the next frame.
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        val previousX = location[0]
                        val previousY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        if (previousX == location[0] && previousY == location[1]) {
                            continue
                        }
                        popup.updatePosition()
                    }
                }
                return null
            }
            // Forwards every event of the stream into the sink by collecting the stream with an
            // EventForwarder. A runner resumed after the collection throws
            // KotlinNothingValueException through nothingReturned.
            5 -> {
                result.getOrThrow()
                if (suspended) {
                    UnreachableCode.nothingReturned()
                    return null
                }
                val stream = captured as EventStream
                val sink = argument as EventSink
                val forwarder = EventForwarder(sink)
                suspended = true
                stream.collect(forwarder, this)
                return coroutineSuspended
            }
            // Exports a custom program to text and opens the system share chooser with it. The
            // exported value comes either from export's direct return or, after a suspension, from
            // result.
            6 -> {
                val value: Any?
                if (suspended) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val exporter = ProgramExporter.INSTANCE
                    val program = captured as CustomProgram
                    suspended = true
                    // ProgramExporter.export builds its result synchronously and returns it, so
                    // with the exporter shown this step does not suspend.
                    value = exporter.export(program, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val exported = value as ExportedProgram
                // Starts the share chooser. An IllegalStateException from sharing is caught, so a
                // failed share still ends the block with Unit.
                try {
                    ProgramSharing.share(argument as Context, exported)
                } catch (e: IllegalStateException) {
                    // Ignored on purpose.
                }
                return Unit
            }
            // After HintDefaults.REVEAL_DELAY (1000 ms), sets the revealed state to true and then
            // clears the flag with update(false), in that order and only after the wait.
            7 -> {
                result.getOrThrow()
                if (!suspended) {
                    suspended = true
                    if (CoroutineDelays.delay(HintDefaults.REVEAL_DELAY, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val revealed = argument as MutableValue
                revealed.value = true
                (captured as FlagState).update(false)
                return Unit
            }
            // Same steps as case 2 for the notice queue, using NoticeQueueDefaults.DISMISS_DELAY
            // (4000 ms). QueuedNotice and NoticeQueue name the same message types as case 2.
            8 -> {
                val notice = captured as QueuedNotice?
                result.getOrThrow()
                if (!suspended) {
                    if (notice == null) {
                        return Unit
                    }
                    suspended = true
                    if (CoroutineDelays.delay(NoticeQueueDefaults.DISMISS_DELAY, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val queue = argument as NoticeQueue
                val key = notice!!.key
                val entries = queue.entries
                // The notice at the head is removed directly; otherwise the list is scanned by
                // key, and an absent notice leaves the queue unchanged.
                if (entries.isEmpty() || (entries.first() as QueuedNotice).key != key) {
                    var index = -1
                    var position = 0
                    val iterator = entries.listIterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as QueuedNotice).key == key) {
                            index = position
                            break
                        }
                        position++
                    }
                    if (index >= 0) {
                        entries.removeAt(index)
                    }
                    return Unit
                }
                entries.removeAt(0)
                return Unit
            }
            // Waits 300 ms and then asks for the arcade-score prompt. It does so only if the route
            // in captured is still the current screen, the stored arcade score count is above
            // zero, and PromptHistory reports the prompt as not yet shown.
            9 -> {
                result.getOrThrow()
                if (!suspended) {
                    val wait = 300.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (AppContainer.shared.navigator.isCurrent(captured as String)) {
                    val state = argument as ArcadeResultState
                    if ((Preference.get(Preferences.ARCADE_SCORE_COUNT, arrayOf<Any?>(), null, 6) as Number).toInt() > 0) {
                        val event = PromptEvent.ARCADE_SCORE
                        if (!PromptHistory.wasPrompted(event)) {
                            // A new random UUID differs from any earlier request id, so writing it
                            // always changes the state value that the result screen reads.
                            val requestId = UUID.randomUUID().toString()
                            state.promptRequest.value = requestId
                            // Passes the event, as a one-element list, to the prompt tracker's
                            // push.
                            AppContainer.shared.promptTracker().record(CommonFunctions.singletonList(event))
                        }
                    }
                }
                return Unit
            }
            // Releases the media player through the preview player's releasePlayer 100 ms after
            // the block starts.
            10 -> {
                result.getOrThrow()
                if (!suspended) {
                    val wait = 100.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                (captured as SoundPlayer).release(argument as MediaPlayer)
                return Unit
            }
            // Shows the tooltip only if the pointer is hovering when the block starts. After show
            // returns, it dismisses the tooltip if the tooltip is visible but the hover has ended,
            // so a pointer that left during the show does not keep it open.
            11 -> {
                val hover = captured as HoverTracker
                val tooltip = argument as TooltipController
                result.getOrThrow()
                if (!suspended) {
                    if (hover.isHovered()) {
                        suspended = true
                        // show is called with PreventUserInput priority, and its suspension is
                        // awaited before the visibility check below.
                        if (tooltip.show(MutationPriority.PreventUserInput, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                if (tooltip.isVisible() && !hover.isHovered()) {
                    tooltip.dismiss()
                }
                return Unit
            }
            // Collects the value flow into a ValueCollector, whose emit discards each value; the
            // block ends when the flow completes.
            12 -> {
                result.getOrThrow()
                if (!suspended) {
                    val flow = captured as ValueFlow
                    val bounds = argument as Bounds
                    val collector = ValueCollector(bounds, 9)
                    suspended = true
                    if (CoroutineUtils.collectFlow(flow, collector, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Collects the source flow into the given collector and ends with Unit when the flow
            // completes.
            13 -> {
                result.getOrThrow()
                if (!suspended) {
                    val flow = captured as SourceFlow
                    val collector = argument as SourceCollector
                    suspended = true
                    if (CoroutineUtils.collectFlow(flow, collector, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Collects the interaction source's interactions and appends each one to the
            // observable list through a ListAppender.
            14 -> {
                result.getOrThrow()
                if (!suspended) {
                    val events = (captured as InteractionEmitter).events
                    val appender = ListAppender(argument as ObservableList, 4)
                    suspended = true
                    SharedEventFlow.collect(events, appender, this)
                    return coroutineSuspended
                }
                return Unit
            }
            // Runs the channel builder's block on its ProducerScope. captured is cleared before
            // the call, so the runner no longer holds the scope while the block runs.
            15 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as ChannelScope
                    val block = argument as ChannelBlock
                    captured = null
                    suspended = true
                    if (block.run(scope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Same as case 15 for a flow builder's block run on its FlowCollector.
            16 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as CollectorScope
                    val block = argument as FlowBlock
                    captured = null
                    suspended = true
                    if (block.run(scope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Runs the producer action and turns its completion into a SendOutcome: Unit on
            // success, or a ClosedOutcome holding the exception. Example: an action that throws
            // IOException yields SendOutcome(ClosedOutcome(that IOException)). A failure delivered
            // on resumption through result is caught the same way.
            17 -> {
                // A failure of the action is reported as a closed outcome instead of being thrown.
                var value: Any? = Unit
                val outcome: Result<Unit> = try {
                    if (suspended) {
                        result.getOrThrow()
                    } else {
                        val action = argument as ProducerAction
                        captured = null
                        suspended = true
                        if (action.execute(this, Unit) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                if (outcome.isFailure) {
                    value = ClosedOutcome(outcome.exceptionOrNull())
                }
                return SendOutcome(value)
            }
            // Like case 9 for a section result, but it also requires the CET edition, and it reads
            // the score count stored for this state's sectionId. The count is read only after the
            // prompt history check passes.
            18 -> {
                result.getOrThrow()
                if (!suspended) {
                    val wait = 300.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (AppContainer.shared.navigator.isCurrent(captured as String)) {
                    val state = argument as SectionResultState
                    if (ModeConfig.edition == AppEdition.CET) {
                        val event = PromptEvent.SECTION_SCORE
                        if (!PromptHistory.wasPrompted(event)) {
                            // The section id is passed as the preference lookup's argument, so the
                            // count read belongs to this section.
                            val args = arrayOf<Any?>(state.sectionId)
                            if ((Preference.get(Preferences.SECTION_SCORE_COUNT, args, null, 6) as Number).toInt() > 0) {
                                val requestId = UUID.randomUUID().toString()
                                state.promptRequest.value = requestId
                                AppContainer.shared.promptTracker().record(CommonFunctions.singletonList(event))
                            }
                        }
                    }
                }
                return Unit
            }
            // Animates the item's offset back to zero and then hides the item and runs the
            // callback, in that order. The delta is minus the current offset; for example, an
            // offset of 120f gives animateBy(-120f).
            19 -> {
                val item = captured as DismissibleItem
                result.getOrThrow()
                if (!suspended) {
                    val animator = item.offsetAnimator
                    suspended = true
                    if (animator.animateBy(0.0f - animator.offset, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                item.visibility.visible.value = false
                (argument as Runnable).run()
                return Unit
            }
            // Scrolls a text field so its cursor is visible. It maps the selection start into
            // transformed text, takes the cursor rectangle from the current layout, and asks the
            // requester to bring that rectangle into view.
            20 -> {
                result.getOrThrow()
                if (!suspended) {
                    val controller = captured as TextFieldController
                    val mapping = controller.offsetMapping
                    val selection = controller.currentValue().selection
                    // The upper 32 bits of the packed selection hold its start offset.
                    // originalToTransformed converts it to an offset in the text as displayed
                    // after any visual transformation.
                    val offset = mapping.toTransformed((selection shr 32).toInt())
                    val layoutState = controller.layoutState
                    val proxy = layoutState?.layoutResult()
                    // The layout state and its result may be null; the assertion throws
                    // NullPointerException when no layout exists yet.
                    val layout = proxy!!.value
                    // The offset is clamped to the range 0 to the text length. Example: offset 12
                    // in a 10-character text gives 10, the position after the last character.
                    val rect = layout.cursorRect(RangeMath.coerceIn(offset, 0, layout.input.text.content.length))
                    val requester = argument as ScrollRequester
                    suspended = true
                    if (requester.bringIntoView(rect, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Runs tap detection for the text field on the input scope with a TapHandler of kind
            // 1.
            21 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as InputScope
                    val controller = argument as TextFieldController
                    val handler = TapHandler(controller, 1)
                    suspended = true
                    if (GestureDetection.detect(scope, handler, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Handles the custom drill screen. If the Ref holds a ScreenResult, it shows that
            // result's message and either runs its follow-up or closes the screen. Then, depending
            // on the mode flag, it registers the screen's active and inactive handlers or reopens
            // the screen through the navigator.
            22 -> {
                val state = argument as CustomDrillState
                val screenId = state.screenId
                result.getOrThrow()
                // The result check runs in both modes and before the mode branch; an empty Ref
                // skips it.
                val screenResult = (captured as ResultRef).value as ScreenResult?
                if (screenResult != null) {
                    val messageRes = screenResult.messageRes
                    if (messageRes != null) {
                        AppContainer.shared.messenger().show(messageRes, null, null)
                    }
                    val followUp = screenResult.followUp
                    if (followUp != null) {
                        followUp.run()
                    } else {
                        // The screen is closed only when there is no follow-up; a follow-up runs
                        // in place of closing.
                        AppContainer.shared.navigator.close(screenId, false)
                    }
                }
                // Nothing suspends in this case; suspended only carries the mode passed to the
                // case-22 constructor.
                if (!suspended) {
                    val activeHandler = ScreenEventHandler(state, 0)
                    BaseViewModel.observe(state, state.screenId, LifecycleEvent.ON_SCREEN_ACTIVE, activeHandler)
                    val inactiveHandler = ScreenEventHandler(state, 1)
                    BaseViewModel.observe(state, state.screenId, LifecycleEvent.ON_SCREEN_INACTIVE, inactiveHandler)
                } else {
                    NavigatorActions.open(AppContainer.shared.navigator, 0, screenId, 5)
                }
                return Unit
            }
            // Shows a one-button message dialog about custom images and launches the image picker
            // only when the dialog's result is 0.
            23 -> {
                val resources = captured as Resources
                val value: Any?
                if (suspended) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dialogs = AppContainer.shared.dialogs()
                    val title = resources.getString(R.string.custom_program_custom_image)
                    val text = resources.getString(R.string.custom_program_custom_image_helper)
                    val buttons = CommonFunctions.singletonList(
                        DialogButton(resources.getString(R.string.dialog_ok), ButtonRole.DEFAULT)
                    )
                    suspended = true
                    // showMessage either returns its value directly or returns
                    // COROUTINE_SUSPENDED, in which case the value arrives later through result.
                    value = DialogPresenter.showMessage(dialogs, title, text, buttons, null, this, 120)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if ((value as Number).toInt() == 0) {
                    (argument as ImagePicker).launch()
                }
                return Unit
            }
            // Asks for a new chapter name and appends a chapter to an editable custom program. It
            // then marks custom programs as changed, saves the program, and schedules a sync.
            24 -> {
                val programId = argument as String
                val store: CustomProgramStore
                val value: Any?
                if (suspended) {
                    store = captured as CustomProgramStore
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    store = AppContainer.shared.customPrograms()
                    // A missing program, or one whose creator is not the signed-in user, ends the
                    // block without showing a dialog.
                    val program = store.programs[programId] as CustomProgram?
                    if (program == null || !program.editable) {
                        return Unit
                    }
                    val chapters = program.chapters
                    val chapterCount = chapters?.size ?: 0
                    // A program holds at most 20 chapters. With 20, the max-chapters snackbar
                    // appears and the block stops; with 19, the name dialog opens. A null chapter
                    // list counts as 0.
                    if (chapterCount >= 20) {
                        val messenger = AppContainer.shared.messenger()
                        val message = AppContainer.shared.context().resources
                            .getString(R.string.error_snack_max_chapters, 20)
                        Messenger.showText(messenger, message)
                        return Unit
                    }
                    val resources = AppContainer.shared.context().resources
                    val dialogs = AppContainer.shared.dialogs()
                    val title = resources.getString(R.string.custom_program_chapter_name_title)
                    val text = resources.getString(R.string.custom_program_chapter_name_text)
                    val buttons = CommonFunctions.listOf(
                        arrayOf(
                            DialogButton(resources.getString(R.string.dialog_cancel), ButtonRole.CANCEL),
                            DialogButton(resources.getString(R.string.dialog_create), ButtonRole.DEFAULT, 0)
                        )
                    )
                    // The store is kept in captured so the resumed run works on the same store
                    // instance it read before the dialog.
                    captured = store
                    suspended = true
                    value = DialogPresenter.showInput(dialogs, title, text, buttons, null, 1, 128, this, 2296)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val input = value as String
                // An input of "-1", or a name that trims to empty, changes nothing. Example: "
                // Scales " becomes "Scales".
                if (input != "-1") {
                    val name = TextHelpers.trimmed(input)
                    if (name.length != 0) {
                        // The busy flag is set for the whole edit and cleared on both branches
                        // below.
                        val editSession = AppContainer.shared.editSession()
                        editSession.setEditing(true)
                        // The program is looked up again after the dialog and the editable check
                        // is repeated, so a program removed or changed meanwhile is not edited.
                        val program = store.programs[programId] as CustomProgram?
                        if (program != null && program.editable) {
                            // The chapter id is generated against this program through
                            // generateUniqueId.
                            val chapter = CustomProgramChapter(CustomProgramStore.newChapterId(program, null), name, null)
                            var chapterList = program.chapters
                            // A program without chapters gets a new list, stored back on the
                            // program, before the add.
                            if (chapterList == null) {
                                chapterList = ArrayList()
                                program.chapters = chapterList
                            }
                            chapterList.add(chapter)
                            // Order of the save: bump the version, put the program back in the
                            // store, clear the busy flag, mark the category changed, save, and
                            // schedule the full sync.
                            program.touch()
                            store.programs[programId] = program
                            editSession.setEditing(false)
                            AppContainer.shared.syncTracker().markChanged(DataCategory.CUSTOM_PROGRAMS)
                            store.save(programId, false, false)
                            editSession.commit()
                        } else {
                            editSession.setEditing(false)
                        }
                    }
                }
                return Unit
            }
            // Hands the item list and the batch scope to the shared batch processor.
            25 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as BatchScope
                    val processor = CoroutineSupport.batchProcessor
                    val items = argument as List<*>
                    suspended = true
                    if (processor.process(items, scope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Calls the captured two-argument block with the deferred value and this runner as
            // continuation and returns whatever the block returns, COROUTINE_SUSPENDED included. A
            // resumed run returns the resumed value.
            26 -> {
                val value: Any?
                if (suspended) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = captured as (Any?, Any?) -> Any?
                    val deferredValue = (argument as DeferredValue).value
                    suspended = true
                    value = block(deferredValue, this)
                }
                return value
            }
            // Passes the input event to the handler with this runner as continuation and ends with
            // Unit once handling completes.
            27 -> {
                result.getOrThrow()
                if (!suspended) {
                    val event = captured as InputEvent
                    val handler = argument as EventHandler
                    suspended = true
                    if (handler.handle(event, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Saves the chosen display style, updates the live setting, and waits 150 ms. Only
            // then does it log the style's lowercase name as the "display_style" property.
            28 -> {
                result.getOrThrow()
                if (!suspended) {
                    val choice = captured as FontChoice
                    val font: MusicFont
                    // Maps the choice by ordinal 0 to 3; any other ordinal throws
                    // NoWhenBranchMatchedException.
                    when (choice.ordinal) {
                        0 -> font = MusicFont.MODERN
                        1 -> font = MusicFont.CLASSIC
                        2 -> font = MusicFont.HANDWRITTEN
                        3 -> font = MusicFont.JAZZ
                        else -> {
                            UnreachableCode.noBranchMatched()
                            return null
                        }
                    }
                    Preference.set(DisplayPreferences.MUSIC_FONT, arrayOf<Any?>(), null, font, 10)
                    AppContainer.shared.displaySettings().musicFont.value = font
                    val wait = 150.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Example: CLASSIC is logged as "classic".
                val key = (argument as StyleOption).key
                Analytics.logProperty("display_style", "using", key)
                return Unit
            }
            else -> {
                // Default branch. If the captured state's value is false on the first run, the
                // block ends at once. Otherwise it receives from the event queue's channel in an
                // endless loop, suspending whenever the channel is empty.
                result.getOrThrow()
                if (!suspended) {
                    // The state's value must be a Boolean; any other value makes the cast throw
                    // ClassCastException.
                    if (!((captured as MutableValue).value as Boolean)) {
                        return Unit
                    }
                }
                while (true) {
                    val queue = argument as EventQueue
                    val task = QueueTask(queue, 0)
                    suspended = true
                    if (CoroutineSupport.awaitTask(task, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------------------------
// The names this file's cases use, joined to their canonical classes (docs/names.md, "Merged
// classes: AppHelpers.kt, MiscUtils.kt, the custom-program and account view models"): file-private typealiases for types, extensions for members, and holders
// nested in SuspendBlockRunnerNames (imported above) for the objects the cases call members on.
// The library cases' types with no class of their own are plain stand-ins nested there.
// Suspending calls made with the state machine's own continuation go through
// startCoroutineUninterceptedOrReturn, as the other state machines do.
// ---------------------------------------------------------------------------------------------

/** Cases 0, 1, 14: Compose's interaction source and its interactions. */
private typealias InteractionEmitter = androidx.compose.foundation.interaction.MutableInteractionSource
/**
 * Both interaction aliases name Interaction, so cases 0 and 1 differ only in which of them reads
 * argument.
 */
private typealias StartInteraction = androidx.compose.foundation.interaction.Interaction
private typealias EndInteraction = androidx.compose.foundation.interaction.Interaction

/**
 * Emits through startCoroutineUninterceptedOrReturn, so the runner passed in is the continuation
 * resumed if emit suspends.
 */
private fun InteractionEmitter.emit(interaction: StartInteraction, continuation: Continuation<Any?>): Any? =
    (suspend { emit(interaction) }).startCoroutineUninterceptedOrReturn(continuation)

/** Cases 2 and 8: a snackbar message (MessageQueue) dismissed after its delay; the queue's messages. */
private typealias QueuedMessage = MessageQueue.Message
/**
 * Both notice aliases name the same MessageQueue types as case 2, so cases 2 and 8 act on the same
 * kind of queue.
 */
private typealias QueuedNotice = MessageQueue.Message
private typealias NoticeQueue = MessageQueue

/**
 * A message's key is the message itself, so the search in cases 2 and 8 matches by the message's
 * equals.
 */
private val MessageQueue.Message.key: Any get() = this

/**
 * Exposes the queue's waiting() list as a MutableList for the removals in cases 2 and 8.
 */
private val MessageQueue.entries: MutableList<Any?>
    get() = waiting() as MutableList<Any?>

/** Cases 7 and 29: a state's value. */
private typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

/** Case 10: the sound bank's preview player (ExchangeHolder) releases its media player. */
private typealias SoundPlayer = ExchangeHolder

/** Cases 12, 13: flows collected into a collector (kotlinx.coroutines, real). */
private typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
private typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>
private typealias SourceCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** Case 5: events collected into a sink. */
private typealias EventStream = kotlinx.coroutines.flow.Flow<Any?>
private typealias EventSink = kotlinx.coroutines.flow.FlowCollector<Any?>

/**
 * Delegates to CoroutineUtils.collectFlow with the caller's continuation, as the other collecting
 * cases do.
 */
private fun EventStream.collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    CoroutineUtils.collectFlow(this, collector, continuation)

/** Case 15, 16: a channel or flow builder's block run on its scope. */
private typealias ChannelScope = kotlinx.coroutines.channels.ProducerScope<Any?>
private typealias CollectorScope = kotlinx.coroutines.flow.FlowCollector<Any?>

/** Case 22: the custom drill screen's state (its route) and its result. */
private typealias ResultRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/**
 * The drill state's screenKey serves as the route for observing, closing and reopening the screen
 * in case 22.
 */
private val CustomDrillState.screenId: String get() = screenKey

/** Case 24: the custom programs' store. */
private fun CustomProgramRepository.Companion.newChapterId(program: CustomProgram, taken: HashSet<String>?): String =
    generateUniqueId(program, taken)

/** A program the signed-in user may edit (its creator's). */
private val CustomProgram.editable: Boolean
    get() = AppContainer.shared.accountManager().currentUser()?.getUID() == getCreator()

/**
 * Bumps the program's version through setVersion before case 24 stores and saves it.
 */
private fun CustomProgram.touch() = setVersion()

/**
 * The custom-program editor's lock as this case reaches it through the navigation session
 * (AppContainer.editSession()): the account manager's busy flag, and its scheduled sync.
 */
private fun EditorSession.setEditing(editing: Boolean) = AppContainer.shared.accountManager().setBusy(editing)

/**
 * Schedules a full sync with a zero delay once the chapter has been saved.
 */
private fun EditorSession.commit() = AppContainer.shared.accountManager().scheduleSync(SyncScope.FULL, 0L)

/** Case 10: the preview player releases its media player. */
private fun ExchangeHolder.release(player: MediaPlayer) = releasePlayer(player)

/** Case 20: a text field's cursor (the offset mapping and the layout's cursor rectangle). */
private fun androidx.compose.ui.text.input.OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)

/** The cursor's rectangle: a zero-width one at the offset's horizontal position, over the offset's line. */
private fun androidx.compose.ui.text.TextLayoutResult.cursorRect(offset: Int): androidx.compose.ui.geometry.Rect {
    val line = getLineForOffset(offset)
    // getPrimaryHorizontal is asked of the platform text layout behind the Compose result.
    val x = `getTextLayout$ui_text`().layout.getPrimaryHorizontal(offset)
    return androidx.compose.ui.geometry.Rect(x, getLineTop(line), x, getLineBottom(line))
}

private val androidx.compose.ui.text.TextLayoutResult.input: androidx.compose.ui.text.TextLayoutResult get() = this

/**
 * The plain string of the annotated text; its length is the upper bound for the cursor offset in
 * case 20.
 */
private val androidx.compose.ui.text.AnnotatedString.content: String get() = text

/** Case 14: the source's interactions. */
private val InteractionEmitter.events: kotlinx.coroutines.flow.Flow<Any?> get() = interactions

/**
 * The change tracker case 24 uses to mark custom programs as changed.
 */
private fun AppContainer.syncTracker(): ChangeTracker = getChangeTracker()

/** Cases 9 and 18: the one-time tips queued after a result (RecentFlow) and their display-once store. */
private fun RecentFlow.record(items: List<*>) = push(items)

/** Case 28: the display style chosen (DisplayStyle: MODERN, CLASSIC, HANDWRITTEN, JAZZ by ordinal). */
private typealias FontChoice = DisplayStyle
/**
 * FontChoice, MusicFont and StyleOption all name DisplayStyle, so case 28 stores, publishes and
 * logs the same enum type.
 */
private typealias MusicFont = DisplayStyle
private typealias StyleOption = DisplayStyle

/**
 * Locale.ROOT keeps the key the same whatever the device language.
 */
private val DisplayStyle.key: String get() = name.lowercase(java.util.Locale.ROOT)

private fun AppContainer.displaySettings(): Settings2 = settings()

/**
 * The display style state is cast to MutableState<Any?> so case 28 can assign the chosen style.
 */
private val Settings2.musicFont: androidx.compose.runtime.MutableState<Any?> get() = displayStyle as androidx.compose.runtime.MutableState<Any?>

/**
 * Holds the helpers and small types the cases call. It is imported with a wildcard, so its nested
 * names resolve without qualification.
 */
private class SuspendBlockRunnerNames {
    // Maps the dialog button roles used in cases 23 and 24 onto ButtonStyle values.
    object ButtonRole {
        @JvmField val DEFAULT = ButtonStyle.DEFAULT
        @JvmField val CANCEL = ButtonStyle.CANCEL
        @JvmField val DESTRUCTIVE = ButtonStyle.DESTRUCTIVE
    }

    /** Kotlin collections and continuations as R8 left them. */
    object CommonFunctions {
        fun <T> singletonList(value: T): List<T> = listOf(value)

        fun <T> listOf(values: Array<T>): List<T> = values.toList()

        /**
         * Returns the continuation wrapped by its context's interceptor, so a resumption is
         * dispatched rather than run inline.
         */
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> =
            continuation.intercepted()
    }

    // Throwing helpers for paths that a case does not expect to reach.
    object UnreachableCode {
        fun nothingReturned(): Nothing = throw KotlinNothingValueException()

        fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    }

    /** The delays of the snackbar's and the notices' dismissal and of the hint's reveal (chosen: 4 s, 4 s, 1 s). */
    object MessageQueueDefaults {
        val DISMISS_DELAY: kotlin.time.Duration = 4000.toDuration(DurationUnit.MILLISECONDS)
    }

    object NoticeQueueDefaults {
        val DISMISS_DELAY: kotlin.time.Duration = 4000.toDuration(DurationUnit.MILLISECONDS)
    }

    object HintDefaults {
        val REVEAL_DELAY: kotlin.time.Duration = 1000.toDuration(DurationUnit.MILLISECONDS)
    }

    /** Case 7: a flag cleared once the hint shows. */
    interface FlagState {
        fun update(value: Boolean)
    }

    /** A snackbar text. */
    object Messenger {
        /**
         * Shows a plain text through the snackbar queue with no action; case 24 uses it for the
         * chapter limit.
         */
        fun showText(messenger: MessageQueue, text: String) = messenger.show(text, null, null)
    }

    object TextHelpers {
        fun trimmed(text: String): String = text.trim()
    }

    /** Case 22: a navigation entry opened again (EditorSession.updateSelection). */
    object NavigatorActions {
        /**
         * Delegates to EditorSession.updateSelection; case 22 passes selection 0 and the screen
         * id.
         */
        fun open(navigator: EditorSession, selection: Int, route: String?, mask: Int) = EditorSession.updateSelection(navigator, selection, route, mask)
    }

    /** Case 22: the custom drill screen's result (its message and the follow-up in place of closing). */
    class ScreenResult(@JvmField val messageRes: Int?, @JvmField val followUp: Runnable?)

    /** Cases 9 and 18: the one-time prompts after a result, kept by the display-once store. */
    enum class PromptEvent : PromptHost {
        ARCADE_SCORE,
        SECTION_SCORE;

        /**
         * Example: ARCADE_SCORE gives "prompt_arcade_score".
         */
        override fun key(): String = "prompt_" + name.lowercase(java.util.Locale.ROOT)
    }

    object PromptHistory {
        fun wasPrompted(event: PromptEvent): Boolean = PromptStore.isShown(event)
    }

    /** The scores that make a prompt worth asking: the arcade score, a section's (drill's) score. */
    object Preferences {
        @JvmField val ARCADE_SCORE_COUNT: PreferenceStore = PreferenceKeys.arcadeScore
        @JvmField val SECTION_SCORE_COUNT: PreferenceStore = PreferenceKeys.scoreByDrill
    }

    object Preference {
        /**
         * Forwards to PreferenceStore.get and passes the SharedPreferences argument through
         * unchanged.
         */
        fun get(store: PreferenceStore, args: Array<Any?>, preferences: android.content.SharedPreferences?, mask: Int): Any? =
            unnamed.PreferenceStore.get(store, args, preferences, mask)

        fun set(store: PreferenceStore, args: Array<Any?>, preferences: android.content.SharedPreferences?, value: Any?, mask: Int) =
            unnamed.PreferenceStore.set(store, args, preferences, value, mask)
    }

    object DisplayPreferences {
        @JvmField val MUSIC_FONT: PreferenceStore = Settings2.PreferenceDefaults.displayStyle
    }

    /** The result screens' states asking for a prompt (a request id). */
    interface ArcadeResultState {
        val promptRequest: androidx.compose.runtime.MutableState<Any?>
    }

    interface SectionResultState {
        val promptRequest: androidx.compose.runtime.MutableState<Any?>
        val sectionId: Any?
    }

    /** Case 23: the picture picker (PitchDetectionTask's), launched after the helper dialog. */
    interface ImagePicker {
        fun launch()
    }

    /** Case 6: a custom program exported and shared as a text. */
    class ExportedProgram(@JvmField val title: String, @JvmField val text: String)

    // export builds its result synchronously and never uses its continuation. The title falls back
    // to an empty string when the program has no name, and the text is the program's JSON.
    object ProgramExporter {
        /** The object itself, as case 6 names it (Kotlin's INSTANCE field). */
        val INSTANCE get() = ProgramExporter

        /** The program's JSON (its serializer's). */
        fun export(program: CustomProgram, continuation: Continuation<Any?>): Any? =
            ExportedProgram(
                program.getName() ?: "",
                kotlinx.serialization.json.Json.encodeToString(CustomProgram.serializer() as kotlinx.serialization.KSerializer<CustomProgram>, program)
            )
    }

    /** Shares a text through the system's chooser (ACTION_SEND). */
    object ProgramSharing {
        /**
         * ACTION_SEND with text/plain puts the program's title in the subject and its JSON in the
         * body. FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
         * Activity.
         */
        fun share(context: Context, exported: ExportedProgram) {
            val send = android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, exported.title)
                .putExtra(android.content.Intent.EXTRA_TEXT, exported.text)
            context.startActivity(android.content.Intent.createChooser(send, exported.title).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * STAND-INS for the library cases' types (no file makes them): a popup's window layout (case
     * 4), the frame clock (4), a text input session (3), a tooltip and its hover (11), a bounds
     * collector (12), a list collector (14), channel and flow blocks (15-17), a swipe-to-dismiss
     * item (19), a text field's scroll into view (20), a tap detector (21), a batch (25), a
     * deferred value (26), an input event (27) and an event queue (29).
     */
    abstract class PopupWindowLayout {
        /**
         * The popup's last known screen position; case 4 copies it out and then overwrites the
         * array with the anchor's position.
         */
        abstract val locationOnScreen: IntArray
        abstract val isAttachedToWindow: Boolean
        abstract val anchorView: android.view.View

        abstract fun updatePosition()
    }

    object ScopeStatus {
        fun isActive(scope: CoroutineScope): Boolean = scope.isActive
    }

    // Frame callback that ignores the frame time, because case 4 only needs to wait for the frame.
    class FrameAction(val kind: Int) : (Long) -> Any? {
        override fun invoke(frameTimeNanos: Long): Any? = Unit
    }

    object ContextKeys {
        /** A frame policy in the context (none is ever put there on this host). */
        @JvmField val FRAME_POLICY: kotlin.coroutines.CoroutineContext.Key<*> = FramePolicyKey
    }

    // Key object for FRAME_POLICY; case 4 throws if its context holds an element under this key.
    object FramePolicyKey : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>

    object ContextKeysEnd {
    }

    object FrameErrors {
        fun unsupported(): Nothing = throw UnsupportedOperationException("A frame policy is not supported")
    }

    class FrameClock(val clock: androidx.compose.runtime.MonotonicFrameClock) {
        /**
         * withFrameNanos suspends until the clock's next frame and then runs the action.
         */
        fun awaitFrame(action: FrameAction, continuation: Continuation<Any?>): Any? =
            (suspend { clock.withFrameNanos(action) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    object CoroutineSupport {
        /**
         * Throws IllegalStateException with this message when the context has no
         * MonotonicFrameClock.
         */
        fun frameClock(context: kotlin.coroutines.CoroutineContext): FrameClock =
            FrameClock(checkNotNull(context[androidx.compose.runtime.MonotonicFrameClock.Key]) { "A MonotonicFrameClock is not available in this CoroutineContext" })

        @JvmField val batchProcessor = BatchProcessor()

        /**
         * Suspends until the queue's channel has an element and takes it; the final case's loop
         * discards the element and waits again.
         */
        fun awaitTask(task: QueueTask, continuation: Continuation<Any?>): Any? =
            (suspend { task.queue.channel.receive() }).startCoroutineUninterceptedOrReturn(continuation)
    }

    abstract class SessionController {
        abstract val session: InputSession
    }

    abstract class InputSession {
        abstract val lock: java.util.concurrent.Semaphore
        abstract val activeSession: java.util.concurrent.atomic.AtomicReference<Any?>
    }

    class ActiveSession(val session: InputSession, val lock: java.util.concurrent.Semaphore)

    abstract class QueueItem2

    // Cancellation handler for case 3. It clears the active session and then releases the permit
    // case 3 acquired, undoing that setup in reverse order.
    class SessionCancelHandler(val item: QueueItem2, val controller: SessionController, val kind: Int) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            controller.session.activeSession.set(null)
            controller.session.lock.release()
        }
    }

    /** kotlinx's cancellable continuation (resumeMode 1) as the session case builds it. */
    class CancellableSuspension(val mode: Int, delegate: Continuation<Any?>) {
        /**
         * The wrapped CancellableContinuationImpl does the work, with mode passed as its resume
         * mode.
         */
        private val inner = kotlinx.coroutines.CancellableContinuationImpl(delegate, mode)

        fun initCancellability() = inner.initCancellability()

        fun invokeOnCancellation(handler: (Throwable?) -> Unit) = inner.invokeOnCancellation(handler)

        fun getResult(): Any? = inner.getResult()
    }

    abstract class HoverTracker {
        abstract fun isHovered(): Boolean
    }

    abstract class TooltipController {
        abstract fun show(priority: MutatePriority, continuation: Continuation<Any?>): Any?

        abstract fun isVisible(): Boolean

        abstract fun dismiss()
    }

    object MutationPriority {
        @JvmField val PreventUserInput = MutatePriority.PreventUserInput
    }

    class Bounds

    // A collector whose emit does nothing, so collecting with it only drains the flow.
    class ValueCollector(val bounds: Bounds, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
        }
    }

    /** A list the interactions are appended to (collectIsPressedAsState's). */
    class ListAppender(val list: ObservableList, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
        /**
         * Appends each emitted interaction to the list in the order it arrives.
         */
        override suspend fun emit(value: Any?) {
            list.add(value)
        }
    }

    abstract class ObservableList {
        abstract fun add(value: Any?)
    }

    object SharedEventFlow {
        fun collect(events: kotlinx.coroutines.flow.Flow<Any?>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
            CoroutineUtils.collectFlow(events, collector, continuation)
    }

    interface ChannelBlock {
        fun run(scope: Any?, continuation: Continuation<Any?>): Any?
    }

    interface FlowBlock {
        fun run(scope: Any?, continuation: Continuation<Any?>): Any?
    }

    interface ProducerAction {
        fun execute(continuation: Continuation<Any?>, value: Any?): Any?
    }

    /** A channel's send outcome: sent, or closed with its cause. */
    class ClosedOutcome(@JvmField val cause: Throwable?)

    // Case 17's result: Unit on success, or a ClosedOutcome on failure.
    class SendOutcome(@JvmField val value: Any?)

    abstract class OffsetAnimator {
        abstract val offset: Float

        abstract fun animateBy(delta: Float, continuation: Continuation<Any?>): Any?
    }

    class ItemVisibility(@JvmField val visible: androidx.compose.runtime.MutableState<Any?>)

    abstract class DismissibleItem {
        abstract val offsetAnimator: OffsetAnimator
        abstract val visibility: ItemVisibility
    }

    abstract class TextFieldController {
        abstract val offsetMapping: androidx.compose.ui.text.input.OffsetMapping
        abstract val layoutState: TextLayoutHolder?

        abstract fun currentValue(): androidx.compose.ui.text.input.TextFieldValue
    }

    abstract class TextLayoutHolder {
        abstract fun layoutResult(): LayoutResultProxy?
    }

    class LayoutResultProxy(@JvmField val value: androidx.compose.ui.text.TextLayoutResult)

    abstract class ScrollRequester {
        abstract fun bringIntoView(rect: androidx.compose.ui.geometry.Rect, continuation: Continuation<Any?>): Any?
    }

    object RangeMath {
        fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    }

    abstract class InputScope

    class TapHandler(val controller: TextFieldController, val kind: Int)

    // detect returns Unit at once, so case 21 ends in its first step.
    object GestureDetection {
        /** The tap detector finds nothing to detect on this host's stand-in scope. */
        fun detect(scope: InputScope, handler: TapHandler, continuation: Continuation<Any?>): Any? = Unit
    }

    abstract class BatchScope

    class BatchProcessor {
        /**
         * Returns Unit without suspending, so case 25 ends in its first step.
         */
        fun process(items: List<*>, scope: BatchScope, continuation: Continuation<Any?>): Any? = Unit
    }

    class DeferredValue(@JvmField val value: Any?)

    /** Case 5: forwards each event to the sink. */
    class EventForwarder(val sink: kotlinx.coroutines.flow.FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
        /**
         * Suspends whenever the sink's emit suspends, so the stream is collected at the sink's
         * pace.
         */
        override suspend fun emit(value: Any?) = sink.emit(value)
    }

    abstract class InputEvent

    interface EventHandler {
        fun handle(event: InputEvent, continuation: Continuation<Any?>): Any?
    }

    class EventQueue {
        /**
         * Unlimited capacity means sends never suspend, and the final case's receiver waits only
         * while the channel is empty.
         */
        @JvmField val channel = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    }

    class QueueTask(@JvmField val queue: EventQueue, val kind: Int)

    /**
     * Case 22: the screen's active and inactive handlers (kinds 0, 1): the screen's back handler
     * (CustomDrillState.onBackAction) is set while it is the current screen.
     */
    class ScreenEventHandler(val state: CustomDrillState, val kind: Int) : (Any?, Any?, Any?) -> Any? {
        /**
         * Kind 0 registers the back action and any other kind unregisters it; the route, screen
         * and arguments are ignored.
         */
        override fun invoke(route: Any?, screen: Any?, arguments: Any?): Any? {
            if (kind == 0) state.registerBackAction() else state.unregisterBackAction()
            return Unit
        }
    }
}
