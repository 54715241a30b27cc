package unnamed;

/**
 * What the old statistics database's migration did (StartupActionTask 16): rows migrated, the
 * statistics files they went to, and rows skipped.
 */
public final class StatisticsMigrationStats {
    public final int migrated;
    public final int files;
    public final int skipped;

    public StatisticsMigrationStats(int migrated, int files, int skipped) {
        this.migrated = migrated;
        this.files = files;
        this.skipped = skipped;
    }
}
