package unnamed;

import com.zalberio.completetrainerapps.api.data.APIUser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The app's shared services, made once per process by TrainerApplication and reached everywhere
 * as AppContainer.shared (Kotlin's lateinit var: null until the application sets it; Java callers
 * test it, getShared() throws the uninitialized-property error).
 * <p>
 * Each service has one canonical member; the other names the code reaches it by are the
 * one-line members below it (docs/names.md lists them). Fields can't share a name, so the
 * navigation session and the scope are held by each of their field names.
 * <p>
 * Settings2 reads the container while it is built, so the settings (and the privacy settings
 * made from them) are made on first use, once shared is set.
 */
public final class AppContainer {
    public static AppContainer shared;

    public static AppContainer getShared() {
        AppContainer container = shared;
        if (container == null) {
            throw new UninitializedPropertyAccessException("lateinit property shared has not been initialized");
        }
        return container;
    }

    public static void setShared(AppContainer container) {
        shared = container;
    }

    // Context
    public final Context context;

    // Preferences files: the user's settings, and progress/scores/licence checks/account data.
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences secureSharedPreferences;

    // The app's coroutine scope (main thread, lives as long as the process).
    public final CoroutineScope scope;
    public final CoroutineScope appScope;

    // Navigation session.
    public final RouteListener routeListener = new RouteListener();
    /** An external input (MIDI) or the microphone listens for the drill's answers. */
    public final androidx.compose.runtime.MutableState inputActive = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final EditorSession editorSession;
    public final EditorSession navigator;
    public final EditorSession session;
    public final EditorSession editor;
    public final EditorSession navigation;
    public final EditorSession store;

    public final ActivityLifecycles lifecycle = new ActivityLifecycles();
    public final KeyTracker keyTracker = new KeyTracker();
    public final ScreenHandlers menuHandlers = new ScreenHandlers();
    public final ScreenHandlers backHandlers = new ScreenHandlers();
    public final ScreenHandlers swipeHandlers = new ScreenHandlers();
    /** The menu handlers under the name the custom-program screens register theirs by (getListeners(), listenerRegistry()). */
    public final ScreenHandlers listeners = menuHandlers;
    public final RecentFlow recentFlow = new RecentFlow();
    /** The lesson wizard's hold on the keyboard (CMRTActivity gives it the space key). */
    public final MutableState keyboardState = SnapshotStateKt.mutableStateOf(new KeyboardState(), SnapshotStateKt.structuralEqualityPolicy());

    /** Where the screen elements the tips overlay points at were laid out (ElementLayoutMap). */
    public final MutableState elementLayouts = ElementLayoutMap.LAYOUTS;
    public final MessageQueue messages = new MessageQueue();

    /** The dialog host (its messages go to the queue above). */
    public final DialogHelper dialogHelper = new DialogHelper(messages);
    private final AppComponents components = new AppComponents();
    public final LicenseManager licenseManager;
    /** Firebase Remote Config's values (stand-in: none fetched). */
    public final RemoteConfig remoteConfig = new RemoteConfig();
    public final AccountManager accountManager = new AccountManager();
    public final LeaderboardUploader leaderboardUploader = new LeaderboardUploader();
    /** The change tracker, which schedules the background syncs. */
    public final ChangeTracker changeTracker = new ChangeTracker(this);
    public final SyncSupport syncSupport = new SyncSupport();
    /** Told when a cloud sync merged data into the slots (none is registered in this build). */
    public LocalDataListener localDataListener;
    public final CustomProgramRepository customProgramRepository;
    public final CustomProgramRepository programs;
    public final CustomProgramRepository programRepository;
    public final CloudSyncManager cloudSyncManager;
    public final StatisticsSync statisticsSync;
    public final TaskRunner3 taskRunner;

