// Stand-ins (see README "Stand-ins"): what ComposeBlockLambda's unbuilt library kinds read, under
// the code's names (nothing in the code makes kinds 9 and 12). Kind 9 is Compose foundation's
// animated position (an Offset animated towards a derived target, 0.01 px threshold); kind 12 a
// pointer-input drag modifier. They keep their values and animate nothing.
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

object Converters {
    /** Offset's vector converter: none here (OffsetAnimatable converts nothing). */
    @JvmField
    val offsetConverter: Any? = null
}

/** The animation's current state: the value it shows. */
class AnimationHandle(@JvmField var value: Offset)

/** Animatable(Offset): the shown value, set at once (no animation). */
class OffsetAnimatable(initial: Offset, val converter: Any?, val threshold: Offset?, mask: Int) {
    @JvmField val animation = AnimationHandle(initial)

    fun snapTo(target: Offset) {
        animation.value = target
    }
}

/** The animated value as a Function0 (what the modifier block reads). */
class AnimatedOffsetSource(val handle: AnimationHandle, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = handle.value
}

/** Kind 9's effect: the shown value follows the derived target (snapped, not animated). */
class OffsetAnimationTask(val target: MutableStateHolder<*>, val state: OffsetAnimatable, completion: Continuation<*>?, val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val value = target.value
        if (value is Offset) state.snapTo(value)
        return Unit
    }
}

/** Kind 12's binding (the latest gesture callbacks): none here. */
class GestureBinding

/** Kind 12's pointer handler: handles no events. */
class DragGestureHandler(
    val context: Provider?,
    val state: FloatEasing<*>?,
    val source: MutableInteractionSource?,
    val binding: FloatEasing<*>?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
    }
}
