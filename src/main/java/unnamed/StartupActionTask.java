/*
 * One coroutine body class whose variant byte selects among eighteen actions run against the
 * shared AppContainer. The actions mark change categories, show error notices, set a preference
 * mode, start an account sync, refresh sound bank statuses, decode a picked avatar, migrate an old
 * statistics database and gather statistics records. invoke asks create for a fresh instance with
 * the same variant and runs its invokeSuspend with Unit. Each branch that needs
 * AppContainer.shared re-reads it at every use and stops through
 * GraphRequestUtils.throwUninitialized when it is null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * variant is fixed at construction and drives all three overrides. The arity 2 given to
 * SuspendLambda matches the two arguments of invoke.
 */
public final class StartupActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;

    public StartupActionTask(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.variant = b;
    }

    /**
     * Variants 1 and 12, 16, and any variant outside 0 to 16 pass on what invokeSuspend returns;
     * every other variant discards it and returns Unit. The casts of obj to CoroutineScope, zg4 or
     * zx1 only check its type, because create ignores obj.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 6:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 11:
                ((StartupActionTask) create((zg4) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13:
                ((StartupActionTask) create((zg4) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 14:
                ((StartupActionTask) create((zx1) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 15:
                ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                return ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((StartupActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    /**
     * Builds a new task with the same variant and arity 2, ignoring obj. Any variant outside 0 to
     * 16 becomes 17, which invokeSuspend still sends to its default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new StartupActionTask(2, continuation, (byte) 0);
            case 1:
                return new StartupActionTask(2, continuation, (byte) 1);
            case 2:
                return new StartupActionTask(2, continuation, (byte) 2);
            case 3:
                return new StartupActionTask(2, continuation, (byte) 3);
            case 4:
                return new StartupActionTask(2, continuation, (byte) 4);
            case 5:
                return new StartupActionTask(2, continuation, (byte) 5);
            case 6:
                return new StartupActionTask(2, continuation, (byte) 6);
            case 7:
                return new StartupActionTask(2, continuation, (byte) 7);
            case 8:
                return new StartupActionTask(2, continuation, (byte) 8);
            case 9:
                return new StartupActionTask(2, continuation, (byte) 9);
            case 10:
                return new StartupActionTask(2, continuation, (byte) 10);
            case 11:
                return new StartupActionTask(2, continuation, (byte) 11);
            case 12:
                return new StartupActionTask(2, continuation, (byte) 12);
            case 13:
                return new StartupActionTask(2, continuation, (byte) 13);
            case 14:
                return new StartupActionTask(2, continuation, (byte) 14);
            case 15:
                return new StartupActionTask(2, continuation, (byte) 15);
            case 16:
                return new StartupActionTask(2, continuation, (byte) 16);
            default:
                return new StartupActionTask(2, continuation, (byte) 17);
        }
    }

    /**
     * Every branch first hands the incoming result to ResourceCloser.throwOnFailure. Branches that
     * end in break have already set obj to Unit, so the final return gives Unit; the other
     * branches return their own value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer = AppContainer.shared;
                if (appContainer == null) {
                    // throw null is reached only if throwUninitialized returns, and it then raises
                    // a NullPointerException, so the branch never continues with a null container.
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer.getChangeTracker().markChanged(ProgramCategory.ACHIEVEMENTS);
                break;
            case 1:
                ResourceCloser.throwOnFailure(obj);
                // Choreographer.getInstance is per thread, so this yields the Choreographer of
                // whichever thread runs the coroutine. It throws IllegalStateException on a thread
                // without a Looper.
                return Choreographer.getInstance();
            case 2:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer2 = AppContainer.shared;
                if (appContainer2 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Variants 2 and 3 differ only in the string resource shown; both pass null for
                // the other two arguments.
                appContainer2.getNotifier().show(R.string.error_audio_source_ENOSPC_text, null, null);
                break;
            case 3:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer3 = AppContainer.shared;
                if (appContainer3 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer3.getNotifier().show(R.string.error_audio_data_text, null, null);
                break;
            case 4:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer4 = AppContainer.shared;
                if (appContainer4 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Variants 4, 7, 9 and 10 all do the same thing: set the preference mode to 1.
                appContainer4.getPreferences().setMode(1);
                break;
            case 5:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer5 = AppContainer.shared;
                if (appContainer5 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Preferences are applied before the ARCADE_MODE change is marked; variant 8 keeps
                // the same order for CLASSIC_MODE.
                appContainer5.getPreferences().applyChanges(false, false);
                AppContainer appContainer6 = AppContainer.shared;
                if (appContainer6 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer6.getChangeTracker().markChanged(ProgramCategory.ARCADE_MODE);
                break;
            case 6:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer7 = AppContainer.shared;
                if (appContainer7 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                CustomProgramRepository programRepository = appContainer7.programRepository;
                // The full sync starts only when there is no program repository or it is not
                // loading; otherwise this variant does nothing.
                if (programRepository != null ? !programRepository.isLoading() : true) {
                    AppContainer appContainer8 = AppContainer.shared;
                    if (appContainer8 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    }
                    AccountManager accountManager = appContainer8.getAccountManager();
                    MediaSupport media = AccountManager.mediaSupport;
                    accountManager.sync(SyncScope.FULL, 0);
                }
                break;
            case 7:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer9 = AppContainer.shared;
                if (appContainer9 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer9.getPreferences().setMode(1);
                break;
            case 8:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer10 = AppContainer.shared;
                if (appContainer10 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer10.getPreferences().applyChanges(false, false);
                AppContainer appContainer11 = AppContainer.shared;
                if (appContainer11 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer11.getChangeTracker().markChanged(ProgramCategory.CLASSIC_MODE);
                break;
            case 9:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer12 = AppContainer.shared;
                if (appContainer12 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer12.getPreferences().setMode(1);
                break;
            case 10:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer13 = AppContainer.shared;
                if (appContainer13 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                appContainer13.getPreferences().setMode(1);
                break;
            // Variants 11, 13 and 14 do no work beyond the failure check and return Unit.
            case 11:
                ResourceCloser.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 12:
                ResourceCloser.throwOnFailure(obj);
                MediaSupport mediaSupport = AccountManager.mediaSupport;
                // concat adds no separator, so the file name is joined directly onto whatever
                // avatarDir returns.
                String pathname = AvatarStore.avatarDir().concat("picked_avatar");
                // Nothing in this branch catches, so an exception from reading or decoding
                // propagates out of the coroutine.
                byte[] arr = IndexChecker.readAllBytes(new File(pathname));

                return AvatarImageCodec.decode(AvatarImageCodec.FORMAT, arr);
            case 13:
                ResourceCloser.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 14:
                ResourceCloser.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 15:
                ResourceCloser.throwOnFailure(obj);
                obj = Unit.INSTANCE;
                AppContainer appContainer14 = AppContainer.shared;
                if (appContainer14 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                SoundBankDownloaders.get(appContainer14).updateAllStatuses();
                break;
            case 16:
                ResourceCloser.throwOnFailure(obj);
                AppContainer appContainer15 = AppContainer.shared;
                // migrated is set only after a statistics table has been read. A missing database
                // file, a failed open or read, or a database without the table therefore all
                // return 0.
                int migrated = 0;
                if (appContainer15 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                File databasePath = appContainer15.context.getDatabasePath("GlobalStats.db");
                if (databasePath.exists()) {
                    LogTag ioChannel = LogTags.DEFAULT;
                    String tag = AppLog.logger.tag;
                    // Every message in this branch goes both to logcat under AppLog.logger's tag
                    // and through ErrorReporter.log.
                    Log.i(tag, "Migrating the old statistics database...");
                    ErrorReporter.log("Migrating the old statistics database...");
                    // elapsedRealtime is monotonic, so the logged duration does not jump when the
                    // wall clock is changed.
                    long startRealtime = SystemClock.elapsedRealtime();

                    StatisticsMigrationStats stats = null;
                    Exception failure = null;
                    try {
                        // Flags 0 is SQLiteDatabase.OPEN_READWRITE, and no cursor factory is
                        // given.
                        SQLiteDatabase database = SQLiteDatabase.openDatabase(databasePath.getPath(), null, 0);
                        // If reading throws, the database is closed with any close error added as
                        // suppressed, and the original is rethrown. On success the database is
                        // closed right after this try. A Throwable that is not an Exception
                        // escapes the outer catch and leaves invokeSuspend.
                        try {
                            if (ModifierTranslate.hasStatisticsTable(database)) {
                                stats = ModifierTranslate.readStats(database);
                            }
                        } catch (Throwable th) {
                            ResourceCloser.closeAndAddSuppressed(database, th);
                            throw th;
                        }
                        database.close();
                    } catch (Exception e) {
                        failure = e;
                    }

                    // The old database is deleted only after a clean open, read and close, whether
                    // or not the table was there; after any failure it is left in place.
                    if (failure == null) {
                        if (stats == null) {
                            SQLiteDatabase.deleteDatabase(databasePath);
                            Log.e(tag, "The old statistics database has no statistics table, it was deleted");
                            ErrorReporter.log("The old statistics database has no statistics table, it was deleted");
                            // A RuntimeException is created and recorded for the missing table
                            // even though nothing was thrown.
                            ErrorReporter.recordException(new RuntimeException("Old statistics database without statistics table"));
                        } else {
                            migrated = stats.migrated;
                            SQLiteDatabase.deleteDatabase(databasePath);
                            // A 42 ms run that moved 10 rows into 2 files and skipped 1 logs "Old
                            // statistics database migrated in 42 ms: 10 rows migrated to 2 files,
                            // 1 rows skipped".
                            String summary = "Old statistics database migrated in " + (SystemClock.elapsedRealtime() - startRealtime) + " ms: " + migrated + " rows migrated to " + stats.files + " files, " + stats.skipped + " rows skipped";
                            Log.i(tag, summary);
                            ErrorReporter.log(summary);
                        }
                    } else {
                        // A vanished file means SQLite removed the database itself while opening it
                        if (databasePath.exists()) {
                            LogTag ioChannel2 = LogTags.DEFAULT;
                            LogTag appChannel = AppLog.logger;
                            String concat = HashCombiner.concat("Unable to migrate the old statistics database, it will be tried again at the next launch: ", failure.getMessage());
                            Log.e(appChannel.tag, concat);
                            ErrorReporter.log(concat);
                        } else {
                            LogTag ioChannel3 = LogTags.DEFAULT;
                            LogTag appChannel2 = AppLog.logger;
                            String concat2 = HashCombiner.concat("The old statistics database was corrupt and SQLite deleted it: ", failure.getMessage());
                            Log.e(appChannel2.tag, concat2);
                            ErrorReporter.log(concat2);
                        }

                        // Both failure paths record the exception, whether the file survived for
                        // another attempt or SQLite removed it.
                        ErrorReporter.recordException(failure);
                    }
                }
                return new Integer(migrated);
            default:
                // Gathers statistics records from each file that AppHelpers.listStatisticsFiles
                // returns. If listing fails, the exception is recorded and vo1.r is returned
                // instead of a list.
                ResourceCloser.throwOnFailure(obj);
                ArrayList statisticsFiles;
                try {
                    statisticsFiles = AppHelpers.listStatisticsFiles();
                } catch (Exception e2) {
                    ErrorReporter.recordException(e2);
                    return vo1.r;
                }
                ArrayList arrayList = new ArrayList<>();

                // A failure on one file is recorded and only that file is skipped. Its records are
                // first parsed into a per-file list, so a failure partway through adds none of
                // that file's records.
                for (Object file : statisticsFiles) {
                    try {
                        ArrayList recordBytesList = AppHelpers.readStatisticsRecords((File) file);
                        ArrayList parsedRecords = new ArrayList<>();

                        for (Object recordBytes : recordBytesList) {
                            StatisticsEntry record = StatisticsEntry.fromBytes((byte[]) recordBytes);
                            // Entries for which StatisticsEntry.fromBytes returns null are dropped
                            // without any record.
                            if (record != null) {
                                parsedRecords.add(record);
                            }
                        }

                        CollectionUtils2.addAllTo(parsedRecords, arrayList);
                    } catch (Exception e3) {
                        ErrorReporter.recordException(e3);
                    }
                }

                return arrayList;
        }
        return obj;
    }
}
