package unnamed;

/**
 * The view model of the display style screen (DisplayStyles.displayStyleConfiguration; ActionTask2
 * kind 15, which the code also names PageViewModel). The screen hands it to its style tiles; no
 * member of it is read in the first commit.
 */
public final class DisplayStyleState extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String route;

    public DisplayStyleState(String route) {
        this.route = route;
    }
}
