// Stand-in for Compose UI's androidx.compose.ui.graphics.RenderEffect (Compose UI cannot be had
// here; see README "Stand-ins"): an effect on a graphics layer's drawing.
package androidx.compose.ui.graphics;

public abstract class RenderEffect {
}
