package unnamed;

/** STAND-IN (bag): foundation's lazy-layout semantics modifier; this host has no semantics tree, so the modifier is handed back as it is. */
public final class PagerSemantics {

    private PagerSemantics() {
    }

    public static androidx.compose.ui.Modifier modifier(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 itemProvider, SemanticsState state, ScrollOrientation orientation, boolean userScrollEnabled) {
        return modifier;
    }
}
