package unnamed;

import java.util.List;

/** The clefs the clef chooser offers, in its order: the common ones (G2, F4, C3, C4), then C1, C2, F3. */
public final class ClefChooserData {
    public static final List<ActionKind> items = kotlin.collections.CollectionsKt.listOf(
            ActionKind.G2, ActionKind.F4, ActionKind.C3, ActionKind.C4, ActionKind.C1, ActionKind.C2, ActionKind.F3);

    private ClefChooserData() {
    }
}
