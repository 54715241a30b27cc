/*
 * Immutable value holder for one session's identifiers, its index, event timestamp, data
 * collection status, installation ID and authentication token, with equality, hashing and a text
 * form that each cover all seven fields.
 */
package unnamed;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final String toString() {
        return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from sessionId's hash and folds the remaining fields in declaration order with
        // multiplier 31; because equals compares the same seven fields, equal instances get equal
        // hashes.
        int hash = this.sessionId.hashCode() * 31;
        int hash2 = HashCombiner.mixString(hash, 31, this.firstSessionId);
        int hash3 = HashCombiner.mixInt(sessionIndex, hash2, 31);
        int hash4 = Helpers.hashCombineLong(hash3, 31, eventTimestampUs);
        int hash5 = HashCombiner.mixString((this.dataCollectionStatus.hashCode() + hash4) * 31, 31, firebaseInstallationId);
        return hash5 + this.firebaseAuthenticationToken.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo session = (SessionInfo) other;
        // sessionId, firstSessionId and the token go through objectsEqual, the status and
        // installation ID through plain equals, and the index and timestamp through ==, so two
        // instances built from equal arguments are equal even when they are different objects.
        return GraphRequestUtils.objectsEqual(this.sessionId, session.sessionId)
                && GraphRequestUtils.objectsEqual(firstSessionId, session.firstSessionId)
                && sessionIndex == session.sessionIndex
                && eventTimestampUs == session.eventTimestampUs
                && dataCollectionStatus.equals(session.dataCollectionStatus)
                && firebaseInstallationId.equals(session.firebaseInstallationId)
                && GraphRequestUtils.objectsEqual(this.firebaseAuthenticationToken, session.firebaseAuthenticationToken);
    }
}
