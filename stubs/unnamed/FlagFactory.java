/*
 * Each method returns a new Flag keyed by the given name and holding the given default; the
 * numeric id plays no part.
 */
package unnamed;

/** STAND-IN: Phenotype's flag factory (measurement settings): a flag by id, name and default value. */
public final class FlagFactory {
    public final Flag createLong(int id, long defaultValue, String name) {
        return new Flag(name, defaultValue);
    }

    public final Flag createBoolean(int id, String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }

    public final Flag getLong(int id, long defaultValue, String name) {
        return createLong(id, defaultValue, name);
    }

    public final Flag getBoolean(int id, String name, boolean defaultValue) {
        return createBoolean(id, name, defaultValue);
    }

    public final Flag getString(int id, String name, String defaultValue) {
        return new Flag(name, defaultValue);
    }

    public final Flag booleanFlag(int id, String name, boolean defaultValue) {
        return createBoolean(id, name, defaultValue);
    }

    public final Flag longFlag(int id, long defaultValue, String name) {
        return createLong(id, defaultValue, name);
    }

    public final Flag stringFlag(int id, String name, String defaultValue) {
        return getString(id, name, defaultValue);
    }

    /** The boolean flag under the name MiscUtils makes it by. */
    public final Flag flag(int id, String name, boolean defaultValue) {
        return createBoolean(id, name, defaultValue);
    }
}
