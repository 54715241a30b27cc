package unnamed;

/**
 * STAND-IN: the Compose runtime's slot writer (SlotWriter) as CommonUtilsKt.advanceWhile drives
 * it: the current parent group, the end of the current group, skipping and ending groups. The
 * runtime's own writer is internal; this one keeps a stack of (start, end, isNode) groups.
 */
public final class GroupWriter {
    public int parent;
    public int currentGroupEnd;
    private final java.util.ArrayDeque<int[]> groups = new java.util.ArrayDeque<>();

    public void startGroup(int start, int end, boolean node) {
        this.groups.push(new int[]{this.parent, this.currentGroupEnd, node ? 1 : 0, start});
        this.parent = start;
        this.currentGroupEnd = end;
    }

    public void skipGroup() {
    }

    public boolean isNode(int group) {
        for (int[] entry : this.groups) {
            if (entry[3] == group) {
                return entry[2] != 0;
            }
        }
        return false;
    }

    public void endGroup() {
        int[] entry = this.groups.pop();
        this.parent = entry[0];
        this.currentGroupEnd = entry[1];
    }
}
