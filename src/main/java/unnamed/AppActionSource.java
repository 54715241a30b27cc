/*
 * Runs one of many small actions as a no-argument function, chosen by the action byte fixed at
 * construction. The low cases act on the shared AppContainer: they start background tasks and move
 * its editor session between screens, then return Unit. The higher cases build and return a value,
 * such as serializer holders, a statistics sync object, zero-valued defaults, a disk cache or an
 * object from the component registry. Every case that reads AppContainer.shared needs it set
 * beforehand; if it is not set, the case calls throwUninitialized with "shared".
 */
package unnamed;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.LinkedHashSet;
import androidx.compose.ui.unit.Dp;
import okio.FileSystem;
import okio.Path;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Values 0 to 28 each have their own case in invoke. Any other byte, including a negative one,
 * takes the default branch, which behaves like cases 25 to 28.
 */
public final class AppActionSource implements Function0 {
    public final byte action;

    public AppActionSource(byte b) {
        this.action = b;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                AppContainer appContainer = AppContainer.shared;

                if (appContainer == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    // This line runs only if throwUninitialized returns. It then throws a
                    // NullPointerException, so the branch never goes on with a null container.
                    throw null;
                } else {
                    Context context = appContainer.context;
                    CoroutineScope appScope = appContainer.scope;
                    Dispatchers coroutineDispatcher = Dispatchers.INSTANCE;

                    CoroutineDispatcher dispatcherSet = Dispatchers.getIO();
                    // launch returns at once, so the "custom_training" task runs on the IO
                    // dispatcher in the container's scope while updateFlag below goes ahead
                    // without waiting for it.
                    BuildersKt.launch(appScope, dispatcherSet, CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "custom_training", null, (byte) 0));

                    // The shared container is read and checked again instead of reusing the first
                    // reference, so each read has its own uninitialized check.
                    AppContainer appContainer1 = AppContainer.shared;

                    if (appContainer1 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    } else {
                        EditorSession editorSession = appContainer1.editor;
                        editorSession.updateFlag(null, true);

                        return Unit.INSTANCE;
                    }
                }
            case 1:
                AppContainer appContainer2 = AppContainer.shared;

