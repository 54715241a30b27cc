/*
 * Compose callback that, on each invocation, either draws its resource or lets the composer skip
 * the whole group.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
/**
 * Composable callback that loads the resource chosen by mode and draws it tinted (blend mode 5, SrcIn).
 */
public final class SurfaceContentLambda implements CallbackTriple {
    public final int mode;

    public SurfaceContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs unless the changed bits allow skipping and the composer agrees. Example:
        // changed 16 makes the first argument false, so the composer may skip; changed 17 forces
        // it true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Painter painter = UiUtils.loadVectorOrBitmapResource(this.mode, 0, composer);
            ClefWizardContent.render(painter, null, ModifierExtensions.defaultAlignment, null, ShapeDefaults.defaultShape, 0.0f, new TintFilter(5, ColorPalette2.defaultColor), composer, 1597880, 40);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
