package unnamed;

/**
 * A divider line between groups of side-menu rows.
 */
public final class DividerEntry implements MenuElement {
    public final String id;

    public DividerEntry(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DividerEntry that && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
