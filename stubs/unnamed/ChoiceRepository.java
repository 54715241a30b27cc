package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.collections.immutable.PersistentMap;

/** STAND-IN for a chooser's selection store (SwitchLambda kind 16): the values picked for each clef, a persistent map in a state. */
public final class ChoiceRepository {
    public final MutableState selection;

    public ChoiceRepository(MutableState selection) {
        this.selection = selection;
    }

    public PersistentMap selectedMap() {
        return (PersistentMap) this.selection.getValue();
    }
}
