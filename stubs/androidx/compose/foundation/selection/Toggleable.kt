// Stand-in for Compose Foundation's androidx.compose.foundation.selection.ToggleableKt (Compose UI
// cannot be had here; see README "Stand-ins"): toggleable, a clickable for an on/off value; a tap
// calls onValueChange with the value turned over.
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit
): Modifier = clickable(interactionSource, indication, enabled, null, role) { onValueChange(!value) }
