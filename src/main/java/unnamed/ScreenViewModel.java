package unnamed;

/**
 * The view model ActionTask2 kind 2 makes for a screen's route (rememberSaveable's factory). No
 * screen of the first commit reads a member of it: it only belongs to its navigation entry.
 */
public final class ScreenViewModel extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String route;

    public ScreenViewModel(String route) {
        this.route = route;
    }
}
