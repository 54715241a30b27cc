// Stand-in for Compose Foundation's androidx.compose.foundation.selection.SelectableKt (Compose UI
// cannot be had here; see README "Stand-ins"): selectable, a clickable that is one of a group of
// options; taps call onClick as for clickable (whether it is selected is for accessibility).
package androidx.compose.foundation.selection

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun Modifier.selectable(
    selected: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = clickable(interactionSource, indication, enabled, null, role, onClick)
