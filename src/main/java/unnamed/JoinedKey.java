/*
 * A pair key joining an Integer with any object, with value equality and a hash that uses an
 * enum's ordinal instead of its identity hash.
 */
package unnamed;

public final class JoinedKey {
    public final Integer leftKey;
    public final Object rightKey;

    public JoinedKey(Integer leftKey, Object rightKey) {
        this.leftKey = leftKey;
        this.rightKey = rightKey;
    }

    @Override
    public final boolean equals(Object object0) {
        if (this != object0) {
            if (object0 instanceof JoinedKey) {
                JoinedKey that = (JoinedKey) object0;
                // leftKey must be non-null: a null left key makes both equals and hashCode throw.
                return this.leftKey.equals(that.leftKey) && GraphRequestUtils.objectsEqual(this.rightKey, that.rightKey);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.leftKey.hashCode() * 31;
        Object obj = this.rightKey;
        // For example, leftKey 2 and an enum of ordinal 3 give 2*31+3 = 65, the same value in
        // every run.
        result += obj instanceof Enum ? ((Enum<?>) obj).ordinal() : (obj != null ? obj.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.leftKey + ", right=" + this.rightKey + ")";
    }
}
