/*
 * Hosts the app's UI and connects Android's activity callbacks to shared state in AppContainer.
 * onCreate does its window setup before super.onCreate: the splash screen, a cached edge-to-edge
 * strategy, a hidden helper view and the bar styles. It then registers the activity with the
 * shared lifecycle list and the license manager, and installs the Compose content. Key presses go
 * through the shared KeyTracker: onKeyDown records each key's meta state and onKeyUp restores it
 * before routing the key to the recent list, the lesson steps or the current handler. Each
 * lifecycle callback is forwarded to the shared lifecycle, and handleIntent turns shortcut data
 * strings and join links into EditorSession navigation.
 */
package com.zalberio.completemusicreadingtrainer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import unnamed.ActivityLifecycles;
import unnamed.AppContainer;
import unnamed.AppEdition;
import unnamed.AppLog;
import kotlinx.coroutines.BuildersKt;
import unnamed.ArgumentBundle;
import unnamed.BarStyle;
import unnamed.ActivityBinder;
import unnamed.ChooserType;
import unnamed.CollectionUtils;
import unnamed.ComposeHostView;
import unnamed.ContentHolder;
import kotlinx.coroutines.CoroutineStart;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import kotlinx.coroutines.Dispatchers;
import unnamed.EdgeStrategy;
import unnamed.EdgeStrategyApi26;
import unnamed.EdgeStrategyApi28;
import unnamed.EdgeStrategyApi29;
import unnamed.EdgeStrategyApi30;
import unnamed.EdgeStrategyApi35;
import unnamed.EdgeStrategyLegacy;
import unnamed.EdgeToEdge;
import unnamed.EditorSession;
import unnamed.ErrorReporter;
import unnamed.ExerciseType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import unnamed.HostActivity;
import unnamed.TaskRunner;
import unnamed.KeyHandler;
import unnamed.KeyTracker;
import unnamed.KeyboardAction;
import unnamed.KeyboardState;
import unnamed.LayoutConstants;
import unnamed.LessonStepList;
import unnamed.LicenseLifecycleObserver;
import unnamed.LicenseManager;
import unnamed.ModeConfig;
import unnamed.LifecycleEvent;
import unnamed.AppUiUtils;
import unnamed.LogTag;
import unnamed.NavigationBarDarkCheck;
import unnamed.OverlayView;
import unnamed.Pair2;
import unnamed.RecentFlow;
import unnamed.AppUtil;
import kotlin.jvm.functions.Function2;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenCompat;
import unnamed.StatusBarDarkCheck;
import unnamed.StringUtils;
import unnamed.SuspendLambdaTask;
import unnamed.TouchModeListener;
import unnamed.TypeDispatcher;
import unnamed.UiUtils;
import kotlinx.coroutines.CoroutineScope;

