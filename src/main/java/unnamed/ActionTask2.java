/*
 * Runs one of a fixed set of actions chosen by the actionType byte, always feeding it the stored
 * actionArg string. Some cases build and return a new object that wraps actionArg. The other cases
 * act through the process-wide AppContainer.shared, or submit a score through AppHelper, and
 * return Unit; case 18 returns Boolean.TRUE instead. Every case that reads AppContainer.shared
 * ends in throw null when it is unset, so those actions need the container installed before invoke
 * runs. Any actionType outside 0 to 28 falls to the default, which opens the LEVELS chooser.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds its two inputs in final fields, so one instance repeats the same action on each invoke.
 */
public final class ActionTask2 implements Function0 {
    public final byte actionType;
    public final String actionArg;

    /**
     * The parameter order is the reverse of the fields: the argument string comes first and the
     * selecting code second.
     */
    public ActionTask2(String actionTypeName, byte mode) {
        this.actionType = mode;
        this.actionArg = actionTypeName;
    }

    @Override
    public final Object invoke() {
        byte actionType = this.actionType;
        GameMode arcadeMode = GameMode.ARCADE_MODE;
        Unit unit = Unit.INSTANCE;
        String arg = this.actionArg;
        switch (actionType) {
            case 0: {
                // Cases 0, 22, 23 and 24 call the same AppHelper.submitScore. They differ only in game mode and in
                // the last argument, 48 or 56.
                AppHelper.submitScore(arg, arcadeMode, 0, 0, 48);
                return unit;
            }
            // Cases 1 to 6, 9, 10, 13 to 17, 19 to 21, 25 and 26 only construct a new object from
            // actionArg and return it, with no other side effect in this method.
            case 1: {
                ScreenStateHolder setup = new ScreenStateHolder(arg);
                return setup;
            }
            case 2: {
                ScreenViewModel s = new ScreenViewModel(arg);
                return s;
            }
            case 3: {
                PanelViewModel s = new PanelViewModel(arg);
                return s;
            }
            case 4: {
                ClefChooserDialog s = new ClefChooserDialog(arg);
                return s;
            }
            case 5: {
                CustomProgramViewModel game = new CustomProgramViewModel(arg);
                return game;
            }
            case 6: {
                ListState s = new ListState(arg);
                return s;
            }
            case 7: {
                // The shared container is read at call time. When it is null, the branch calls
                // sm2.f0 with the field name and then throws, so the route is never opened.
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    // Passes false as the second argument of openRoute; case 8 below does exactly
                    // the same thing.
                    app.session.openRoute(arg, false);
                    return unit;
                }
            }
            case 8: {
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    app.session.openRoute(arg, false);
                    return unit;
                }
            }
            case 9: {
                CustomProgramViewModel3 s = new CustomProgramViewModel3(arg);
                return s;
            }
            case 10: {
                CustomProgramViewModel2 setup = new CustomProgramViewModel2(arg);
                return setup;
            }
            case 11: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    // this.actionArg is the same string as arg. The trailing null, 0 and 28 are
                    // passed unchanged in every navigateWith call in this method.
                    EditorSession.navigateWith(container.session, ChooserType.CUSTOM_TRAINING_WIZARD, this.actionArg, null, 0, 28);
                    return unit;
                }
            }
            case 12: {
                // saved entries are stored as one '|'-separated string
                Iterable parts = StringUtils.split((String) PreferenceStore.get(PreferenceKeys.customDrills, new Object[0], null, 6), new char[]{'|'});
                ArrayList saved = new ArrayList();
                // Empty segments are dropped, so "a||b|" gives ["a", "b"]. QUICK_CUSTOM_DRILLS is
                // opened only if at least one entry remains; otherwise the clef chooser opens.
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        saved.add(part);
                    }
                }
                // nonEmpty is null exactly when no segment survived, and that picks the branch
                // below.
                ArrayList nonEmpty = saved.isEmpty() ? null : saved;
                AppContainer container = AppContainer.shared;
                String target = this.actionArg;
                if (nonEmpty != null) {
                    // The container null check is repeated inside each branch, so a missing
                    // container throws whichever chooser would have opened.
                    if (container == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigateWith(container.session, ChooserType.QUICK_CUSTOM_DRILLS, target, null, 0, 28);
                } else {
                    if (container == null) {
                        sm2.f0("shared");
                        throw null;
                    }
                    EditorSession.navigateWith(container.session, ChooserType.CLEF_CHOOSER, target, null, 0, 28);
                }
                return unit;
            }
            case 13: {
                SuspendSourceD s = new SuspendSourceD(arg);
                return s;
            }
            case 14: {
                ShareController s = new ShareController(arg);
                return s;
            }
            case 15: {
                DisplayStyleState s = new DisplayStyleState(arg);
                return s;
            }
            case 16: {
                DrillResultViewModel s = new DrillResultViewModel(arg);
                return s;
            }
            case 17: {
                LevelChapterViewModel game = new LevelChapterViewModel(arg);
                return game;
            }
            case 18: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    // updateSelection receives 0, the argument and 5. Unlike the other side-effect
                    // cases, this one returns Boolean.TRUE rather than Unit.
                    EditorSession.updateSelection(container.session, 0, arg, 5);
                    return Boolean.TRUE;
                }
            }
            case 19: {
                ItemViewModel s = new ItemViewModel(arg);
                return s;
            }
            case 20: {
                SetupViewModel setup = new SetupViewModel(arg);
                return setup;
            }
            case 21: {
                LeaderboardViewModel i = new LeaderboardViewModel(arg);
                return i;
            }
            case 22: {
                AppHelper.submitScore(arg, arcadeMode, 0, 0, 56);
                return unit;
            }
            case 23: {
                AppHelper.submitScore(arg, GameMode.CLASSIC_MODE, 0, 0, 48);
                return unit;
            }
            case 24: {
                AppHelper.submitScore(arg, GameMode.EASY_MODE, 0, 0, 56);
                return unit;
            }
            case 25: {
                LevelStateHolder s = new LevelStateHolder(arg);
                return s;
            }
            case 26: {
                LoginViewModel s = new LoginViewModel(arg);
                return s;
            }
            case 27: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    // Same navigation call as case 11, but to the EASY_CHAPTERS chooser.
                    EditorSession.navigateWith(container.session, ChooserType.EASY_CHAPTERS, this.actionArg, null, 0, 28);
                    return unit;
                }
            }
            case 28: {
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    Context ctx = container.context;
                    CoroutineScope scope = container.scope;
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    // launch only schedules SuspendLambdaTask on the IO dispatcher with the
                    // container's context and the string "continue". It returns at once, so
                    // session.resume below runs without waiting for that task.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(ctx, "continue", null, (byte) 0));
                    // The container is read again rather than reused, and its null check repeats
                    // the same sm2.f0 and throw path.
                    AppContainer current = AppContainer.shared;
                    if (current == null) {
                        sm2.f0("shared");
                        throw null;
                    } else {
                        current.session.resume(arg);
                        return unit;
                    }
                }
            }
            default: {
                // Reached for every actionType not listed, including negative bytes.
                AppContainer container = AppContainer.shared;
                if (container == null) {
                    sm2.f0("shared");
                    throw null;
                } else {
                    EditorSession.navigateWith(container.session, ChooserType.LEVELS, this.actionArg, null, 0, 28);
                    return unit;
                }
            }
        }
    }
}
