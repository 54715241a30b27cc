package unnamed;

/**
 * The layouts of a leaderboard table (LeaderboardKt.leaderboard; the first commit calls it
 * ColumnLayout, the name of a Compose bag too): the classic two columns (drill or rank, score),
 * and the custom programs' tables of two and of three columns, each with its own background
 * images (leaderboards_classic, _two_cols, _three_cols). A three-column row is 280 wide, the
 * others 212 (at scale 1); the columns' widths within the rows are chosen.
 */
public enum LeaderboardLayout {
    CLASSIC(new float[]{72f, 140f}),
    CUSTOM_PROGRAM_2_COLS(new float[]{140f, 72f}),
    CUSTOM_PROGRAM_3_COLS(new float[]{48f, 160f, 72f});

    private final float[] columnWidths;

    LeaderboardLayout(float[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    /** The width of column index at scale 1. */
    public final float getColumnWidth(int index) {
        return this.columnWidths[index];
    }

    public final int getColumnCount() {
        return this.columnWidths.length;
    }
}
