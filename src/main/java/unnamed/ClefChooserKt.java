/*
 * Holds the clef groupings and the composable that shows the clef chooser screen. showClefChooser
 * remembers a ClefChooserDialog tied to the screen key str and reads a boolean setting, padding
 * and density from composition locals. It wraps these in ClefChooserContent and passes everything
 * to GraphRequestUtils.showScreen. Finally it registers StringIntCallback so the runtime can
 * recompose it with the same arguments.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class ClefChooserKt {
    public static final Set primaryClefs;
    public static final Set secondaryClefs;
    public static final Set allClefs;

    static {
        ActionKind.Companion.getClass();
        primaryClefs = ColorMath.setOf(new ActionKind[]{ActionKind.G2, ActionKind.F4, ActionKind.C3, ActionKind.C4});
        secondaryClefs = ColorMath.setOf(new ActionKind[]{ActionKind.C1, ActionKind.C2, ActionKind.F3});
        // allClefs repeats the four primary clefs and the three secondary clefs in the same order,
        // so a change to either group must also be made here.
        allClefs = ColorMath.setOf(new ActionKind[]{ActionKind.G2, ActionKind.F4, ActionKind.C3, ActionKind.C4, ActionKind.C1, ActionKind.C2, ActionKind.F3});
    }

    public static final void showClefChooser(String str, Composer composer, int i) {
        str.getClass();
        composer.startRestartGroup(-327339261);
        // Bit 4 marks str as changed and bit 2 as unchanged, merged with the caller's flags. For
        // example, an unchanged str with i = 0 gives dirty = 2, so (dirty & 3) != 2 is false.
        int dirty = (composer.changed(str) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int strDirty = dirty & 14;
            List list = ClefChooserData.items;
            Object[] args = {str};
            // The dialog factory is rebuilt when the flags or a fresh changed check show that str
            // differs, or when the slot is still empty on first composition.
            boolean z = (strDirty ^ 6) > 4 && composer.changed(str);
            if ((dirty & 6) == 4) {
                z = true;
            }
            Object remembered = composer.rememberedValue();
            if (z || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionTask2(str, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            // ScopedModels.remember receives the class name's hash, a copy of the one-element args
            // array, and the remembered factory.
            ClefChooserDialog clefChooserDialog = (ClefChooserDialog) ScopedModels.remember(ClefChooserDialog.class.getName().hashCode(), Arrays.copyOf(args, 1), (Function0) remembered, composer, 0);
            boolean booleanValue = ((Boolean) composer.consume(LocalBooleanSetting.LOCAL)).booleanValue();
            PaddingProvider padding = (PaddingProvider) composer.consume(WindowMetricsUtil.LOCAL);
            SizeResolver density = (SizeResolver) composer.consume(LocalDensityKeys.LOCAL);
            // The size is computed from the density just read, so it is worked out again whenever
            // this body runs.
            float f = ClefChooserMetrics.INSTANCE.computeSize(density);
            ClefChooserContent content = new ClefChooserContent(padding, f, booleanValue, clefChooserDialog, density);
            ComposableLambda composableLambda = FloatStateFactory.composableLambda(-2068173276, content, composer);
            GraphRequestUtils.showScreen(str, ChooserType.CLEF_CHOOSER, clefChooserDialog, null, null, 0.0f, composableLambda, composer, strDirty | 12582960);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new StringIntCallback(str, i, (byte) 7));
        }
    }

    /** Restart block of showClefChooser: composes it again with the same arguments (updateScope). */
    record StringIntCallback(String str, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            ClefChooserKt.showClefChooser(this.str, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
