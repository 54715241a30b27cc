/*
 * Firebase's Qualified key, but unlike Firebase, toString prints the qualifier even for
 * unqualified types.
 */
package unnamed;

/** STAND-IN: Firebase's Qualified: a dependency's type together with its qualifier annotation. */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey key = (QualifiedKey) other;
        return key.qualifier == qualifier && key.type == type;
    }

    @Override
    public int hashCode() {
        return 31 * qualifier.hashCode() + type.hashCode();
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
