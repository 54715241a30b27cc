/*
 * Collects the parts of a ProcessDetails and builds it only when all four are present. processName
 * is checked for null, while pid, importance and defaultProcess are tracked through setFlags bits
 * that callers must set along with each field.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    // Bits 1, 2 and 4 mark pid, importance and defaultProcess as set
    public byte setFlags;

    public final ProcessDetails build() {
        // 7 means all three bits are set. For example, setFlags 5 with a name set reports only
        // importance as missing.
        if (this.setFlags != 7 || this.processName == null) {
            StringBuilder missing = new StringBuilder();
            if (this.processName == null) {
                missing.append(" processName");
            }
            if ((this.setFlags & 1) == 0) {
                missing.append(" pid");
            }
            if ((this.setFlags & 2) == 0) {
                missing.append(" importance");
            }
            if ((this.setFlags & 4) == 0) {
                missing.append(" defaultProcess");
            }
            String message = Helpers.concatBuilder("Missing required properties:", missing);
            // The message lists every missing property, in field order, after the fixed prefix.
            Logger2.illegalState(message);
            return (ProcessDetails) null;
        }
        return new ProcessDetails(this.processName, this.pid, this.importance, this.defaultProcess);
    }
}
