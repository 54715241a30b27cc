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

    /**
     * The custom drill the keys are picked for, the route of the screen and its navigation
     * arguments: the next step (ActionRunner kind 27) stores the keys in the drill and opens the
     * options with them.
     */
    public CustomDrill drill;
    public String screenKey;
    public ArgumentBundle arguments;

    /** The picked keys; kotlinx's persistent lists are Kotlin AbstractLists (getSize). */
    public kotlin.collections.AbstractList getKeySignatures() {
        return (kotlin.collections.AbstractList) selectedKeys();
    }

    public ArgumentBundle getArguments() {
        return this.arguments;
    }
}
