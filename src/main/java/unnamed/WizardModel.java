package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/**
 * The onboarding wizard's key-signature step (StepContent, DispatchFunction kind 28): the keys
 * picked so far (a persistent list, replaced on each change so the state sees it) and the notation
 * style the keys are shown in.
 */
public final class WizardModel {
    public final MutableState selectedState;
    public final MutableState styleState;

    public WizardModel(Object style) {
        this.selectedState = StateFactory.mutableStateOf(ExtensionsKt.persistentListOf());
        this.styleState = StateFactory.mutableStateOf(style);
    }

    public PersistentList selectedKeys() {
        return (PersistentList) this.selectedState.getValue();
    }

    public PersistentList getSelectedKeys() {
        return selectedKeys();
    }
}
