package unnamed;

import kotlin.jvm.functions.Function0;

/** STAND-IN for Compose UI's accessibility action (SwitchLambda kind 3): a label and what it does. */
public final class LabeledAction {
    public final String label;
    public final Function0 action;

    public LabeledAction(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }
}
