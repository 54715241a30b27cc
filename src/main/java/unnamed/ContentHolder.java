package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's root composable, which CMRTActivity puts in its host view: the screen of the navigation
 * stack's top entry (each entry keeps its own state while it is on the stack), and the back button,
 * which the current screen's back handler may take, and which otherwise goes back one entry (on
 * the first entry it leaves the app).
 * <p>
 * (A merged class: other files call other static helpers under this name.)
 */
public final class ContentHolder {
    public static final Function2 content = ComposableLambdaKt.composableLambdaInstance(-985533309, false, new Root());

    private ContentHolder() {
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
     * While the root is shown, the back button of its activity comes here.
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
            KeyHandler handler = container.backHandlers().currentHandler();
            if (handler != null && (Boolean) ((Function0) handler.bindings).invoke()) {
                return;
            }
            EditorSession session = container.getEditorSession();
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
}
