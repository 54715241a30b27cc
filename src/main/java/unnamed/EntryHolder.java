package unnamed;

/**
 * Mutable holder for one Launcher; entry stays null until something assigns it.
 */
public final class EntryHolder {
    public Launcher entry;
}
