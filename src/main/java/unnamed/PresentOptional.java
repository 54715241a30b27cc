/*
 * Optional that always holds a value: isPresent is true, and get and orThrow both return the
 * value.
 */
package unnamed;

public final class PresentOptional extends OptionalBase {
    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object orThrow() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // equals and hashCode both call methods on the value, so they expect it to be
            // non-null.
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a value whose hash is 0 gives 1502476572.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // The capacity 13 covers the 12-character prefix plus the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 13);
        stringBuilder.append("Optional.of(");
        stringBuilder.append(valueOf);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
