package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;

/**
 * The state of the drill wizard's page (AppUiUtils.wizardDrillContent; the page's class is not in
 * the first commit): the notes its staff shows, as a state the page's staff is composed from.
 */
public final class WizardDrillState {
    public final MutableState currentValue;

    public WizardDrillState(List notes) {
        this.currentValue = SnapshotStateKt.mutableStateOf(notes, SnapshotStateKt.structuralEqualityPolicy());
    }
}
