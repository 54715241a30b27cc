/*
 * Packs ten suspendable bodies into one SuspendLambda. stateIndex picks the body that
 * invokeSuspend runs, and the five Any? fields hold that body's captured inputs, with a different
 * meaning for each index. A caller uses invoke(scope, continuation). invoke asks create for a
 * fresh copy with the same captures and index, then starts that copy's invokeSuspend with a Unit
 * result. On its first call, each body casts its fields, sets started and passes itself as the
 * continuation to a suspending call; when that call resumes it, the started branch checks the
 * result and either returns or finishes cleanup. Bodies 0 and 1 post cloud sync requests; the rest
 * drive input sessions, text fields, program removal, item jobs, a recompose runner, gestures and
 * drag scrolling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed
import com.zalberio.completetrainerapps.api.data.APIUser
import com.zalberio.completetrainerapps.api.data.CustomProgram

import androidx.compose.ui.text.TextStyle
import android.view.View
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several coroutine bodies share this class; stateIndex selects the one that runs.
class SuspendableSyncTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False on every new instance, including each copy from create. A body sets it just before
     * passing this to a suspending call, so the next invokeSuspend takes the resume branch instead
     * of repeating setup.
     */
    @JvmField var started: Boolean = false
    /**
     * Holds the sync status for 0, the item list for 1 and the scope for 2 and 8 (set by create).
     * Bodies 7 and 9 overwrite it during the run with the observer registration or the value
     * reference that their resume branch reads back.
     */
    @JvmField var contextHolder: Any? = null
    /**
     * For 0 and 1 this is the APIUser sent with the request; other bodies cast it to their own
     * type.
     */
    @JvmField val session: Any?
    @JvmField val deviceId: Any?
    @JvmField val deviceName: Any?
    @JvmField var receiver: Any? = null
    /**
     * Fixed at construction and copied into every instance create makes. Every when in the class
     * branches on it, and values above 8 fall to the drag-scrolling body.
     */
    @JvmField val stateIndex: Byte

    /**
     * Builds the index-1 upload body. The fields are stored in the same slots that create reads
     * back, so both places must change together.
     */
    constructor(
        dispatcher: ICloudSyncProvider,
        deviceId: String,
        deviceName: String,
        items: List<*>,
        user: APIUser,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = 1
        this.receiver = dispatcher
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.contextHolder = items
        this.session = user
    }

    /**
     * Used for indexes 2 and 8. contextHolder stays null until create stores the scope in it.
     */
    constructor(
        receiver: Any?,
        deviceId: CallbackFunction?,
        deviceName: Any?,
        session: Any?,
        completion: Continuation<*>?,
        stateIndex: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.receiver = receiver
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.session = session
    }

    /**
     * Used for 7 and 9. receiver stays null until create stores the scope in it.
     */
    constructor(
        deviceId: Any?,
        deviceName: Any?,
        session: Any?,
        completion: Continuation<*>?,
        stateIndex: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.session = session
    }

    /**
     * Used for indexes 0 and 3 to 6, which copy all five fields unchanged.
     */
    constructor(
        contextHolder: Any?,
        receiver: Any?,
        deviceId: Any?,
        deviceName: Any?,
        session: Any?,
        completion: Continuation<*>?,
        stateIndex: Byte
    ) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.contextHolder = contextHolder
        this.receiver = receiver
        this.deviceId = deviceId
        this.deviceName = deviceName
        this.session = session
    }

    /**
     * p1 is the receiver scope and p2 the completion. Index 2 reports COROUTINE_SUSPENDED whatever
     * its body returned, because that body either suspends or throws. Indexes above 8 treat p1 as
     * a DragScrollScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (stateIndex.toInt()) {
            2 -> {
                val scope = p1 as CoroutineScope
                (create(scope, p2 as Continuation<*>) as SuspendableSyncTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            0, 1, 3, 4, 5, 6, 7, 8 -> {
                val scope = p1 as CoroutineScope
                (create(scope, p2 as Continuation<*>) as SuspendableSyncTask).invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any index above 8 reaches this branch and expects a drag scope.
                val scope = p1 as DragScrollScope
                (create(scope, p2 as Continuation<*>) as SuspendableSyncTask).invokeSuspend(Result.success(Unit))
            }
        }

    /**
     * Returns a new instance, so each invoke runs on its own started flag and fields. For 2 and 8
     * the given receiver goes into contextHolder; for 7 and the drag body it goes into receiver.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        return when (stateIndex.toInt()) {
            // These bodies ignore create's receiver.
            0, 3, 4, 5, 6 ->
                SuspendableSyncTask(contextHolder, this.receiver, deviceId, deviceName, session, continuation, stateIndex)
            // The casts here make a wrongly built index-1 task fail at create, before any request
            // is made.
            1 ->
                SuspendableSyncTask(
                    this.receiver as ICloudSyncProvider,
                    deviceId as String,
                    deviceName as String,
                    contextHolder as List<*>,
                    session as APIUser,
                    continuation
                )
            2 -> {
                val task = SuspendableSyncTask(this.receiver, deviceId as CallbackFunction?, deviceName, session, continuation, 2)
                task.contextHolder = receiver
                task
            }
            7 -> {
                val task = SuspendableSyncTask(deviceId, deviceName, session, continuation, 7)
                task.receiver = receiver
                task
            }
            8 -> {
                val task = SuspendableSyncTask(this.receiver, deviceId as CallbackFunction, deviceName, session, continuation, 8)
                task.contextHolder = receiver
                task
            }
            else -> {
                // Fixes the index at 9, so any larger index runs as 9 from here on.
                val task = SuspendableSyncTask(deviceId, deviceName, session, continuation, 9)
                task.receiver = receiver
                task
            }
        }
    }

    /**
     * Every branch passes the resumed value to ResumeGuard.check before using it. Every branch
     * also tests started to choose between setup and resumption.
     */
    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        // Each suspending call's return is compared with this by identity, to tell a suspension
        // from an immediate result.
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (stateIndex.toInt()) {
            // Acknowledges a sync. It posts the syncId and the digested device id and name to
            // cloudSync/acknowledge, with a 30-second timeout. On resume, the value delivered by
            // the request is returned as is.
            0 -> {
                if (started) {
                    ResumeGuard.check(result)
                    return result
                }
                ResumeGuard.check(result)
                val params = mapOf(
                    "syncId" to (contextHolder as APICloudSyncStatus).syncId,
                    "deviceId" to ICloudSyncProvider.digestString(deviceId as String),
                    "deviceName" to ICloudSyncProvider.digestString(deviceName as String)
                )
                val user = session as APIUser
                val timeout = 30.seconds
                // A failure while building the decoder is rethrown as an ApiException with a fixed
                // message.
                val decoder = try {
                    ApiResponse.serializer(ResponseStatus.serializer())
                } catch (e: Exception) {
                    throw ApiException("Unable to decode the response", e)
                }
                // Set before the request starts, so a resumption comes back to the started branch
                // instead of sending again.
                started = true
                val response = (suspend { ApiClient.request("cloudSync/acknowledge", HttpMethod.POST, params, null, user, timeout, decoder) }).startCoroutineUninterceptedOrReturn(this)
                // If the request finished without suspending, its response is the body's result.
                return if (response === coroutineSuspended) coroutineSuspended else response
            }
            // Uploads the item list with the current time in milliseconds and the digested device
            // id and name. The response is decoded as APICloudSyncStatus, the type body 0 reads
            // its syncId from.
            1 -> {
                if (started) {
                    ResumeGuard.check(result)
                    return result
                }
                ResumeGuard.check(result)
                val params = mapOf(
                    "datetime" to System.currentTimeMillis(),
                    "deviceId" to ICloudSyncProvider.digestString(deviceId as String),
                    "deviceName" to ICloudSyncProvider.digestString(deviceName as String)
                )
                val list = contextHolder as List<*>
                val user = session as APIUser
                val timeout = 30.seconds
                val serializer = try {
                    ListSerializer(SyncData.Companion.serializer())
                } catch (e: Exception) {
                    throw ApiException("Unable to encode the request body", e)
                }
                // The body is encoded before the response decoder is built, so an encoding failure
                // stops the call before any request.
                val body = ApiClient.encodeBody(serializer, list)
                val decoder = try {
                    ApiResponse.serializer(APICloudSyncStatus.Companion.serializer())
                } catch (e: Exception) {
                    throw ApiException("Unable to decode the response", e)
                }
                started = true
                val response = (suspend { ApiClient.request("cloudSync/data", HttpMethod.POST, params, body, user, timeout, decoder) }).startCoroutineUninterceptedOrReturn(this)
                return if (response === coroutineSuspended) coroutineSuspended else response
            }
            // Opens an input session on the owner's view and never completes normally. Setup
            // stores the session in holder.currentSession, calls the optional callback, and
            // launches SessionTask on API 34 and newer. It then passes this to runSession and
            // suspends. On resumption, either the check throws or UnreachableException(4) is
            // thrown; the exception is captured, the session is cleared and the exception is
            // rethrown.
            2 -> {
                val holder = deviceName as InputSessionHolder
                val owner = receiver as EncodedBodyHolder
                // Never completes normally; the active session is cleared when it ends.
                val failure: Throwable = if (started) {
                    try {
                        ResumeGuard.check(result)
                        throw UnreachableException(4)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResumeGuard.check(result)
                    val scope = contextHolder as CoroutineScope
                    val view: View = owner.view
                    val inputMethodManager = InputMethodManagerRef(view)
                    val inputSession = InputSession(owner.view, InputRequestAdapter(session as InputRequest), inputMethodManager)
                    // The extra task is launched only on API 34 and newer.
                    if (BuildChecks.isApi34OrNewer) {
                        scope.launch(block = SessionTask(holder, inputMethodManager, null, 1))
                    }
                    val callback = deviceId as SessionCallback?
                    if (callback != null) {
                        callback.onSession(inputSession)
                    }
                    // Set before runSession, so the session is visible while it runs. Returning at
                    // the suspension below leaves it set until the coroutine resumes.
                    holder.currentSession = inputSession
                    try {
                        started = true
                        owner.runSession(inputSession, this)
                        return coroutineSuspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                holder.currentSession = null
                throw failure
            }
            // Collects a snapshot flow of the source into a FieldStateCollector. Whether
            // collection finishes, throws, or later resumes with a failure, FieldStates.release
            // runs before the exception is rethrown or Unit is returned, like a finally that spans
            // the suspension.
            3 -> {
                val fieldState = contextHolder as FieldState
                var failure: Throwable? = null
                if (started) {
                    try {
                        ResumeGuard.check(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResumeGuard.check(result)
                    try {
                        val source = receiver as StateSource
                        val flow = SnapshotFlows.observe(StateReader(source, 10))
                        val collector = FieldStateCollector(
                            fieldState,
                            deviceId as InputServiceRef,
                            deviceName as InputOptions,
                            session as InputActions,
                            1
                        )
                        started = true
                        // If collect suspends, the release is deferred until the resume branch.
                        if (flow.collect(collector, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                FieldStates.release(fieldState)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Brings the cursor into view. The selection end is mapped through offsetMap; an
            // offset inside the text uses its own rect, and a non-zero offset at or past the end
            // uses the previous character. For example, with text "abc" and offset 3, it uses
            // cursorRect(2). Offset 0 on empty text builds a rect from the default text size.
            4 -> {
                if (started) {
                    ResumeGuard.check(result)
                } else {
                    ResumeGuard.check(result)
                    val requester = contextHolder as ViewRequester
                    val value = receiver as FieldValue
                    val spec = (deviceId as FieldState).measureSpec
                    val layout = (deviceName as LayoutResultHolder).layout
                    val offsetMap = session as OffsetMap
                    started = true
                    val offset = offsetMap.toTransformed(androidx.compose.ui.text.TextRange.getEnd(value.selection))
                    val rect: CursorRect = if (offset < layout.result.input.text.length) {
                        layout.cursorRect(offset)
                    } else if (offset != 0) {
                        layout.cursorRect(offset - 1)
                    } else {
                        val size = TextSizing.defaultSize(
                            spec.style as TextStyle,
                            spec.density as DensitySpec,
                            spec.fontResolver as FontResolverSpec
                        )
                        // Only the low 32 bits of the packed size are used, converted to an
                        // integer.
                        CursorRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
                    }
                    if (requester.bringIntoView(rect, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            // Runs ProgramRemoval under the repository lock, built from the repository, program,
            // key and both lists.
            5 -> {
                if (started) {
                    ResumeGuard.check(result)
                } else {
                    ResumeGuard.check(result)
                    val repository = contextHolder as CustomProgramRepository
                    val program = receiver as CustomProgram
                    val key = deviceId as String
                    val firstList = deviceName as List<*>
                    val secondList = session as List<*>
                    val update = ProgramRemoval(repository, program, key, firstList, secondList)
                    started = true
                    if ((suspend { repository.withLock(update) }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) return coroutineSuspended
                }
                return Unit
            }
            // Runs an ItemJob and returns its result. The last argument is true only when session
            // is non-null, and on resume the delivered value is returned.
            6 -> {
                if (started) {
                    ResumeGuard.check(result)
                    return result
                }
                ResumeGuard.check(result)
                val provider = contextHolder as ItemProvider
                val job = ItemJob(
                    provider,
                    (receiver as ItemOwner).config.value,
                    0,
                    provider,
                    deviceId as ItemPlacement,
                    deviceName as ItemCallback,
                    (session as ItemExtra?) != null
                )
                started = true
                val outcome = job.run(this)
                return if (outcome === coroutineSuspended) coroutineSuspended else outcome
            }
            // Runs a runner until its block ends. Under runner.lock, setup rethrows a stored
            // failure, rejects states at or before ShuttingDown and a second running job, then
            // records this job. It then registers an apply observer, adds the runner's info to the
            // running set, invalidates every scope in the current compositions and runs
            // RecomposeBlock. When the block returns, fails or resumes, cleanup disposes the
            // observer, clears the job, removes the info and rethrows any failure.
            7 -> {
                val job: Job
                val handle: ObserverRegistration
                var failure: Throwable? = null
                if (!started) {
                    ResumeGuard.check(result)
                    job = (receiver as CoroutineScope).coroutineContext.job
                    val runner = deviceId as ComposeRunner
                    synchronized(runner.lock) {
                        val cause = runner.failure
                        if (cause != null) {
                            throw cause
                        }
                        // compareTo of 0 or less means ShuttingDown itself or any state ordered
                        // before it is rejected.
                        if ((runner.stateFlow.value as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (runner.runningJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // Claiming runningJob inside the same lock that checked it makes the
                        // already-running test exclusive between concurrent callers.
                        runner.runningJob = job
                        if (runner.updateState() != null) {
                            RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = RunnerCallback(deviceId as ComposeRunner, 21)
                    SnapshotGlobals.advance(SnapshotGlobals.emptyAction)
                    synchronized(SnapshotGlobals.lock) {
                        // The observer list is replaced with a new list under the lock rather than
                        // changed in place.
                        SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observer)
                    }
                    handle = ObserverRegistration(observer, 21)
                    // Adds this runner's info to the ordered set of running runners.
                    val info = (deviceId as ComposeRunner).info
                    var current: OrderedInfoSet
                    var updated: OrderedInfoSet
                    // Compare-and-set loop on a linked set kept as first, last and a map of
                    // Link(previous, next). An info already present leaves the set unchanged, and
                    // the loop stops because current === updated. In an empty set, info becomes
                    // both ends with END links. Otherwise it is appended: adding B to [A] gives
                    // first A, last B, A to Link(END, B) and B to Link(A, END). A lost race
                    // retries on the fresh value.
                    do {
                        current = ComposeRunner.runningInfos.value as OrderedInfoSet
                        val end = RunnerInfo.END
                        val links = current.links
                        updated = if (links.containsKey(info)) {
                            current
                        } else if (current.isEmpty()) {
                            OrderedInfoSet(info, info, links.put(info, Link(end, end)))
                        } else {
                            val last = current.last
                            val lastLink = links.get(last)!! as Link
                            OrderedInfoSet(
                                current.first,
                                info,
                                links.put(last, Link(lastLink.previous, info)).put(info, Link(last, end))
                            )
                        }
                    } while (current !== updated && !ComposeRunner.runningInfos.compareAndSet(current, updated))
                    try {
                        val compositionRunner = deviceId as ComposeRunner
                        val compositions: List<*> = synchronized(compositionRunner.lock) {
                            compositionRunner.currentCompositions()
                        }
                        val size = compositions.size
                        for (i in 0 until size) {
                            // Every ScopeEntry slot that has an owner is invalidated.
                            for (slot in (compositions[i] as CompositionRecord).table.slots) {
                                val scope = if (slot is ScopeEntry) slot else null
                                if (scope != null) {
                                    val owner = scope.owner
                                    if (owner != null) {
                                        owner.invalidate(scope, null)
                                    }
                                }
                            }
                        }
                        val block = RecomposeBlock(deviceName as RunnerBody, session as FrameClockRef, null, 24)
                        // These two fields carry the job and the registration across the
                        // suspension for the resume branch.
                        receiver = job
                        contextHolder = handle
                        started = true
                        if (ScopeRunner.runScoped(block, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    handle = contextHolder as ObserverRegistration
                    job = receiver as Job
                    try {
                        ResumeGuard.check(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                handle.dispose()
                val runner = deviceId as ComposeRunner
                synchronized(runner.lock) {
                    // Compared by identity so that a job that has since replaced this one is not
                    // cleared.
                    if (runner.runningJob === job) {
                        runner.runningJob = null
                    }
                    if (runner.updateState() != null) {
                        RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunnerRegistry.remove((deviceId as ComposeRunner).info)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Launches a GestureJob through GestureHelpers with the image size and waits for it,
            // returning Unit.
            8 -> {
                if (started) {
                    ResumeGuard.check(result)
                } else {
                    ResumeGuard.check(result)
                    val scope = contextHolder as CoroutineScope
                    val size = receiver as ImageSize
                    val block = GestureJob(scope, deviceId as GestureCallback, deviceName as GestureState, session as GestureConfig, null)
                    started = true
                    if (GestureHelpers.launch(size, block, this) === coroutineSuspended) return coroutineSuspended
                }
                return Unit
            }
            else -> {
                val scroller = deviceName as FlingScroller
                val ref = session as ValueRef
                val controller = deviceId as DragController
                var next: Any?
                var target: ValueRef
                val scope: DragScrollScope
                if (started) {
                    target = contextHolder as ValueRef
                    scope = receiver as DragScrollScope
                    ResumeGuard.check(result)
                    next = result
                } else {
                    ResumeGuard.check(result)
                    scope = receiver as DragScrollScope
                    val amount = scroller.mainAxisFloat(scroller.reverseOffsetIfNeeded((ref.value as DragEvent).delta))
                    val logic = controller.scroller
                    logic.record(logic.orient(scope.scrollBy(1, logic.project(logic.toOffset(amount)))))
                    if ((ref.value as DragEvent).isFinal) {
                        return Unit
                    }
                    val events = controller.events
                    receiver = scope
                    contextHolder = ref
                    started = true
                    // The scope and ref are stored first, so a suspension here resumes with both
                    // available.
                    next = ScopeRunner.runScoped(ReceiveBlock(events, null, 14), this)
                    if (next === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    // The receive returned without suspending, so its event is stored into ref at
                    // the top of the loop.
                    target = ref
                }
                while (true) {
                    target.value = next
                    val event = ref.value as DragEvent
                    val tracker = controller.tracker
                    val time = event.uptime
                    val delta = event.delta
                    (tracker.horizontal as AxisTracker).addPoint(time, Float.fromBits((delta shr 32).toInt()))
                    (tracker.vertical as AxisTracker).addPoint(time, Float.fromBits((delta and 0xffffffffL).toInt()))
                    // Folds an already queued event into the current one.
                    val pending = DragController.drainLatest(controller.events)
                    if (pending != null) {
                        val pendingTracker = controller.tracker
                        val pendingTime = pending.uptime
                        val pendingDelta = pending.delta
                        (pendingTracker.horizontal as AxisTracker).addPoint(pendingTime, Float.fromBits((pendingDelta shr 32).toInt()))
                        (pendingTracker.vertical as AxisTracker).addPoint(pendingTime, Float.fromBits((pendingDelta and 0xffffffffL).toInt()))
                        // Merging the queued event means one scroll covers both deltas.
                        ref.value = (ref.value as DragEvent).merge(pending)
                    }
                    val amount = scroller.mainAxisFloat(scroller.reverseOffsetIfNeeded((ref.value as DragEvent).delta))
                    val logic = controller.scroller
                    logic.record(logic.orient(scope.scrollBy(1, logic.project(logic.toOffset(amount)))))
                    if ((ref.value as DragEvent).isFinal) {
                        return Unit
                    }
                    val events = controller.events
                    receiver = scope
                    contextHolder = ref
                    started = true
                    next = ScopeRunner.runScoped(ReceiveBlock(events, null, 14), this)
                    // A suspended receive leaves the loop, and the resumption re-enters it through
                    // the started branch.
                    if (next === coroutineSuspended) {
                        break
                    }
                    target = ref
                }
                // Reached only after the receive inside the loop has suspended.
                return coroutineSuspended
            }
        }
    }
}
