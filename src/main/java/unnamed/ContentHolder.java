package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentSet;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's root composable, which CMRTActivity puts in its host view: within the window's metrics
 * and the theme's layers (ScreenContentRenderer's providers), the screen of the navigation stack's
 * top entry (each entry keeps its own state while it is on the stack), the side panel and the
 * overlays, and the back button,
 * which the current screen's own back handler (registered under its entry's uuid) may take, and which otherwise goes back one entry (on
 * the first entry it leaves the app).
 * <p>
 * (A merged class: other files call other static helpers under this name. The static members at
 * the end are R8-merged library members: Compose UI's Color copy and float formatting,
 * kotlinx.coroutines' MutableStateFlow, AppAuth's JSON readers; each hands on to its library's
 * code or does what it does. The persistent collections' factories are another part's.)
 */
public final class ContentHolder {
    /** The current entry's screen, with the back button. */
    static final ComposableLambda entry = ComposableLambdaKt.composableLambdaInstance(-1520447323, false, new Root());
    /** Then, around it, ScreenContentRenderer's layers from the inside out: the side panel and the overlays (1), ChooserRunner.run (8), ScreenWrapper (9), the surface (6), the font resolver (5), the colour scheme (7), the dark theme (0), the sizes for the window (2). */
    static final ComposableLambda overlays = layer(-1520447324, entry, 1);
    static final ComposableLambda chooser = layer(-1520447325, overlays, 8);
    static final ComposableLambda screen = layer(-1520447326, chooser, 9);
    static final ComposableLambda surface = layer(-1520447327, screen, 6);
    static final ComposableLambda fonts = layer(-1520447328, surface, 5);
    static final ComposableLambda colors = layer(-1520447329, fonts, 7);
    static final ComposableLambda theme = layer(-1520447330, colors, 0);
    static final ComposableLambda sizes = layer(-1520447331, theme, 2);
    /** The root: the window's metrics (WindowMetricsUtil) over all the layers. */
    public static final Function2 content = ComposableLambdaKt.composableLambdaInstance(-985533309, false, new Window());

    private ContentHolder() {
    }

    static ComposableLambda layer(int key, ComposableLambda inner, int kind) {
        return ComposableLambdaKt.composableLambdaInstance(key, false, new ScreenContentRenderer(inner, (byte) kind));
    }

    static final class Window implements Function2<Composer, Integer, Unit> {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                WindowMetricsUtil.WindowMetricsContent(sizes, composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    static final class Root implements Function2<Composer, Integer, Unit> {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                AppContainer container = AppContainer.getShared();
                Activity activity = container.getForegroundActivity();
                EffectsKt.DisposableEffect(activity, new BackButton(activity), composer, 0);
                NavigationEntry entry = container.getEditorSession().getCurrent();
                composer.startMovableGroup(-1520447321, entry.uuid);
                entry.Content(0, composer);
                composer.endMovableGroup();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * While the root is shown, the back button of its activity comes here: it leaves a lesson on
     * show (KeyboardState.onDismiss, which the wizard sets and nothing else reads), else the
     * screen's back handler or the navigation's back.
     */
    static final class BackButton extends OnBackPressedCallback implements Function1<DisposableEffectScope, DisposableEffectResult> {
        final Activity activity;

        BackButton(Activity activity) {
            super(true);
            this.activity = activity;
        }

        @Override
        public DisposableEffectResult invoke(DisposableEffectScope scope) {
            if (!(activity instanceof BaseActivity)) {
                return () -> { };
            }
            BaseActivity owner = (BaseActivity) activity;
            owner.getOnBackPressedDispatcher().addCallback(this);
            return () -> owner.getOnBackPressedDispatcher().removeCallback(this);
        }

        @Override
        public void handleOnBackPressed() {
            AppContainer container = AppContainer.getShared();
            // A lesson on show is left first, by the wizard's own dismiss (as its Skip).
            KeyboardState lesson = (KeyboardState) container.keyboardState.getValue();
            if (lesson.lessonSteps.getValue() != null && lesson.onDismiss != null) {
                lesson.onDismiss.run();
                return;
            }
            EditorSession session = container.getEditorSession();
            // Only the top screen's own handler may take the key.
            KeyHandler handler = container.backHandlers().handlerFor(session.getCurrent().uuid);
            if (handler != null && (Boolean) ((Function0) handler.bindings).invoke()) {
                return;
            }
            if (((NavigationStack) session.state).entries.size() > 1) {
                EditorSession.updateSelection(session, 1, null, 0);
                return;
            }
            // Back from the first screen: the activity's own back handling (it finishes).
            setEnabled(false);
            ((BaseActivity) activity).getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        }
    }

    /** kotlinx.collections.immutable's persistentListOf(elements) (the dialog's default buttons). */
    public static ImmutableList immutableListOf(Object[] elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(long color, float alpha) {
        return Color.copy(color, alpha);
    }

    /** Compose geometry's toStringAsFixed(1): the value rounded to one decimal. */
    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return Float.toString(Math.round(value * 10f) / 10f);
    }

    /** StateFlowKt.MutableStateFlow(value). */
    public static MutableStateFlow newFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** AppAuth's JSON reader: the string under field, which must be there and not null. */
    public static String getString(String field, JSONObject json) throws JSONException {
        if (!json.has(field) || json.isNull(field)) {
            throw new JSONException("field \"" + field + "\" not found in json object");
        }
        return json.getString(field);
    }

    /** AppAuth's JSON reader: the string under field, null where the field is not there. */
    public static String getOptionalString(String field, JSONObject json) throws JSONException {
        if (!json.has(field)) {
            return null;
        }
        return getString(field, json);
    }

    /** kotlinx.collections.immutable's persistentListOf (a leaderboard row's cells or actions). */
    public static PersistentList of(Object... elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** kotlinx.collections.immutable's toPersistentSet (the clef chooser's selection). */
    public static PersistentSet T(Iterable elements) {
        return ExtensionsKt.toPersistentSet(elements);
    }

    /** kotlinx.collections.immutable's toImmutableList (a drill setting's clefs, key signatures, notes). */
    public static ImmutableList wrap(Iterable elements) {
        return ExtensionsKt.toImmutableList(elements);
    }

    /** kotlinx.collections.immutable's toImmutableList (the note chooser's clefs). */
    public static ImmutableList toImmutableList(Iterable elements) {
        return ExtensionsKt.toImmutableList(elements);
    }

    /** kotlinx.collections.immutable's toImmutableSet (the note chooser's positions of a clef). */
    public static kotlinx.collections.immutable.ImmutableSet toImmutableSet(Iterable elements) {
        return ExtensionsKt.toImmutableSet(elements);
    }

    /** kotlinx.collections.immutable's persistentListOf(elements) (the clef wizard's marked notes). */
    public static PersistentList listOf(Object[] elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** kotlinx.collections.immutable's toPersistentList (the users of the remove-users dialog). */
    public static <T> PersistentList<T> fromList(Iterable<? extends T> elements) {
        return ExtensionsKt.toPersistentList(elements);
    }

    /** kotlinx.collections.immutable's persistentListOf(elements) (DisplayStyles' styles). */
    public static ImmutableList toImmutableList(Object[] elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** A size in dp snapped to whole pixels at the window's density (DisplayStyles' label size and padding). */
    public static float toPixels(float dp, float density) {
        return Math.round(dp * density) / density;
    }
}
