/*
 * A two-argument suspend block with two modes chosen by `variant`. Mode 0 seeds a progress counter
 * with the repository's initial value for a context and time, then runs the counter with an update
 * step and a finish step. Mode 1 asks a text classifier source for a selection range on its
 * dispatcher and applies the result through the manager, but only while the field still shows the
 * same text. `invoke` builds a fresh copy through `create` and starts it. `invokeSuspend` does the
 * first step, sets `resumed` and returns the suspended marker when the awaited call suspends, so a
 * later resumption only handles the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class PitchUpdateTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set just before the awaited call. When `invokeSuspend` is entered again with this true, it
     * takes the delivered result instead of starting over.
     */
    var resumed = false
    val variant: Byte
    /**
     * In mode 1 this holds the suggester. In mode 0 `create` fills it with the first argument of
     * `invoke`, which `invokeSuspend` reads as a `PointerScope`.
     */
    var second: Any? = null
    val track: Any?
    val time: Long
    val model: Any?
    val target: Any?
    val helper: Any?

    constructor(
        suggester: SelectionSuggester,
        text: String,
        time: Long,
        range: SelectionRange,
        manager: TrackSubclass,
        mapper: OffsetMapper,
        resultContinuation: Continuation<*>?
    ) : super(2, resultContinuation as Continuation<Any?>?) {
        variant = 1
        second = suggester
        track = text
        this.time = time
        model = range
        target = manager
        helper = mapper
    }

    /**
     * The mode 0 constructor leaves `second` null. Only `create` sets it, so a mode 0 instance
     * must come from `create` before it runs.
     */
    constructor(
        counter: ProgressCounter,
        repository: Repository,
        context: CoroutineContext,
        time: Long,
        mapper: ValueMapper,
        resultContinuation: Continuation<*>?
    ) : super(2, resultContinuation as Continuation<Any?>?) {
        variant = 0
        track = counter
        model = repository
        target = context
        this.time = time
        helper = mapper
    }

    /**
     * `p2` must be the continuation. `p1` goes to `create`, and the new copy is started with a
     * success of `Unit` as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(
            p1,
            p2 as Continuation<Any?>
        ) as SuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * Mode 1 ignores `p2`. Mode 0 copies every field into the new instance and then stores `p2`,
     * because its constructor has no slot for it.
     */
    override fun create(p2: Any?, resultContinuation: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> {
                val obj = PitchUpdateTask(
                    track as ProgressCounter,
                    model as Repository,
                    target as CoroutineContext,
                    time,
                    helper as ValueMapper,
                    resultContinuation
                )
                obj.second = p2
                obj
            }

            else -> PitchUpdateTask(
                second as SelectionSuggester,
                track as String,
                time,
                model as SelectionRange,
                target as TrackSubclass,
                helper as OffsetMapper,
                resultContinuation
            )
        }

    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val message = "call to 'resume' before 'invoke' with coroutine"
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        if (variant.toInt() == 0) {
            val context = target as CoroutineContext
            val repository = model as Repository
            val counter = track as ProgressCounter

            if (resumed) {
                if (!resumed) {
                    Logger2.error(message)
                    return null
                }
                CoroutineResults.throwOnFailure(result)
            } else {
                CoroutineResults.throwOnFailure(result)
                val scope = second as PointerScope
                // The initial value is set before `run`, so the update and finish steps see the
                // repository's value for this context and time.
                counter.initialValue = repository.initialValueFor(context, time)
                val update = SwitchLambda(repository, counter, helper as ValueMapper, scope)
                val finish = SessionLambda(repository, counter, context, 10)
                resumed = true
                // If `run` suspends, the counter later resumes this continuation. That re-enters
                // `invokeSuspend` with `resumed` true, and any failure from `run` is rethrown
                // there.
                if (counter.run(update, finish, this) === suspended) {
                    return suspended
                }
            }
            return Unit
        }

        val mapper = helper as OffsetMapper
        val text = track as String
        val manager = target as TrackSubclass
        val outcome: Any?
        if (resumed) {
            if (!resumed) {
                Logger2.error(message)
                return null
            }
            CoroutineResults.throwOnFailure(result)
            outcome = result
        } else {
            CoroutineResults.throwOnFailure(result)
            val suggester = second as SelectionSuggester
            resumed = true
            val source = suggester as TextClassifierSource
            // Empty text or a collapsed range skips classification. `outcome` is then null and
            // nothing is applied.
            outcome = if (text.isNotEmpty() && !SelectionRange.isCollapsed(time)) {
                val step = Step(time, null, source, text)
                // Runs `ClassifierLambda` on the source's dispatcher. Its result is read below as
                // a nullable `SelectionRange`.
                CoroutineBuilders.withContext(source.dispatcher, ClassifierLambda(source, step, null, 6), this)
            } else {
                null
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        val range = outcome as SelectionRange?
        if (range != null) {
            // The range packs start in the high 32 bits and end in the low 32 bits
            val packed = range.packed
            // Example: packed `0x0000000300000007` gives start 3 and end 7. Each offset goes
            // through `mapOffset`, and the two mapped offsets are packed again.
            val mapped = TextRanges.pack(
                mapper.mapOffset((packed shr 32).toInt()),
                mapper.mapOffset((packed and 0xffffffffL).toInt())
            )
            // The result is dropped unless it differs from the range in `model`, the field text
            // still equals the classified text, and the manager still uses this same mapper. So a
            // result that arrives after an edit is ignored.
            if (!SelectionRange.equalsValue(mapped, model) &&
                manager.currentValue().content.text == text &&
                mapper === manager.offsetMapper
            ) {
                manager.onValueChange.invoke(TrackSubclass.withSelection(manager.currentValue().content, mapped))
                // `lastRange` records the selection just sent through `onValueChange`.
                manager.lastRange = SelectionRange(mapped)
            }
        }
        return Unit
    }
}
