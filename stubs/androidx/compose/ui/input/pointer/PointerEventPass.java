// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerEventPass (Compose UI cannot
// be had here; see README "Stand-ins").
package androidx.compose.ui.input.pointer;

/** The three passes an event makes: Initial and Final outer to inner, Main inner to outer. */
public enum PointerEventPass {
    Initial,
    Main,
    Final
}
