/*
 * Composes the custom-program editor for one navigation entry. It remembers the entry's view model
 * keyed by the uuid and reads the window metrics, size resolver, dark flag and context. From these
 * it works out the form width and whether the buttons stack, then hands everything, with two
 * remembered focus requesters and two image pickers, to CustomProgramEditorScreen. The restart
 * group lets Compose skip the body when the uuid is unchanged and run it again by itself when it
 * is invalidated.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;

/**
 * The custom-program editor's screen (CUSTOM_PROGRAM): the entry's view model (ActionTask2 kind
 * 10), the window's sizes, the fields' focus requesters and the image pickers, handed to the
 * editor's content (CustomProgramEditorScreen). Beside the side menu, on a tablet the form is a
 * strip at most FORM_WIDTH wide over the highlighted background; under COMPACT_WIDTH its buttons
 * stack. The two widths are chosen.
 */
public final class CustomProgramEditor {
    static final float FORM_WIDTH = 600.0F;
    static final float COMPACT_WIDTH = 360.0F;

    private CustomProgramEditor() {
    }

    public static void editorScreen(String uuid, Composer composer, int changed) {
        composer = composer.startRestartGroup(1468012555);
        // The uuid's changed bits are 4 if it differs from the last call and 2 if it is the same,
        // merged with the caller's flags.
        int dirty = changed | (composer.changed(uuid) ? 4 : 2);
        // If the low two bits are 2, the uuid is known unchanged and the body may be skipped; bit
        // 1 forces a run.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            CustomProgramViewModel2 viewModel = (CustomProgramViewModel2) CommonUtilsKt.rememberKeyed(
                    CustomProgramViewModel2.class.getName().hashCode(), new Object[] {uuid},
                    new ActionTask2(uuid, (byte) 10), composer, 0);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.metricsProvider);
            SizeResolver sizeResolver = (SizeResolver) composer.consume(CompositionLocals.sizeResolver);
            boolean dark = composer.consume(ThemeLocals.LocalIsDarkTheme);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Resources resources = context.getResources();
            // For example, an available width of 900 with a 200 offset gives 700: on a tablet the
            // form is capped at 600, and on a phone it stays 700.
            float width = metrics.availableWidth - LayoutMetrics.horizontalOffset(ChooserType.CUSTOM_PROGRAM, sizeResolver);
            boolean highlighted = metrics.isTablet && width > FORM_WIDTH;
            float formWidth = highlighted ? FORM_WIDTH : width;
            // Created on the first composition only, so focus and picker state survive
            // recomposition; slots 0 and 1 hold the focus requesters and slots 2 and 3 the
            // pickers.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new Object[] {new FocusRequester(), new FocusRequester(), new NoImagePicker(), new NoImagePicker()};
                composer.updateRememberedValue(remembered);
            }
            Object[] held = (Object[]) remembered;
            // A width below 360, such as 340, passes true so the buttons stack.
            new CustomProgramEditorScreen(formWidth, sizeResolver, viewModel, metrics, highlighted, dark,
                    formWidth < COMPACT_WIDTH, (FocusRequester) held[0], (FocusRequester) held[1], resources, context,
                    (NoImagePicker) held[2], (NoImagePicker) held[3]).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                // Setting bit 1 makes the re-run execute the body rather than skip it.
                editorScreen(uuid, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
