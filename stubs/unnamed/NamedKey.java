package unnamed;

/** STAND-IN for a library key with a name (see KeyBase). */
public class NamedKey extends KeyBase {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
