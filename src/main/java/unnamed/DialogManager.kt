package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's modal dialog (the .kt files' confirmations, messages and name inputs): a title, a
 * text, its buttons, and for an input dialog a text field. Showing one suspends the caller until
 * the user answers: a message or confirmation gives the index of the button tapped (-1 when the
 * dialog is dismissed), an input dialog the text entered ("-1" when it is cancelled). One dialog
 * shows at a time; [current] is the one showing, for the screen that draws it, and [answer]
 * gives the user's answer. The code also calls it DialogPresenter and DialogHelper.
 */
object DialogManager {
    @JvmField
    val current: MutableState<DialogRequest?> = mutableStateOf(null, structuralEqualityPolicy())

    /** Shows the dialog and waits for the answer. */
    suspend fun show(title: String?, text: String?, buttons: List<*>, input: Boolean, maxLength: Int): Any? =
        suspendCancellableCoroutine { continuation ->
            val request = DialogRequest(title, text, buttons.map { it as DialogButton }, input, maxLength, continuation)
            current.value = request
            continuation.invokeOnCancellation {
                if (current.value === request) {
                    current.value = null
                }
            }
        }

    /** The user answered the showing dialog (a button's index, or the text entered). */
    @JvmStatic
    fun answer(result: Any?) {
        val request = current.value ?: return
        current.value = null
        if (request.continuation.isActive) {
            request.continuation.resume(result)
        }
    }

    /** The user dismissed it: -1, or "-1" for an input dialog. */
    @JvmStatic
    fun dismiss() {
        val request = current.value ?: return
        answer(if (request.input) "-1" else -1)
    }

    /** A message or confirmation, with the caller's continuation (the state machines' call form). */
    @JvmStatic
    fun showDialog(
        manager: Any?, title: String?, text: String?, buttons: List<*>, duration: Any?, continuation: Continuation<Any?>, mask: Int,
    ): Any? = (suspend { show(title, text, buttons, false, 0) }).startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun showMessage(
        manager: Any?, title: String?, text: String?, buttons: List<*>, duration: Any?, continuation: Continuation<Any?>, mask: Int,
    ): Any? = showDialog(manager, title, text, buttons, duration, continuation, mask)

    /** An input dialog (the lines and maximum length of its field). */
    @JvmStatic
    fun showInput(
        manager: Any?, title: String?, text: String?, buttons: List<*>, duration: Any?, lines: Int, maxLength: Int,
        continuation: Continuation<Any?>, mask: Int,
    ): Any? = (suspend { show(title, text, buttons, true, maxLength) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** A dialog showing: what it shows, and the caller waiting for its answer. */
class DialogRequest(
    @JvmField val title: String?,
    @JvmField val text: String?,
    @JvmField val buttons: List<DialogButton>,
    @JvmField val input: Boolean,
    @JvmField val maxLength: Int,
    @JvmField val continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
)

/** A dialog button: its label and style (ButtonStyle; the code also calls it ButtonType, ButtonRole). */
class DialogButton(@JvmField val text: String, @JvmField val style: ButtonStyle) {
    /** The Kotlin default-argument form (mask) the code calls. */
    constructor(text: String, style: ButtonStyle, mask: Int) : this(text, style)
}
