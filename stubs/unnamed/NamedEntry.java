package unnamed;

/** STAND-IN: a DataStore preferences key as the migration reads it: its name. */
public class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
