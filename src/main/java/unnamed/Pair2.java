/*
 * Pair of two nullable objects held in final fields, with equality by component, a matching hash,
 * and a text form of "(first, second)".
 */
package unnamed;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        // Both components must match, and each is compared with GraphRequestUtils.objectsEqual.
        boolean objectsEqual = GraphRequestUtils.objectsEqual(this.first, other.first);
        if (objectsEqual) {
            if (GraphRequestUtils.objectsEqual(this.second, other.second)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // A null component hashes as 0. For example, first hashing to 2 and second to 5 gives 2 *
        // 31 + 5 = 67.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
