// Stand-in for kotlinx.serialization's internal JSON encoding error (see README "Stand-ins"): a
// SerializationException whose message ends with the hint on its own line.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class ValidationError extends SerializationException {
    public final String hint;

    public ValidationError(String message, String hint) {
        super(message + "\n" + hint);
        this.hint = hint;
    }
}
