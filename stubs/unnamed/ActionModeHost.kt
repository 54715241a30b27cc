// Stand-in (merged Compose UI code; see README "Stand-ins"): the text toolbar shown as the view's
// floating action mode (Compose UI's AndroidTextToolbar), as ResumableTask variant 0 drives it: a
// session that ends when the action mode is destroyed, the callbacks the mode reports to, and the
// runnables that start and finish the mode on the view's thread. The request carries no menu
// items (no file builds variant 0), so the mode shows an empty toolbar until it is finished.
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** The view the toolbar is shown over, and the action mode shown now. */
class ActionModeHost(val view: View) {
    val menuState = ToolbarMenuState()
    /** May replace the callbacks before the mode starts (null keeps them). */
    var callbackTransform: ((Any?) -> Any?)? = null
    var startRunnable: Runnable? = null
    var finishRunnable: Runnable? = null
    var actionMode: ActionMode? = null
}

/** Whether the toolbar shows; reset when its session ends. */
class ToolbarMenuState {
    var shown = false

    fun reset() {
        shown = false
    }
}

/** One toolbar showing: await (called with the waiting continuation) resumes once it ends. */
class ActionModeSession {
    private val done = CompletableDeferred<Unit>()

    @Suppress("UNCHECKED_CAST")
    val await: (Continuation<Any?>) -> Any? = { continuation ->
        (suspend { done.await() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    fun finish() {
        done.complete(Unit)
    }
}

/** What the toolbar is asked to show: where (the content rect in the view). */
class ToolbarRequest(val contentRect: Rect = Rect())

/** Kind 0 reports the mode shown, kind 1 gives the content rect. */
class ToolbarAction(private val host: ActionModeHost, private val request: ToolbarRequest, private val kind: Int) {
    fun onShown() {
        host.menuState.shown = true
    }

    fun contentRect(outRect: Rect) {
        outRect.set(request.contentRect)
    }
}

class ToolbarCallbacks(
    val session: ActionModeSession,
    val onShown: ToolbarAction,
    val bounds: ToolbarAction,
    val view: View
)

/** The platform callback of the floating action mode, handing on to the toolbar's callbacks. */
class ActionModeCallbackAdapter(private val callbacks: ToolbarCallbacks) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        callbacks.onShown.onShown()
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        callbacks.session.finish()
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        callbacks.bounds.contentRect(outRect)
    }
}

/** Starts the floating action mode on the view's thread. */
class StartActionModeRunnable(
    private val host: ActionModeHost,
    private val callbacks: ToolbarCallbacks,
    private val session: ActionModeSession,
    private val kind: Int
) : Runnable {
    override fun run() {
        val mode = host.view.startActionMode(ActionModeCallbackAdapter(callbacks), ActionMode.TYPE_FLOATING)
        if (mode == null) {
            session.finish()
        }
        host.actionMode = mode
    }
}

/** Kind 6: finishes the host's action mode on the view's thread. */
class TaskRunnable(private val host: ActionModeHost, private val kind: Int) : Runnable {
    override fun run() {
        host.actionMode?.finish()
    }
}
