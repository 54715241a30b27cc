// Stand-in for Compose Foundation's androidx.compose.foundation.Indication (Compose UI cannot be
// had here; see README "Stand-ins"): how a component shows its interactions (a press highlight).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

interface Indication

/** An indication made as a node, which a clickable takes as a delegate. */
interface IndicationNodeFactory : Indication {
    fun create(interactionSource: InteractionSource): Modifier.Node
}
