package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The custom training screen's effect keyed on its edit mode (TensorUtils.composeCustomDrillsList,
 * kind 2): each time the mode flips the screen's flag state goes back to false, its first value
 * (chosen: the first commit keeps the state and restarts the effect on the mode, and says no more).
 */
class FlagEffectLambda(private val flag: androidx.compose.runtime.MutableState<Boolean>, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flag.value = false
    }
}