    /** The screen shown over the screens, cleared on each new screen (ComposeBlock 0). */
    public final StoreHandle storeHandle = new StoreHandle();
    /** When the user last moved to a screen (ComposeBlock 0 clears its idle time). */
    public final UserActivityTracker tracker = new UserActivityTracker();
    /** The one-shot refresh request of the next screen, made on first use (ComposeBlock 0). */
    public final Lazy progressStore = LazyKt.lazy(ProgressStore::new);
    /** A student's drill scores for the school (DrillState reports them), made on first use. */
    public final Lazy analyticsLogger = LazyKt.lazy(AnalyticsLogger::new);

    /** Note playback: the audio engine for the current output device, made on first use. */
    public final AudioSessionHolder audio = new AudioSessionHolder();

    /** The app's own ApplicationInfo (whether the build is debuggable: ErrorReporter.shouldReport). */
    public final ApplicationInfo debugInfo;
    /** The uuids of the navigation entries still on the stack (UiHelpers.isKnownKey). */
    public final EntryKeys knownKeys;
    /** The messages for the user, as a state (CloudSyncCoroutine reads toasts.getValue()). */
    public final MutableState toasts = SnapshotStateKt.mutableStateOf(messages, SnapshotStateKt.structuralEqualityPolicy());
    /** The custom program the screen in front shows (the toolbar's program actions act on it). */
    public final CurrentProgram currentProgram = new CurrentProgram();
    /** What the drill just finished opened, for its results (DrillState sets it). */
    public final ProgramsState programsState = new ProgramsState();
    public final FeatureStates features = new FeatureStates();
    public final LeaderboardState leaderboardState = new LeaderboardState();
    private UsageStatistics statistics;
    private ProfileState profile;

    private Settings2 settings;
    private PrivacySettings privacySettings;