public final class CMRTActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK level is read once here and used both to choose the splash implementation and to
        // choose the edge strategy.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 31 ? new SplashScreenApi31(this) : new SplashScreenCompat(this)).install();
        BarStyle statusBarStyle = new BarStyle(0, 0, 2, new StatusBarDarkCheck((byte) 5));
        NavigationBarDarkCheck navigationDarkCheck = new NavigationBarDarkCheck((byte) 10);
        BarStyle navigationBarStyle = new BarStyle(-419430401, -15000805, 0, navigationDarkCheck);
        View decorView = getWindow().getDecorView();
        // The strategy lives in a static field, so only the first onCreate in a process walks the
        // version chain; later activities reuse it. For example, on SDK 33 the chain fails the 35
        // test and stops at EdgeStrategyApi30.
        EdgeStrategy strategy = EdgeToEdge.strategy;
        if (strategy == null) {
            strategy = sdk >= 35 ? new EdgeStrategyApi35()
                    : sdk >= 30 ? new EdgeStrategyApi30()
                    : sdk >= 29 ? new EdgeStrategyApi29()
                    : sdk >= 28 ? new EdgeStrategyApi28()
                    : sdk >= 26 ? new EdgeStrategyApi26() : new EdgeStrategyLegacy();
            EdgeToEdge.strategy = strategy;
        }
        // The updater gets the strategy, both bar styles, this activity and the decor view; it is
        // also handed to the helper view below and then run directly.
        TaskRunner updater = new TaskRunner(strategy, statusBarStyle, navigationBarStyle, this, decorView, (byte) 0);
        ViewGroup group = (ViewGroup) decorView;
        // Adds a hidden helper view once; an existing one is recognised by its strategy tag
        int index = 0;
        // Scans the decor's children and stops at the first one tagged with an EdgeStrategy; only
        // when the scan finds none is a new helper view added, so a repeated onCreate on the same
        // decor adds no second one.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View overlay = new OverlayView(updater, context);
                overlay.setTag(strategy);
                overlay.setVisibility(View.GONE);
                overlay.setWillNotDraw(true);
                group.addView(overlay);
                break;
            }
            View child = group.getChildAt(index);
            index++;
            // getChildAt yields null only outside the child range, which the index check above
            // already rules out, so this throw only fires if the child count changes during the
            // scan.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeStrategy) {
                break;
            }
        }
        updater.run();
        Window window = getWindow();
        strategy.adjustCutoutMode(window);
        // All the window setup above has to come before this call; everything after it needs the
        // activity to be created.
        super.onCreate(savedInstanceState);
        ActivityLifecycles lifecycle = AppContainer.getShared().getLifecycle();
        // getClass() here is only a null check: it throws NullPointerException when the shared
        // lifecycle is missing, and the other getClass() calls in this file do the same.
        lifecycle.getClass();
        LogTag logger = AppLog.logger;
        ArrayList arrayList = lifecycle.observers;
        // Keeps one entry per activity instance in the shared observers list; the isEmpty test
        // only skips the contains scan.
        if (arrayList.isEmpty() || !arrayList.contains(this)) {
            arrayList.add(this);
        }

        LicenseManager licenseManager = AppContainer.getShared().getLicenseManager();
        licenseManager.getClass();
        // The license manager keeps this activity, then observes its lifecycle; the billing client
        // is created first and is bound only if it was created.
        licenseManager.activity = this;
        LicenseLifecycleObserver observer = new LicenseLifecycleObserver(licenseManager, this);
        lifecycleRegistry.addObserver(observer);
        licenseManager.initBillingClient();
        ActivityBinder billingClient = licenseManager.billingClient;
        if (billingClient != null) {
            billingClient.bind(this);
        }

        Function2 content = ContentHolder.content;
        ViewGroup.LayoutParams layoutParams = LayoutConstants.WRAP_CONTENT_PARAMS;
        // Takes the first child of the content frame; if it is already a ComposeHostView, only its
        // content is replaced and no new view or content view is set.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView hostView;
        if (existing instanceof ComposeHostView) {
            hostView = (ComposeHostView) existing;
        } else {
            hostView = null;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
        } else {
            ComposeHostView newHostView = new ComposeHostView(this);
            newHostView.setParentCompositionContext(null);
            newHostView.setContent(content);
            View decor = getWindow().getDecorView();
            // Registers this activity as the view tree's owner where none is set yet
            if (AppUiUtils.findLifecycleOwner(decor) == null) {
                decor.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (UiUtils.findViewModelStoreOwner(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (AppUtil.findSavedStateRegistryOwner(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newHostView, layoutParams);
        }

        // While this activity is in front, the volume keys adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Touch-mode changes are reported to the shared KeyTracker, the same object that records
        // key state below.
        getWindow().getDecorView().getViewTreeObserver().addOnTouchModeChangeListener(new TouchModeListener(AppContainer.getShared().getKeyTracker()));

        // Only a fresh start handles the launch intent; when the activity is recreated from a
        // saved state, the launch navigation is not run a second time.
        if (savedInstanceState == null) {
            Intent in = getIntent();
            in.getClass();
            handleIntent(in);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getClass();
        KeyTracker keyTracker = AppContainer.getShared().getKeyTracker();
        keyTracker.getClass();
        LogTag logger = AppLog.logger;
        // Repeated down events record nothing, so the meta state from the first press stays stored
        // until key up.
        if (event.getRepeatCount() > 0) return super.onKeyDown(keyCode, event);

        // The meta state is stored per key code; currentHandler() is then called and its result is
        // not used.
        keyTracker.metaStates.put(event.getKeyCode(), event.getMetaState());
        keyTracker.currentHandler();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        event.getClass();
        KeyTracker keyTracker = AppContainer.getShared().getKeyTracker();
        keyTracker.getClass();
        LogTag logger = AppLog.logger;
        // Restores the meta state recorded when the key went down
        int metaState = keyTracker.metaStates.get(event.getKeyCode(), event.getMetaState());
        keyTracker.metaStates.delete(event.getKeyCode());

        KeyEvent adjusted;
        if (metaState == event.getMetaState()) adjusted = event;
        else {
            // Copies every field of the original event and replaces only the meta state.
            adjusted = new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), event.getKeyCode(), event.getRepeatCount(), metaState, event.getDeviceId(), event.getScanCode(), event.getFlags(), event.getSource());
        }

        boolean consumed;
        AppContainer shared = AppContainer.getShared();
        RecentFlow recentFlow = shared.getRecentFlow();
        // Priority order: with no dialog shown, a non-empty recent list wins first, then pending
        // lesson steps; otherwise the current key handler decides.
        if (shared.getDialogManager().currentSegment() == null && !((List) recentFlow.flow.getValue()).isEmpty()) {
            // Any key except code 111 and system keys dismisses the recent list and is consumed;
            // those excepted keys go on to super unchanged.
            if (event.getKeyCode() != 111 && !event.isSystem()) {
                recentFlow.dismiss();
                consumed = true;
            } else consumed = false;
        } else {
            KeyboardState kb = (KeyboardState) AppContainer.getShared().keyboardState.getValue();
            if (AppContainer.getShared().getDialogManager().currentSegment() == null && (((LessonStepList) kb.lessonSteps.getValue()) != null)) {
                // Only key code 62 with no modifiers, judged on the restored meta state, is
                // consumed here, and it runs the keyboard action if one is set; any other key goes
                // to super.
                consumed = !(event.getKeyCode() != 62 || !adjusted.hasNoModifiers());
                if (consumed) {
                    KeyboardAction action = kb.action;
                    if (action != null) action.run();
                }
            } else {
                KeyHandler handler = keyTracker.currentHandler();
                // The handler's bindings function decides, given the meta-restored event; with no
                // current handler the key is not consumed.
                consumed = handler != null ? ((Boolean) ((Function1) handler.bindings).invoke(adjusted)) : false;
            }
        }

        // super.onKeyUp runs only when nothing above consumed the key, and it gets the original
        // event, not the rebuilt one.
        return consumed || super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        LifecycleEvent event = LifecycleEvent.ON_DESTROY;
        // Destroy and stop pass isChangingConfigurations(), so observers can tell a configuration
        // change from a real teardown; both are reported before super.
        AppContainer.getShared().getLifecycle().handleEvent(event, this, this.isChangingConfigurations());
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();

        LifecycleEvent event = LifecycleEvent.ON_START;
        // Start and resume are forwarded after super, while pause, stop and destroy are forwarded
        // before it, and only stop and destroy pass the configuration-change flag.
        AppContainer.getShared().getLifecycle().handleEvent(event, this, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        LifecycleEvent event = LifecycleEvent.ON_RESUME;
        AppContainer.getShared().getLifecycle().handleEvent(event, this, false);
    }

    @Override
    public final void onPause() {
        LifecycleEvent event = LifecycleEvent.ON_PAUSE;
        AppContainer.getShared().getLifecycle().handleEvent(event, this, false);
        super.onPause();
    }

    @Override
    public final void onStop() {
        LifecycleEvent event = LifecycleEvent.ON_STOP;
        AppContainer.getShared().getLifecycle().handleEvent(event, this, this.isChangingConfigurations());
        super.onStop();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Intents delivered to the running activity are routed at once, whatever the saved state.
        handleIntent(intent);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        KeyTracker keyTracker = AppContainer.getShared().getKeyTracker();
        // The flag is only set here and is never reset in this class.
        keyTracker.userInteracted = true;
    }

    /**
     * Intents relaunched from the recents history are ignored entirely, so an old shortcut or link
     * does not fire again.
     */
    public static void handleIntent(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            String str = intent.getDataString();
            if (str != null && str.startsWith("shortcut_")) {
                // handleShortcutIntent
                LogTag logger = AppLog.logger;
                String message = "handleShortcutIntent() called with data: ".concat(str);
                Log.i(logger.tag, message);
                // Remote logging needs both the reporter switch and the privacy setting, and any
                // exception it throws is swallowed so that navigation still runs.
                if (ErrorReporter.enabled) {
                    if (AppContainer.getShared().getPrivacySettings().allowsCrashReports()) {
                        try {
                            FirebaseCrashlytics.getInstance().log(message);
                        } catch (Exception e) {
                            // remote logging is best effort
                        }
                    }
                }
                // For example, the data "shortcut_custom_program_abc" gives the route
                // "custom_program_abc", and the custom-program branch below then looks up "abc".
                String route = StringUtils.removePrefix(str, "shortcut_");
                AppContainer instance = AppContainer.getShared();
                Context context = instance.context;
                CoroutineScope scope = instance.getScope();
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                // The task is launched on the main dispatcher in the shared scope and is not
                // awaited; the lookup below runs right after it is queued.
                BuildersKt.launch(
                    scope,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    new SuspendLambdaTask(context, route, null, (byte) 0)
                );
                ExerciseType exerciseType = null;
                // Takes the first type whose route matches and that this edition allows; a match
                // at ordinal 3 or 4 outside the CRT edition is skipped and the scan goes on, and
                // with no usable match exerciseType stays null.
                Iterator iterator = ExerciseType.allTypes.iterator();
                while (iterator.hasNext()) {
                    ExerciseType candidate = (ExerciseType) iterator.next();
                    if (!candidate.route.equals(route)) {
                        continue;
                    }
                    AppEdition edition = ModeConfig.edition;
                    int ordinal = candidate.ordinal();
                    // The last two exercise types are only offered in the CRT edition
                    if (ordinal != 3 && ordinal != 4 || edition == AppEdition.CRT) {
                        exerciseType = candidate;
                        break;
                    }
                }
                if (exerciseType != null) {
                    EditorSession editorSession = AppContainer.getShared().getEditorSession();
                    switch (exerciseType.ordinal()) {
                        case 0:
                            // Case 0 opens the plan and falls back to popRoute when openPlan
                            // reports false.
                            if (!editorSession.openPlan(null)) {
                                editorSession.popRoute(null);
                            }
                            break;
                        case 1:
                            EditorSession.navigateTo(editorSession, ChooserType.ARCADE, null, 28);
                            break;
                        case 2:
                            editorSession.updateFlag(null, true);
                            break;
                        case 3:
                            EditorSession.navigateTo(editorSession, ChooserType.POLYRHYTHMS, null, 28);
                            break;
                        case 4:
                            EditorSession.navigateTo(editorSession, ChooserType.FREE_PRACTICE, null, 28);
                            break;
                        default:
                            // Ordinals outside 0 to 4 end in an internal error.
                            TypeDispatcher.throwInternalError();
                            break;
                    }
                } else if (route.startsWith("custom_program_")) {
                    String uuid = StringUtils.removePrefix(route, "custom_program_");
                    CustomProgram program = (CustomProgram) AppContainer.getShared().getCustomPrograms().programs.get(uuid);
                    // A program that is missing or marked for deletion shows the unavailable
                    // message and clears the flag instead of opening.
                    if (program == null || program.isMarkedForDeletion()) {
                        AppContainer.getShared().getMessages().show(R.string.custom_program_unavailable, null, null);
                        EditorSession editorSession = AppContainer.getShared().getEditorSession();
                        editorSession.updateFlag(null, false);
                    } else {
                        EditorSession editorSession = AppContainer.getShared().getEditorSession();
                        editorSession.pushRoute(program, null, null);
                    }
                } else {
                    // A route that matches neither an exercise type nor a custom program just pops
                    // the route.
                    EditorSession editorSession = AppContainer.getShared().getEditorSession();
                    editorSession.popRoute(null);
                }

            } else {
                // Data strings that are not shortcuts are treated as URIs; an intent without data
                // does nothing.
                Uri uri = intent.getData();
                if (uri != null) {
                    AppContainer reader = AppContainer.getShared();
                    // handleOpenURL
                    LogTag logger = AppLog.logger;
                    String message = "handleOpenURL() called with url: ".concat(uri.toString());
                    Log.i(logger.tag, message);
                    if (ErrorReporter.enabled) {
                        if (AppContainer.getShared().getPrivacySettings().allowsCrashReports()) {
                            try {
                                FirebaseCrashlytics.getInstance().log(message);
                            } catch (Exception e) {
                                // remote logging is best effort
                            }
                        }
                    }
                    String sharekey = null;
                    String scheme = uri.getScheme();
                    if (scheme != null) {
                        // The scheme and host are compared in lower case, so a link in upper case
                        // still matches.
                        String lowercase = scheme.toLowerCase(Locale.ROOT);
                        lowercase.getClass();
                        String host = uri.getHost();
                        if (host != null) {
                            host = host.toLowerCase(Locale.ROOT);
                            host.getClass();
                            // The double negative means the scheme is http or https.
                            if (!(!lowercase.equals("http") && !lowercase.equals("https"))
                                    && host.equals("completemusicreadingtrainer.com".toLowerCase(Locale.ROOT))) {
                                List<String> segments = uri.getPathSegments();
                                segments.getClass();
                                // The path must have exactly two segments, the first being "join"
                                // and the last not empty: the segments ["join", "XYZ"] give the
                                // sharekey "XYZ", while ["join"] or ["join", "XYZ", "x"] give
                                // none.
                                if (segments.size() == 2 && "join".equals(CollectionUtils.first(segments))) {
                                    String parsedSharekey = CollectionUtils.last(segments);
                                    if (parsedSharekey != null && parsedSharekey.length() != 0) {
                                        sharekey = parsedSharekey;
                                    }
                                }
                            }
                        }
                    }

                    // Any URI without a valid sharekey is only logged; a valid one opens the
                    // custom training wizard with the sharekey passed as shareUID.
                    if (sharekey != null) {
                        EditorSession editorSession = reader.getEditorSession();
                        ArgumentBundle args = new ArgumentBundle(new Pair2("shareUID", sharekey));
                        EditorSession.navigateTo(editorSession, ChooserType.CUSTOM_TRAINING_WIZARD, args, 24);
                    }
                }
            }
        }
    }
}
