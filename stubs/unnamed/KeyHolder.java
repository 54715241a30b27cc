package unnamed;

import java.util.Objects;

/** STAND-IN for a preferences key by name (SwitchLambda kind 12, the recent values kept in a preferences store). */
public final class KeyHolder {
    public final String name;

    public KeyHolder(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyHolder && ((KeyHolder) other).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name);
    }
}
