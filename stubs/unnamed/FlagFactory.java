package unnamed;

/** STAND-IN: Phenotype's flag factory (measurement settings): a flag by id, name and default value. */
public final class FlagFactory {
    public final Flag createLong(int id, long defaultValue, String name) {
        return new Flag(name, defaultValue);
    }

    public final Flag createBoolean(int id, String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }
}
