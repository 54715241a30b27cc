/*
 * Runs one of three small suspending UI jobs, picked by kind and sharing the first, index, second
 * and third slots. Kind 0 springs a ScrollState toward a stored target offset, kind 1 waits 300 ms
 * and then shows a drill-deleted snackbar with an undo action, and kind 2 scrolls a month pager to
 * the page for a year and month. invoke builds a fresh copy through create and starts it with
 * Unit. invokeSuspend runs the kind's step, setting started before its one suspending call; on
 * resumption it only rethrows a failure, and kind 1 then goes on to the snackbar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import com.zalberio.completemusicreadingtrainer.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState

class DeleteDrillJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until the kind's suspending call has been made; a resumed call sees true and does not
     * start that work again.
     */
    @JvmField
    var started: Boolean = false

    /** 0 scrolls the drill list, 1 offers to undo a drill deletion, 2 scrolls to a month page. */
    @JvmField
    val kind: Byte

    /**
     * Holds the drill editor state for kind 0, a String passed to the undo action for kind 1, and
     * the month pager for kind 2.
     */
    @JvmField
    val first: Any?

    @JvmField
    val index: Int

    /**
     * second is a ScrollState, a String or a YearBounds, and third a MutableIntState, a ListState
     * or a CalendarMonth, for kinds 0, 1 and 2 in turn; index is the drill index for kinds 0 and 1
     * and the year for kind 2.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: String, second: String, third: ListState, index: Int, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        // This constructor only ever builds kind 1, the undo snackbar job.
        kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.index = index
    }

    /**
     * General constructor that create uses for kinds 0 and 2; the kind is stored as given.
     */
    constructor(first: Any?, index: Int, second: Any?, third: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.first = first
        this.index = index
        this.second = second
        this.third = third
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<*>
        // Every kind takes the same path, a fresh job bound to the new completion and started with
        // a successful Unit result; the kind only matters inside create and invokeSuspend.
        return when (kind.toInt()) {
            0 -> (create(scope, completion) as DeleteDrillJob).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as DeleteDrillJob).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as DeleteDrillJob).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Copies the captured slots into a new instance for the given completion, casting each to the
     * type its kind expects, so a slot of the wrong type fails with ClassCastException here.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val third = this.third
        val second = this.second
        val first = this.first
        return when (kind.toInt()) {
            0 -> {
                val editorState = first as DrillEditorState
                val scroll = second as ScrollState
                val target = third as MutableIntState
                DeleteDrillJob(editorState, index, scroll, target, completion, 0)
            }
            1 -> DeleteDrillJob(first as String, second as String, third as ListState, index, completion)
            else -> {
                val pager = first as MonthPagerState
                val bounds = second as YearBounds
                val month = third as CalendarMonth
                DeleteDrillJob(pager, index, bounds, month, completion, 2)
            }
        }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val o: Any? = resumedWith.value
        val kind = this.kind
        var result: Any? = Unit
        val third = this.third
        val second = this.second
        val index = this.index
        val first = this.first
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResourceCloser.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                    // The scroll runs only when the editor's selected index differs from this
                    // job's index; otherwise the job ends at once with Unit.
                    if ((first as DrillEditorState).selectedIndex.intValue != index) {
                        val scroll = second as ScrollState
                        val target = third as MutableIntState
                        val targetValue = target.intValue
                        this.started = true
                        val animationSpec = SpringSpec<Float>()
                        // Scrolls by the target minus the current value, so a target of 480 with
                        // the scroll at 200 animates forward by 280.
                        if (ScrollAnimations.animateScrollBy(scroll, targetValue - scroll.value.intValue, animationSpec, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                return result
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResourceCloser.throwOnFailure(o)
                } else {
                    ResourceCloser.throwOnFailure(o)
                    // The 300 ms delay comes first; if it suspends, the resumed call skips
                    // straight to the snackbar below.
                    val delay = Durations.toDuration(300, DurationUnit.MILLISECONDS)
                    this.started = true
                    if (Delays.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both directly and after resumption; the undo action gets the same two
                // strings, list state and index that the job was built with.
                val snackbars = AppContainer.shared.snackbars()
                snackbars.show(
                    R.string.snack_message_drill_deleted,
                    R.string.snack_action_undo,
                    UndoDrillDeletion(first as String, second as String, third as ListState, index)
                )
                return result
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResourceCloser.throwOnFailure(o)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResourceCloser.throwOnFailure(o)
                    // For a year 2 above firstYear and month 3 the page is 2 × 12 + 3 − 1 = 26.
                    val pager = first as MonthPagerState
                    // Twelve pages per year, months are 1-based
                    val page = (index - (second as YearBounds).firstYear) * 12 + (third as CalendarMonth).month - 1
                    this.started = true
                    // scrollToPage returns COROUTINE_SUSPENDED when it must wait; that marker is
                    // passed up so the caller resumes this job later.
                    if (MonthPagerState.scrollToPage(pager, page, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
