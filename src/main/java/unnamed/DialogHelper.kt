package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's dialog host (the container's dialog manager): the dialogs asked for and not answered
 * yet, in the order asked (SegmentBase and its kinds). The first is the one shown over the screen
 * (SurfaceAnimation.AnimatedSurface reads currentSegment()). Each show call suspends its caller
 * until the dialog is answered: an alert or a content dialog gives the index of the button
 * pressed, an input dialog the text confirmed. A cancelled dialog (a tap outside it, the back
 * button, its first button in an input dialog) gives -1, or "-1" for an input dialog; a wait
 * with nothing shown (EmptySegment) ends when it is cancelled. A caller
 * that stops waiting (its coroutine cancelled) takes its dialog away.
 */
class DialogHelper(private val messages: MessageQueue = MessageQueue()) {
    private val segments = mutableStateListOf<SegmentBase>()

    /** The dialog shown: the first one not answered yet; null when there is none. */
    fun currentSegment(): SegmentBase? = segments.firstOrNull()

    /** Adds a dialog after those waiting; it goes when continuation's caller stops waiting. */
    fun enqueue(segment: SegmentBase, continuation: CancellableContinuation<*>) {
        segments.add(segment)
        continuation.invokeOnCancellation { segments.remove(segment) }
    }

    /** An alert: title (may be null), message and buttons; the index of the button pressed. */
    suspend fun showAlert(
        title: String?,
        message: String?,
        buttons: List<DialogAction>,
        mode: SegmentMode? = SegmentMode.SHORT,
    ): Int = suspendCancellableCoroutine { continuation ->
        enqueue(ListSegment(title, message, buttons.toImmutableList(), true, mode ?: SegmentMode.SHORT, continuation), continuation)
    }

    /**
     * A text input: title, message, buttons (null: Cancel and OK), the text the field starts with
     * and the length the text must have (0: no bound); the text confirmed.
     */
    suspend fun showInputDialog(
        title: String?,
        text: String?,
        buttons: List<DialogAction>?,
        initialText: String? = null,
        minLength: Int = 0,
        maxLength: Int = 0,
        keyboardOptions: KeyboardOptions? = null,
    ): String = suspendCancellableCoroutine { continuation ->
        enqueue(
            ShortModeSegment(title, text, buttons?.toImmutableList(), initialText, minLength, maxLength, keyboardOptions, continuation),
            continuation,
        )
    }

    /**
     * A dialog with the caller's own composable content under its title, an optional footer text
     * and icon, and buttons; the index of the button pressed.
     */
    suspend fun showContentDialog(
        title: String?,
        buttons: List<DialogAction>,
        footer: String? = null,
        icon: Function2<*, *, *>? = null,
        content: ComposableLambda,
    ): Int = suspendCancellableCoroutine { continuation ->
        enqueue(
            DetailSegment(title, content, buttons.toImmutableList(), footer, icon, false, null, true, SegmentMode.MEDIUM, continuation),
            continuation,
        )
    }

    /** An input dialog's text confirmed (SwitchLambda 1: a button other than its first). */
    fun onConfirm(id: String, text: String) {
        val segment = segments.firstOrNull { it.id == id } as? ShortModeSegment ?: return
        segments.remove(segment)
        @Suppress("UNCHECKED_CAST")
        (segment.continuation as Continuation<String>).resume(text)
    }

    /** A button of an alert or of a content dialog pressed: the caller gets its index. */
    fun onAction(id: String, index: Int) {
        val segment = segments.firstOrNull { it.id == id } ?: return
        if (segment is ShortModeSegment) {
            return
        }
        segments.remove(segment)
        answer(segment, index)
    }

    /** A dialog cancelled: -1, or "-1" for an input dialog. */
    fun onCancel(id: String) {
        val segment = segments.firstOrNull { it.id == id } ?: return
        segments.remove(segment)
        answer(segment, -1)
    }

