/*
 * A coroutine body that runs one of five tasks, chosen by caseIndex, which every constructor sets
 * and create copies into each fresh instance. Task 0 reads each slot's cache file and task 1
 * checks freshly received slot data; both keep only entries whose CRC32 over the UTF-8 data equals
 * the stored checksum, and put them into the shared map by slot number. Task 2 serves a pending
 * Bluetooth request, task 3 starts two child coroutines in the scope handed to invoke, and the
 * last task sets up a drill screen and logs analytics properties. The four Object fields hold
 * different things per task, so their casts must match the constructor that built the instance.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class DataSyncTask
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Holds the ICloudSyncProvider in tasks 0 and 1, the BluetoothRequest in task 2 and the
     * DrillState in the last task. In task 3 it holds the CoroutineScope passed to create; it is
     * not final because create assigns it after building a task 3 instance.
     */
    public Object payload;
    /**
     * Holds the APICloudSyncStatus for task 0, the list of SyncData for task 1, the screen object
     * for task 2 and the SessionScope for task 3. In the last task it is a nullable String, and
     * null selects the play path.
     */
    public final Object source;
    /**
     * Holds the ObjectRef whose element is the current APIUser for tasks 0 and 1, the permission
     * launcher for task 2, the SessionState for task 3 and the ProgramLoadResult in the last task.
     */
    public final Object settings;
    /**
     * Holds the LinkedHashMap from slot number to SyncData that tasks 0 and 1 fill, the
     * enable-Bluetooth launcher for task 2, the Track for task 3 and the CustomProgram in the last
     * task.
     */
    public final Object store;
    /**
     * Selects the branch in invokeSuspend and in create. Values 0 to 3 have their own cases and
     * any other value runs the default branch; the constructors here set 0, 1, 2, 3 or 4.
     */
    public final byte caseIndex;

    /**
     * Builds a task 1 instance. Its argument order (list, user ref, map, provider) differs from
     * the six-argument constructor, so create for task 1 must pass them in exactly this order.
     */
    public DataSyncTask(List list, ObjectRef objectRef, LinkedHashMap linkedHashMap, ICloudSyncProvider taskDispatcher, Continuation cont) {
        super(2, cont);
        this.caseIndex = (byte)1;
        this.source = list;
        this.settings = objectRef;
        this.store = linkedHashMap;
        this.payload = taskDispatcher;
    }

    @Override
    public final Object invoke(Object object, Object cont) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) cont;
        // Only task 1 hands back invokeSuspend's result, a Boolean telling whether every slot
        // passed its checksum. All other tasks run for their effects, and invoke returns Unit for
        // them.
        if (this.caseIndex == 1) {
            return ((DataSyncTask) this.create(scope, continuation)).invokeSuspend(unit);
        }
        ((DataSyncTask) this.create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                // Loads the cached slot data files and keeps those whose checksum matches
                b16.O(object);
                ICloudSyncProvider dispatcher = (ICloudSyncProvider) this.payload;
                // Makes sure the cache directory exists before the per-slot files inside it are
                // looked up.
                String path = ICloudSyncProvider.getCloudCacheDir().getPath();
                path.getClass();
                File cloudCacheDir = new File(path);
                if (!cloudCacheDir.exists() && !cloudCacheDir.mkdirs()) {
                    cloudCacheDir.exists();
                }
                // Each entry carries a slot number and a UID. The file path is built from that
                // slot, the user held in settings and the UID.
                for (SlotEntry entry : (List<SlotEntry>) ((APICloudSyncStatus) this.source).uids) {
                    LogTag category = LogTags.DEFAULT;
                    LogTag syncCategory = SyncKeys.API_CLOUD_SYNC;
                    APIUser user = (APIUser) ((ObjectRef) this.settings).element;
                    File cacheFile = ICloudSyncProvider.cacheFileFor(entry.slot, user, entry.uid);
                    // A slot with no cache file adds nothing to the map.
                    if (cacheFile.exists()) {
                        SyncData syncData = null;
                        // Decoding uses the provider's primary Json instance. Any exception while
                        // reading or parsing leaves syncData null, so only that slot is skipped
                        // and the load does not fail.
                        try {
                            Json json = dispatcher.primary;
                            String text = FilesKt.readText(cacheFile, Charsets.UTF_8);
                            SerializersModule module = json.getSerializersModule();
                            syncData = (SyncData) json.decodeFromString((KSerializer) SyncData.Companion.serializer(), text);
                        } catch (Exception e) {
                            // an unreadable cache file is skipped
                        }
                        if (syncData != null) {
                            LogTag checkCategory = LogTags.DEFAULT;
                            LogTag checkSyncCategory = SyncKeys.API_CLOUD_SYNC;
                            String data = syncData.data;
                            long expectedChecksum = syncData.checksum;
                            data.getClass();
                            CRC32 crc = new CRC32();
                            // The CRC32 is taken over the bytes in charset UTF-8. Changing the
                            // charset changes every checksum, and stored files would stop
                            // matching.
                            byte[] bytes = data.getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            crc.update(bytes);
                            // Only entries whose checksum matches reach the map. A mismatch drops
                            // the slot without any report here, unlike task 1. Entries with the
                            // same slot number replace each other, so the last one in the uids
                            // list wins.
                            if (crc.getValue() == expectedChecksum) {
                                Map map = (LinkedHashMap) this.store;
                                int slot = syncData.slot;
                                // The map key is the boxed slot number, so lookups must use
                                // Integer keys.
                                map.put(new Integer(slot), syncData);
                            }
                        }
                    }
                }
                // Returns Unit whether or not any slot was loaded; the outcome shows only in the
                // map.
                return unit;
            }
            case 1: {
                ObjectRef currentUser = (ObjectRef) this.settings;
                b16.O(object);
                // Checks the received slots in list order and stops at the first checksum
                // mismatch.
                for (SyncData syncData : (List<SyncData>) this.source) {
                    LogTag category = LogTags.DEFAULT;
                    LogTag syncCategory = SyncKeys.API_CLOUD_SYNC;
                    String data = syncData.data;
                    int slot = syncData.slot;
                    long expectedChecksum = syncData.checksum;
                    data.getClass();
                    CRC32 crc = new CRC32();
                    // Task 0 uses the same UTF-8 CRC32 check, so both tasks accept exactly the
                    // same data for a given checksum.
                    byte[] bytes = data.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    crc.update(bytes);
                    // On a match the entry is added to the map by slot and also written through
                    // writeCacheFile for the current user.
                    if (crc.getValue() == expectedChecksum) {
                        ((LinkedHashMap) this.store).put(new Integer(slot), syncData);
                        ((ICloudSyncProvider) this.payload).writeCacheFile((APIUser) currentUser.element, syncData);
                        continue;
                    }
                    // On a mismatch, the message names the user id, the slot and the UID, so the
                    // bad slot can be identified.
                    int userId = ((APIUser) currentUser.element).uid;
                    String uid = syncData.uid;
                    String message = HashCombiner.startWithInts("Slot data CRC checksum error. User: ", userId, ", slot: ", slot, ", UID: ")
                            .append(uid).toString();
                    // The same message goes to the Android log under the sync tag, to
                    // ErrorReporter.log, and wrapped in an IllegalStateException to
                    // ErrorReporter.recordException.
                    Log.e(SyncKeys.API_CLOUD_SYNC.tag, message);
                    ErrorReporter.log(message);
                    ErrorReporter.recordException(new IllegalStateException(message));
                    // Returning FALSE leaves slots accepted earlier in the map, with their cache
                    // files already written. Slots after the bad one are not examined.
                    return Boolean.FALSE;
                }
                // TRUE means every slot in the list matched; an empty list also gives TRUE.
                return Boolean.TRUE;
            }
            case 2: {
                CommentsConversion screen = (CommentsConversion) this.source;
                b16.O(object);
                BluetoothRequest request = (BluetoothRequest) this.payload;
                // A null request means nothing is pending, and the task does nothing. Otherwise
                // the pending value on the screen is cleared before any launcher runs.
                if (request != null) {
                    screen.pendingRequest.setValue(null);
                    int ordinal = request.ordinal();
                    // Ordinal 0 asks for the permissions in BluetoothPermissions.REQUIRED through
                    // the settings launcher. Ordinal 1 asks to turn Bluetooth on through the store
                    // launcher.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            try {
                                ((ActivityResultLauncher) this.store).launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), null);
                            } catch (ActivityNotFoundException e) {
                                // When no activity can handle the enable request, the screen is
                                // marked as having no Bluetooth, a not-supported message is shown
                                // and navigation runs with the screen's route.
                                screen.bluetoothAvailable = false;
                                AppContainer app = AppContainer.shared;
                                // AppContainer.shared must be set before this runs; when it is
                                // null, this path ends in an exception instead of continuing.
                                if (app == null) {
                                    sm2.f0("shared");
                                    throw null;
                                }
                                app.messages().show(R.string.error_bluetooth_not_supported, null, null);
                                AppContainer navigationApp = AppContainer.shared;
                                if (navigationApp == null) {
                                    sm2.f0("shared");
                                    throw null;
                                }
                                NavigationHelper.navigate(navigationApp.navigation, 0, screen.route, 5);
                            }
                        } else {
                            // Any other ordinal is passed to TypeDispatcher.throwInternalError,
                            // and the task's result becomes null.
                            TypeDispatcher.throwInternalError();
                            unit = null;
                        }
                    } else {
                        ((ActivityResultLauncher) this.settings).launch(BluetoothPermissions.REQUIRED, null);
                    }
                }
                return unit;
            }
            case 3: {
                b16.O(object);
                // The scope here is the one that create stored in payload, so both children are
                // launched into the scope passed to invoke.
                CoroutineScope scope = (CoroutineScope) this.payload;
                SessionScope sessionScope = (SessionScope) this.source;
                SuspendInvokeTask task = new SuspendInvokeTask(sessionScope, (SessionState) this.settings, null, (byte) 0);
                // UNDISPATCHED starts each child right away on the current thread until its first
                // suspension. The first child is therefore already running before the second is
                // launched.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, task);
                // The second child gets the session scope and the Track held in store.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new SuspendBlockRunner(sessionScope, (Track) this.store, null, (byte) 21));
                return unit;
            }
            default: {
                CustomProgram program = (CustomProgram) this.store;
                ProgramLoadResult loadResult = (ProgramLoadResult) this.settings;
                DrillState drillState = (DrillState) this.payload;
                // Reads customDrill, route and classicDrill before b16.O runs, so they reflect the
                // drill state as it is when the task starts.
                CustomDrill customDrill = drillState.customDrill;
                String route = drillState.route;
                ChapterLevel drill = drillState.classicDrill;
                b16.O(object);
                String activeRoute = drillState.route;
                DrillLifecycleHandler onActive = new DrillLifecycleHandler(drillState, (byte) 0);
                // Observers for the screen-active and screen-inactive events are registered on the
                // drill state for its route before either path below. Both the navigation path and
                // the play path therefore get them.
                BaseViewModel.observe(drillState, activeRoute, LifecycleEvent.ON_SCREEN_ACTIVE, onActive);
                String inactiveRoute = drillState.route;
                DrillLifecycleHandler onInactive = new DrillLifecycleHandler(drillState, (byte) 1);
                BaseViewModel.observe(drillState, inactiveRoute, LifecycleEvent.ON_SCREEN_INACTIVE, onInactive);
                // A non-null source string selects the navigation path. A null one selects the
                // play path, which records the last drill and logs analytics.
                if ((String) this.source != null) {
                    // A load result that exists and failed shows its error message, if it has one.
                    // It then runs onFailure, or navigates to the route when there is no callback.
                    if (loadResult != null && !loadResult.success) {
                        Integer errorMessage = loadResult.errorMessage;
                        if (errorMessage != null) {
                            AppContainer app = AppContainer.shared;
                            if (app == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            app.messages().show(errorMessage, null, null);
                        }
                        Function0 onFailure = loadResult.onFailure;
                        if (onFailure != null) {
                            onFailure.invoke();
                        } else {
                            AppContainer app = AppContainer.shared;
                            if (app == null) {
                                sm2.f0("shared");
                                throw null;
                            }
                            NavigationHelper.navigate(app.navigation, 0, route, 5);
                        }
                    } else {
                        // A missing or successful load result also navigates to the route.
                        AppContainer app = AppContainer.shared;
                        if (app == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        NavigationHelper.navigate(app.navigation, 0, route, 5);
                    }
                } else {
                    AppContainer app = AppContainer.shared;
                    if (app == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    // Clears the current program selection before recording what is being played.
                    app.programsState().selection.setValue(null);
                    // A break out of trackPlaying skips everything still ahead and makes the task
                    // return null. A break out of lastPlayed skips the custom program check and
                    // goes straight to analytics. A break out of standardDrill skips the classic
                    // update and falls into that check.
                    trackPlaying: {
                        lastPlayed: {
                            standardDrill: {
                                if (drillState.isClassic()) {
                                    PreferenceStore lastDrillSetting = PreferenceKeys.lastDrill;
                                    int lastDrillId = ((Number) PreferenceStore.get(lastDrillSetting, new Object[0], null, 6)).intValue();
                                    if (drill != null) {
                                        // Nothing is rewritten when the stored last drill is this
                                        // drill and no custom program drill key is stored. For
                                        // example, stored id 12, current id 12 and a zero-length
                                        // key skip the writes and the sync request; if a key is
                                        // stored, it is cleared.
                                        if (lastDrillId == drill.id) {
                                            Json json = Json.Default;
                                            if (((String) PreferenceStore.get(PreferenceKeys.lastCustomProgramDrill, new Object[0], null, 6)).length() <= 0) {
                                                break standardDrill;
                                            }
                                        }
                                        int drillId = drill.id;
                                        // Stores the drill id, marks LAST_DRILL as changed, clears
                                        // the custom program drill key and requests a sync. After
                                        // this, the classic drill is the only stored last-played
                                        // entry.
                                        PreferenceStore.set(lastDrillSetting, new Object[0], null, drillId, 10);
                                        AppContainer stateApp = AppContainer.shared;
                                        if (stateApp == null) {
                                            sm2.f0("shared");
                                            throw null;
                                        }
                                        stateApp.getChangeTracker().markChanged(ProgramCategory.LAST_DRILL);
                                        PreferenceStore.set(PreferenceKeys.lastCustomProgramDrill, new Object[0], null, "", 10);
                                        AppContainer prefsApp = AppContainer.shared;
                                        if (prefsApp == null) {
                                            sm2.f0("shared");
                                            throw null;
                                        }
                                        prefsApp.syncManager().requestSync(0);
                                        break lastPlayed;
                                    }
                                    // A classic drill state with no classic drill logs an error,
                                    // and the task ends with null.
                                    Logger2.error("Required value was null.");
                                    break trackPlaying;
                                }
                            }
                            // Runs for custom program drills. Both the program and its drill must
                            // be present; otherwise the task logs an error and ends with null.
                            if (drillState.isCustomProgramDrill()) {
                                Json json = Json.Default;
                                if (program == null) {
                                    Logger2.error("Required value was null.");
                                    break trackPlaying;
                                }
                                CustomProgramDrill programDrill = drillState.customProgramDrill;
                                if (programDrill == null) {
                                    Logger2.error("Required value was null.");
                                    break trackPlaying;
                                }
                                // The key joins the program UID and the drill UID with a slash, so
                                // program p1 and drill d2 give p1/d2. The key is written, and a
                                // sync requested, only when it differs from the stored one.
                                String programDrillKey = program.getUID() + "/" + programDrill.getUID();
                                if (!programDrillKey.equals(((String) PreferenceStore.get(PreferenceKeys.lastCustomProgramDrill, new Object[0], null, 6)))) {
                                    PreferenceStore.set(PreferenceKeys.lastCustomProgramDrill, new Object[0], null, programDrillKey, 10);
                                    AppContainer programApp = AppContainer.shared;
                                    if (programApp == null) {
                                        sm2.f0("shared");
                                        throw null;
                                    }
                                    programApp.syncManager().requestSync(0);
                                }
                            }
                        }
                        DrillConfig drillSettings = drillState.drillConfig;
                        ArcadeDrill arcadeDrill = drillState.arcadeDrill;
                        boolean infinite;
                        if (drillState.isCustomDrill()) {
                            if (customDrill == null) {
                                Logger2.error("Required value was null.");
                                break trackPlaying;
                            }
                            // A custom drill counts as infinite when getIntProperty(0,
                            // "questions") returns 0. Drills that are not custom always count as
                            // finite.
                            infinite = customDrill.getIntProperty(0, "questions") == 0;
                        } else {
                            infinite = false;
                        }
                        // A drill counts as saved when it belongs to a custom program or has a
                        // custom drill UID.
                        boolean saved = drillState.isCustomProgramDrill() || drillState.customDrillUid != null;
                        drillSettings.getClass();
                        AppContainer accountsApp = AppContainer.shared;
                        if (accountsApp == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        AccountManager accounts = accountsApp.accounts();
                        AppContainer preferencesApp = AppContainer.shared;
                        if (preferencesApp == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        Settings2 preferences = preferencesApp.preferences();
                        boolean hasProgram = program != null;
                        boolean hasCustomDrill = customDrill != null;
                        boolean hasArcadeDrill = arcadeDrill != null;
                        // Only one drill-kind property is logged, checked in this order: program,
                        // custom drill, arcade drill, then classic drill. A program drill that
                        // also has a custom drill is therefore logged as a program drill.
                        if (hasProgram) {
                            Analytics tracker = Analytics.tracker;
                            Analytics.logProperty("custom_program_drill", "playing", String.valueOf(31));
                        } else if (hasCustomDrill) {
                            Analytics tracker = Analytics.tracker;
                            Analytics.logProperty("custom_drill", "playing", String.valueOf(31));
                        } else if (hasArcadeDrill) {
                            Analytics tracker = Analytics.tracker;
                            if (arcadeDrill == null) {
                                Logger2.error("Required value was null.");
                                break trackPlaying;
                            }
                            // Arcade and classic drills log their own id; a missing classic drill
                            // ends the task with null.
                            Analytics.logProperty("arcade_drill", "playing", String.valueOf(arcadeDrill.id));
                        } else {
                            Analytics tracker = Analytics.tracker;
                            if (drill == null) {
                                Logger2.error("Required value was null.");
                                break trackPlaying;
                            }
                            Analytics.logProperty("drill", "playing", String.valueOf(drill.id));
                        }
                        if (hasCustomDrill) {
                            // The infinite status is logged for every custom drill, including one
                            // inside a program.
                            Analytics.logProperty("custom_drill_infinite_status", "playing", infinite ? "infinite" : "finite");
                        }
                        // The saved status is logged only for custom drills outside a program.
                        if (hasCustomDrill && !hasProgram) {
                            Analytics.logProperty("custom_drill_saved_status", "playing", saved ? "saved" : "not_saved");
                        }
                        // The creator status compares the program's creator with the signed-in
                        // user's UID. With no signed-in user, the status is not_creator.
                        if (hasProgram) {
                            APIUser user = accounts.currentUser();
                            String creatorStatus;
                            if (user != null) {
                                if (program == null) {
                                    Logger2.error("Required value was null.");
                                    break trackPlaying;
                                }
                                if (program.getCreator() == user.getUID()) {
                                    creatorStatus = "creator";
                                } else {
                                    creatorStatus = "not_creator";
                                }
                            } else {
                                creatorStatus = "not_creator";
                            }
                            Analytics.logProperty("custom_drill_creator_status", "playing", creatorStatus);
                        }
                        // Theme ordinals map 0 to light, 1 to dark and 2 to system. Any other
                        // ordinal ends the task with null after throwInternalError; properties
                        // already logged stay logged.
                        int themeOrdinal = preferences.getTheme().ordinal();
                        String theme;
                        if (themeOrdinal != 0) {
                            if (themeOrdinal != 1) {
                                if (themeOrdinal != 2) {
                                    TypeDispatcher.throwInternalError();
                                    break trackPlaying;
                                }
                                theme = "system";
                            } else {
                                theme = "dark";
                            }
                        } else {
                            theme = "light";
                        }
                        Analytics.logProperty("theme", "using", theme);
                        AppContainer cloudApp = AppContainer.shared;
                        if (cloudApp == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        cloudApp.syncManager().getClass();
                        // The cloud status comes from CloudSyncManager.isSyncEnabled.
                        boolean cloudEnabled = CloudSyncManager.isSyncEnabled();
                        String disabled = "disabled";
                        Analytics.logProperty("cloud", "status", cloudEnabled ? "enabled" : "disabled");
                        Analytics.logProperty("leaderboards", "status", preferences.getLeaderboards() ? "enabled" : "disabled");
                        AppContainer soundApp = AppContainer.shared;
                        if (soundApp == null) {
                            sm2.f0("shared");
                            throw null;
                        }
                        Settings2 currentPreferences = soundApp.preferences();
                        SoundBankChoice soundBank = currentPreferences.getSoundBank();
                        String styleName = "random";
                        SoundBankChoice random = SoundBankChoice.RANDOM;
                        String soundBankName;
                        // RANDOM is logged as random and adds the random frequency property below.
                        // Any other choice is looked up by id in SoundBank and logged by its key;
                        // an id with no bank ends the task with null.
                        if (soundBank == random) {
                            soundBankName = "random";
                        } else {
                            SoundBank.Companion lookup = SoundBank.Companion;
                            int soundBankId = currentPreferences.getSoundBank().id;
                            lookup.getClass();
                            SoundBank bank = SoundBank.fromId(soundBankId);
                            if (bank == null) {
                                Logger2.error("Required value was null.");
                                break trackPlaying;
                            }
                            soundBankName = bank.key;
                        }
                        Analytics.logProperty("sound_bank", "using", soundBankName);
                        if (currentPreferences.getSoundBank() == random) {
                            Analytics.logProperty("random_sound_bank_frequency", "using", String.valueOf(currentPreferences.randomSoundBankFrequency.get()));
                        }
                        Analytics.logProperty("sound", "status", currentPreferences.isSoundEnabled() ? "enabled" : "disabled");
                        // Portrait input-style ordinals map 0 to wheel, 1 to keyboard and 2 to
                        // keyboard_pure. Any other ordinal ends the task with null.
                        int inputStyleOrdinal = ((NoteInputStyle) currentPreferences.noteInputStyle.getValue()).ordinal();
                        String landscapeStyle = "wheel";
                        String inputStyle;
                        if (inputStyleOrdinal != 0) {
                            if (inputStyleOrdinal != 1) {
                                if (inputStyleOrdinal != 2) {
                                    TypeDispatcher.throwInternalError();
                                    break trackPlaying;
                                }
                                inputStyle = "keyboard_pure";
                            } else {
                                inputStyle = "keyboard";
                            }
                        } else {
                            inputStyle = "wheel";
                        }
                        Analytics.logProperty("note_input_style", "using", inputStyle);
                        // Landscape uses the same mapping; ordinal 0 keeps the starting value
                        // wheel.
                        int landscapeOrdinal = ((NoteInputStyle) currentPreferences.noteInputStyleLand.getValue()).ordinal();
                        if (landscapeOrdinal != 0) {
                            if (landscapeOrdinal != 1) {
                                if (landscapeOrdinal != 2) {
                                    TypeDispatcher.throwInternalError();
                                    break trackPlaying;
                                }
                                landscapeStyle = "keyboard_pure";
                            } else {
                                landscapeStyle = "keyboard";
                            }
                        }
                        Analytics.logProperty("note_input_style_landscape", "using", landscapeStyle);
                        // Display-style ordinals 0 to 3 map to modern, classic, handwritten and
                        // jazz. Ordinal 4 keeps the starting value random, and any other ordinal
                        // ends the task with null.
                        int styleOrdinal = currentPreferences.getDisplayStyle().ordinal();
                        if (styleOrdinal == 0) {
                            styleName = "modern";
                        } else if (styleOrdinal == 1) {
                            styleName = "classic";
                        } else if (styleOrdinal == 2) {
                            styleName = "handwritten";
                        } else if (styleOrdinal == 3) {
                            styleName = "jazz";
                        } else if (styleOrdinal != 4) {
                            TypeDispatcher.throwInternalError();
                            break trackPlaying;
                        }
                        Analytics.logProperty("display_style", "using", styleName);
                        Analytics.logProperty("sheet_music_animation", "status", currentPreferences.getAnimatedSheetMusic() ? "enabled" : disabled);
                        // Reaching this return means every property was logged. Each break out of
                        // trackPlaying instead reaches the null assignment below.
                        return unit;
                    }
                    unit = null;
                }
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation cont) {
        switch (this.caseIndex) {
            case 0: {
                return new DataSyncTask((ICloudSyncProvider)this.payload, (APICloudSyncStatus)this.source, (ObjectRef)this.settings, (LinkedHashMap)this.store, cont, (byte)0);
            }
            case 1: {
                return new DataSyncTask((List)this.source, (ObjectRef)this.settings, (LinkedHashMap)this.store, (ICloudSyncProvider)this.payload, cont);
            }
            case 2: {
                return new DataSyncTask((BluetoothRequest)this.payload, (CommentsConversion)this.source, (ActivityResultLauncher)this.settings, (ActivityResultLauncher)this.store, cont, (byte)2);
            }
            case 3: {
                DataSyncTask task = new DataSyncTask((SessionScope)this.source, (SessionState)this.settings, (Track)this.store, cont);
                task.payload = object;
                return task;
            }
        }
        // Any caseIndex other than 0 to 3 yields a caseIndex 4 instance, which invokeSuspend runs
        // through its default branch.
        return new DataSyncTask((DrillState)this.payload, (String)this.source, (ProgramLoadResult)this.settings, (CustomProgram)this.store, cont, (byte)4);
    }

    /**
     * The general constructor: the byte sets caseIndex directly, and the four objects are kept in
     * the order payload, source, settings, store.
     */
    public DataSyncTask(Object payload, Object source, Object settings, Object store, Continuation cont, byte by) {
        super(2, cont);
        this.caseIndex = by;
        this.payload = payload;
        this.source = source;
        this.settings = settings;
        this.store = store;
    }

    /**
     * Builds a task 3 instance; payload stays null until create assigns the scope.
     */
    public DataSyncTask(SessionScope sessionScope, SessionState sessionState, Track track, Continuation cont) {
        super(2, cont);
        this.caseIndex = (byte)3;
        this.source = sessionScope;
        this.settings = sessionState;
        this.store = track;
    }
}
