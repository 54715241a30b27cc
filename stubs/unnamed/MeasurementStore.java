package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * STAND-IN: the measurement SDK's event database (see UploadController): an in-memory SQLite
 * database with the two tables DispatchTask touches.
 */
public final class MeasurementStore extends UploadComponent {
    private SQLiteDatabase database;

    public MeasurementStore(UploadController controller) {
        super(controller);
    }

    public final SQLiteDatabase getDatabase() {
        ensureInitialized();
        return database;
    }

    /** Opens the database (the first time). */
    public final void prepare() {
        ensureInitialized();
    }

    public final synchronized void ensureInitialized() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS raw_events (name TEXT, timestamp INTEGER, elapsed_time INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
        }
    }

    public final boolean isAvailable() {
        return database != null && database.isOpen();
    }
}
