package unnamed;

/**
 * The view model ActionTask2 kind 20 makes for a screen's route (rememberSaveable's factory). No
 * screen of the first commit reads a member of it: it only belongs to its navigation entry.
 */
public final class SetupViewModel extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String route;

    public SetupViewModel(String route) {
        this.route = route;
    }
}
