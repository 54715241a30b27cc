package unnamed;

import androidx.compose.ui.Modifier;

/**
 * R8-merged bag: only this member is here: merge = Modifier.semantics(mergeDescendants) with one
 * property (the editor's image picker's click action). This host keeps no semantics tree, so the
 * modifier is returned as it is.
 */
public final class ModifierSemantics {
    private ModifierSemantics() {
    }

    public static Modifier merge(Modifier modifier, int mask, Object property) {
        return modifier;
    }
}
