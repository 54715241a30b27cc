// Stand-in for Compose Animation's androidx.compose.animation.core.InfiniteTransition (Compose UI
// cannot be had here; see README "Stand-ins"): values that repeat their animations as long as they
// are in the composition, on its frame clock.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class InfiniteTransition(val label: String) {
    /**
     * The effect one of its values runs (stand-in helper, for the Java composables): sets state to
     * where spec has the value on each frame, for ever.
     */
    fun <T, V : AnimationVector> runEffect(
        state: MutableState<T>,
        initialValue: T,
        targetValue: T,
        typeConverter: TwoWayConverter<T, V>,
        animationSpec: InfiniteRepeatableSpec<T>
    ): suspend CoroutineScope.() -> Unit = {
        val start = typeConverter.convertToVector(initialValue)
        val end = typeConverter.convertToVector(targetValue)
        val velocity = start.newVector()
        var startTime = Long.MIN_VALUE
        while (true) {
            withFrameNanos { frameTime ->
                if (startTime == Long.MIN_VALUE) startTime = frameTime
                @Suppress("UNCHECKED_CAST")
                state.value = typeConverter.convertFromVector(animationSpec.valueAt(frameTime - startTime, start, end, velocity) as V)
            }
            // A display's next frame comes a frame's time later (where the host hands frames out
            // at once, as Robolectric's does, an endless animation would never let it go on).
            delay(16)
        }
    }
}
