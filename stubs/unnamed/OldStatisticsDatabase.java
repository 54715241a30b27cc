package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * STAND-IN: the reader of the old statistics database (GlobalStats.db) for its migration
 * (StartupActionTask 16, through ModifierTranslate). The old database's schema is in no file, so
 * its rows cannot be mapped to the statistics files: the reader refuses, and the migration keeps
 * the file for a later launch.
 */
public final class OldStatisticsDatabase {
    private OldStatisticsDatabase() {
    }

    /** Whether the database holds a table of its own (SQLite's and Android's own tables left out). */
    public static boolean hasStatisticsTable(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name NOT LIKE ?",
                new String[] {"table", "sqlite_%", "android_%"});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public static StatisticsMigrationStats readStats(SQLiteDatabase database) {
        throw new IllegalStateException("The old statistics database's schema is not known to this build");
    }
}
