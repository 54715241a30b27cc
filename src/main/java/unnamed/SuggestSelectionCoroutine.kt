/*
 * Runs as a suspend block on a TextClassifier that asks for a suggested selection around
 * `packedRange` in `text` and returns the suggested bounds packed into a NoteValue. On SDK 31 and
 * above, a classification attached to the selection is turned into a result and stored in
 * `helper.currentResult` while `helper.mutex` is held. Below SDK 31, or when no classification is
 * attached, `helper.classify` is awaited instead. `state` records where to resume: 0 is the start,
 * 1 is after the lock is taken and 2 is after classify. Fields carry the locals across each
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.os.Build
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex

class SuggestSelectionCoroutine(
    val packedRange: Long,
    completion: Continuation<*>?,
    val localeHolder: TextClassificationHelper,
    val text: CharSequence
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument is converted to a TextClassifier and reaches `invokeSuspend` through
        // `pendingResult`.
        val classifier = TypeCasts.asTextClassifier(p1)
        return (create(classifier, p2 as Continuation<*>) as SuggestSelectionCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = SuggestSelectionCoroutine(packedRange, completion, localeHolder, text)
        // `pendingResult` holds the classifier until state 0 reads it, and later holds the built
        // result.
        coroutine.pendingResult = value
        return coroutine
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val currentState = state
        val range: Long
        val helper: TextClassificationHelper
        val lock: Mutex
        val info: ClassificationResult
        if (currentState.toInt() == 0) {
            Results.throwOnFailure(result)
            val classifier = pendingResult as TextClassifier
            val start = NoteValue.start(packedRange)
            val end = NoteValue.end(packedRange)
            val builder = TextSelection.Request.Builder(text, start, end)
            helper = localeHolder
            val localeBuilder = builder.setDefaultLocales(helper.buildLocaleList())
            val sdk = Build.VERSION.SDK_INT
            // The extra request options are applied only on SDK 31 and above.
            if (sdk >= 31) {
                KeyMarker.applyRequestOptions(localeBuilder)
            }
            val selection = classifier.suggestSelection(localeBuilder.build())
            range = TextRanges.pack(selection.selectionStartIndex, selection.selectionEndIndex)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // The classification path needs SDK 31 and above. Otherwise the range is saved, and
            // the block resumes in state 2.
            if (sdk < 31 || KeyMarker.textClassificationOf(selection) == null) {
                resultOffset = range
                state = 2
                // The value classify returns is ignored; either way the block returns the
                // suggested range.
                if (helper.classify(text, range, classifier, this) === suspended) {
                    return suspended
                }
                return NoteValue(range)
            }
            val classification: TextClassification = KeyMarker.textClassificationOf(selection)!!
            info = helper.createResult(text, range, classification)
            lock = helper.mutex
            // These locals are saved because the resumption after the lock restores them in state
            // 1.
            pendingResult = info
            mutex = lock
            classifierHolder = helper
            resultOffset = range
            state = 1
            // The lock is taken through a suspend lambda with this block as completion, so if it
            // suspends, the block resumes in state 1.
            if ((suspend { lock.lock() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        } else if (currentState.toInt() == 1) {
            range = resultOffset
            helper = classifierHolder!!
            lock = mutex!!
            info = pendingResult as ClassificationResult
            Results.throwOnFailure(result)
        } else if (currentState.toInt() == 2) {
            range = resultOffset
            Results.throwOnFailure(result)
            return NoteValue(range)
        } else {
            // Any other state means the block was resumed before it was started.
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The write to `currentResult` happens while the mutex is held, and `finally` releases it
        // even if the write throws.
        try {
            helper.currentResult.value = info
        } finally {
            lock.unlock(null)
        }
        return NoteValue(range)
    }

    /**
     * `mutex`, `classifierHolder`, `resultOffset` and `pendingResult` hold the locals across
     * suspension, and `state` holds the resume label.
     */
    var mutex: Mutex? = null
    var classifierHolder: TextClassificationHelper? = null
    var resultOffset: Long = 0
    var state: Byte = 0
    var pendingResult: Any? = null
}
