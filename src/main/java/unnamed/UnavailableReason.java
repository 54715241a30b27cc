/*
 * Reasons something is unavailable, each carrying its text form.
 */
package unnamed;

public enum UnavailableReason {
    UNAVAILABLE("REASON_UNAVAILABLE"),
    DISCONNECTED("REASON_DISCONNECTED"),
    MISSING_DETAILS("REASON_MISSING_DETAILS"),
    MISSING_DATA("REASON_MISSING_DATA"),
    ERROR("REASON_ERROR");

    public final String reasonText;

    UnavailableReason(String str) {
        this.reasonText = str;
    }

    /**
     * Returns the carried text, so ERROR prints as REASON_ERROR.
     */
    @Override
    public final String toString() {
        return this.reasonText;
    }
}
