package unnamed;

/**
 * A screen that loads its custom program again when the program it shows changes
 * (CloudSyncCoroutine kind 9 calls load with ProgramLoadMode.STATE). No file builds that kind yet.
 */
public interface LoadListener {
    void load(ProgramLoadMode mode);
}
