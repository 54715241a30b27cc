// Stand-in for Compose Foundation's androidx.compose.foundation.interaction.DragInteraction (Compose
// UI cannot be had here; see README "Stand-ins"): drags, as a draggable component reports them.
package androidx.compose.foundation.interaction

interface DragInteraction : Interaction {
    class Start : DragInteraction

    class Stop(val start: Start) : DragInteraction

    class Cancel(val start: Start) : DragInteraction
}