                if (appContainer2 != null) {
                    // Cases 1 and 2 differ only in the ChooserType they pass, and both return Unit
                    // right after the call.
                    EditorSession.navigateTo(appContainer2.editor, ChooserType.ACHIEVEMENTS, null, 28);
                    return Unit.INSTANCE;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            case 2:
                AppContainer appContainer3 = AppContainer.shared;

                if (appContainer3 != null) {
                    EditorSession.navigateTo(appContainer3.editor, ChooserType.LEADERBOARDS, null, 28);
                    return Unit.INSTANCE;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            case 3:
                AppContainer appContainer4 = AppContainer.shared;

                if (appContainer4 != null) {
                    appContainer4.editor.popRoute(null);
                    return Unit.INSTANCE;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            case 4:
                AppContainer appContainer5 = AppContainer.shared;

                if (appContainer5 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    Context continueContext = appContainer5.context;
                    CoroutineScope continueScope = appContainer5.scope;
                    Dispatchers continueDispatcher = Dispatchers.INSTANCE;

                    CoroutineDispatcher continueDispatcherSet = Dispatchers.getIO();
                    // This follows case 0 with the "continue" tag: the task is launched on the IO
                    // dispatcher, and openPlan runs straight after without waiting for the task to
                    // finish.
                    BuildersKt.launch(continueScope, continueDispatcherSet, CoroutineStart.DEFAULT, new SuspendLambdaTask(continueContext, "continue", null, (byte) 0));

                    AppContainer appContainer7 = AppContainer.shared;

                    if (appContainer7 == null) {
                        GraphRequestUtils.throwUninitialized("shared");
                        throw null;
                    } else {
                        EditorSession continueSession = appContainer7.editor;
                        continueSession.openPlan(null);

                        return Unit.INSTANCE;
                    }
                }
            case 5:
                AppContainer appContainer8 = AppContainer.shared;

                if (appContainer8 != null) {
                    appContainer8.editor.openAccount(null);
                    return Unit.INSTANCE;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            case 6:
                AppContainer appContainer9 = AppContainer.shared;

                if (appContainer9 != null) {
                    // This case uses navigateWith instead of navigateTo, passing two nulls and a 0
                    // along with the same trailing 28 as the other navigation calls.
                    EditorSession.navigateWith(appContainer9.editor, ChooserType.BLUETOOTH_SCAN, null, null, 0, 28);
                    return Unit.INSTANCE;
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            case 7:
                AppContainer appContainer10 = AppContainer.shared;

                if (appContainer10 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    EditorSession soundBankSession = appContainer10.editor;
                    ChooserType chooserType = soundBankSession.getCurrent().screen;
                    ChooserType soundBanks = ChooserType.SOUND_BANKS;

                    // The session navigates only when the current screen is not already
                    // SOUND_BANKS, so invoking this while on that screen changes nothing and still
                    // returns Unit.
                    if (chooserType != soundBanks) {
                        EditorSession.navigateWith(soundBankSession, soundBanks, null, null, 0, 28);
                    }

                    return Unit.INSTANCE;
                }
            case 8:
                // From here on each case returns a value instead of acting on the container. Cases
                // 9 and 12 build identical DelegatingHolder wrappers around the same serializer
                // instance.
                return new SoundBankDownloader();
            case 9:
                StatisticsFileCountSerializer statisticsFileCountSerializer = StatisticsFileCountSerializer.INSTANCE;
                return new DelegatingHolder(statisticsFileCountSerializer);
            case 10:
                StatisticsSync statisticsSync = new StatisticsSync();
                // The new sync object is set to NO_SYNC_IN_PROGRESS before it is returned.
                statisticsSync.syncState = SyncState2.NO_SYNC_IN_PROGRESS;

                return statisticsSync;
            case 11:
                StringSerializer serializerHolder3 = StringSerializer.INSTANCE;
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                // The wrapper is new on each call, but the IntSerializer inside it is the shared
                // singleton.
                return new SerializerWrapper(intSerializer);
            case 12:
                StatisticsFileCountSerializer fileCountSerializer = StatisticsFileCountSerializer.INSTANCE;
                return new DelegatingHolder(fileCountSerializer);
            case 13:
                // Cases 13 to 20 return fixed defaults: a zero Dp, null for 14 and 15, and shared
                // empty singletons. Cases 17 and 18 build a new LongValue of zero on each call, so
                // every caller gets its own object.
                return new Dp(0.0f);
            case 14:
                return null;
            case 15:
                return null;
            case 16:
                return EmptyHandle.INSTANCE;
            case 17:
                return new LongValue(0L);
            case 18:
                return new LongValue(0L);
            case 19:
                return EmptyCache.INSTANCE;
            case 20:
                return new EmptyContent();
            case 21:
                FileSystem fileSystemOps = FileSystem.SYSTEM;
                // The cache directory sits under the system temporary directory, and its size
                // limit is worked out from the volume that holds that directory.
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");

                // 2% of the volume, kept between 10 MB and 250 MB
                long maxSize = 10485760;
                // An exception from creating the directory or reading StatFs is swallowed, so the
                // cache falls back to the 10 MiB default instead of failing.
                try {
                    File file = directory.toFile();
                    // The directory is created if missing because StatFs throws on a path that
                    // does not exist. The boolean that mkdir returns is not checked.
                    file.mkdir();

                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);

                    // Total volume bytes times 0.02, truncated to long. A 64 GiB volume gives
                    // 68719476736 × 0.02 ≈ 1374389534, which is clamped down to 262144000 (250
                    // MiB). A 200 MiB volume gives 4194304, which is raised to 10485760.
                    long computedSize = (long) (statFs.getBlockSizeLong() * statFs.getBlockCountLong() * 0.02d);
                    maxSize = AppUtils.coerceInLong(computedSize, 10485760L, 262144000L);

                } catch (Exception e) {
                }

                DiskCache cacheHolder;
                // The DiskCache is built whether or not the sizing succeeded, and it always uses
                // the system file system.
                cacheHolder = new DiskCache(fileSystemOps, directory, maxSize);

                return cacheHolder;
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Case 23 never returns, because invoking it always throws IllegalStateException.
                throw new IllegalStateException("No WindowMetrics provided");
            case 24:
                // Each call returns a new, empty set that keeps insertion order.
                return new LinkedHashSet();
            case 25:
                AppContainer appContainer11 = AppContainer.shared;
                if (appContainer11 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    // Cases 25 to 28 and default all do the same thing: they ask the container's
                    // component registry to create an object and return whatever create gives
                    // back.
                    ModuleRegistry moduleRegistry = appContainer11.getComponents().getRegistry();
                    return moduleRegistry.create();
                }
            case 26:
                AppContainer appContainer12 = AppContainer.shared;

                if (appContainer12 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    ModuleRegistry registry26 = appContainer12.getComponents().getRegistry();
                    return registry26.create();
                }
            case 27:
                AppContainer appContainer13 = AppContainer.shared;

                if (appContainer13 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                } else {
                    ModuleRegistry registry27 = appContainer13.getComponents().getRegistry();
                    return registry27.create();
                }
            case 28:
                AppContainer appContainer14 = AppContainer.shared;
                if (appContainer14 != null) {
                    ModuleRegistry registry28 = appContainer14.getComponents().getRegistry();
                    return registry28.create();
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
            default:
                AppContainer appContainer15 = AppContainer.shared;
                if (appContainer15 != null) {
                    ModuleRegistry defaultRegistry = appContainer15.getComponents().getRegistry();
                    return defaultRegistry.create();
                } else {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
        }
    }
}