    public AppContainer(Context context) {
        // The services made below reach the container through shared while they are made.
        shared = this;
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.secureSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE);
        PreferenceStore.plainFile = sharedPreferences;
        PreferenceStore.secureFile = secureSharedPreferences;
        this.scope = CoroutineScopeKt.MainScope();
        this.appScope = scope;
        this.editorSession = new EditorSession(routeListener);
        this.navigator = editorSession;
        this.session = editorSession;
        this.editor = editorSession;
        this.navigation = editorSession;
        this.store = editorSession;
        this.debugInfo = context.getApplicationInfo();
        this.knownKeys = new EntryKeys(editorSession);
        this.licenseManager = new LicenseManager(context);
        // The licence check runs on each route change.
        routeListener.add(new ComposeBlock(licenseManager, (byte) 16));
        this.customProgramRepository = new CustomProgramRepository();
        this.programs = customProgramRepository;
        this.programRepository = customProgramRepository;
        this.cloudSyncManager = new CloudSyncManager();
        // Made by its maker (AppActionSource 10: no sync in progress at first), so sign-out sees the sync idle.
        this.statisticsSync = (StatisticsSync) new AppActionSource((byte) 10).invoke();
        this.taskRunner = new TaskRunner3();
        // The audio engine reports its errors through this handler and is not built without it.
        MiscHelper.errorReporter = new AudioLog();
        // Each new screen: a due cloud sync started, the account refreshed, the stores saved, the session
        // touched, and the screen_view event (as the older versions' BaseFragment.onResume).
        routeListener.add(new ComposeBlock(this, (byte) 0));
    }

    // Context

    public final Context getContext() {
        return context;
    }

    public final Context context() {
        return context;
    }

    public final Context appContext() {
        return context;
    }

    public final Context getAppContext() {
        return context;
    }

    public final Context applicationContext() {
        return context;
    }

    public final Context resourcesContext() {
        return context;
    }

    /** The activity in front, else the last one alive, else null. */
    public final Activity getForegroundActivity() {
        return lifecycle.currentActivity();
    }

    public final Activity activity() {
        return getForegroundActivity();
    }

    public final Activity foregroundActivity() {
        return getForegroundActivity();
    }

    /** Where toasts are shown from: the activity in front, else the application. */
    public final Context toastHost() {
        Activity activity = getForegroundActivity();
        return activity != null ? activity : context;
    }

    // Scope

    public final CoroutineScope getScope() {
        return scope;
    }

    public final CoroutineScope getApplicationScope() {
        return scope;
    }

    public final CoroutineScope coroutine() {
        return scope;
    }

    // Navigation session

    public final EditorSession getEditorSession() {
        return editorSession;
    }

    /** The field session's getter (CommonUtilsKt's leaderboard reads getSession().getKey()). */
    public final EditorSession getSession() {
        return session;
    }

    public final EditorSession editSession() {
        return editorSession;
    }

    // Settings

    public final Settings2 getSettings() {
        if (settings == null) {
            settings = new Settings2();
        }
        return settings;
    }

    public final Settings2 settings() {
        return getSettings();
    }

    /** The settings' states (StartupTask). */
    public final Settings2 getStates() {
        return getSettings();
    }

    public final Settings2 getPreferences() {
        return getSettings();
    }

    public final Settings2 preferences() {
        return getSettings();
    }

    public final Settings2 getLocaleSettings() {
        return getSettings();
    }

    public final Settings2 displaySettings() {
        return getSettings();
    }

    /** The settings, where AppHelper asks whether notes sound (isSoundOutputEnabled). */
    public final Settings2 deviceState() {
        return getSettings();
    }

    public final PrivacySettings getPrivacySettings() {
        if (privacySettings == null) {
            privacySettings = new PrivacySettings(getSettings());
        }
        return privacySettings;
    }

    public final PrivacySettings privacySettings() {
        return getPrivacySettings();
    }

    public final PrivacySettings privacy() {
        return getPrivacySettings();
    }

    public final PrivacySettings getConsent() {
        return getPrivacySettings();
    }

    public final PrivacySettings consent() {
        return getPrivacySettings();
    }

    public final PrivacySettings diagnostics() {
        return getPrivacySettings();
    }

    // Activity lifecycle, keys and the other per-screen handlers

    public final ActivityLifecycles getLifecycle() {
        return lifecycle;
    }

    public final KeyTracker getKeyTracker() {
        return keyTracker;
    }

    public final KeyTracker keyHandlers() {
        return keyTracker;
    }

    public final ScreenHandlers menuHandlers() {
        return menuHandlers;
    }

    public final ScreenHandlers backHandlers() {
        return backHandlers;
    }

    public final ScreenHandlers swipeRegistry() {
        return swipeHandlers;
    }

    public final ScreenHandlers getListeners() {
        return listeners;
    }

    public final ScreenHandlers listenerRegistry() {
        return listeners;
    }

    // Tips and one-time help

    public final RecentFlow getRecentFlow() {
        return recentFlow;
    }

    public final RecentFlow recentFlow() {
        return recentFlow;
    }

    public final RecentFlow prompts() {
        return recentFlow;
    }

    public final RecentFlow overlays() {
        return recentFlow;
    }

    public final RecentFlow promptTracker() {
        return recentFlow;
    }

    // Messages

    public final MessageQueue getMessages() {
        return messages;
    }

    public final MessageQueue messages() {
        return messages;
    }

    public final MessageQueue messenger() {
        return messages;
    }

    public final MessageQueue snackbar() {
        return messages;
    }

    public final MessageQueue snackbars() {
        return messages;
    }

    public final MessageQueue notifier() {
        return messages;
    }

    public final MessageQueue getNotifier() {
        return messages;
    }

    public final MessageQueue ui() {
        return messages;
    }

    /** The component library (AppActionSource codes 25 and up; a stand-in). */
    public final AppComponents getComponents() {
        return components;
    }

    public final DialogHelper getDialogManager() {
        return dialogHelper;
    }

    public final DialogHelper dialogManager() {
        return dialogHelper;
    }

    public final DialogHelper dialogs() {
        return dialogHelper;
    }

    // Licence and billing

    public final LicenseManager getLicenseManager() {
        return licenseManager;
    }

    public final LicenseManager licenseManager() {
        return licenseManager;
    }

    public final LicenseManager billing() {
        return licenseManager;
    }

    public final LicenseManager purchases() {
        return licenseManager;
    }

    // Account

    public final AccountManager getAccountManager() {
        return accountManager;
    }

    public final AccountManager accountManager() {
        return accountManager;
    }

    public final AccountManager accounts() {
        return accountManager;
    }

    public final AccountManager getAccounts() {
        return accountManager;
    }

    public final AccountManager account() {
        return accountManager;
    }

    public final AccountManager userState() {
        return accountManager;
    }

    public final AccountManager userStore() {
        return accountManager;
    }

    // Custom programs

    public final CustomProgramRepository customProgramRepository() {
        return customProgramRepository;
    }

    public final CustomProgramRepository getCustomProgramRepository() {
        return customProgramRepository;
    }

    public final CustomProgramRepository getCustomPrograms() {
        return customProgramRepository;
    }

    public final CustomProgramRepository customPrograms() {
        return customProgramRepository;
    }

    public final CustomProgramRepository getRepository() {
        return customProgramRepository;
    }

    public final CustomProgramRepository repository() {
        return customProgramRepository;
    }

    public final CustomProgramRepository programRepository() {
        return customProgramRepository;
    }

    // Cloud sync and statistics

    public final CloudSyncManager getSyncManager() {
        return cloudSyncManager;
    }

    public final CloudSyncManager syncManager() {
        return cloudSyncManager;
    }

    public final CloudSyncManager cloudSync() {
        return cloudSyncManager;
    }

    public final StatisticsSync statisticsSync() {
        return statisticsSync;
    }

    /** The cloud sync (the refresh menu item clears its state, then syncs the account). */
    public final CloudSyncManager syncService() {
        return cloudSyncManager;
    }

    public final SyncSupport syncSupport() {
        return syncSupport;
    }

    // Change tracking and the background syncs

    public final ChangeTracker getChangeTracker() {
        return changeTracker;
    }

    public final UserActivityTracker getTracker() {
        return tracker;
    }

    // Background tasks

    public final TaskRunner3 getTaskRunner() {
        return taskRunner;
    }

    // Audio

    public final AudioSessionHolder getAudio() {
        return audio;
    }

    public final AudioSessionHolder audio() {
        return audio;
    }

    public final AudioSessionHolder audioConfig() {
        return audio;
    }

    public final AudioSessionHolder audioPlayer() {
        return audio;
    }

    public final AudioSessionHolder getServices() {
        return audio;
    }

    public final TaskRunner3 backgroundScope() {
        return taskRunner;
    }

    public final TaskRunner3 backgroundQueue() {
        return taskRunner;
    }

    public final TaskRunner3 getTaskQueue() {
        return taskRunner;
    }

    public final TaskRunner3 backgroundExecutor() {
        return taskRunner;
    }

    // Other names the code gives services above

    /** The account's busy flag while a custom program is edited (setBusy, isBusy, commit). */
    public final AccountManager busyState() {
        return accountManager;
    }

    public final AccountManager changeBatch() {
        return accountManager;
    }

    public final AccountManager profiles() {
        return accountManager;
    }

    public final ChangeTracker changes() {
        return changeTracker;
    }

    public final ChangeTracker syncTracker() {
        return changeTracker;
    }

    public final ChangeTracker getAnalytics() {
        return changeTracker;
    }

    public final ChangeTracker dataStore() {
        return changeTracker;
    }

    public final MessageQueue toasts() {
        return messages;
    }

    public final TaskRunner3 taskQueue() {
        return taskRunner;
    }

    /** The screens' menu handlers, offered each menu item first (contains, has). */
    public final ScreenHandlers entitlements() {
        return menuHandlers;
    }

    public final ScreenHandlers entitlementStore() {
        return menuHandlers;
    }

    // The custom program shown, the drill's results, the menu's states, usage

    public final CurrentProgram selection() {
        return currentProgram;
    }

    public final CurrentProgram programDataStore() {
        return currentProgram;
    }

    public final ProgramsState programsState() {
        return programsState;
    }

    public final FeatureStates features() {
        return features;
    }

    public final LeaderboardState getLeaderboardState() {
        return leaderboardState;
    }

    /**
     * The signed-in user's profile (the home screen's and the leaderboards' reads), made on first
     * use from the account's user; it follows the user the account manager keeps (onUserChanged).
     */
    public final ProfileState getProfile() {
        if (profile == null) {
            profile = new ProfileState(accountManager.currentUser(), getSettings().displaySchoolLeaderboards);
        }
        return profile;
    }

    /** getProfile() as the Kotlin callers name it (LeaderboardViewModel.kt, AppHelpers.kt). */
    public final ProfileState profile() {
        return getProfile();
    }

    /** The account manager's user changed (signed in, updated, signed out). */
    public final void onUserChanged(APIUser user) {
        appInfo = null;
        if (profile != null) {
            profile.update(user);
        }
    }

    /** How long the app has been used (the home screen's prompt cards), made on first use. */
    public final UsageStatistics getStatistics() {
        if (statistics == null) {
            statistics = new UsageStatistics(sharedPreferences);
        }
        return statistics;
    }

    /** The uuids of the navigation entries on the stack: contains(uuid) is EditorSession.hasRoute. */
    public static final class EntryKeys {
        private final EditorSession session;

        EntryKeys(EditorSession session) {
            this.session = session;
        }

        public boolean contains(String uuid) {
            return session.hasRoute(uuid);
        }
    }

    // The side panel's menu keys (HomeScreens.drawAppInfo)

    private AppInfo appInfo;

    /** The app's and the user's names, the version and package names, made on first use. */
    public final AppInfo stateFlowWrapper() {
        if (appInfo == null) {
            APIUser user = accountManager.currentUser();
            appInfo = new AppInfo(context, user != null ? user.getName() : null);
        }
        return appInfo;
    }

    // Other parts' names for services above (holders)

    /** The quick custom drills' store (CustomDrillState.kt's customDrills). */
    public final QuickDrills getCustomDrills() {
        return QuickDrills.INSTANCE;
    }

    /** The custom program the screen shows (CustomProgramViewModel.kt's programBar(): update = setCurrentProgram). */
    public final CurrentProgram programBar() {
        return currentProgram;
    }

    /** The navigation entries' uuids (DelayedCheckCoroutine.kt: the results screen is still on the stack). */
    public final EntryKeys getDrillRegistry() {
        return knownKeys;
    }

    /** The tips and one-time help overlays (DelayedCheckCoroutine.kt). */
    public final RecentFlow promptManager() {
        return recentFlow;
    }

    /** The navigation session (LoginViewModel.kt's drillTypeManager). */
    public final EditorSession getDrillTypeManager() {
        return editorSession;
    }

    private ProgressData progressData;

    /** The stored progress (AppHelper.resetProgressData), made on first use. */
    public final ProgressData progress() {
        if (progressData == null) {
            progressData = new ProgressData(this);
        }
        return progressData;
    }

    /** The screens' menu handlers as ScreenActiveObserver's shelf names them (add = register, remove = unregister). */
    public final ScreenHandlers getShelf() {
        return menuHandlers;
    }

    /** The message queue under R8's name (CompositionLocalDefaults: r().a(textRes, null, null)). */
    public final MessageQueue r() {
        return messages;
    }

    /**
     * The screen in front is shown again when it next comes up (the older versions'
     * App.refreshOnResume, ProgressStore; CloudSyncCoroutine after the stars' sync).
     */
    public final void refresh() {
        ((ProgressStore) progressStore.getValue()).refreshOnResume = true;
    }

    /** The modal dialogs (AppHelper.launchDrill's locked-drill dialog). */
    public final DialogHelper dialogHost() {
        return dialogHelper;
    }

    /** The values set from the console (SubscriptionDialogsKt's prices): the Remote Config stand-in. */
    public final RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /** The modal dialogs (SettingsResetTask.kt). */
    public final DialogHelper dialogPresenter() {
        return dialogHelper;
    }
}
