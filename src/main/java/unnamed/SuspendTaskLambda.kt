/*
 * Runs one of several small coroutine bodies, chosen by stateIndex, inside a single suspend lambda
 * class; the declarations after it are the typealiases, helpers and small types those bodies call.
 * Each body is a two-entry state machine. On first entry, with resumed false, it does its setup,
 * sets resumed and calls a suspending helper. If that helper returns COROUTINE_SUSPENDED the body
 * returns it, and on resumption invokeSuspend runs again and only checks and finishes. Captures
 * live in first to fourth, and create copies them into a fresh instance for each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter
import com.zalberio.completetrainerapps.api.data.CustomProgram

import android.content.res.Resources
import com.zalberio.completemusicreadingtrainer.R
import java.io.IOException
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A suspending two-argument function whose body depends on stateIndex. One instance serves as a
 * factory, and create makes the per-call instance that actually runs.
 */
class SuspendTaskLambda :
    SuspendLambda,
    Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in invokeSuspend and the copying rule in create. Values with no explicit
     * branch fall to the worker-run body.
     */
    val stateIndex: Byte
    /**
     * Mutable because some bodies overwrite it before suspending (kind 5 with the programs, kind 7
     * with the callback), so the value survives until resumption.
     */
    var first: Any? = null
    /**
     * Also reused as resumption storage: kind 5 keeps the chapter here, kind 7 keeps the event ref
     * here.
     */
    var second: Any? = null
    /**
     * Fixed for the life of the instance. Each kind reads it as its own capture type.
     */
    val third: Any?
    val fourth: Any?
    var resumed: Boolean = false

    /**
     * Copies all four captures. create uses it for kind 1 and for every kind without its own rule.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, stateIndex: Byte) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
    /**
     * Leaves first null. create fills it afterwards with the call's argument for kinds 0, 8 and 9.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, stateIndex: Byte) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.second = second
        this.third = third
        this.fourth = fourth
    }
    /**
     * Leaves first and second null. They are set later, either by create (kind 7) or by the body
     * before it suspends (kinds 5 and 7).
     */
    constructor(third: Serializable?, fourth: Any?, completion: Continuation<*>?, stateIndex: Byte) : super(2, completion as Continuation<Any?>?) {
        this.stateIndex = stateIndex
        this.third = third
        this.fourth = fourth
    }

    /**
     * Every call runs on a fresh instance from create, started with a successful Unit result, so
     * the factory's own resumed flag and stored locals are never touched.
     */
    operator override fun invoke(p1: Any?, p2: Any?): Any? = when(stateIndex) {
    0.toByte() -> {
        (create(p1, p2 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
        // This task only ends by suspending or throwing.
        CoroutineSingletons.COROUTINE_SUSPENDED
    }
    else -> (create(p1, p2 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
}

    /**
     * The rule depends on the kind. Kinds 0, 7, 8 and 9 take the call's argument into first. Kinds
     * 5 and 7 keep only third and fourth. All others copy every capture. For example, a kind 5
     * factory with third "p" and fourth "c" yields an instance whose first and second are null.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> = when(stateIndex) {
    0.toByte() -> SuspendTaskLambda(this.second, this.third, this.fourth, continuation, 0.toByte()).also {
        it.first = value
    }
    1.toByte() -> SuspendTaskLambda(this.first, this.second, this.third, this.fourth, continuation, 1.toByte())
    5.toByte() -> SuspendTaskLambda(this.third as String?, this.fourth, continuation, 5.toByte())
    7.toByte() -> SuspendTaskLambda(this.third as ObjectRef<Any?>?, this.fourth, continuation, 7.toByte()).also {
        it.first = value
    }
    8.toByte(), 9.toByte() -> SuspendTaskLambda(this.second, this.third, this.fourth, continuation, stateIndex).also {
        it.first = value
    }
    else -> SuspendTaskLambda(this.first, this.second, this.third, this.fourth, continuation, stateIndex)
}

    /**
     * Entered once at the start and once more on each resumption; resumed tells the two entries
     * apart. On a failed resumption, result holds the failure, which throwOnFailure rethrows.
     */
    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
    val unit = Unit
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when(stateIndex) {
    0.toByte() -> {
        // On resumption this only rethrows a failure of the scope; a normal return falls through
        // to the unreachable marker below.
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // A ScopeLambda of kind 2 only awaits cancellation, so this scope ends through
            // cancellation or failure, not by returning.
            val task = ScopeLambda(first, this.second, this.third, this.fourth, null, 2.toByte())
            resumed = true
            if (Coroutines.runScope(task, this) === suspended) {
                return suspended
            }
        }
        // The scope never completes normally.
        Unreachable.nothingValue()
        return null
    }
    1.toByte() -> {
        // Kind 1 animates the captured Animatable to the value in first.
        val animated = second as Animatable<Any?, AnimationVector>
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // When the value is already the target, it returns without animating and without
            // calling the finish callback.
            if (first == animated.targetValue) {
                return unit
            }
            // The spec is read from the state at start time, so later changes to that state do not
            // affect a running animation.
            val spec = (third as State<*>).value as AnimationSpec<Any?>
            resumed = true
            // Animations.animateTo ignores the block and mask arguments; the call's result decides
            // whether to suspend.
            if (Animations.animateTo(animated, first, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        // The callback is read from its state only after the animation ends, so the latest value
        // is used. It receives the Animatable's final value.
        val onFinished = (fourth as State<*>).value as Function1<Any?, Any?>?
        if (onFinished != null) {
            onFinished.invoke(animated.value)
        }
        return unit
    }
    2.toByte() -> {
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // Kind 2 collects only while the first state reads true at start; otherwise it returns
            // at once.
            if ((first as State<*>).value as Boolean) {
                val ref = ValueRef()
                // The flow reads the second capture as a State; the collector stores each value in
                // ref and passes it to the fourth capture when that is a one-argument function.
                val flow = SnapshotFlows.snapshotFlow(ReaderLambda(second, third, 0.toByte()))
                val collector = CollectorLambda(ref, fourth, 0.toByte())
                resumed = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
    3.toByte() -> {
        // Kind 3 fetches a token response off the main dispatcher and reports a
        // ProviderSignInResult through onResult on every path that returns.
        val signIn = first as AppleSignInFlow
        var response: Any? = null
        var failure: IOException? = null
        // CancellationException is rethrown so cancellation keeps propagating; only IOException
        // becomes a reported failure.
        if (resumed) {
            try {
                Results.throwOnFailure(result)
                response = result
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                failure = e
            }
        } else {
            Results.throwOnFailure(result)
            try {
                // The request block shown here throws an IOException, which ends up in failure and
                // is reported below.
                val request = BackgroundLambda(fourth, null, 5.toByte())
                resumed = true
                response = ContextSwitch.withContext(IoDispatcher.INSTANCE, request, this)
                if (response === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                failure = e
            }
        }
        // Any IOException, whether from the first entry or a resumption, becomes an unsuccessful
        // result carrying the exception's text.
        if (failure != null) {
            signIn.onResult.invoke(SignInResult(false, null, null, null, null, failure.toString(), 30))
            return unit
        }
        val body = response as String?
        val idToken: String? = try {
            // Malformed JSON throws a SerializationException, which is an
            // IllegalArgumentException, so it counts as having no token.
            val element = Json.decodeFromString(JsonElement.serializer(), body!!) as JsonValue?
            val json = element as? JsonMap
            val token = if (json != null) json.get("id_token") as JsonValue? else null
            val primitive = token as? JsonScalar
            // JsonNull is itself a JsonPrimitive, so it is excluded explicitly. For example,
            // {"id_token": null} yields null and not the text "null".
            if (primitive != null && primitive !is JsonNullValue) primitive.content else null
        } catch (e: IllegalArgumentException) {
            null
        }
        if (idToken == null) {
            signIn.onResult.invoke(SignInResult(false, null, null, null, null, "No ID token", 30))
            return unit
        }
        val claims = MiscUtils.decodeTokenPayload(idToken)
        // The subject claim is taken from the decoded payload; a missing payload or claim leads to
        // the failure path.
        val subjectValue = if (claims != null) claims.get("sub") as JsonValue? else null
        val subject = subjectValue as? JsonScalar
        val userId = if (subject != null && subject !is JsonNullValue) subject.content else null
        // An empty subject counts as missing. On success the result also carries the second and
        // third captures as strings.
        if (userId != null && userId.length != 0) {
            signIn.onResult.invoke(SignInResult(true, userId, second as String?, third as String?, null, null, 48))
            return unit
        }
        Reporting.logException(IllegalStateException("Unable to decode the Apple ID token"))
        signIn.onResult.invoke(SignInResult(false, null, null, null, null, "No ID in ID token", 30))
        return unit
    }
    4.toByte() -> {
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // Kind 4 springs the Animatable toward the second capture, but only once the bounds
            // are specified.
            val animated = first as Animatable<Any?, AnimationVector>
            val bounds = fourth as LayoutBounds
            val size = bounds.size
            val position = bounds.position
            // 9205357640488583168 (0x7FC000007FC00000) marks an unspecified packed position or size.
            (if ((position and 0x7fffffff7fffffffL) != 9205357640488583168L && size != 9205357640488583168L)
                Rects.fromPositionAndSize(position, size) else null)!!
            // Also requires the third capture to be non-null before animating.
            third!!
            // SpringSpec's arguments here are the damping ratio 0.9, the stiffness 322.3 and a
            // default visibility threshold.
            val spec = SpringMotionSpec(0.9f, 322.3f, SpringDefaults.THRESHOLD)
            resumed = true
            if (Animations.animateTo(animated, second, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return unit
    }
    5.toByte() -> {
        // Kind 5 renames a chapter of an editable custom program through an input dialog; third is
        // the program id and fourth the chapter id.
        val chapterId = fourth as String?
        val programId = third as String?
        val programs: CustomPrograms
        val chapter: CustomProgramChapter
        val answer: Any?
        if (resumed) {
            chapter = second as CustomProgramChapter
            programs = first as CustomPrograms
            Results.throwOnFailure(result)
            answer = result
        } else {
            Results.throwOnFailure(result)
            programs = AppContainer.shared.customPrograms()
            val program = programs.byId.get(programId) as CustomProgram?
            val found = if (program != null) program.findChapter(chapterId) else null
            // It returns without a dialog when the program is missing, not editable by the
            // signed-in user, or has no such chapter.
            if (program == null || !program.editable || found == null) {
                return unit
            }
            chapter = found
            val resources: Resources = AppContainer.shared.context().getResources()
            val dialogs = AppContainer.shared.dialogs()
            val title = resources.getString(R.string.custom_program_chapter_rename_title)
            val text = resources.getString(R.string.custom_program_chapter_rename_text)
            val buttons = Lists.listOf(arrayOf(
                DialogButton(Objects.requireNonNull(resources.getString(R.string.dialog_cancel)), ButtonStyle.CANCEL),
                DialogButton(Objects.requireNonNull(resources.getString(R.string.dialog_rename)), ButtonStyle.DEFAULT, 0)))
            val currentName = chapter.name
            // Stored before suspending so the resumption entry can restore them.
            first = programs
            second = chapter
            resumed = true
            // The dialog is prefilled with the chapter's current name; its answer is the new name.
            answer = DialogHelper.showInputDialog(dialogs, title, text, buttons, currentName, 1, 128, this, 2264)
            if (answer === suspended) {
                return suspended
            }
        }
        val newName = answer as String?
        // "-1" is returned when the dialog is cancelled.
        if (newName != "-1") {
            // The name is trimmed, and an empty or unchanged name makes no change. For example,
            // with a chapter named "Intro", the input " Intro " becomes "Intro" and is skipped.
            val cleaned = Strings.clean(newName)
            if (cleaned.length != 0 && chapter.name != cleaned) {
                // The batch is held while the map is edited and released before the change is
                // marked, refreshed and committed.
                val batch = AppContainer.shared.changeBatch()
                batch.setHolding(true)
                // Program and chapter are looked up again, since the dialog suspended; a program
                // that is gone or no longer editable gets no write.
                val program = programs.byId.get(programId) as CustomProgram?
                val current = if (program != null) program.findChapter(chapterId) else null
                if (program != null && program.editable && current != null) {
                    // Order: set the name, bump the program's version, put it back in the map,
                    // then release the hold, mark custom programs changed, schedule a sync of this
                    // program, and commit.
                    current.name = cleaned
                    program.touch()
                    programs.byId.put(programId, program)
                    batch.setHolding(false)
                    AppContainer.shared.dataStore().markChanged(DataType.CUSTOM_PROGRAMS)
                    programs.refresh(programId, false, false)
                    batch.commit()
                } else {
                    // Releases the hold without committing when the re-check fails.
                    batch.setHolding(false)
                }
            }
        }
        return unit
    }
    // Kind 6 feeds each value the first capture's state takes to the fourth capture until the
    // collection ends.
    6.toByte() -> {
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            resumed = true
            val outcome = SnapshotFlows.snapshotFlow(SourceLambda(first, 0.toByte()))
                .collect(SinkLambda(first, second, third, fourth, 2.toByte()), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }
    7.toByte() -> {
        // Kind 7: ref holds the current event; the loop forwards progress events to the callback
        // in first and awaits the next one from the source's pending Deferred.
        val ref = third as ObjectRef<Any?>
        val onEvent: Function1<Any?, Any?>
        // Here second is the same ref, so the awaited event becomes the current event for the loop
        // below.
        if (resumed) {
            val pendingRef = second as ObjectRef<Any?>
            onEvent = first as Function1<Any?, Any?>
            Results.throwOnFailure(result)
            pendingRef.element = result
        } else {
            Results.throwOnFailure(result)
            onEvent = first as Function1<Any?, Any?>
        }
        // Forward progress events until a finished or cancelled event arrives.
        while (true) {
            val current = ref.element
            // A finished or cancelled event ends forwarding without being passed on.
            if (current is FinishedEvent || current is CancelledEvent) {
                break
            }
            val progress = current as? ProgressEvent
            if (progress != null) {
                onEvent.invoke(progress)
            }
            // With no pending awaiter no further event can arrive, so the loop ends.
            val awaiter = (fourth as EventSource).pending
            val next: Any?
            if (awaiter != null) {
                // Stored before awaiting so the resumption entry can rebuild onEvent and the ref.
                first = onEvent
                second = ref
                resumed = true
                val received = awaiter.await(this)
                if (received === suspended) {
                    return suspended
                }
                next = received
            } else {
                break
            }
            // Reached only when the await did not suspend; the event is stored and the loop checks
            // it at once.
            ref.element = next
        }
        return unit
    }
    8.toByte() -> {
        // Kind 8 acts on the UpdateKind in first: ordinal 0 runs the updater in second, ordinal 1
        // does nothing, ordinal 2 assigns the fourth capture.
        val target = third as UpdateTarget
        val kind = first as UpdateKind
        if (resumed) {
            Results.throwOnFailure(result)
            return unit
        }
        Results.throwOnFailure(result)
        val ordinal = kind.ordinal
        if (ordinal == 0) {
            val updater = second as Updater
            // The kind is no longer needed after this branch, so first is cleared before
            // suspending.
            first = null
            resumed = true
            if (updater.update(target, this) === suspended) {
                return suspended
            }
            return unit
        }
        if (ordinal == 1) {
            return unit
        }
        if (ordinal == 2) {
            val value = fourth as Float?
            if (value === Markers.UNSET) {
                target.failUnset()
                throw NullPointerException()
            }
            target.assign(value)
            return unit
        }
        // Any other ordinal reaches the no-branch marker.
        Unreachable.noWhenBranch()
        return null
    }
    9.toByte() -> {
        // Kind 9 runs a gesture loop on the pointer scope in second, with the coroutine scope from
        // first, the settings in third and the callback in fourth.
        val pointerScope = second as PointerScope
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val scope = first as CoroutineScope?
            val handle = ScopeHandle(pointerScope)
            val gesture = GestureLambda(scope, handle, third as GestureSettings?, fourth as Function1<Any?, Any?>?, null)
            resumed = true
            if (Gestures.forEachGesture(pointerScope, gesture, this) === suspended) {
                return suspended
            }
        }
        return unit
    }
    10.toByte() -> {
        if (resumed) {
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            // Kind 10 builds a state handler and a listener from the owner, the drag handler and
            // the fourth capture, then runs them in a kind 8 scope, which only awaits
            // cancellation.
            val owner = first as ScrollOwner
            val state = owner.state
            val handler = second as DragHandler?
            val pointerScope = third as PointerScope?
            val callback = CallbackLambda(owner, 11.toByte())
            resumed = true
            val stateLambda = HandlerLambda(state, handler, null)
            val listener = ListenerLambda(fourth, handler, callback, 27.toByte())
            val handle = ScopeHandle(pointerScope)
            val outcome = Coroutines.runScope(ScopeLambda(pointerScope, stateLambda, listener, handle, null, 8.toByte()), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }
    else -> {
        // The default kind runs a worker's work on its dispatcher. The listener in fourth is
        // removed from its owner when the run ends, whether it returns or throws, but stays
        // registered while the run is suspended.
        val listener = fourth
        val owner = third as ListenerOwner
        val worker = second as BackgroundWorker
        if (resumed) {
            try {
                Results.throwOnFailure(result)
            } catch (e: Throwable) {
                owner.listeners().remove(listener)
                throw e
            }
        } else {
            Results.throwOnFailure(result)
            // When the ref holds a record, it gets a new job made from the worker's parent before
            // the work starts.
            val record = (first as ObjectRef<*>).element as TaskRecord?
            if (record != null) {
                record.job = Coroutines.createJob(worker.parent)
            }
            try {
                resumed = true
                val work = WorkLambda(worker, null)
                // The current coroutine's job is passed into the scope; callContext!! throws when
                // there is no context.
                val job = Jobs.jobOf(callContext!!)
                val outcome = ContextSwitch.withContext(worker.dispatcher, ScopeLambda(worker, work, job, null, 7.toByte()), this)
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                owner.listeners().remove(listener)
                throw e
            }
        }
        owner.listeners().remove(listener)
        return unit
    }
}
}
}

// The names this file gives kotlinx.serialization's JSON tree (the token response of a sign-in).
private typealias JsonValue = JsonElement
private typealias JsonMap = JsonObject
private typealias JsonScalar = JsonPrimitive
private typealias JsonNullValue = JsonNull
private typealias SignInResult = ProviderSignInResult

// Holders and stand-ins: the names this file gives to the canonical classes, and the blocks of the
// library kinds R8 merged here (nothing in the app makes kinds 0 to 9; kind 10 is made by
// CloudSyncCoroutine), written from this file's calls. The kinds' own names stay.

/** Animatable.animateTo with its defaults mask, on the caller's continuation. */
private object Animations {
    /**
     * Runs Animatable.animateTo in a suspend block started on the caller's continuation without
     * interception. It returns COROUTINE_SUSPENDED or the block's result; block and mask are not
     * read.
     */
    fun animateTo(animated: Animatable<Any?, AnimationVector>, target: Any?, spec: AnimationSpec<Any?>, block: Any?, continuation: Continuation<Any?>, mask: Int): Any? =
        (suspend { animated.animateTo(target, spec) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** A captured state's value (kind 2's reader: its second capture). */
private class ReaderLambda(val source: Any?, val extra: Any?, val kind: Byte) : () -> Any? {
    /**
     * Only source is read; extra and kind play no part in the value.
     */
    override fun invoke(): Any? = (source as State<*>).value
}

/** Kind 2's collector: keeps the value and hands it to the captured callback. */
private class CollectorLambda(val ref: ValueRef, val callback: Any?, val kind: Byte) : FlowCollector<Any?> {
    /**
     * Records the value before calling the callback; a callback that is not a one-argument
     * function is skipped.
     */
    override suspend fun emit(value: Any?) {
        ref.element = value
        (callback as? Function1<Any?, Any?>)?.invoke(value)
    }
}

/** Kind 6's source and sink: the first capture's state, each value to the fourth capture. */
private class SourceLambda(val source: Any?, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (source as State<*>).value
}

private class SinkLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Byte) : FlowCollector<Any?> {
    /**
     * Only the fourth capture is used; a value is dropped when it is not a one-argument function.
     */
    override suspend fun emit(value: Any?) {
        (fourth as? Function1<Any?, Any?>)?.invoke(value)
    }
}

/** A scope's block: kind 7 runs the worker's work; kinds 2 and 8 run until cancelled. */
private class ScopeLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    /**
     * The four-capture form leaves fourth null.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Byte) : this(first, second, third, null, completion, kind)

    /**
     * Kind 7 delegates to the block in second; every other kind suspends until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind.toInt() == 7) {
            return (second as suspend (CoroutineScope) -> Any?).invoke(scope)
        }
        awaitCancellation()
    }
}

/** Kind 3: the Apple sign-in's answer goes to onResult. */
class AppleSignInFlow(val onResult: (Any?) -> Unit)

/** Kind 3's token request: Apple's sign-in service is not reachable in this build, so it fails. */
private class BackgroundLambda(val request: Any?, val completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws, so a caller's IOException handling decides what happens next.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = throw IOException("Apple sign-in is not available")
}

private object Reporting {
    /**
     * Forwards the exception to ErrorReporter unchanged.
     */
    fun logException(error: Throwable) = ErrorReporter.recordException(error)
}

/** Kind 4: a laid-out box, its packed position and size. */
class LayoutBounds(val position: Long, val size: Long)

private object Rects {
    /**
     * The high 32 bits hold x or width and the low 32 bits hold y or height, as float bits. For
     * example, x 10, y 20, width 30, height 40 gives Rect(10, 20, 40, 60).
     */
    fun fromPositionAndSize(position: Long, size: Long): Rect {
        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits(position.toInt())
        return Rect(x, y, x + Float.fromBits((size ushr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

private typealias SpringMotionSpec = SpringSpec<Any?>

/** Kind 5: the custom programs' store under this file's names. */
private typealias CustomPrograms = CustomProgramRepository
private typealias DataType = ProgramCategory

/**
 * A cast, not a copy, so puts through byId change the repository's own programs map.
 */
@Suppress("UNCHECKED_CAST")
private val CustomProgramRepository.byId: MutableMap<String?, CustomProgram?> get() = programs as MutableMap<String?, CustomProgram?>

/**
 * The two flags pass through to scheduleSync in the same order.
 */
private fun CustomProgramRepository.refresh(programId: String?, syncAllPrograms: Boolean, resetRevisions: Boolean) =
    scheduleSync(programId, syncAllPrograms, resetRevisions)

/** A program the signed-in user may edit (its creator's). */
private val CustomProgram.editable: Boolean
    get() = AppContainer.shared.accountManager().currentUser()?.getUID() == getCreator()

private fun CustomProgram.touch() = setVersion()

private object Strings {
    // Null becomes the empty string before trimming.
    fun clean(text: String?): String = text.orEmpty().trim()
}

/** Kind 7: the end events of a stream of progress events, and where the next one is awaited. */
private class FinishedEvent
private class CancelledEvent

class EventSource {
    /**
     * Null means no further event can arrive; kind 7's loop stops on it.
     */
    var pending: Deferred<Any?>? = null
}

/**
 * Starts await in a block on the given continuation and returns COROUTINE_SUSPENDED or the awaited
 * value.
 */
private fun Deferred<Any?>.await(continuation: Continuation<Any?>): Any? =
    (suspend { await() }).startCoroutineUninterceptedOrReturn(continuation)

/** Kind 8: a value's update: run an updater, nothing, or assign the given value. */
enum class UpdateKind { UPDATE, NONE, ASSIGN }

class UpdateTarget {
    var value: Float? = null

    /**
     * Stores the value as given, null included.
     */
    fun assign(value: Float?) {
        this.value = value
    }

    /**
     * Throws, so a caller's code after it does not run.
     */
    fun failUnset() {
        throw IllegalStateException("No value to assign")
    }
}

/**
 * Returns Unit at once, so kind 8's update path never suspends here.
 */
private fun Updater.update(target: UpdateTarget, continuation: Continuation<Any?>): Any? = Unit

private object Markers {
    /**
     * A fresh object with no other reference, so it matches only itself by identity.
     */
    val UNSET: Any = Any()
}

/** Kinds 9 and 10: the pointer input scope (the app's SessionScope), its handle and blocks. */
private typealias PointerScope = SessionScope

private class ScopeHandle(val scope: SessionScope?)

class GestureSettings

private class GestureLambda(val scope: CoroutineScope?, val handle: ScopeHandle, val settings: GestureSettings?, val callback: Function1<Any?, Any?>?, val completion: Continuation<*>?) :
    suspend (Any?) -> Any? {
    /**
     * Returns Unit without reading the pointer scope, so one call to forEachGesture finishes at
     * once.
     */
    override suspend fun invoke(scope: Any?): Any? = Unit
}

private object Gestures {
    /**
     * Starts the gesture block on the caller's continuation and returns its result or
     * COROUTINE_SUSPENDED.
     */
    fun forEachGesture(scope: SessionScope, gesture: GestureLambda, continuation: Continuation<Any?>): Any? =
        (suspend { gesture.invoke(scope) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Kind 10's owner: what holds the state the drag moves (CloudSyncCoroutine's view model). */
interface ScrollOwner {
    val state: Any?
}

private class CallbackLambda(val owner: ScrollOwner, val kind: Byte) : () -> Unit {
    override fun invoke() = Unit
}

private class HandlerLambda(val state: Any?, val handler: DragHandler?, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

private class ListenerLambda(val listener: Any?, val handler: DragHandler?, val callback: () -> Unit, val kind: Byte) : () -> Unit {
    /**
     * Invoking the listener only runs the callback it was given.
     */
    override fun invoke() = callback()
}

/** The last kind: a worker's run, with the listeners of its owner. */
interface ListenerOwner {
    fun listeners(): MutableCollection<Any?>
}

class BackgroundWorker(val parent: Job?, val dispatcher: CoroutineContext, val work: suspend (CoroutineScope) -> Any?)

class TaskRecord {
    var job: Job? = null
}

private class WorkLambda(val worker: BackgroundWorker, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs the worker's own block in the scope it receives.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = worker.work(scope)
}

private object Jobs {
    /**
     * Null when the context has no Job element.
     */
    fun jobOf(context: CoroutineContext): Job? = context[Job]
}

private val SuspendTaskLambda.callContext: CoroutineContext? get() = context
