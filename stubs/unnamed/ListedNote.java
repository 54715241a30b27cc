package unnamed;

/** STAND-IN: an entry of a note strip's list (ComposeSectionContent kind 2): its value. */
public final class ListedNote {
    public final Object value;

    public ListedNote(Object value) {
        this.value = value;
    }
}