    /** A tap outside the dialog shown or the back button: cancels it when it may be cancelled. */
    fun dismiss() {
        val segment = currentSegment() ?: return
        if (segment.cancelable) {
            onCancel(segment.id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(segment: SegmentBase, index: Int) {
        when (segment) {
            is ShortModeSegment -> (segment.continuation as Continuation<String>).resume(index.toString())
            is ListSegment -> (segment.continuation as Continuation<Int>).resume(index)
            is DetailSegment -> (segment.continuation as Continuation<Int>).resume(index)
            is EmptySegment -> (segment.continuation as Continuation<Unit>).resume(Unit)
        }
    }

    // Holders: the other names the callers give the show calls.

    /** A short message, not a dialog (SoundBankPreviewTask, CloudSyncCoroutine): the messages' queue shows it. */
    fun show(textRes: Int, actionRes: Int?, action: Function0<*>?) = messages.show(textRes, actionRes, action)

    /** Holder: showAlert (ErrorDialogCoroutine). */
    suspend fun showMessageDialog(title: String?, message: String?, buttons: List<DialogAction>, mode: SegmentMode?): Int =
        showAlert(title, message, buttons, mode)

    /** Holder: showAlert (SignOutActions' named arguments). */
    suspend fun show(title: String?, message: String?, buttons: List<DialogAction>): Int =
        showAlert(title, message, buttons)

    /** Holder: showAlert (CustomDrillState). */
    suspend fun showDialog(title: String?, message: String?, buttons: List<DialogAction>): Int =
        showAlert(title, message, buttons)

    /** Holder: showContentDialog (RemoveUsersCoroutine's named content). */
    suspend fun showDialog(
        title: String?,
        buttons: List<DialogAction>,
        footer: String? = null,
        icon: Function2<*, *, *>? = null,
        content: ComposableLambda,
    ): Int = showContentDialog(title, buttons, footer, icon, content)

    companion object {
        /**
         * Holder: the alert as the hand-lowered Kotlin state machines call it (DialogManager,
         * DialogPresenter), with their own continuation; they pass every argument, so the mask of
         * the default-argument form is not read.
         */
        @JvmStatic
        fun showDialog(
            helper: DialogHelper,
            title: String?,
            message: String?,
            buttons: List<*>,
            mode: SegmentMode?,
            continuation: Continuation<Any?>,
            mask: Int,
        ): Any? = (suspend { helper.showAlert(title, message, buttons.map { it as DialogAction }, mode) }).startCoroutineUninterceptedOrReturn(continuation)

        /** Holder: showDialog, as SuspendBlockRunner's cases call it. */
        @JvmStatic
        fun showMessage(
            helper: DialogHelper,
            title: String?,
            message: String?,
            buttons: List<*>,
            mode: SegmentMode?,
            continuation: Continuation<Any?>,
            mask: Int,
        ): Any? = showDialog(helper, title, message, buttons, mode, continuation, mask)

        /** Holder: showInputDialog with the field's lines and maximum length, as SuspendBlockRunner's cases call it. */
        @JvmStatic
        fun showInput(
            helper: DialogHelper,
            title: String?,
            text: String?,
            buttons: List<*>?,
            mode: SegmentMode?,
            lines: Int,
            maxLength: Int,
            continuation: Continuation<Any?>,
            mask: Int,
        ): Any? = showInputDialog(helper, title, text, buttons, null, 0, maxLength, continuation, mask)

        /** Holder: the input dialog as the hand-lowered state machines call it (see showDialog). */
        @JvmStatic
        fun showInputDialog(
            helper: DialogHelper,
            title: String?,
            text: String?,
            buttons: List<*>?,
            initialText: String?,
            minLength: Int,
            maxLength: Int,
            continuation: Continuation<Any?>,
            mask: Int,
        ): Any? = (suspend { helper.showInputDialog(title, text, buttons?.map { it as DialogAction }, initialText, minLength, maxLength) })
            .startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Holder: a dialog button as the Kotlin callers also name it. */
typealias DialogButton = DialogAction

/** Holders: a button's look as the Kotlin callers also name it. */
typealias ButtonType = ButtonStyle
typealias ButtonRole = ButtonStyle

/** Holders: the dialog host as the Kotlin callers also name it. */
typealias DialogManager = DialogHelper
typealias DialogPresenter = DialogHelper

/** Holders: a dialog's size as SettingsResetTask and SignOutActions name it. */
typealias DialogLength = SegmentMode
typealias ProgressSize = SegmentMode

/** Holder: the host's wait with nothing shown as SignOutActions names it. */
typealias ProgressRequest = EmptySegment
