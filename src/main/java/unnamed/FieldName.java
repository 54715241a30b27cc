/*
 * Value key made of a name and a property map, compared and hashed on both; of builds one with an
 * empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldName {
    public final String name;
    public final Map properties;

    public FieldName(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldName of(String name) {
        return new FieldName(name, Collections.EMPTY_MAP);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return !(other instanceof FieldName) ? false : this.name.equals(((FieldName)other).name) && this.properties.equals(((FieldName)other).properties);
    }

    @Override
    public final int hashCode() {
        // The result is the name hash times 31 plus the map hash, and a null name or map throws
        // here and in equals.
        int nameHash = this.name.hashCode() * 31;
        return this.properties.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
