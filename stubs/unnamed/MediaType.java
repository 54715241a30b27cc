package unnamed;

/**
 * STAND-IN for the media type EncodedBody (a request body encoded as text) carries: its value,
 * such as "application/json; charset=utf-8". Two media types are equal when their values are.
 */
public final class MediaType {
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaType && this.value.equals(((MediaType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
