/*
 * Holds one logged event as a value object: wall and uptime timestamps, an optional code,
 * compliance data, raw and JSON source extensions, a timezone offset, connection info and
 * experiment ids. equals compares every field, using null-aware checks for references and
 * Arrays.equals for the byte payload. hashCode mixes the same fields in the same order, so equal
 * events hash alike, and toString prints each field by name.
 */
package unnamed;

import java.util.Arrays;

public final class LogEventData extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Compared and hashed by content through Arrays, not by array identity.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final ConnectionInfo networkConnectionInfo;
    public final BlobData experimentIds;

    public LogEventData(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, ConnectionInfo networkConnectionInfo, BlobData experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        Integer num;
        ComplianceData complianceData;
        if (obj != this) {
            if (obj instanceof LogEventBase) {
                LogEventBase other = (LogEventBase) obj;
                LogEventData that = (LogEventData) other;
                // Fields are checked in declaration order, and the check stops at the first
                // mismatch. Nullable references use equals when set, and otherwise require the
                // other side to be null too. Both branches of the sourceExtension ternary pick the
                // other object's array.
                if (this.eventTimeMs == that.eventTimeMs && ((num = this.eventCode) != null ? num.equals(that.eventCode) : that.eventCode == null) && ((complianceData = this.complianceData) != null ? complianceData.equals(that.complianceData) : that.complianceData == null) && this.eventUptimeMs == that.eventUptimeMs && Arrays.equals(this.sourceExtension, other instanceof LogEventData ? ((LogEventData) other).sourceExtension : that.sourceExtension)) {
                    String str = this.sourceExtensionJsonProto3;
                    String str2 = that.sourceExtensionJsonProto3;
                    if ((str != null ? str.equals(str2) : str2 == null) && this.timezoneOffsetSeconds == that.timezoneOffsetSeconds) {
                        ConnectionInfo otherConnection = that.networkConnectionInfo;
                        ConnectionInfo connection = this.networkConnectionInfo;
                        if (connection != null ? connection.equals(otherConnection) : otherConnection == null) {
                            BlobData blobData = that.experimentIds;
                            BlobData blobData2 = this.experimentIds;
                            // A null experimentIds matches only null; otherwise BlobData.equals
                            // decides.
                            if (blobData2 == null) {
                                if (blobData != null) {
                                    return false;
                                }
                            } else if (!blobData2.equals(blobData)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        Integer num = this.eventCode;
        // Seeds with 1000003 xor the folded eventTimeMs, then for each later field multiplies by
        // 1000003 and xors in that field's hash. A long is folded to an int by xoring its high and
        // low 32 bits, so 0x100000002 folds to 3.
        int hash1 = (((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003) ^ (num == null ? 0 : num.hashCode())) * 1000003;
        ComplianceData complianceData = this.complianceData;
        int hash2 = (hash1 ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;
        long j2 = this.eventUptimeMs;
        // The payload is hashed by content with Arrays.hashCode, which matches the Arrays.equals
        // used in equals. A null JSON string contributes 0.
        int hash3 = ((((hash2 ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode());
        long j3 = this.timezoneOffsetSeconds;
        ConnectionInfo connection = this.networkConnectionInfo;
        int hash4 = ((((hash3 * 1000003) ^ ((int) ((j3 >>> 32) ^ j3))) * 1000003) ^ (connection == null ? 0 : connection.hashCode())) * 1000003;
        BlobData blobData = this.experimentIds;
        // The last field is xored in without a trailing multiply.
        return hash4 ^ (blobData != null ? blobData.hashCode() : 0);
    }

    /**
     * Arrays.toString prints the payload's byte values instead of the array's identity.
     */
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
