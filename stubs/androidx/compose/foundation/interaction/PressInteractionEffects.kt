// Stand-in helper (no counterpart in Compose; see README "Stand-ins"): the effect behind
// collectIsPressedAsState (PressInteractionKt), written in Kotlin for the Java composable.
package androidx.compose.foundation.interaction

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The effect collectIsPressedAsState runs (stand-in helper, for the Java composable): keeps
 * pressed true while a press of the source has not been released or cancelled.
 */
fun pressedStateEffect(source: InteractionSource, pressed: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    val presses = mutableListOf<PressInteraction.Press>()
    source.interactions.collect { interaction ->
        when (interaction) {
            is PressInteraction.Press -> presses.add(interaction)
            is PressInteraction.Release -> presses.remove(interaction.press)
            is PressInteraction.Cancel -> presses.remove(interaction.press)
        }
        pressed.value = presses.isNotEmpty()
    }
}
