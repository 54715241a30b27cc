package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The blocks ResumableTask runs on the IO dispatcher (variants 3 to 5). Kind 8 (DrillState's new
 * best score of a quick custom drill, ResumableTask 4): the drill, its best score in its values,
 * is stored again under its key, and the quick drills are marked changed for the cloud sync; an
 * unsaved drill (no key) is not stored. Kinds 7 and 9 have no body in the first commit (no file
 * builds ResumableTask 3 or 5): they end without work.
 */
class MainThreadTask(
    private val target: Any?,
    private val subject: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 8) {
            val state = target as DrillState
            val drill = subject as CustomDrill
            val key = state.customDrillUid
            if (key != null) {
                PreferenceKeys.customDrillPattern.set(key, value = drill.serialize())
                AppContainer.shared.getChangeTracker().markChanged(ProgramCategory.QUICK_CUSTOM_DRILLS)
            }
        }
        return Unit
    }
}
