/*
 * Runs a platform text input session for a view as a hand-written suspend function. collect starts
 * a coroutine scope that runs the session lambdas with the shared pending reference. When that
 * scope suspends, InputSessionContinuation resumes collect with the outcome. Its label, with the
 * sign bit used as a resumption flag, tells collect whether this is a first call or a resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.ContinuationImpl
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.text.input.TextInputService

class ViewFlowCollector(
    val view: View,
    val owner: AttachmentHolder,
    val delegate: CoroutineScope
) : CoroutineScope {
    /**
     * Passed into every session started here, so all sessions share it.
     */
    val pending: AtomicReference<Any?> = AtomicReference(null)

    /**
     * The scope belongs to delegate, so cancelling delegate's job ends sessions run here.
     */
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext

    fun collect(request: SessionRequest, continuation: ContinuationImpl?) {
        val df1: InputSessionContinuation
        // Reuse the caller's frame only when it is flagged as a resumption of this call.
        if (continuation is InputSessionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            df1 = continuation
            // Clearing the flag leaves the plain state number; after a suspension that number is
            // 1.
            df1.label = df1.label - Int.MIN_VALUE
        } else {
            df1 = InputSessionContinuation(this, continuation)
        }
        val u = df1.result
        when(df1.label) {
            // Label 1 is set before starting the scope, so a later resumption lands in branch 1.
            0 -> {
                Results.throwOnFailure(u)
                val initializer = ViewLambda(request, this, 1.toByte())
                val session = SessionLambda(this, null, 3.toByte())
                df1.label = 1
                if (Coroutines.runScope(AtomicSessionLambda(initializer, pending, session, null, 9.toByte()), df1) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return
                }
            }
            // Only rethrows a failed session; a normal return falls to the marker below.
            1 ->
            Results.throwOnFailure(u)
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return
            }
        }
        // The session never completes normally.
        Unreachable.nothingValue()
    }
}

/** Holders: the platform session's input service and request as this file names them. */
private typealias AttachmentHolder = TextInputService
private typealias SessionRequest = PlatformTextInputMethodRequest?

/** The continuation of collect (the platform session's startInputMethod): resumes it in its state. */
internal class InputSessionContinuation(val collector: ViewFlowCollector, completion: ContinuationImpl?) :
    ContinuationImpl(completion as kotlin.coroutines.Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0

    // Sets the sign bit so collect reuses this frame. For example, label 1 becomes 1 or MIN_VALUE,
    // and collect subtracts MIN_VALUE back to 1. A null request is passed because the request is
    // read only at label 0.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        collector.collect(null, this)
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
