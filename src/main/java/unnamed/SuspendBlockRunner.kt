@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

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

/**
 * Each caseId selects a separate coroutine body in invokeSuspend. `captured` and `argument` hold
 * that body's inputs, and their types depend on the case. `suspended` records that the body has
 * already passed its one suspension point, so a resumed call skips the start and goes straight to
 * the tail.
 */
class SuspendBlockRunner : SuspendLambda, (Any?, Any?) -> Any? {
    val caseId: Byte
    var captured: Any? = null
    val argument: Any?
    var suspended: Boolean = false

    /**
     * Only used for case 22. Here `resumed` is copied into `suspended` without suspending, and
     * case 22 reads it as a mode switch rather than a resume marker.
     */
    constructor(holder: ResultRef, state: CustomDrillState, resumed: Boolean, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseId = 22
        captured = holder
        argument = state
        suspended = resumed
    }

    constructor(argument: Any?, continuation: Continuation<Any?>?, caseId: Byte) : super(2, continuation) {
        this.caseId = caseId
        this.argument = argument
    }

    constructor(captured: Any?, argument: Any?, continuation: Continuation<Any?>?, caseId: Byte) : super(2, continuation) {
        this.caseId = caseId
        this.captured = captured
        this.argument = argument
    }

    /**
     * Every call builds a fresh runner through create, so one instance can be invoked many times
     * without shared state.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return when (caseId.toInt()) {
            // Case 3's body never completes normally, so the caller always gets
            // COROUTINE_SUSPENDED whatever invokeSuspend returned.
            3 -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Case 5 always suspends after starting collection, so the suspended marker is
            // returned directly.
            5 -> {
                val runner = create(scope, continuation as Continuation<*>) as SuspendBlockRunner
                runner.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Case 22 never suspends, so its result is always Unit.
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
     * Listed cases take the first invoke argument as their receiver in `captured`. Case 24 needs
     * only the program id. Case 22 also carries its `suspended` mode flag. New runners otherwise
     * start with `suspended` false.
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
            22 -> SuspendBlockRunner(captured as ResultRef, argument as CustomDrillState, suspended, continuation)
            else -> SuspendBlockRunner(captured, argument, continuation, caseId)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                // Rethrows a failure delivered on resume before any state is touched.
                result.getOrThrow()
                if (!suspended) {
                    val emitter = captured as InteractionEmitter
                    val interaction = argument as StartInteraction
                    // Set before emitting, so a later resume returns Unit without emitting a
                    // second time.
                    suspended = true
                    if (emitter.emit(interaction, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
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
            2 -> {
                // Read before result.getOrThrow; the value is needed on both the first call and
                // the resumed call.
                val message = captured as QueuedMessage?
                result.getOrThrow()
                if (!suspended) {
                    // With no message there is nothing to dismiss, so the body ends without
                    // waiting. The `!!` further down is only reached after this check passed.
                    if (message == null) {
                        return Unit
                    }
                    suspended = true
                    if (CoroutineDelays.delay(MessageQueueDefaults.DISMISS_DELAY, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val queue = argument as MessageQueue
                val key = message!!.key
                val entries = queue.entries
                // Fast path: the message is usually still at the head. Otherwise the first entry
                // with the same key is removed. If none matches, the message is already gone and
                // nothing changes.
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
            3 -> {
                result.getOrThrow()
                if (!suspended) {
                    val item = captured as QueueItem2
                    val controller = argument as SessionController
                    captured = item
                    suspended = true
                    // Suspends until cancelled. The session lock is taken and the active session
                    // published before the cancellation handler is attached.
                    val suspension = CancellableSuspension(1, CommonFunctions.intercepted(this))
                    suspension.initCancellability()
                    val session = controller.session
                    val lock = session.lock
                    lock.acquire()
                    val activeSession = ActiveSession(session, lock)
                    session.activeSession.set(activeSession)
                    suspension.invokeOnCancellation(SessionCancelHandler(item, controller, 1))
                    if (suspension.getResult() === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // A normal resume is not expected here. This body only ends through cancellation.
                UnreachableCode.nothingReturned()
                return null
            }
            4 -> {
                val scope: CoroutineScope
                // On resume, the frame that just arrived is checked first, then the loop waits for
                // the next one.
                if (suspended) {
                    scope = captured as CoroutineScope
                    result.getOrThrow()
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        // Read the old position before getLocationOnScreen overwrites the shared
                        // array; otherwise the comparison would always match.
                        val previousX = location[0]
                        val previousY = location[1]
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
                    // The loop's only normal exit, apart from the frame-policy check below.
                    if (!ScopeStatus.isActive(scope)) {
                        return Unit
                    }
                    val frameAction = FrameAction(18)
                    captured = scope
                    suspended = true
                    val currentContext = context
                    // A context carrying a frame policy is rejected, and the body ends with null.
                    if (currentContext[ContextKeys.FRAME_POLICY] != null) {
                        FrameErrors.unsupported()
                        break
                    }
                    if (CoroutineSupport.frameClock(currentContext).awaitFrame(frameAction, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    val popup = argument as PopupWindowLayout
                    val location = popup.locationOnScreen
                    // While the popup is detached, frames still pass but no repositioning is done.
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
                // The return value of collect is ignored. This body always reports suspension, and
                // a resume lands on nothingReturned.
                stream.collect(forwarder, this)
                return coroutineSuspended
            }
            6 -> {
                val value: Any?
                if (suspended) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val exporter = ProgramExporter.INSTANCE
                    val program = captured as CustomProgram
                    suspended = true
                    value = exporter.export(program, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val exported = value as ExportedProgram
                // IllegalStateException from sharing is swallowed, so export still completes
                // without a share.
                try {
                    ProgramSharing.share(argument as Context, exported)
                } catch (e: IllegalStateException) {
                    // Ignored on purpose.
                }
                return Unit
            }
            7 -> {
                result.getOrThrow()
                if (!suspended) {
                    suspended = true
                    if (CoroutineDelays.delay(HintDefaults.REVEAL_DELAY, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val revealed = argument as MutableValue
                // Sets the revealed value first, then clears the flag, both only after the delay.
                revealed.value = true
                (captured as FlagState).update(false)
                return Unit
            }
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
            9 -> {
                result.getOrThrow()
                if (!suspended) {
                    // The rest runs only if the screen whose id is in `captured` is still current
                    // after 300 ms.
                    val wait = 300.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (AppContainer.shared.navigator.isCurrent(captured as String)) {
                    val state = argument as ArcadeResultState
                    // A prompt is requested only when the stored arcade score count is above zero
                    // and this event has not been prompted before.
                    if ((Preference.get(Preferences.ARCADE_SCORE_COUNT, arrayOf<Any?>(), null, 6) as Number).toInt() > 0) {
                        val event = PromptEvent.ARCADE_SCORE
                        if (!PromptHistory.wasPrompted(event)) {
                            // A fresh UUID each time, so the new request always differs from any
                            // earlier value.
                            val requestId = UUID.randomUUID().toString()
                            state.promptRequest.value = requestId
                            // Recorded right after the request, so a later run is not prompted
                            // again by the wasPrompted check.
                            AppContainer.shared.promptTracker().record(CommonFunctions.singletonList(event))
                        }
                    }
                }
                return Unit
            }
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
            11 -> {
                val hover = captured as HoverTracker
                val tooltip = argument as TooltipController
                result.getOrThrow()
                if (!suspended) {
                    // The tooltip is shown only if hover is active when the body starts.
                    if (hover.isHovered()) {
                        suspended = true
                        if (tooltip.show(MutationPriority.PreventUserInput, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                // Covers hover ending while the tooltip was being shown, and hover that was never
                // active.
                if (tooltip.isVisible() && !hover.isHovered()) {
                    tooltip.dismiss()
                }
                return Unit
            }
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
            14 -> {
                result.getOrThrow()
                if (!suspended) {
                    val events = (captured as InteractionEmitter).events
                    val appender = ListAppender(argument as ObservableList, 4)
                    suspended = true
                    // The return value of collect is ignored; the body always reports suspension
                    // on its first run.
                    SharedEventFlow.collect(events, appender, this)
                    return coroutineSuspended
                }
                return Unit
            }
            15 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as ChannelScope
                    val block = argument as ChannelBlock
                    // Clears the receiver so this runner no longer holds it while the block runs.
                    captured = null
                    suspended = true
                    if (block.run(scope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            16 -> {
                result.getOrThrow()
                if (!suspended) {
                    val scope = captured as CollectorScope
                    val block = argument as FlowBlock
                    // Clears the receiver so this runner no longer holds it while the block runs.
                    captured = null
                    suspended = true
                    if (block.run(scope, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            17 -> {
                // A failure of the action is reported as a closed outcome instead of being thrown.
                var value: Any? = Unit
                // Failures from both the first run and a resumed result are caught here.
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
                    // A failure becomes ClosedOutcome(cause); success sends SendOutcome(Unit).
                    value = ClosedOutcome(outcome.exceptionOrNull())
                }
                return SendOutcome(value)
            }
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
                    // The section-score prompt applies only to the CET variant. Its count is read
                    // per section, keyed by sectionId.
                    if (ModeConfig.edition == AppEdition.CET) {
                        val event = PromptEvent.SECTION_SCORE
                        if (!PromptHistory.wasPrompted(event)) {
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
            19 -> {
                val item = captured as DismissibleItem
                result.getOrThrow()
                if (!suspended) {
                    val animator = item.offsetAnimator
                    suspended = true
                    // Animates the offset back to zero. For example, an offset of 40 gives
                    // animateBy(-40).
                    if (animator.animateBy(0.0f - animator.offset, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Hides the item and runs the callback only after the animation has finished.
                item.visibility.visible.value = false
                (argument as Runnable).run()
                return Unit
            }
            20 -> {
                result.getOrThrow()
                if (!suspended) {
                    val controller = captured as TextFieldController
                    val mapping = controller.offsetMapping
                    val selection = controller.currentValue().selection
                    // Takes the upper 32 bits of the selection value. For example, (5 shl 32) or 9
                    // gives 5, which is then mapped to a transformed offset.
                    val offset = mapping.toTransformed((selection shr 32).toInt())
                    val layoutState = controller.layoutState
                    val proxy = layoutState?.layoutResult()
                    // Throws if there is no layout state or no layout result.
                    val layout = proxy!!.value
                    // Keeps the index within [0, text length]. For example, offset 12 with a
                    // 10-character text becomes 10.
                    val rect = layout.cursorRect(RangeMath.coerceIn(offset, 0, layout.input.text.content.length))
                    val requester = argument as ScrollRequester
                    suspended = true
                    if (requester.bringIntoView(rect, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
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
            22 -> {
                val state = argument as CustomDrillState
                val screenId = state.screenId
                result.getOrThrow()
                // The stored result is handled on every run, before the mode switch below.
                val screenResult = (captured as ResultRef).value as ScreenResult?
                if (screenResult != null) {
                    val messageRes = screenResult.messageRes
                    if (messageRes != null) {
                        AppContainer.shared.messenger().show(messageRes, null, null)
                    }
                    val followUp = screenResult.followUp
                    // A follow-up replaces the default behavior of closing the screen.
                    if (followUp != null) {
                        followUp.run()
                    } else {
                        AppContainer.shared.navigator.close(screenId, false)
                    }
                }
                // Here `suspended` is the constructor's mode flag, not a resume marker. False
                // registers active/inactive handlers; true opens the screen instead.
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
                    value = DialogPresenter.showMessage(dialogs, title, text, buttons, null, this, 120)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Only a dialog result of 0 launches the picker; any other result does nothing.
                if ((value as Number).toInt() == 0) {
                    (argument as ImagePicker).launch()
                }
                return Unit
            }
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
                    val program = store.programs[programId] as CustomProgram?
                    if (program == null || !program.editable) {
                        return Unit
                    }
                    val chapters = program.chapters
                    val chapterCount = chapters?.size ?: 0
                    // At most 20 chapters. A program whose chapters are null counts as 0.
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
                    // The store is kept in `captured` so the resumed call can reach it.
                    captured = store
                    suspended = true
                    value = DialogPresenter.showInput(dialogs, title, text, buttons, null, 1, 128, this, 2296)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val input = value as String
                // An input of "-1" skips creation. A name that is empty after trimming is also
                // ignored.
                if (input != "-1") {
                    val name = TextHelpers.trimmed(input)
                    if (name.length != 0) {
                        val editSession = AppContainer.shared.editSession()
                        // The editing flag is turned off on both branches below, so it never stays
                        // on after this block.
                        editSession.setEditing(true)
                        // The program is read again because the store may have changed while the
                        // dialog was open.
                        val program = store.programs[programId] as CustomProgram?
                        if (program != null && program.editable) {
                            val chapter = CustomProgramChapter(CustomProgramStore.newChapterId(program, null), name, null)
                            var chapterList = program.chapters
                            // A program with no chapter list gets a new list before the first
                            // chapter is added.
                            if (chapterList == null) {
                                chapterList = ArrayList<Any?>()
                                program.chapters = chapterList
                            }
                            chapterList.add(chapter)
                            program.touch()
                            store.programs[programId] = program
                            editSession.setEditing(false)
                            // The change is marked, then saved, then committed, in that order,
                            // after editing has been turned off.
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
            26 -> {
                val value: Any?
                if (suspended) {
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = captured as (Any?, Any?) -> Any?
                    val deferredValue = (argument as DeferredValue).value
                    suspended = true
                    // The block's result is returned as-is, including COROUTINE_SUSPENDED. A
                    // resumed call returns the delivered value.
                    value = block(deferredValue, this)
                }
                return value
            }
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
            28 -> {
                result.getOrThrow()
                if (!suspended) {
                    val choice = captured as FontChoice
                    val font: MusicFont
                    // Ordinals 0–3 map to the four fonts in declaration order. Any other ordinal
                    // ends the body with null.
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
                    // The font is persisted and applied right away. Analytics is logged only after
                    // the 150 ms delay.
                    Preference.set(DisplayPreferences.MUSIC_FONT, arrayOf<Any?>(), null, font, 10)
                    AppContainer.shared.displaySettings().musicFont.value = font
                    val wait = 150.toDuration(DurationUnit.MILLISECONDS)
                    suspended = true
                    if (CoroutineDelays.delay(wait, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val key = (argument as StyleOption).key
                Analytics.logProperty("display_style", "using", key)
                return Unit
            }
            else -> {
                result.getOrThrow()
                if (!suspended) {
                    // The loop starts only if the value is true on the first run. A resumed call
                    // skips this check.
                    if (!((captured as MutableValue).value as Boolean)) {
                        return Unit
                    }
                }
                // Never exits normally. Each iteration awaits one queue task, and the body ends
                // only through suspension or an exception.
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
