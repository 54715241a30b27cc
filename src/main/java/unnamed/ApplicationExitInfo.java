/*
 * Immutable value describing one process exit: its pid, process name, reason code, importance, pss
 * and rss figures, timestamp, trace file and a list of build id mappings. The constructor stores
 * each argument as given, the list reference included, and equals, hashCode and toString all read
 * the same nine fields, so two records with equal fields behave as the same map key.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfo extends ExitInfoRecord {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    public ApplicationExitInfo(
            int pid,
            String processName,
            int reasonCode,
            int importance,
            long pss,
            long rss,
            long timestamp,
            String traceFile,
            List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{"
                + "pid="
                + pid
                + ", processName="
                + processName
                + ", reasonCode="
                + reasonCode
                + ", importance="
                + importance
                + ", pss="
                + pss
                + ", rss="
                + rss
                + ", timestamp="
                + timestamp
                + ", traceFile="
                + traceFile
                + ", buildIdMappingForArch="
                + buildIdMappingForArch
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ApplicationExitInfo) {
            ApplicationExitInfo that = (ApplicationExitInfo) o;
            // processName is compared with equals directly, so it must be non-null here and in
            // hashCode; traceFile and buildIdMappingForArch may be null, and two nulls count as
            // equal.
            return this.pid == that.pid
                    && this.processName.equals(that.processName)
                    && this.reasonCode == that.reasonCode
                    && this.importance == that.importance
                    && this.pss == that.pss
                    && this.rss == that.rss
                    && this.timestamp == that.timestamp
                    && (this.traceFile == null
                            ? that.traceFile == null
                            : this.traceFile.equals(that.traceFile))
                    && (this.buildIdMappingForArch == null
                            ? that.buildIdMappingForArch == null
                            : this.buildIdMappingForArch.equals(that.buildIdMappingForArch));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built field by field in a fixed order: multiply by 1000003, then xor in the
        // next field, so reordering the steps changes every result; a null traceFile or list
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= pid;
        h *= 1000003;
        h ^= processName.hashCode();
        h *= 1000003;
        h ^= reasonCode;
        h *= 1000003;
        h ^= importance;
        h *= 1000003;
        // A long is folded to an int by xoring its high and low halves: for pss 0x100000002, (pss
        // >>> 32) ^ pss ends in 0x00000003, so 3 is mixed in.
        h ^= (int) ((pss >>> 32) ^ pss);
        h *= 1000003;
        h ^= (int) ((rss >>> 32) ^ rss);
        h *= 1000003;
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= (traceFile == null) ? 0 : traceFile.hashCode();
        h *= 1000003;
        h ^= (buildIdMappingForArch == null) ? 0 : buildIdMappingForArch.hashCode();
        return h;
    }
}
