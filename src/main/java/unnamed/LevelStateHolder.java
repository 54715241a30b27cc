package unnamed;

/**
 * The view model of the level selection screen (LevelSelectionKt; ActionTask2 kind 25, which the
 * code also names DetailViewModel). The screen hands it to its content; no member of it is read in
 * the first commit.
 */
public final class LevelStateHolder extends BaseViewModel {
    /** The navigation entry's uuid this view model belongs to. */
    public final String route;

    public LevelStateHolder(String route) {
        this.route = route;
    }
}
