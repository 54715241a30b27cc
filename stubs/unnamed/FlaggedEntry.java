package unnamed;

/** STAND-IN for a library entry with a flag (ItemComparator kind 1 sorts flagged entries first). */
public class FlaggedEntry {
    public boolean flagged;

    public FlaggedEntry(boolean flagged) {
        this.flagged = flagged;
    }
}
