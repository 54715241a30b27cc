package unnamed;

/** STAND-IN for a titled section of a lazy list (DispatchFunction kind 23). */
public final class Section {
    public final String title;

    public Section(String title) {
        this.title = title;
    }
}
