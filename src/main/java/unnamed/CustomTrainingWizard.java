package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The custom training wizard's screen (CUSTOM_TRAINING_WIZARD, which EditorSession.openTraining
 * opens while no custom training is set up, and join links open with a "shareUID"): its view model
 * is the screen's ShareController (ActionTask2 kind 14), which joins a shared program or marks the
 * wizard as shown once the screen is current; the content is the custom training dialog
 * (ComposeLambdaBody kind 3: a quick custom drill, create or join a custom program, and sign in
 * while no one is signed in), centred under the screen's toolbar.
 */
public final class CustomTrainingWizard {
    private CustomTrainingWizard() {
    }

    public static void screen(String uuid, Composer composer, int changed) {
        composer.startRestartGroup(1130498212);
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object factory = composer.rememberedValue();
            if ((dirty & 14) == 4 || factory == Composer.Companion.getEmpty()) {
                factory = new ActionTask2(uuid, (byte) 14);
                composer.updateRememberedValue(factory);
            }
            ShareController controller = (ShareController) CommonUtilsKt.rememberKeyed(ShareController.class.getName().hashCode(),
                    Arrays.copyOf(new Object[]{uuid}, 1), (Function0) factory, composer, 0);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.local);
            SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            ComposeLambdaBody dialog = new ComposeLambdaBody(metrics, sizes, controller,
                    AppContainer.getShared().accountManager().currentAccount(), (byte) 3);
            Function2<Composer, Integer, Unit> sections = (c, ch) -> {
                dialog.invoke(ho0.COLUMN, c, 0);
                return Unit.INSTANCE;
            };
            Function2<Composer, Integer, Unit> content = (c, ch) -> {
                LayoutKt.Layout(sections, SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false), c, 0, 0);
                return Unit.INSTANCE;
            };
            ScreenComponents.screen(uuid, ChooserType.CUSTOM_TRAINING_WIZARD, null, null, ColorPalette.trainingAccent, null, null,
                    null, false, false, null, false, null, false, null, null, null, false, null, null, null, null, content,
                    composer, dirty & 14, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                screen(uuid, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
