/*
 * Deferred action keyed by a mode byte and one string: invoke opens a screen through the shared
 * AppContainer's navigator, edits the custom program clipboard, queues a drill reorder, or returns
 * a new view model built from the string. Branches that touch the container read
 * AppContainer.shared and stop with an exception when it is null, so it must be set before invoke
 * runs. Several branches first launch a SuspendLambdaTask on the IO dispatcher in the container's
 * scope with a constant tag, then navigate without waiting for it.
 */
package unnamed;

import android.content.Context;
import com.zalberio.completemusicreadingtrainer.CustomProgramClipBoard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// The mode byte selects which action execute() performs.
public final class NavigationAction implements Function0 {
    /**
     * Values 0 to 20 each pick a branch of invoke; any other value builds a ProgressViewModel.
     */
    public final byte mode;

    /**
     * Serves as the navigation argument, the clipboard or reorder drill, or the view model's
     * constructor argument, depending on the mode.
     */
    public final String argument;

    public NavigationAction(String argument, byte mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit done = Unit.INSTANCE;
        String argument = this.argument;
        switch (mode) {
            case 0: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    // Whether or not throwUninitialized returns, throw null raises a
                    // NullPointerException, so no branch goes on with a null container.
                    throw null;
                }
                Context context = container.context;
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                // The task is launched and not awaited, so the navigation below happens while it
                // may still be running on the IO dispatcher.
                BuildersKt.launch(container.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "arcade", null, (byte) 0));
                // The shared container is read and checked again rather than reusing the earlier
                // reference.
                AppContainer current = AppContainer.shared;
                if (current == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // navigateWith gets the chooser type, this string, null and the constant values 0
                // and 28; modes 1, 2, 4, 5 and 12 pass the same constants.
                EditorSession.navigateWith(current.navigator, ChooserType.ARCADE, argument, null, 0, 28);
                return done;
            }
            case 1: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                Context context = container.context;
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                // Each of modes 0 to 3 tags its task with its own name, from arcade to
                // custom_training.
                BuildersKt.launch(container.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "polyrhythms", null, (byte) 0));
                AppContainer current = AppContainer.shared;
                if (current == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                EditorSession.navigateWith(current.navigator, ChooserType.POLYRHYTHMS, argument, null, 0, 28);
                return done;
            }
            case 2: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                Context context = container.context;
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                BuildersKt.launch(container.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "free_practice", null, (byte) 0));
                AppContainer current = AppContainer.shared;
                if (current == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                EditorSession.navigateWith(current.navigator, ChooserType.FREE_PRACTICE, argument, null, 0, 28);
                return done;
            }
            case 3: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                Context context = container.context;
                Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                BuildersKt.launch(container.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "custom_training", null, (byte) 0));
                AppContainer current = AppContainer.shared;
                if (current == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Unlike modes 0 to 2, mode 3 opens training on the navigator directly instead of
                // going through navigateWith.
                current.navigator.openTraining(argument, true);
                return done;
            }
            case 4: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Modes 4 and 5 only navigate, with no background task.
                EditorSession.navigateWith(container.navigator, ChooserType.ACHIEVEMENTS, argument, null, 0, 28);
                return done;
            }
            case 5: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                EditorSession.navigateWith(container.navigator, ChooserType.LEADERBOARDS, argument, null, 0, 28);
                return done;
            }
            case 6:
                // Modes 6 to 10, 19, 20 and the default return the built object instead of Unit,
                // so the result is Unit or a view model depending on the mode.
                return new SettingsViewModel(argument);
            case 7:
                return new ClefChooserViewModel(argument);
            case 8:
                return new ScreenActiveObserver(argument);
            case 9:
                return new DrillState(argument);
            case 10:
                return new ClefAndKeyExerciseSettings(argument);
            case 11: {
                // Mode 11 needs no container; the paste helper gets the string alone.
                MiscUtils.pasteDrillIntoQuick(argument);
                return done;
            }
            case 12: {
                // Sync is triggered before navigating to the quick custom drills chooser.
                AppUtil.triggerSyncIfModified();
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                EditorSession.navigateWith(container.navigator, ChooserType.QUICK_CUSTOM_DRILLS, argument, null, 0, 28);
                return done;
            }
            case 13: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                CustomProgramRepository repository = container.getRepository();
                CustomProgramClipBoard current = repository.getSelection();
                // Clears the selection when the current entry reports isCut and matches this drill
                // string; in every other case, an empty selection included, a new entry built with
                // true and this string replaces it.
                if (current != null && current.isCut() && current.matchesDrillString(argument)) {
                    repository.setSelection(null);
                } else {
                    repository.setSelection(new CustomProgramClipBoard(true, argument, false));
                }
                return done;
            }
            case 14: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                CustomProgramRepository repository = container.getRepository();
                CustomProgramClipBoard current = repository.getSelection();
                // Mirror of mode 13: clears only a matching entry whose isCut is false, and
                // otherwise stores a new entry built with false.
                if (current != null && !current.isCut() && current.matchesDrillString(argument)) {
                    repository.setSelection(null);
                } else {
                    repository.setSelection(new CustomProgramClipBoard(false, argument, false));
                }
                return done;
            }
            case 15: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Queued as critical work on the container's task runner under a constant label;
                // mode 16 does the same with CoverPreloader kind 0.
                TaskRunner3.enqueueCritical(container.getTaskRunner(), "QuickCustomDrills.moveUpDrill", new CoverPreloader(argument, null, (byte) 1));
                return done;
            }
            case 16: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                TaskRunner3.enqueueCritical(container.getTaskRunner(), "QuickCustomDrills.moveDownDrill", new CoverPreloader(argument, null, (byte) 0));
                return done;
            }
            case 17: {
                ObservableState action = new ObservableState();
                // The callback is built fresh per call, so each state object gets its own.
                LifecycleCallback callback = new LifecycleCallback((byte) 14);
                // The callback is attached for ON_SCREEN_INACTIVE, and the new state object itself
                // is returned.
                BaseViewModel.observe(action, argument, LifecycleEvent.ON_SCREEN_INACTIVE, callback);
                return action;
            }
            case 18: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                // Passes the string to EditorSession.updateSelection with the constant values 0
                // and 5; no chooser is opened here.
                EditorSession.updateSelection(container.navigator, 0, argument, 5);
                return done;
            }
            case 19:
                return new LibraryViewModel(argument);
            case 20:
                return new SoundBankViewModel(argument);
            default: {
                // Reached for negative modes and for mode 21 and above.
                return new ProgressViewModel(argument);
            }
        }
    }
}

/**
 * STAND-IN: the view model NavigationAction 17 makes (a mode nothing in the code creates); the
 * first commit holds none of its members. It keeps no state; its screen events stop when the
 * screen goes inactive, as NavigationAction registers them.
 */
final class ObservableState extends BaseViewModel {
}

/**
 * STAND-IN: the view model NavigationAction 19 makes for a route (a mode nothing in the code
 * creates); the first commit holds none of its members. It keeps its route and no other state.
 */
final class LibraryViewModel extends BaseViewModel {
    public final String route;

    /**
     * Any string, null included, is stored unchanged.
     */
    public LibraryViewModel(String route) {
        this.route = route;
    }
}
