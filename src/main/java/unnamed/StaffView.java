package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import kotlin.Unit;

/**
 * The staff drawn in Compose (UiUtils' key signature rows, AppUtil's staff examples): a canvas
 * of the config's size, else filling the space it is given (the modifier, none when null), that draws the config's staff
 * with PathLambda kind 21 on a StaffRenderState kept across compositions. The canvas size is
 * handed to the state in dp before each frame, so a new size lays the staff out again.
 */
public final class StaffView {
    private StaffView() {
    }

    public static void draw(StaffViewConfig config, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1201455385);
        int dirty = changed | (composer.changed(config) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new StaffRenderState(config);
                composer.updateRememberedValue(remembered);
            }
            StaffRenderState state = (StaffRenderState) remembered;
            PathLambda drawStaff = new PathLambda(state, config, (byte) 21);
            Modifier base = modifier != null ? modifier : Modifier.Companion;
            base = config.widthDp > 0 ? SizeKt.width(base, config.widthDp) : SizeKt.fillMaxWidth(base, 1.0F);
            // With no height given, the staff fills the height it is given, up to a staff's
            // height (StaffTokens.staffHeight).
            Modifier canvas = Float.isNaN(config.heightDp) ? SizeKt.fillMaxHeight(SizeKt.heightIn(base, 0.0F, 120.0F), 1.0F)
                    : SizeKt.height(base, config.heightDp);
            SpacerKt.Spacer(canvas.then(new StaffNodeFactory(scope -> {
                long size = scope.getSize();
                state.setCanvasSize(SizePacking.packFloatPair(scope.toDp(Size.getWidth(size)), scope.toDp(Size.getHeight(size))));
                drawStaff.invoke(scope);
            })), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, force) -> {
                draw(config, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
