package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The view model ActionTask2 kind 10 makes for a custom-program screen's route. It holds whether a
 * save is in progress; the screen's back handler (ActionRunner kind 8) clears it and so takes the
 * back press, and lets the press through when nothing is saving.
 */
public final class CustomProgramViewModel2 extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String route;
    /** Whether a save is in progress (a Boolean state). */
    public final MutableState saving = StateFactory.mutableStateOf(Boolean.FALSE);

    public CustomProgramViewModel2(String route) {
        this.route = route;
    }

    public final void setSaving(boolean value) {
        this.saving.setValue(value);
    }
}
