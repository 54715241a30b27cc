// Stand-in for Compose UI's androidx.compose.ui.unit.LayoutDirection (Compose UI cannot be had
// here; see README "Stand-ins").
package androidx.compose.ui.unit;

/** The direction in which a layout places its children: left to right or right to left. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
