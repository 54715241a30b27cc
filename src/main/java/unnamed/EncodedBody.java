/*
 * Value that pairs a string content with its MediaType; equality compares both fields and the
 * string form shows both.
 */
package unnamed;

public final class EncodedBody {

    public final MediaType contentType;

    public final String content;

    public EncodedBody(String content, MediaType contentType) {
        this.content = content;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedBody) {
            EncodedBody encodedBody = (EncodedBody) obj;
            if (this.content.equals(encodedBody.content) && this.contentType.equals(encodedBody.contentType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the contentType's value field rather than calling contentType.hashCode(), so
        // equal MediaType objects must hold equal value fields for the hash to agree with equals.
        return (this.content.hashCode() * 31) + this.contentType.value.hashCode();
    }

    @Override
    public final String toString() {
        return "EncodedBody(content=" + this.content + ", contentType=" + this.contentType + ")";
    }
}
